/*
 * View state that carries only the name of a contact form.
 */
package com.raltalor.android.common.presentation

class ContactFormState(val formName: String): ViewState()
