/*
 * Pairs a sport's Int id and name with its category.
 */
package com.raltalor.android.common.remote.model

class SportWithCategoryRemote (
    val id: Int,
    val name: String,
    val category: SportCategoryRemote
)
