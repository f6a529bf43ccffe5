/*
 * Bundles one stake with a list of selections; both fields are mutable.
 */
package com.raltalor.android.posts.remote.model

class MultipleTipCreateRemote(
    var stake: Double,
    var selections: List<TipSelectionCreateRemote>
)
