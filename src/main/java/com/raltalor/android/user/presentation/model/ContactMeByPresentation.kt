/*
 * Lists three contact channels: email, telephone and WhatsApp.
 */
package com.raltalor.android.user.presentation.model

enum class ContactMeByPresentation {
	EMAIL,
	TELEPHONE,
	WHATSAPP
}
