/*
 * Builds ordinal-indexed case tables for switches over VideoProvider: the first maps BETMEDIA to 1
 * and YOUTUBE to 2, the second marks only BETMEDIA, as 1. Every other provider reads 0 and takes
 * the default branch.
 */
package com.raltalor.android.common.view.customviews.media;

import com.raltalor.android.common.presentation.model.VideoPresentation;

// Ordinal lookup tables for switches over VideoProvider.
public final class VideoProviderSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[VideoPresentation.VideoProvider.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        VideoPresentation.VideoProvider provider = VideoPresentation.VideoProvider.BETMEDIA;
        $EnumSwitchMapping$0[provider.ordinal()] = 1;
        $EnumSwitchMapping$0[VideoPresentation.VideoProvider.YOUTUBE.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[VideoPresentation.VideoProvider.values().length];
        $EnumSwitchMapping$1[provider.ordinal()] = 1;
    }
}
