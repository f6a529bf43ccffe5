/*
 * Lists three odds formats as plain constants without extra values.
 */
package com.raltalor.android.common.presentation.model

enum class OddsFormatPresentation {
	DECIMAL,
	AMERICAN,
	FRACTIONAL,
}
