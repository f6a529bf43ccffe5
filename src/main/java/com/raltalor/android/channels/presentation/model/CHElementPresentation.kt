/*
 * Base type for chat element presentation models, carrying the date that every element has.
 */
package com.raltalor.android.channels.presentation.model

import java.util.Date

abstract class CHElementPresentation(val date: Date)
