package com.raltalor.android.core.network

import com.raltalor.android.auth.session.SessionTokenWrapper

/**
 * What the interceptors that NetworkModule.createInterceptors builds read on each request: the
 * stored session, whose token goes into the request.
 */
class InterceptorConfig internal constructor(private val session: SessionTokenWrapper) {
    fun sessionToken(): String? = session.getToken2()
}
