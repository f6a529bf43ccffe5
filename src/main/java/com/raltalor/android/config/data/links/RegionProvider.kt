package com.raltalor.android.config.data.links

import android.content.Context
import com.raltalor.android.competitions.di.LanguageHelper

/**
 * The region the post's legal link is chosen for: the language the user selected, else the
 * device's.
 */
object RegionProvider {
    fun getRegion(context: Context): String = LanguageHelper.getLanguage(context)
}
