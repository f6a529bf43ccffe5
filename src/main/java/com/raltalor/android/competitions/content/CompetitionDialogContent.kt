/*
 * Abstract base shared by the content classes shown in dialogs and sheets.
 */
package com.raltalor.android.competitions.content

abstract class CompetitionDialogContent
