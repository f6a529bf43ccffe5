/*
 * Shows one user's channel feed and connects its controls and view-model streams to the screen.
 * onAttach injects the view model and requires the host to implement ChannelListener.
 * onViewCreated registers the tip-wizard result callback and subscribes throttled click streams
 * through addDisposable. onActivityCreated observes four view-model streams and then passes the
 * "user_id" argument to setProfileId. Header events decide which owner-only controls appear, the
 * show* overrides swap between loading, empty, error and content views, and picked media is routed
 * by type byte to the matching send call.
 */
package com.raltalor.android.channels.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.databinding.FragmentChannelBinding
import com.raltalor.android.channels.androidservice.PublishChannelMessageService
import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel as ChannelViewModel
import com.raltalor.android.channels.chat.viewmodel.ChannelChatViewModel.ChannelHeaderState as ChannelInitialConfig
import com.raltalor.android.channels.presentation.model.CreateChannelMessageState
import com.raltalor.android.channels.state.BooleanState
import com.raltalor.android.channels.state.ChatCommand as ChannelNavigator
import com.raltalor.android.channels.state.IntState
import com.raltalor.android.channels.state.UserMentionCommand
import com.raltalor.android.channels.view.message.MessageCHViewHolder
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.customviews.WidgetNoContent
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView
import com.raltalor.android.common.view.extensions.getColorCompat as getColor
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.common.view.extensions.logPurchaseSubscription
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.UrlBuilder
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.posts.presentation.model.ShowCreateTipWizard
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity.ChannelTipWizardContract
import com.raltalor.android.posts.view.customviews.WidgetCommentInput
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChannelFragment : ChatBaseFragment(R.layout.fragment_channel) {

  private val binding by viewBinding(FragmentChannelBinding::bind)
  @Inject
  lateinit var vm: ChannelViewModel
  private var listener: ChannelListener? = null
  private lateinit var createTipResult: ActivityResultLauncher<ShowCreateTipWizard>

  companion object {
    // The id is stored under "user_id", the same key onActivityCreated reads, so the two keys must
    // stay equal.
    fun newInstance(userId: Int): ChannelFragment =
      ChannelFragment().apply {
        arguments = Bundle().apply {
          putInt("user_id", userId)
        }
      }
  }

  // Lets the visible message holders release their players
  private fun refreshVisibleHolders() {
    val layoutManager = binding.recyclerMessages.layoutManager as LinearLayoutManager
    val firstItem = layoutManager.findFirstVisibleItemPosition()
    // With the first visible position 4 and 3 attached children, positions 4, 5 and 6 are visited;
    // an empty list gives a child count of 0, so the loop does nothing.
    for (i in firstItem until firstItem + layoutManager.childCount) {
      val holder =
        binding.recyclerMessages.findViewHolderForAdapterPosition(i) as? MessageCHViewHolder
      holder?.releasePlayer()
    }
  }

  interface ChannelListener {
    fun onChannelSelected(username: String, followers: Long?, imagePresentation: ImagePresentation?)
  }

  private fun handleChannelNavigation(event: ChannelNavigator) {

    // Each command type maps to one action, and any other type does nothing here.
    when (event) {
      is BooleanState -> {
        // Only the last argument comes from the event; the chosen result returns through the
        // callback registered in onViewCreated.
        createTipResult.launch(
          ShowCreateTipWizard(
            emptyList(), null, null, null, null, emptyList(), event.enabled
          ), requireContext().getActivityOptionsAnimateStart()
        )
      }
      is UserMentionCommand -> {
        val context = activity
        // When the fragment has no activity, neither the analytics call nor the profile opening
        // runs.
        context?.let {
          analytics?.logPurchaseSubscription("channel", event.userId, event.username)
          WebViewActivity.openProfile(it, event.userId, event.username)
        }
      }
      is IntState -> {
        activity?.let {
          // The shared text is a plain-text profile link built from the device country, the device
          // language and the user id carried in event.value.
          ShareCompat.IntentBuilder.from(it).setType("text/plain")
            .setText(
              UrlBuilder.getProfileUrl(
                countryCode = LanguageHelper.getCountry(it),
                languageCode = LanguageHelper.getLanguage(it),
                userId = event.value
              )
            )
            .createChooserIntent()
            .launchSafety(it)
        }
      }
    }
  }

  private fun handlePublishMessage(command: CreateChannelMessageState) {
    val msg = command
    val ctx = activity
    ctx?.let {
      // The message goes to the service under the "DATA" extra, so its type must be one that
      // putExtra accepts.
      val intent = Intent(it.applicationContext, PublishChannelMessageService::class.java).apply {
        putExtra("DATA", msg)
      }
      it.startService(intent)
    }
  }

  private fun handleShowNoPremiumView(command: ChannelInitialConfig) {
    val binding = binding
    // The host is notified before the stream check, so it gets the header data even when no stream
    // exists.
    listener?.onChannelSelected(command.username, command.followers, command.avatar)
    // Without a stream the method returns here, leaving every view below untouched.
    if (command.hasStream) {
      binding.noChannelView.gone()
    } else {
      return
    }
    binding.noContentView.setChannelText(
      getString(
        if (command.isCurrentUser) R.string.live_wall_no_messages_for_tipster
        else R.string.live_wall_no_messages_for_user
      )
    )

    // The option bar, the input and the switch appear only for the channel's owner.
    binding.channelOptionBar.makeVisible(command.isCurrentUser)
    binding.messageInput.makeVisible(command.isCurrentUser)
    binding.onlyPremiumSwitch.makeVisible(command.isCurrentUser)
    // Setting the switch in code leaves it unpressed, so the checkedChanges handler does not send
    // a visibility update.
    binding.onlyPremiumSwitch.isChecked = command.isPrivate
    // Video and audio share the canUploadVideos flag; the photo button is not changed here.
    binding.channelVideo.makeVisible(command.canUploadVideos)
    binding.channelAudio.makeVisible(command.canUploadVideos)

    // A user who cannot send messages sees only the no-channel view; every other state view is
    // hidden.
    if (!command.canSendMessages) {
      binding.recyclerMessages.gone()
      binding.errorContainer.gone()
      binding.noContentView.gone()
      binding.messagesLoading.gone()
      binding.noChannelView.visible()
    }
  }

  private fun handleSwitchState(response: ViewResultBase) {
    val binding = binding
    when (response) {
      is PagedItemsState<*> -> {
        // Only PagedItemsState results reach the switch, and their value is read as a Boolean;
        // other results are ignored.
        binding.onlyPremiumSwitch.isChecked = (response.value as Boolean)
      }
    }
  }

  override val recyclerView: WidgetRecyclerView
    get() = binding.recyclerMessages

  override fun isCurrentUserMessage(): Boolean = false

  override val VM: ChannelViewModel
    get() = vm

  override val analyticsSource: String
    get() = "channel"

  override val commentInput: WidgetCommentInput
    get() = binding.messageInput

  override val noContentWidget: WidgetNoContent
    get() = binding.errorContainer

  override fun onPause() {
    // Players are released before the superclass pauses.
    refreshVisibleHolders()
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = binding

    super.onViewCreated(view, savedInstanceState)
    // The listener is set again here because onDestroyView clears it, and a recreated view does
    // not run onAttach again.
    listener = requireContext() as? ChannelListener

    createTipResult = registerForActivityResult(ChannelTipWizardContract()) {
      // A null result, such as a closed wizard, sends nothing to the view model.
      if (it != null) {
        vm.sendTipSelection(it)
      }
    }

    binding.noPremiumView.setActionListener { vm.openUserChat() }

    addDisposable(binding.channelShare.clicks().throttleClicks().subscribe {
      vm.openUserProfile()
    })

    addDisposable(binding.channelTip.clicks().throttleClicks().subscribe {
      vm.emitTipPermission()
    })

    addDisposable(binding.channelPhoto.clicks().throttleClicks().subscribe {
      // The bytes 0, 1 and 2 passed to pickMediaOfType must match the branches in onMediaPicked.
      pickMediaOfType(0.toByte())
    })

    addDisposable(binding.channelVideo.clicks().throttleClicks().subscribe {
      pickMediaOfType(1.toByte())
    })

    addDisposable(binding.channelAudio.clicks().throttleClicks().subscribe {
      pickMediaOfType(2.toByte())
    })

    // Only changes made by the user update the channel visibility
    addDisposable(binding.onlyPremiumSwitch.checkedChanges().subscribe {
      if(binding.onlyPremiumSwitch.isPressed)
      // The value is inverted: checking the switch calls updateChannelVisibility(false), and
      // unchecking it passes true.
      vm.updateChannelVisibility(!it)
    })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    with(vm) {

      // Every observer is bound to viewLifecycleOwner, so delivery stops once the view is
      // destroyed; the EventObserver handlers receive one-shot events.
      createMessageEvents.observe(
        viewLifecycleOwner,
        EventObserver(::handlePublishMessage))

      settingsState.observe(
        viewLifecycleOwner,
        Observer { handleSwitchState(it ?: return@Observer) })

      actionEvents.observe(
        viewLifecycleOwner,
        EventObserver(::handleChannelNavigation))

      headerEvents.observe(
        viewLifecycleOwner,
        EventObserver(::handleShowNoPremiumView))
    }

    val profileId = arguments?.getInt("user_id")
    // Without an arguments bundle, setProfileId is never called; a bundle lacking the key yields
    // getInt's default of 0.
    profileId?.run { vm.setProfileId(this) }
  }

  override fun showLoading() {
    // Each show method hides the other state views and shows exactly one.
    with(binding) {
      noPremiumView.gone()
      recyclerMessages.gone()
      errorContainer.gone()
      noContentView.gone()
      messagesLoading.visible()
    }
  }

  override fun showEmpty() {
    with(binding) {
      recyclerMessages.gone()
      messagesLoading.gone()
      errorContainer.gone()
      noPremiumView.gone()
      // Empty and error states use a plain white background, while showContent sets the repeated
      // channel drawable.
      container.setBackgroundColor(getColor(android.R.color.white, requireContext()))
      noContentView.visible()
    }
  }

  override fun showError() {
    with(binding) {
      recyclerMessages.gone()
      noContentView.gone()
      messagesLoading.gone()
      noPremiumView.gone()
      container.setBackgroundColor(getColor(android.R.color.white, requireContext()))
      errorContainer.visible()
    }
  }

  override fun showContent() {
    with(binding) {
      messagesLoading.gone()
      errorContainer.gone()
      noContentView.gone()
      noPremiumView.gone()
      container.background = getDrawable(R.drawable.channel_background_repeat, requireContext())
      recyclerMessages.visible()
    }
  }

  override fun onMediaPickError() {
    // The snackbar is shown only while the fragment still has a view.
    view?.run {
      showSnackBar(R.string.msg_error_generic) {}
    }
  }

  override fun onMediaPicked(path: String, type: Byte) {
    // Type bytes other than 0, 1 and 2 are ignored.
    when (type) {
      0.toByte() ->
        vm.sendImage(path)
      1.toByte() ->
        vm.sendVideo(path)
      2.toByte() ->
        vm.sendAudio(path)
    }
  }

  override fun onDestroyView() {
    listener = null
    super.onDestroyView()
  }

  override fun onAttach(context: Context) {
    // Injection runs before anything else, so vm is set before any later lifecycle callback reads
    // it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    if (context is ChannelListener) {
      listener = context
    } else {
      // A host that does not implement ChannelListener fails at attach time, not later when the
      // listener is used.
      throw RuntimeException("$context must implement ChannelListener")
    }
  }
}
