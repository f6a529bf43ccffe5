/*
 * Empty sealed root type; its direct subclasses are fixed at compile time.
 */
package com.raltalor.android.bank.mapper.base

sealed class BankResultBase
