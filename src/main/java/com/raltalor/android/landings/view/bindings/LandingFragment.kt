/*
 * Shows one landing page inside the fragment and reports finish or back requests to the host
 * activity through LandingFragmentListener. On first creation it reads its arguments to pick how
 * the page is obtained, and observers on the view model's LiveData, tied to viewLifecycleOwner,
 * drive all later UI changes. renderState switches between loading, content, error and empty
 * states, and sends block views to either the promo layout or the plain content list. Consent
 * pages also get accept and cancel buttons; the accept result shows the progress dialog, then
 * finishes through the host or shows an error snackbar.
 */
package com.raltalor.android.landings.view.bindings

import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OpenUriEvent
import com.raltalor.android.common.presentation.Pause
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.view.extensions.getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.toOpaqueColor
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.databinding.FragmentLandingBinding
import com.raltalor.android.form.submission.PageViewModel
import com.raltalor.android.landings.presentation.model.PagePresentation
import com.raltalor.android.landings.view.createHeaderView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LandingFragment : BaseLandingFragment(R.layout.fragment_landing) {

    /**
     * The host activity must implement this, or onAttach throws a RuntimeException.
     */
    interface LandingFragmentListener {
        fun onFinish()
        fun onBack()
    }

    private val binding by viewBinding(FragmentLandingBinding::bind)

    @Inject
    lateinit var vm: PageViewModel

    override val viewModel: PageViewModel
        get() = vm

    /**
     * Built in onActivityCreated and null if there was no activity then; it is shown while consent
     * acceptance is Idle and dismissed on any result.
     */
    private var loadingDialog: com.afollestad.materialdialogs.MaterialDialog? = null
    /**
     * Set in onAttach and cleared in onDetach, so every safe call on it does nothing once the
     * fragment is detached.
     */
    private var listener: LandingFragmentListener? = null

    override val parentView: FrameLayout
        get() = binding.landingPromo

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingDialog = activity?.buildProgressDialog(null, R.string.please_wait)

        vm.getPageLiveData().observe(viewLifecycleOwner, Observer<Response> {
            it?.let { renderState(it) }
        })
        vm.events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))
        vm.getPromotionLiveData().observe(viewLifecycleOwner, Observer(::handleShowClose))
        vm.getResultLiveData().observe(viewLifecycleOwner, EventObserver(::handleAcceptConsent))

        // Only the first creation starts a load; after recreation the observers above get the
        // value the LiveData already holds.
        if (savedInstanceState == null) {
            // -1 marks a missing id and becomes null, so an id actually stored as -1 is also
            // treated as missing.
            val pageId = arguments?.getLong(KEY_PROMO_ID, -1)?.takeIf { it != -1L }
            val code = arguments?.getString(KEY_PAGE_ID_OR_ALIAS)
            val page = arguments?.getParcelable<PagePresentation>(KEY_PAGE)
            val consentId = arguments?.getLong(KEY_CONSENT_ID, -1)?.takeIf { it != -1L }
            val consentRequired = arguments?.getBoolean(KEY_CONSENT_REQUIRED, false)

            // Order matters: a passed page is shown directly. A consent id with a code loads by
            // id, defaulting consentRequired to false. A code alone loads by alias with an
            // optional promo id. Without a page or a code, the host is asked to go back.
            when {
                page != null -> vm.showPage(page)
                consentId != null && code != null -> vm.loadPageById(consentId, code, consentRequired ?: false)
                code != null -> vm.loadPageByAlias(code, pageId)
                else -> listener?.onBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry only asks the view model to fetch the page again; the result comes back through
        // renderState.
        binding.containerError.setRetryListener { vm.refreshPage() }
        addDisposable(binding.closeFull.clicks().throttleClicks().subscribe { listener?.onBack() })
    }

    override fun setupViews() {
        vm.refreshPage()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vm and therefore viewModel are set before the
        // base class code in onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        listener = if (context is LandingFragmentListener) {
            context
        } else {
            throw RuntimeException("$context must implement LandingFragmentListener")
        }
    }

    /**
     * Handles the accept-consent result: Idle shows the dialog, a ValueState dismisses it and
     * finishes through the host, and a WrappedState dismisses it and shows a generic error
     * snackbar, leaving the buttons in place for another try.
     */
    private fun handleAcceptConsent(response: Response) {
        when (response) {
            Idle -> activity?.showMDialog(loadingDialog)
            is ValueState<*> -> {
                loadingDialog?.dismiss()
                listener?.onFinish()
            }
            is WrappedState -> {
                loadingDialog?.dismiss()
                binding.landingPromo.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * In every branch exactly one of progressLoading, landingContentScroll, containerError and
     * containerEmpty ends up visible.
     */
    private fun renderState(response: Response) {
        binding.run {
            when (response) {
                Idle -> {
                    landingContentScroll.gone()
                    containerError.gone()
                    containerEmpty.gone()
                    progressLoading.visible()
                }
                is ValueState<*> -> {
                    progressLoading.gone()
                    containerError.gone()
                    containerEmpty.gone()

                    landingContentScroll.visible()
                    // The value carries the page together with pageId, routeId and the reload flag
                    // used below.
                    val state = response.value as PageViewModel.PageState
                    val page = state.page
                    if (page != null) {
                        // Promo pages render into the promo layout, other pages into the plain content list
                        val isPromo = state.pageId != null
                        // A non-null routeId marks a consent page; the same id is passed to
                        // acceptConsent.
                        val isConsent = state.routeId != null
                        // init empties both containers and picks which one is visible, so a
                        // repeated ValueState replaces views instead of adding to them.
                        // addViewToContainer sends each block view to the container chosen by the
                        // same isPromo flag.
                        renderPageBlocks(page.blocks, init = {
                            landingContent.removeAllViews()
                            promoContent.removeAllViews()
                            if (isPromo) {
                                landingContent.gone()
                                landingPromoContent.visible()
                            } else {
                                landingPromoContent.gone()
                                landingContent.visible()
                            }
                            val bgColor = if (isPromo && page.backgroundColor != null) {
                                page.backgroundColor!!.toOpaqueColor()
                            } else {
                                getColor(android.R.color.white, landingContentScroll.context)
                            }
                            landingContentScroll.setBackgroundColor(bgColor)
                            val header = page.header
                            if (header != null) {
                                // Plain pages get a header view as the first child of
                                // landingContent, added right after it is cleared; promo pages
                                // load the preview-size image into promoHeader with the header's
                                // aspect ratio.
                                if (!isPromo) {
                                    landingContent.addView(createHeaderView(header, requireContext()))
                                } else {
                                    promoHeader.setAspectRatio(header.ratio)
                                    promoHeader.setImageURI(header.getUrl(ImagePresentation.Size.PREVIEW))
                                }
                            }
                        }, addViewToContainer = { view ->
                            if (!isPromo) {
                                landingContent.addView(view)
                            } else {
                                promoContent.addView(view)
                            }
                        })
                        // The button row is built after renderPageBlocks returns, so it comes
                        // after the page blocks in landingContent.
                        if (isConsent) {
                            landingContent.run {
                                val linearLayout = LinearLayout(requireContext())
                                // When state.reload is true there is no cancel button, and the
                                // accept button fills the row by itself because of its weight.
                                if (!state.reload) {
                                    val cancelBtn = Button(linearLayout.context)
                                    cancelBtn.setupButton(R.string.cancel) { listener?.onBack() }
                                    linearLayout.addView(cancelBtn)
                                }
                                val btn = Button(linearLayout.context)
                                btn.setupButton(R.string.accept) {
                                    // isConsent was true when this row was built, so routeId was
                                    // non-null at that point.
                                    vm.acceptConsent(state.routeId!!)
                                }
                                linearLayout.addView(btn)
                                addView(linearLayout)
                            }
                        }
                    }
                }
                is WrappedState -> {
                    landingContentScroll.gone()
                    progressLoading.gone()

                    val cause = response.cause
                    // Only a Pause cause shows the empty container; a null cause and any other
                    // cause both show the error container with its retry.
                    when (cause) {
                        null -> {
                            containerEmpty.gone()
                            containerError.visible()
                        }
                        is Pause -> {
                            containerError.gone()
                            containerEmpty.visible()
                        }
                        else -> {
                            containerEmpty.gone()
                            containerError.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * An OpenUriEvent opens the URI with ACTION_VIEW and then finishes through the host; other
     * Navigator types are ignored.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is OpenUriEvent -> {
                startActivity(Intent(Intent.ACTION_VIEW, navigator.uri))
                listener?.onFinish()
            }
        }
    }

    /**
     * The promotion LiveData's Boolean shows or hides the full-screen close button.
     */
    private fun handleShowClose(show: Boolean) {
        binding.closeFull.run { makeVisible(show) }
    }

    /**
     * A width of 0 with weight 1 makes the buttons share the row equally, so with cancel and
     * accept each one gets half the width, minus the margin on every side.
     */
    private fun Button.setupButton(@StringRes textRes: Int, onClick: (View) -> Unit) {
        val border = resources.getDimension(R.dimen.dimen8dp).toInt()
        val height = resources.getDimension(R.dimen.dimen35dp).toInt()
        val layoutParam = LinearLayout.LayoutParams(0, height, 1f)
        layoutParam.setMargins(border, border, border, border)
        layoutParams = layoutParam

        background = getDrawable(R.drawable.cv_cta_maquena_background, context)
        setTextColor(getColor(android.R.color.white, context))
        textSize = 12f
        setText(getString(textRes))
        isAllCaps = false

        setOnClickListener { onClick(it) }
    }

    /**
     * newInstanceByAlias leaves out a null promoId or consentId, so the -1 defaults in
     * onActivityCreated turn them back into null. consent_required is stored only when there is a
     * consent id.
     */
    companion object {
        private const val KEY_PAGE_ID_OR_ALIAS = "page_id_or_alias"
        private const val KEY_PAGE = "page"
        private const val KEY_PROMO_ID = "promo_id"
        private const val KEY_CONSENT_ID = "consent_id"
        private const val KEY_CONSENT_REQUIRED = "consent_required"
        fun newInstanceByAlias(pageIdOrAlias: String, promoId: Long?, consentId: Long?, consentRequired: Boolean?): LandingFragment {
            return LandingFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PAGE_ID_OR_ALIAS, pageIdOrAlias)
                    promoId?.let { putLong(KEY_PROMO_ID, it) }
                    consentId?.let {
                        putLong(KEY_CONSENT_ID, it)
                        putBoolean(KEY_CONSENT_REQUIRED, consentRequired ?: false)
                    }
                }
            }
        }

        /**
         * A fragment built this way shows the given page directly and never starts a load in
         * onActivityCreated.
         */
        fun newInstanceByPage(page: PagePresentation): LandingFragment {
            return LandingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAGE, page)
                }
            }
        }
    }
}
