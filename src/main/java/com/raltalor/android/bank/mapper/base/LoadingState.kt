package com.raltalor.android.bank.mapper.base

/**
 * Loading state, a singleton; the only instance, so identity comparison is enough.
 */
object LoadingState : BankResultBase()
