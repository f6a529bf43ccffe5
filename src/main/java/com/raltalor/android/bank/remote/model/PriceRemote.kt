/*
 * Holds a remotely received monetary amount together with its currency.
 */
package com.raltalor.android.bank.remote.model

class PriceRemote(val amount: Double, val currency: CurrencyRemote)
