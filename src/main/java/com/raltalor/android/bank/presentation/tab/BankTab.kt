package com.raltalor.android.bank.presentation.tab

import com.raltalor.android.bank.mapper.base.BankResultBase
import com.raltalor.android.bank.mapper.base.FlaggedState
import com.raltalor.android.bank.mapper.base.ToggledState

/**
 * The bank screen's tab items under the names BankingFragment reads them by: BankViewModel posts
 * them as its summary items, the affiliation tab carrying the trackers permission and the sales
 * tab the sales permission.
 */
typealias BankTab = BankResultBase
typealias AffiliationTab = FlaggedState
typealias SalesTab = ToggledState
