/*
 * Converts remote models to presentation models; the country mapper is imported under an alias so
 * that this file's function of the same name does not call itself.
 */
package com.raltalor.android.common.presentation.mapper

import com.raltalor.android.bookies.mapper.mapToPresentation
import com.raltalor.android.bookies.remote.model.BookUserRemote
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.model.CountryPresentation
import com.raltalor.android.common.remote.model.CountryRemote
import com.raltalor.android.events.mapper.mapCountryToPresentation as toCountryPresentation

/**
 * The plain call forms the tracker view models use for the country and bookmaker-account mappers.
 */
fun mapCountryToPresentation(country: CountryRemote): CountryPresentation = country.toCountryPresentation()

/**
 * Builds the result directly: only the nested book goes through its own mapper, while username and
 * verified are copied as they are.
 */
fun mapBookUserToPresentation(bookUser: BookUserRemote): BookUserPresentation =
    BookUserPresentation(bookUser.book.mapToPresentation(), bookUser.username, bookUser.verified)
