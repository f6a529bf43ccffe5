/*
 * Fetches the AppVersionViewModel for an AccessActivity from a ViewModelProvider built on the
 * given factory, reusing any instance already stored for that activity.
 */
package com.raltalor.android.auth.di

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.auth.view.activity.AccessActivity
import com.raltalor.android.auth.viewmodel.AppVersionViewModel

class AccessViewModelProvider {
    fun createViewModel(factory: ViewModelProvider.Factory, target: AccessActivity) : AppVersionViewModel =
            ViewModelProvider(target, factory).get(AppVersionViewModel::class.java)
}
