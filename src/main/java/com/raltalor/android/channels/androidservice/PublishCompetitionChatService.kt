/*
 * Background service that sends a competition chat message. Each start command reads the parcelled
 * request, shows a progress notification and launches a coroutine that calls the send use case. On
 * success the coroutine maps the reply to a presentation message, shows a completion notification,
 * broadcasts the message on the new-message action and stops for its own start id. Any failure
 * goes to ExceptionHandler, which stops the service with an error instead.
 */
package com.raltalor.android.channels.androidservice

import android.app.Service
import android.content.Intent
import com.raltalor.android.R
import com.raltalor.android.channels.presentation.model.CreateCompetitionChatMessageState
import com.raltalor.android.channels.presentation.model.MessageCHPresentation
import com.raltalor.android.channels.remote.model.ChatMessageRemote
import com.raltalor.android.channels.chat.viewmodel.mapToMessageCHPresentation
import com.raltalor.android.f.viewmodel.SendCompetitionChatMessageUseCase
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PublishCompetitionChatService : PublishChatBaseService() {

    @Inject
    lateinit var publishMessage: SendCompetitionChatMessageUseCase

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing DATA extra stops the service at once, because there is nothing to send.
        when (val messageData = intent.getParcelableExtra<CreateCompetitionChatMessageState?>("DATA")) {
            null -> stopSelf()
            else -> {
                updateNotification(true, message = "", intermediate = true)
                publishCompetitionMessage(messageData, startId)
            }
        }
        // START_REDELIVER_INTENT makes the system restart the service with the same intent if the
        // process dies before stopSelf(startId), so an unfinished send is tried again.
        return Service.START_REDELIVER_INTENT
    }

    private fun publishCompetitionMessage(messageData: CreateCompetitionChatMessageState, startId: Int) {
        updateNotification(false, getString(R.string.publishing_message), intermediate = true)
        // Exceptions from execute or from mapping are not caught here and reach ExceptionHandler,
        // so the notification and broadcast steps are skipped on failure.
        coroutineScope.launch(ExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            val message: ChatMessageRemote = publishMessage.execute(SendCompetitionChatMessageUseCase.SendCompetitionChatMessageParams(
                messageData.competitionId,
                messageData.teamId,
                messageData.message
            ))
            val chMessagePresentation: MessageCHPresentation = message.mapToMessageCHPresentation(messageData.userLoggedId, true, true)
            showPublishCompleteNotification()
            val intent = Intent("com.raltalor.android.NEW_MESSAGE").apply {
                putExtra("MESSAGE", chMessagePresentation)
            }
            sendBroadcastIntent(intent)
            // The service stops only after the broadcast, so it stays alive until the new message
            // has been handed on, and only if no later request has started since.
            stopSelf(startId)
        }
    }
}
