/*
 * Creates the competition detail view binding with the given activity's layout inflater, as a
 * function object usable for lazy initialization.
 */
package com.raltalor.android.competitions.view.activity

import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.binding.CompetitionDetailBinding

class BindingInitializer(

    private val activity: AppCompatActivity

) : () -> CompetitionDetailBinding {

    override fun invoke(): CompetitionDetailBinding {
        return CompetitionDetailBinding.inflate(activity.layoutInflater)
    }
}
