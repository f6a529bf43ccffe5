/*
 * Pager adapter backed by two parallel lists of fragments and tab titles that addFragment grows
 * together, so a title's index matches its fragment's.
 */
package com.raltalor.android.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Behavior 1: only the current fragment is resumed
class TabFragmentAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 1) {

    private val fragments: ArrayList<Fragment> = arrayListOf()
    private val titles: ArrayList<CharSequence> = arrayListOf()

    /**
     * Page count comes from titles; it equals fragments.size because both lists are appended only
     * in addFragment.
     */
    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun getItem(position: Int) = fragments[position]

    fun addFragment(fragment: Fragment, title: CharSequence) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }

}
