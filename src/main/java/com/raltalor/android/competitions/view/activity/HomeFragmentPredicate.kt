/*
 * Matches the competition start fragment so the pager can find the home tab.
 */
package com.raltalor.android.competitions.view.activity

import androidx.fragment.app.Fragment
import com.raltalor.android.competitions.view.fragment.CompetitionStartFragment

internal object HomeFragmentPredicate {

    fun isHomeFragment(f: Fragment): Boolean = f is CompetitionStartFragment
}
