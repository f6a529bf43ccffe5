/*
 * Turns login and registration form state into use-case parameter objects, and a domain cookie
 * into its presentation model. Each mapper is a stateless extension with no shared state. Required
 * form fields go through checkNotNull, which throws IllegalStateException on the first null, so
 * the form must be complete before mapping.
 */
package com.raltalor.android.auth.mapper2

import com.raltalor.android.auth.domain.model.CookieDomain
import com.raltalor.android.auth.presentation.model.CookiePresentation
import com.raltalor.android.auth.presentation.model.LoginInfoPresentation
import com.raltalor.android.auth.presentation.model.RegisterInfoPresentation
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.auth.usecase.RegisterUseCase

fun LoginInfoPresentation.mapToLoginParams() = CredentialLoginUseCase.CredentialLoginParams(
    checkNotNull(username),
    checkNotNull(password)
)

fun CookieDomain.mapToPresentation() = CookiePresentation(domain, cookie)

/**
 * Only the country's countryCode is passed on; commercial and allowThirdParties are copied as they
 * are, without a null check.
 */
fun RegisterInfoPresentation.mapToRegisterParams() = RegisterUseCase.RegisterParams(
    checkNotNull(username),
    checkNotNull(password),
    checkNotNull(email),
    checkNotNull(country).countryCode,
    checkNotNull(birthDate),
    commercial = commercial,
    allowThirdParties = allowThirdParties
)
