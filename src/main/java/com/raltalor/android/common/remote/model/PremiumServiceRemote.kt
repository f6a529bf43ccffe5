/*
 * Id and name pair; not a data class, so equality is identity.
 */
package com.raltalor.android.common.remote.model

class PremiumServiceRemote(val id: Int, val name: String)
