/*
 * Shows a team's chat for one competition. newInstance stores the competition and team ids in the
 * arguments, and onAttach injects the view model. On first creation, onActivityCreated starts the
 * view model with those ids. The ChatBaseFragment overrides expose this layout's views and view
 * model. The show methods switch between the loading, content, error and empty layouts, and
 * create-message events from the view model go to PublishCompetitionChatService as an Intent
 * extra.
 */
package com.raltalor.android.channels.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.channels.androidservice.PublishCompetitionChatService
import com.raltalor.android.channels.presentation.model.CreateCompetitionChatMessageState
import com.raltalor.android.channels.chat.viewmodel.BaseChatViewModel
import com.raltalor.android.channels.chat.viewmodel.CompetitionChatViewModel
import com.raltalor.android.common.view.customviews.WidgetNoContent
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.databinding.FragmentCompetitionChatBinding
import com.raltalor.android.posts.view.customviews.WidgetCommentInput
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CompetitionChatFragment() : ChatBaseFragment(R.layout.fragment_competition_chat) {

    companion object Factory {
        fun newInstance(competitionId: Long, teamId: Long) = CompetitionChatFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones read back in onActivityCreated; renaming them in
                // one place only leaves the ids unread.
                putLong("competition_id", competitionId)
                putLong("team_id", teamId)
            }
        }
    }

    @Inject
    lateinit var vm: CompetitionChatViewModel

    private val binding by viewBinding(FragmentCompetitionChatBinding::bind)

    override val analyticsSource: String get() = "team_chat"

    override val recyclerView: RecyclerView get() = binding.recyclerMessages

    override val VM: BaseChatViewModel get() = vm

    override val noContentWidget: WidgetNoContent get() = binding.containerError

    override val commentInput: WidgetCommentInput get() = binding.messageInput

    override fun isCurrentUserMessage(): Boolean = true

    override fun onMediaPickError() {}

    override fun onMediaPicked(path: String, mediaType: Byte) {}

    override fun onAttach(context: Context) {
        // Injection comes first so vm is set before onActivityCreated or any base-class use of VM
        // reads it; reading it earlier throws an uninitialized lateinit error.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vm.getCreateMessageState().observe(viewLifecycleOwner, EventObserver(this::handlePublishMessage))
        // This runs only on first creation, so after a restore from saved state the view model is
        // not initialized a second time.
        if (savedInstanceState == null) {
            val competitionId = arguments?.getLong("competition_id")
            val teamId = arguments?.getLong("team_id")
            // Bundle.getLong returns 0 for a missing key, so these values are null only when
            // arguments itself is null.
            if (competitionId != null && teamId != null) {
                vm.initialize(competitionId, teamId)
            } else {
                showError()
            }
        }
    }

    override fun showLoading() {
        with(binding) {
            messageInput.gone()
            recyclerMessages.gone()
            containerError.gone()
            noContentView.gone()
            messagesLoading.visible()
        }
    }

    override fun showContent() {
        with(binding) {
            messagesLoading.gone()
            containerError.gone()
            noContentView.gone()
            messageInput.visible()
            recyclerMessages.visible()
        }
    }

    override fun showError() {
        with(binding) {
            recyclerMessages.gone()
            noContentView.gone()
            messagesLoading.gone()
            messageInput.gone()
            containerError.visible()
        }
    }

    override fun showEmpty() {
        with(binding) {
            recyclerMessages.gone()
            messagesLoading.gone()
            containerError.gone()
            messageInput.visible()
            // Unlike the loading and error states, the input stays visible here, so a first
            // message can still be written into an empty chat.
            noContentView.visible()
        }
    }

    private fun handlePublishMessage(messageState: CreateCompetitionChatMessageState) {
        // activity is null once the fragment is detached; in that case the event is dropped and no
        // service is started.
        activity?.let {
            val applicationContext = it.applicationContext
            val publishPostIntent =
                Intent(applicationContext, PublishCompetitionChatService::class.java).apply {
                    putExtra("DATA", messageState)
                }
            it.startService(publishPostIntent)
        }
    }
}
