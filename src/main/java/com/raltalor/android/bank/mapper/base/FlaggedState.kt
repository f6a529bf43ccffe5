package com.raltalor.android.bank.mapper.base

/**
 * State wrapping a single flag.
 */
class FlaggedState(
    /**
     * The field is final, so the flag a state carries never changes after construction.
     */
    private val enabled: Boolean
) : BankResultBase()
