/*
 * Bundles a price with a guaranteed-permission flag and a guaranteed-post flag.
 */
package com.raltalor.android.common.presentation.model

import com.raltalor.android.bank.presentation.model.PricePresentation

class PriceWithGuaranteedPostPresentation(
    val price: PricePresentation,
    val hasGuaranteedPermission: Boolean,
    val guaranteedPost: Boolean)
