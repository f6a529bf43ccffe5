package com.raltalor.android.common.presentation

/**
 * Analytics command: the comments of a post were opened.
 */
object CommentsEvent : ViewCommand()
