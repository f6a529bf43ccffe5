/*
 * Builds each sport model from just the id and name of another, copying both values as they are.
 */
package com.raltalor.android.mapping

import com.raltalor.android.common.data.model.SportData
import com.raltalor.android.common.remote.model.SportRemote
import com.raltalor.android.user.cache.model.SportCache

fun SportData.toSportCache(): SportCache =
    SportCache(id, name)

fun SportRemote.toSportData(): SportData =
    SportData(id, name)

fun SportCache.cacheToSportData(): SportData =
    SportData(id, name)
