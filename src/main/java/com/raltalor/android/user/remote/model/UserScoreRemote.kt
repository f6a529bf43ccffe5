/*
 * Pairs a compact UserSimpleRemote summary with an integer score.
 */
package com.raltalor.android.user.remote.model

class UserScoreRemote(
    val user: UserSimpleRemote,
    val score: Int
)
