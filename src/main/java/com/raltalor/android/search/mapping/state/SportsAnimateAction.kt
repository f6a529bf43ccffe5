/*
 * Result action that pairs a List<Int> of sports with an animation Direction.
 */
package com.raltalor.android.search.mapping.state

import com.raltalor.android.posts.presentation.options.Direction

class SportsAnimateAction(
    val sports: List<Int>,
    val animate: Direction
) : SearchResultAction()
