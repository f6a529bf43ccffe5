/*
 * Supplies a Fragment's ViewBinding as a read-only delegated property, bound on first read and
 * cached until the fragment's view is destroyed. At construction it watches the fragment
 * lifecycle. On the fragment's create it starts observing viewLifecycleOwnerLiveData, and each new
 * view owner gets an observer that clears the cache when that view is destroyed. On the fragment's
 * destroy the live-data observer is removed again. getValue returns the cache or binds the current
 * view through the factory.
 */
package com.raltalor.android.common.view.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) :
    ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        // Drops the cached binding whenever the fragment's view lifecycle is destroyed
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The live data emits null when the view is torn down, and the safe call skips it.
            // Only a real view owner gets a cache-clearing observer.
            private val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is not tied to any lifecycle, so it must be removed by hand in
                // onDestroy below.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Every state except DESTROYED is at least INITIALIZED, so this only throws for a
        // destroyed view lifecycle. viewLifecycleOwner itself already throws when the fragment has
        // no view.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        // The factory binds the view that already exists rather than inflating a new one. The
        // result is cached until the view lifecycle's onDestroy clears it.
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
