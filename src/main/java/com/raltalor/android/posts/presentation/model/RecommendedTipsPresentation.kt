/*
 * Timeline item carrying recommended tips as an untyped list, empty by default.
 */
package com.raltalor.android.posts.presentation.model

class RecommendedTipsPresentation(var data: List<Any> = mutableListOf()) : TimelinePresentation()
