/*
 * Base for fragments built from a layout resource: it keeps one snackbar at a time and a set of
 * RxJava subscriptions. That set is disposed on every onStop, or on demand through
 * clearDisposables. Analytics comes from the host activity's application object.
 */
package com.raltalor.android.common.view.base

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.raltalor.android.RaltalorApplication
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment(resource: Int) : Fragment(resource) {

    private val disposables = CompositeDisposable()
    private var snackBar: Snackbar? = null

    private fun dismissSnackBar() {
        val currentSnackBar = snackBar
        if (currentSnackBar != null && currentSnackBar.isShown) {
            currentSnackBar.dismiss()
        }
    }

    abstract fun setupViews()

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /**
     * Null whenever getActivity() returns null.
     */
    val analytics: FirebaseAnalytics?
        get() = activity?.run {
            (applicationContext as RaltalorApplication).analytics
        }
    val firebaseAnalytics get() = analytics
    /**
     * Renamed on the JVM because the analytics property already compiles to a getAnalytics getter.
     */
    @JvmName("analyticsOrNull")
    fun getAnalytics() = analytics

    protected fun View.showSnackBar(@StringRes msg: Int, duration: Int = 0, f: (Snackbar) -> Unit) {
        // Any visible snackbar from this fragment is dismissed first, so at most one is shown.
        dismissSnackBar()
        snackBar = Snackbar.make(this, msg, duration).apply { f(this) }
        snackBar?.show()
    }

    protected fun Disposable.track() {
        disposables.add(this)
    }

    protected fun addDisposable(disposable: Disposable) = disposable.track()

    protected fun clearDisposables() {
        disposables.clear()
    }
}
