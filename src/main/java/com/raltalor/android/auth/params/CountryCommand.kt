/*
 * Sealed root for country commands, which CountriesCommand extends.
 */
package com.raltalor.android.auth.params

sealed class CountryCommand
