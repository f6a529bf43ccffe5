package com.raltalor.android.bank.mapper.base

/**
 * State wrapping a single selection flag.
 */
class ToggledState(
    /**
     * The field is final, so the selection a state carries never changes after construction.
     */
    private val selected: Boolean
) : BankResultBase()
