/*
 * Shows a pager of LandingFragment slides after registration and ends by opening
 * PostRegisterActivity. The injected view model publishes a Response that handleSlideState turns
 * into a loading view, the slides, or an immediate exit on a WrappedState or when there are no
 * pages. The pager adapter is the shared state: slide count, button styling and analytics all read
 * its fragment list, and each sees zero or nothing until showSlides sets it. Every exit path goes
 * through navigateToMain, which launches the next screen and finishes this one.
 */
package com.raltalor.android.landings.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltalor.android.R
import com.raltalor.android.binding.ActivitySlidePostRegisterBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.adapters.TabFragmentAdapter
import com.raltalor.android.search.view.activity.PostRegisterActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.invisible
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.form.submission.SlideViewModel
import com.raltalor.android.landings.presentation.model.PagePresentation
import com.raltalor.android.landings.presentation.model.SlidePresentation
import com.raltalor.android.landings.view.bindings.LandingFragment
import com.raltalor.android.landings.view.bindings.LandingFragment.LandingFragmentListener
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.AndroidInjection
import kotlin.LazyThreadSafetyMode.NONE

class SlidePostRegisterActivity : BaseActivity(), ViewPager.OnPageChangeListener, LandingFragmentListener {
    lateinit var vm: SlideViewModel
    private val binding by lazy(NONE) { ActivitySlidePostRegisterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so vm is set before it is read below; reading the lateinit earlier
        // would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val slideLiveData = vm.getSlideLiveData()
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        slideLiveData.observe(this, Observer(::handleSlideState))
    }

    override fun onStart() {
        binding.run {
            super.onStart()
            addDisposable(nextButton.clicks().throttleClicks().subscribe {
                // Next moves forward one slide; on the last slide, or with no adapter yet, it
                // leaves. With 3 slides, item 2 equals count - 1 and leaves.
                val count = getSlideCount()
                if (count != 0 && pager.currentItem != count - 1) {
                    analytics.logClick("register_slide", "next")
                    pager.currentItem = pager.currentItem + 1
                } else {
                    analytics.logClick("register_slide", "start")
                    navigateToMain()
                }
            })
            addDisposable(skipButton.clicks().throttleClicks().subscribe {
                analytics.logClick("register_slide", "skip")
                navigateToMain()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        trackSlideView(binding.pager.currentItem)
    }

    override fun onFinish() = navigateToMain()

    override fun onBack() = navigateToMain()

    override fun onNetworkStateChanged(isAvailable: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(isAvailable, false)
    }

    override fun onBackPressed() {
        binding.run {
            try {
                // Steps one slide back; with no slides yet or on the first slide it leaves, and so
                // does any exception.
                if (getSlideCount() != 0 && pager.currentItem != 0 ) pager.currentItem = pager.currentItem - 1
                else navigateToMain()
            } catch (exception: Exception) {
                navigateToMain()
            }
        }
    }

    private fun handleSlideState(state: Response) {
        binding.run {
            when (state) {
                Idle -> {
                    content.gone()
                    loading.visible()
                }
                is ValueState<*> -> {
                    // A value that is not a SlidePresentation casts to null and leaves like an
                    // empty one.
                    with(state.value as? SlidePresentation) {
                        if (this == null || pages.isEmpty()) navigateToMain()
                        else {
                            loading.gone()
                            content.visible()
                            showSlides(this)
                        }
                    }
                }
                is WrappedState -> navigateToMain()
                else -> Unit
            }
        }
    }

    private fun showSlides(slide: SlidePresentation) = binding.run {
        val tabLayout = indicator
        val pager = pager

        val adapter = TabFragmentAdapter(supportFragmentManager)
        slide.pages.forEach { page -> adapter.addFragment(LandingFragment.newInstanceByPage(page), "") }

        pager.adapter = adapter
        // Keeps up to four pages on each side loaded: 2 pages gives 2, 6 pages gives 4.
        pager.offscreenPageLimit = if (slide.pages.size < 4) slide.pages.size else 4
        pager.currentItem = 0
        pager.addOnPageChangeListener(this@SlidePostRegisterActivity)
        tabLayout.setupWithViewPager(pager)
        // currentItem is set before the listener is added, so the first slide is tracked here
        // explicitly.
        trackSlideView(0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =  Unit

    override fun onPageSelected(position: Int) = binding.run {
        // Last slide, e.g. position 2 of 3: the button switches to the start text and skip hides.
        if (position == getSlideCount() - 1) {
            nextButton.background = getDrawable(R.drawable.cv_cta_figurah_background, this@SlidePostRegisterActivity)
            nextButton.text = resources.getString(R.string.start_exclamation)
            skipButton.invisible()
        } else {
            nextButton.background = getDrawable(R.drawable.cv_cta_maquena_background, this@SlidePostRegisterActivity)
            nextButton.text = resources.getString(R.string.next)
            skipButton.visible()
        }
        trackSlideView(position)
    }

    override fun onPageScrollStateChanged(state: Int) =  Unit

    private fun trackSlideView(position: Int) {
        val tabAdapter = binding.pager.adapter as? TabFragmentAdapter
        val currentFragment = tabAdapter?.getFragments()?.getOrNull(position)
        // Reads the page from the fragment arguments under key page; a missing adapter, fragment
        // or page logs nothing.
        val page = currentFragment?.arguments?.getParcelable<PagePresentation>("page")
        page?.let {
            analytics.logScreenView("register_slide_${it.id}")
        }
    }

    private fun getSlideCount(): Int {
        val tabAdapter = binding.pager.adapter as? TabFragmentAdapter
        // Zero until showSlides sets the adapter, which the button and back handlers treat as
        // having no slides.
        return tabAdapter?.getFragments()?.size ?: 0
    }

    private fun navigateToMain() {
        // The next screen opens before this one finishes, so back from it does not return to the
        // slides.
        PostRegisterActivity.launch(this)
        finish()
    }

    companion object LAUNCHER {
        fun launch(activity: Activity) {
            val intent = Intent(activity, SlidePostRegisterActivity::class.java)
            // A negative request code means no result is returned to the caller.
            activity.startActivityForResult(intent, -1, null)
            activity.animateOnStart()
        }
    }
}
