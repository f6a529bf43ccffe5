/*
 * Generic over the step value type T; only step is required, value defaults null, animation
 * Direction.NONE, sports empty.
 */
package com.raltalor.android.posts.presentation.options

import com.raltalor.android.common.presentation.model.SportPresentation

class StepState<T>(
    val step: SlipField,
    val value: T? = null,
    val animate: Direction = Direction.NONE,
    val isComplete: Boolean = false,
    val sports: List<SportPresentation> = emptyList()
)
