/*
 * Result action that carries only an animation Direction.
 */
package com.raltalor.android.search.mapping.state

import com.raltalor.android.posts.presentation.options.Direction

class AnimateAction(
    val animate: Direction
) : SearchResultAction()
