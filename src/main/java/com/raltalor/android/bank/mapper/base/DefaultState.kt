package com.raltalor.android.bank.mapper.base

/**
 * Singleton state; the only instance, so identity comparison is enough.
 */
object DefaultState : BankResultBase()
