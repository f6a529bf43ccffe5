/*
 * Lists the four promotion types used on the remote side.
 */
package com.raltalor.android.landings.remote.model

enum class PromotionTypeRemote {
    REGISTRY,
    TOP_BAR,
    FULL_SCREEN,
    AFTER_POST
}
