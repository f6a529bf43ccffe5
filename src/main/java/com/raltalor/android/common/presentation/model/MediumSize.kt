/*
 * A single shared AdsSize instance built from 300 and 250.
 */
package com.raltalor.android.common.presentation.model

object MediumSize : AdsSize(300, 250)
