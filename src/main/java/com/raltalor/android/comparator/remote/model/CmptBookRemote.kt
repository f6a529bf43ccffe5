/*
 * Immutable record of a book with two integer identifiers and a name, each set once by the
 * constructor.
 */
package com.raltalor.android.comparator.remote.model

class CmptBookRemote {

    val id: Int
    val name: String
    val raltalorId: Int

    constructor(id: Int, name: String, raltalorId: Int) {
        this.id = id
        this.name = name
        this.raltalorId = raltalorId
    }
}
