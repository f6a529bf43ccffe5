/*
 * Creates a FragmentViewBindingDelegate for this fragment from a factory that builds the binding
 * from a View.
 */
package com.raltalor.android.common.view.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> T,
) = FragmentViewBindingDelegate(this, viewBindingFactory)
