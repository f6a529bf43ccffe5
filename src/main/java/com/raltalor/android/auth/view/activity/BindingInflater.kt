/*
 * Acts as a ViewBinding factory: each call inflates a new LoginBinding from the given activity's
 * layout inflater.
 */
package com.raltalor.android.auth.view.activity

import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.binding.LoginBinding

class BindingInflater(private val activity: AppCompatActivity): () -> androidx.viewbinding.ViewBinding {
    override fun invoke(): androidx.viewbinding.ViewBinding {
        return LoginBinding.inflate(activity.layoutInflater)
    }
}
