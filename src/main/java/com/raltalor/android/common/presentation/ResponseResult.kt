package com.raltalor.android.common.presentation

/**
 * The name ErrorResult gives [ViewResultBase]: it is posted with the other view results.
 */
typealias ResponseResult = ViewResultBase
