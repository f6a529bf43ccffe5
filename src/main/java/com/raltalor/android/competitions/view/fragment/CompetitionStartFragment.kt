/*
 * Fragment for a competition's start screen. It shows invite data, an upcoming or ended notice,
 * following the owner, a premium service offer, promo code and book username inputs, a join button
 * and landing page blocks. The CompetitionStartInfo in the arguments is read in onActivityCreated
 * and passed to the view model once. The view model publishes LiveData and one-shot results, and
 * the handlers turn these into panel visibility, the shared progress dialog, snackbars and calls
 * back to the host listener. Input views send their changes and clicks to the view model through
 * Rx subscriptions that are kept with addDisposable.
 */
package com.raltalor.android.competitions.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Confirm
import com.raltalor.android.common.presentation.Hide
import com.raltalor.android.common.presentation.IdNameEvent
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.Refreshing
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ShowText
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.formatDate
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.getIntentToShareIt
import com.raltalor.android.common.view.extensions.getTitleWithIconNoTint
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logCompetitionClicks
import com.raltalor.android.common.view.extensions.logJoinCompetition
import com.raltalor.android.common.view.extensions.logParticipateInCompetition
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.onTextChange
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.showMessageDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competition.detail.CompetitionStartViewModel
import com.raltalor.android.competitions.presentation.model.CompetitionStartInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTypePresentation
import com.raltalor.android.databinding.FragmentCompetitionStartBinding
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.view.bindings.BaseLandingFragment
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

/**
 * Uses the fragment_competition_start layout and gives the landing base class its parentView and
 * viewModel through the overrides further down.
 */
class CompetitionStartFragment : BaseLandingFragment(R.layout.fragment_competition_start) {
    /**
     * Bound from the fragment's view, so it may be used only between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentCompetitionStartBinding::bind)

    /**
     * Injected in onAttach before super.onAttach, so it is set before any later lifecycle callback
     * runs.
     */
    @Inject
    lateinit var vm: CompetitionStartViewModel

    /**
     * Null until onActivityCreated reads the arguments; every analytics call that uses it sits
     * inside ?.let and is skipped while it is null.
     */
    private var competitionId: Long? = null
    /**
     * Assigned in onViewCreated; an IdNameEvent handled before that would throw
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var serviceDetailReturn: ActivityResultLauncher<WebViewActivity.ServiceInput>
    /**
     * Set in onAttach, set again in onViewCreated, and cleared in onDestroyView; every call goes
     * through ?. so nothing is sent while it is null.
     */
    private var listener: CompetitionStartListener? = null
    /**
     * One dialog shared by the join, reset-code and follow handlers: Idle shows it, and ValueState
     * or WrappedState hides it. It stays null if there was no context when onViewCreated ran.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Idle means the join request is running, ValueState means it succeeded and WrappedState means
     * it failed. A failure's cause picks which message is shown.
     */
    private fun handleJoinState(response: Response) {
        when {
            response == Idle -> {
                activity?.let { showMDialog(it, progressDialog) }
                binding.compStartCodeInputError.gone()
            }
            response is ValueState<*> -> {
                // A successful join must carry CompetitionShareInfo; any other value
                // type throws ClassCastException here.
                val shareInfo = response.value as CompetitionStartViewModel.CompetitionShareInfo
                // The join is logged only once the competition id is known from the arguments.
                competitionId?.let { compId -> analytics?.logJoinCompetition("competition", shareInfo.competitionId, shareInfo.competitionId, shareInfo.competitionName) }
                context?.logParticipateInCompetition(shareInfo.bookUserName, shareInfo.sportName)
                binding.compStartCodeInputError.gone()
                progressDialog?.hideDialog()
                // The dialog is hidden before the host is told, so the host never takes over while
                // the dialog is still showing.
                listener?.onJoinCompleted()
            }
            response is WrappedState -> {
                progressDialog?.hideDialog()
                val cause = response.cause
                when {
                    cause != null -> {
                        // Refreshing puts the invalid-code message under the code input. Hide and
                        // Confirm each show their own snackbar, and any other cause, or a missing
                        // one, falls back to the generic error.
                        when (cause) {
                            is Refreshing -> {
                                binding.compStartCodeInputError.text = resources.getString(R.string.msg_error_invalid_code)
                                binding.compStartCodeInputError.visible()
                            }
                            is Hide -> {
                                binding.scrollView.showSnackBar(R.string.msg_error_book_username_required) {}
                            }
                            is Confirm -> {
                                binding.scrollView.showSnackBar(R.string.msg_error_already_validated_data) {}
                            }
                            else -> {
                                binding.scrollView.showSnackBar(R.string.msg_error_generic) {}
                            }
                        }
                    }
                    else -> {
                        binding.scrollView.showSnackBar(R.string.msg_error_generic) {}
                    }
                }
            }
        }
    }

    /**
     * A successful reset only hides the dialog. The new code reaches the screen only through the
     * view model's other LiveData.
     */
    private fun handleResetCode(response: Response) {
        when {
            response == Idle -> activity?.let { showMDialog(it, progressDialog) }
            response is ValueState<*> -> progressDialog?.hideDialog()
            response is WrappedState -> {
                progressDialog?.hideDialog()
                binding.scrollView.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * The follow click is logged at Idle, when the request starts, so it is counted whether or not
     * the request succeeds.
     */
    private fun handleFollowOwnerState(response: Response) {
        when {
            response == Idle -> {
                competitionId?.let { id -> analytics?.logCompetitionClicks(id, "follow") }
                activity?.let { showMDialog(it, progressDialog) }
            }
            response is ValueState<*> -> {
                progressDialog?.hideDialog()
                listener?.onFollowCompleted()
            }
            response is WrappedState -> {
                progressDialog?.hideDialog()
                binding.scrollView.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    /**
     * A null value disables the button, because only an explicit true passes the check.
     */
    private fun updateButtonEnabled(enabled: Boolean?) {
        binding.compStartParticipate.isEnabled = enabled == true
    }

    /**
     * The loading, content and error panels are shown one at a time: Idle shows loading,
     * ValueState shows content and WrappedState shows the error panel. A null response matches no
     * branch, so the panels stay as they are.
     */
    private fun handleContentState(response: Response?) {
        when {
            response == Idle -> {
                binding.compStartContent.gone()
                binding.containerError.gone()
                binding.progressLoading.visible()
            }
            response is ValueState<*> -> {
                binding.progressLoading.gone()
                binding.containerError.gone()
                binding.compStartContent.visible()

                // Because of type erasure, the cast checks only that the value is a List and never
                // checks its elements.
                val content = response.value as List<PageBlockPresentation>
                // The callbacks empty compStartBlocks and then add each built view to it, so a new
                // render replaces the blocks instead of adding to them.
                renderPageBlocks(content, { binding.compStartBlocks.removeAllViews() }, { binding.compStartBlocks.addView(it) })
            }
            response is WrappedState -> {
                binding.compStartContent.gone()
                binding.progressLoading.gone()
                binding.containerError.visible()
            }
        }
    }

    /**
     * IdNameEvent opens the service web page with the event id and name, and its result comes back
     * to the callback registered in onViewCreated. OpenUrl starts a share intent for the URL.
     * ShowText shows a dialog with an empty title.
     */
    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is IdNameEvent -> {
                competitionId?.let { analytics?.logCompetitionClicks(it, "purchase_service") }
                serviceDetailReturn.launch(WebViewActivity.ServiceInput(navigator.eventId, navigator.name), requireContext().getActivityOptionsAnimateStart())
            }
            is OpenUrl -> {
                startActivity(navigator.url.getIntentToShareIt(getString(R.string.share)))
            }
            is ShowText -> {
                context?.showMessageDialog("", navigator.text)
            }
        }
    }

    private fun showCompetitionInfo(data: CompetitionStartInfo) = with(binding) {
        // Each new start info is written back to the arguments, so a re-created fragment reads the
        // latest data and not what newInstance was given.
        storeCompetitionArgs(data)

        // Invite data
        compStartAccessControlSection.makeVisibleAndDo(data.canEdit) {
            compStartCopyLinkText.text = data.linkToShareWithCode
            compStartCopyCodeText.text = data.promoCode
        }

        // Start views
        if (!data.isActive) {
            compStartParticipateSection.gone()

            // If awaitStart is true and there is a date, the title says "soon" and the description
            // includes the formatted date. If awaitStart is true with no date, or false or null
            // with joinClosed not true, the texts are left as they were.
            when (data.awaitStart) {
                true -> {
                    data.date?.let { date ->
                        compStartNotActiveTitle.text = resources.getString(R.string.competition_soon)
                        compStartNotActiveDescription.text =
                            resources.getString(R.string.competition_soon_description, date.formatDate())
                    }
                }
                else -> {
                    if (data.joinClosed == true) {
                        compStartNotActiveTitle.text = resources.getString(R.string.competition_ended)
                        compStartNotActiveDescription.text = resources.getString(R.string.competition_ended_description)
                    }
                }
            }

            compStartNotActiveSection.visible()
        } else {
            compStartNotActiveSection.gone()

            // A null hasRole counts as having the role, so only an explicit false hides the
            // participate section.
            if (data.hasRole == null || data.hasRole == true) {
                // The follow row shows when followingTheOwner is false and the already-following
                // row when it is true; if it is null, both makeVisible calls get false.
                data.owner?.let { owner ->
                    compStartOwnerContainer.visible()

                    val followOwner = resources.getString(
                        R.string.follow_owner,
                        resources.getString(R.string.username_at, owner.username)
                    )
                    // Without a context the plain string is used, without the icon.
                    compStartFollowText.text = context?.getTitleWithIconNoTint(R.drawable.user_in_blue, followOwner) ?: followOwner
                    compStartFollowContainer.makeVisible(data.followingTheOwner == false)

                    val alreadyFollowOwner = resources.getString(
                        R.string.already_follow_owner,
                        resources.getString(R.string.username_at, owner.username)
                    )
                    compStartAlreadyFollowText.text = context?.getTitleWithIconNoTint(R.drawable.agreeements_green, alreadyFollowOwner) ?: alreadyFollowOwner
                    compStartAlreadyFollowContainer.makeVisible(data.followingTheOwner == true)
                } ?: compStartOwnerContainer.gone()

                // The service name goes into both texts. premiumPurchased picks which one is
                // visible: true shows the owned text and false shows the get-service link. If it
                // is null, both calls get false.
                data.premiumService?.let { premiumService ->
                    compStartServiceContainer.visible()
                    compStartHasService.text = resources.getString(R.string.have_service, premiumService.name)
                    compStartHasService.makeVisible(data.premiumPurchased == true)
                    compStartGoToService.text = resources.getString(R.string.get_service, premiumService.name)
                    compStartGoToService.makeVisible(data.premiumPurchased == false)
                } ?: compStartServiceContainer.gone()

                compStartCodeContainer.makeVisibleAndDo(data.showPromoCodeInput) {
                    compStartCodeInput.setText(data.urlParticipateCode)
                }

                // The description and hint are set whenever the input is shown. The status row
                // appears only when a book username exists: a validated name shows a check icon
                // and locks the input, otherwise a pending icon is shown.
                if (data.showBookUsernameInput) {
                    compStartBookUsernameDesc.text = resources.getString(R.string.competition_book_username_book_name, data.bookName ?: "")
                    compStartBookUsernameInput.hint = data.bookUserName ?: ""

                    data.bookUserName?.let { username ->
                        compStartBookUsernameInput.setText(data.bookUserName)
                        if (data.bookUserNameValidated) {
                            compStartBookUsernameMessageIcon.setImageDrawable(getDrawable(R.drawable.ico_check_green, requireContext()))
                            compStartBookUsernameMessageText.text = resources.getString(R.string.msg_username_book_verified)
                            compStartBookUsernameInput.isEnabled = false
                        } else {
                            compStartBookUsernameMessageIcon.setImageDrawable(getDrawable(R.drawable.ic_ico_time_blue_light, requireContext()))
                            compStartBookUsernameMessageText.text = resources.getString(R.string.msg_username_book_verified_pending)
                        }

                        compStartBookUsernameMessageContainer.visible()
                    } ?: compStartBookUsernameMessageContainer.gone()

                    compStartBookUsernameContainer.visible()
                } else {
                    compStartBookUsernameContainer.gone()
                }


                // The join button is shown only for RANKING competitions the user has not joined
                // yet. Whether it is enabled is set separately by getCanJoin through
                // updateButtonEnabled.
                compStartParticipate.makeVisible(data.competitionType == CompetitionTypePresentation.RANKING && !data.participation)

                compStartParticipateSection.visible()
            } else {
                compStartParticipateSection.gone()
            }
        }
    }

    /**
     * The whole arguments bundle is replaced, so it holds only ARG_COMPETITION_DATA afterwards.
     */
    private fun storeCompetitionArgs(data: CompetitionStartInfo) {
        val bundle = Bundle().apply { putParcelable(ARG_COMPETITION_DATA, data) }
        arguments = bundle
    }

    override fun onDestroyView() {
        // Results that arrive after the view is gone no longer reach the host. The listener is
        // reassigned in onAttach and whenever the view is created again.
        listener = null
        super.onDestroyView()
    }

    /**
     * Each Rx subscription is passed to addDisposable. Every click stream goes through
     * throttleClicks, so quick repeated taps do not start the same action more than once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // A safe cast: if the host does not implement the listener, it becomes null here. onAttach
        // has already thrown in that case.
        listener = context as? CompetitionStartListener

        // Only an explicit true result marks the premium purchase in the view model and then tells
        // the host. False or null results are ignored.
        serviceDetailReturn =
            registerForActivityResult(WebViewActivity.WebViewUrlResultContract(), ActivityResultCallback { isSuccess ->
                if (isSuccess == true) {
                    vm.markPremiumPurchased()
                    listener?.onPurchaseCompleted()
                }
            })

        context?.let { conext ->
            progressDialog = buildProgressDialog(
                context = conext,
                titleRes = null,
                messageRes = R.string.please_wait
            )
        }

        // Each change to the text is passed on as a String, so the view model can check the code
        // and update whether joining is allowed.
        addDisposable(
            compStartCodeInput.onTextChange {
                vm.onPromoCodeEntered(it.toString())
            }
        )
        addDisposable(
            compStartBookUsernameInput.onTextChange {
                vm.onUsernameChanged(it.toString())
            }
        )
        addDisposable(
            compStartParticipate.clicks().throttleClicks()
                .subscribe {
                    vm.joinCompetitionAction()
                }
        )
        addDisposable(
            compStartGoToService.clicks().throttleClicks()
                .subscribe {
                    vm.openPremiumService()
                }
        )
        addDisposable(
            compStartFollowContainer.clicks().throttleClicks()
                .subscribe {
                    vm.followOwner()
                }
        )
        addDisposable(
            compStartShareButton.clicks().throttleClicks()
                .subscribe {
                    analytics?.logClick("competition_home", "share_competition")
                    vm.shareCompetition()
                }
        )
        addDisposable(
            compStartCopyLink.clicks().throttleClicks()
                .subscribe {
                    analytics?.logClick("competition_home", "copy_link")
                    vm.shareLink()
                }
        )
        addDisposable(
            compStartCopyCode.clicks().throttleClicks()
                .subscribe {
                    analytics?.logClick("competition_home", "copy_code")
                    vm.copyPromoCode()
                }
        )
        addDisposable(
            compStartResetCode.clicks().throttleClicks()
                .subscribe {
                    analytics?.logClick("competition_home", "reset_code")
                    vm.resetPromoCodeAction()
                }
        )

        // Retry runs setupViews, which asks the view model to reload.
        containerError.setRetryListener { setupViews() }
    }

    /**
     * Called for the base class. Here it only triggers vm.refresh, whose results arrive through
     * the page block LiveData.
     */
    override fun setupViews() {
        vm.refresh()
    }

    /**
     * The landing base class receives the scroll view as its parent view through this.
     */
    override val parentView get() = binding.scrollView

    override val viewModel get() = vm

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
     * results wrapped in EventObserver are one-shot and are not delivered again when the view is
     * re-created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vm.getStartInfo().observe(viewLifecycleOwner, { data ->
            data?.let { showCompetitionInfo(it) }
        })
        vm.getPageBlocksLiveData().observe(viewLifecycleOwner, { response ->
            response?.let { handleContentState(it) }
        })
        vm.getCanJoin().observe(viewLifecycleOwner, {
            updateButtonEnabled(it)
        })
        vm.getFollowResult().observe(viewLifecycleOwner, EventObserver(::handleFollowOwnerState))
        vm.getJoinResult().observe(viewLifecycleOwner, EventObserver(::handleJoinState))
        // Any promo code result simply clears the inline invalid-code error.
        vm.getPromoCodeResult().observe(viewLifecycleOwner, EventObserver { binding.compStartCodeInputError.gone() })
        vm.getResetCodeResult().observe(viewLifecycleOwner, EventObserver(::handleResetCode))
        vm.events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))

        // competitionId is always restored from the arguments. The view model is given the start
        // info only when there is no saved state, so a restored fragment does not give it again.
        val startData = arguments?.getParcelable<CompetitionStartInfo>(ARG_COMPETITION_DATA)
        startData?.let { data ->
            competitionId = data.competitionId

            if (savedInstanceState == null) {
                vm.joinCompetitionStartInfoLoaded(data)
            }
        }
    }

    /**
     * Injection runs before super.onAttach. If the host does not implement
     * CompetitionStartListener, attaching fails with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        if (context is CompetitionStartListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnCompetitionStartListener")
        }
    }

    companion object {

        private const val ARG_COMPETITION_DATA = "competition_data"

        /**
         * The info goes into the arguments under the same key that storeCompetitionArgs later
         * overwrites and onActivityCreated reads.
         */
        fun newInstance(data: CompetitionStartInfo): CompetitionStartFragment {
            val fragment = CompetitionStartFragment()
            val args = Bundle().apply {
                putParcelable(ARG_COMPETITION_DATA, data)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host activity must implement this. Each method is called only after the matching request
     * has succeeded.
     */
    interface CompetitionStartListener {
        fun onJoinCompleted()
        fun onFollowCompleted()
        fun onPurchaseCompleted()
    }
}
