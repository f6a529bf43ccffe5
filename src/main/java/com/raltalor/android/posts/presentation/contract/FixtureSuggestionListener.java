/*
 * Callback that hands a chosen FixtureSuggestionPresentation to the implementer.
 */
package com.raltalor.android.posts.presentation.contract;

import com.raltalor.android.common.presentation.model.FixtureSuggestionPresentation;

public interface FixtureSuggestionListener {
    void onFixtureSuggestionSelected(FixtureSuggestionPresentation testId);
}
