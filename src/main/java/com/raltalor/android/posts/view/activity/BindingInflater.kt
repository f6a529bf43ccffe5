/*
 * Each call inflates a fresh create-post layout binding from the activity's layout inflater and
 * returns it as a plain ViewBinding.
 */
package com.raltalor.android.posts.view.activity

import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.binding.CreatePostActivityBinding

class BindingInflater(private val activity: AppCompatActivity) : (() -> androidx.viewbinding.ViewBinding) {

    override fun invoke(): androidx.viewbinding.ViewBinding {
        return CreatePostActivityBinding.inflate(
            activity.layoutInflater
        )
    }
}
