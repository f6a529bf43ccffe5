package com.raltalor.android

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/** The application of tests that create a service: AndroidInjection hands each service to [inject]. */
class InjectingTestApp : Application(), HasAndroidInjector {
    var inject: (Any) -> Unit = {}

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it) }
}
