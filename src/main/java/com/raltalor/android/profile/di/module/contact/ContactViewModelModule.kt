/*
 * Supplies ContactFragment with a ContactFormViewModel kept in the fragment's own ViewModelStore,
 * not its activity's.
 */
package com.raltalor.android.profile.di.module.contact

import androidx.lifecycle.ViewModelProvider
import com.raltalor.android.common.presentation.ContactFormViewModel
import com.raltalor.android.contact.ContactFragment
import dagger.Module
import dagger.Provides

@Module
class ContactViewModelModule {

    /**
     * With the fragment as owner, the instance is cleared when that fragment is finally destroyed.
     */
    @Provides
    fun provideContactViewModel(
        factory: ViewModelProvider.Factory,
        target: ContactFragment
    ) = ViewModelProvider(target, factory)[ContactFormViewModel::class.java]
}
