/*
 * Ways a user asks to be contacted; carried in MessageCreateToUserExtraParameter.
 */
package com.raltalor.android.user.remote.model

enum class ContactMeByRemote {
    WHATSAPP,
    EMAIL,
    TELEPHONE
}
