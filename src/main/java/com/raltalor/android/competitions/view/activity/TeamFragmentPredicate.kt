/*
 * Matches the competition teams fragment so the pager can find the teams tab.
 */
package com.raltalor.android.competitions.view.activity

import androidx.fragment.app.Fragment
import com.raltalor.android.competitions.view.fragment.CompetitionTeamsFragment

internal object TeamFragmentPredicate {

    fun isTeamFragment(f: Fragment): Boolean = f is CompetitionTeamsFragment
}
