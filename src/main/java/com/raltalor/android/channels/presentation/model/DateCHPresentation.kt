/*
 * Chat element that holds only the inherited date and no other content.
 */
package com.raltalor.android.channels.presentation.model

import java.util.Date

class DateCHPresentation(date: Date) : CHElementPresentation(date)
