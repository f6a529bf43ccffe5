/*
 * Decides when to call launchMarket, using a launch counter and a first-launch time kept in the
 * rate_preferences file. It stops for good once dont_show_again is set.
 */
package com.raltalor.android.competitions.di

import android.content.Context

object RateHelper {

    fun markDontShowAgain(context: Context) {
        val prefs = context.getSharedPreferences("rate_preferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("dont_show_again", true)
        editor.commit()
    }

    fun promptRateIfDue(context: Context, launchMarket: () -> Unit) {
        val prefs = context.getSharedPreferences("rate_preferences", Context.MODE_PRIVATE)

        val firstLaunch = prefs.getLong("first_launch", 0)

        val editor = prefs.edit()

        if (firstLaunch == 0L) {
            editor.putLong("first_launch", System.currentTimeMillis())
        }

        // Returning here skips commit, so the first_launch value staged above is not saved.
        if (prefs.getBoolean("dont_show_again", false)) {
            return
        }

        val launchCount = prefs.getLong("launch_count", 0)

        // Three days is 259,200,000 ms. For example, on the fourth call, with three launches
        // counted and that time passed since first_launch, launchMarket runs and both values
        // restart.
        if (launchCount >= 3 && System.currentTimeMillis() >= firstLaunch + (3 * (24 * 60 * 60 * 1000)) ) {
            launchMarket()
            /* Reset counting */
            editor.putLong("launch_count", 0L)
            editor.putLong("first_launch", System.currentTimeMillis())
        } else {
            editor.putLong("launch_count", launchCount + 1)
        }
        editor.commit()
    }
}
