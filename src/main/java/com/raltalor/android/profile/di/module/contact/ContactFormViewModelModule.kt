/*
 * Builds a ContactFormViewModel around the contact update use case, bound by Dagger under the
 * ViewModel type.
 */
package com.raltalor.android.profile.di.module.contact

import androidx.lifecycle.ViewModel
import com.raltalor.android.common.presentation.ContactFormViewModel
import com.raltalor.android.usecase.UpdateContactMe
import dagger.Module
import dagger.Provides

@Module
class ContactFormViewModelModule {

    @Provides
    fun provideContactFormViewModel(
        sendContactForm: UpdateContactMe
    ): ViewModel = ContactFormViewModel(sendContactForm)
}
