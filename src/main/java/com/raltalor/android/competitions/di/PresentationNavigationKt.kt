/*
 * Opens the screen a notification points to, and turns message text into spannable text with
 * tappable parts. replaceAllClickableItems finds web links with linkRegex and splits the text
 * around them. It runs each piece through replaceAllMentions and puts one link icon after each
 * piece but the last. replaceAllMentions rebuilds the text word by word, making matching @words
 * open a profile.
 */
package com.raltalor.android.competitions.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ImageSpan
import android.text.style.ClickableSpan
import android.view.View
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.dpToPx
import com.raltalor.android.common.view.extensions.launchSafety
import com.raltalor.android.common.view.extensions.resolveDeepLink
import com.raltalor.android.common.view.extensions.resolveDrawable
import com.raltalor.android.notifications.presentation.model.NotificationPresentation
import com.raltalor.android.notifications.presentation.model.NotificationPresentation.NotificationType
import com.raltalor.android.posts.presentation.model.MentionPresentation
import com.raltalor.android.posts.view.activity.PostDetailActivity
import com.raltalor.android.user.view.activity.ProfileActivity

// The helpers of PresentationFormatKt.kt that open screens, moved here unchanged so that the
// others compile before those screens do.

// Matches web links: bare domains or www./http(s) addresses
private val linkRegex = Regex("(?:(?:\\w+\\.(?:com|es|org|pt|br)$)|((?:www\\.|https?:\\/\\/)\\S*\\.(?:[a-z]{2,6})))(?:(?:[^\\s;.\\]]|\\.\\S)*)(?=[\\s,;.:\\]]+|$)")

/**
 * Chooses the screen by notification type; a missing user id, post id or content url, or any other
 * type, opens nothing.
 */
fun NotificationPresentation.goToNotificationDestination(activity: Activity) {
    when (notificationType) {
        NotificationType.NEW_VERIFIED_USER -> {
            val userId = user?.id
            if (userId != null) ProfileActivity.launchProfileActivity(activity, userId)
        }
        NotificationType.NEW_SUBSCRIBED_POST, NotificationType.NEW_COMMENT, NotificationType.NEW_REPLY -> {
            postId?.toLong()?.run { PostDetailActivity.launch(activity, this) }
        }
        NotificationType.CUSTOM_CONTENT -> {
            content?.url?.also { url ->
                Uri.parse(url).resolveDeepLink(activity) { activity.startActivity(it) }
            }
        }
        else -> {}
    }
}

fun String.replaceAllMentions(context: Context, mentions: List<MentionPresentation>): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    // Splits on single spaces only, so punctuation stays in the word and two spaces give an empty
    // word.
    val splitText = split(" ")
    splitText.forEach {
        // Each word gets a leading space, so the result starts with a space; for "@ana" the word
        // is " @ana" and the span covers indices 1 to 5, the name without the space.
        val word = " $it"

        val mention = if (it.startsWith("@")) {
            // The label must equal the whole word, @ included, and have a user; the first such
            // mention wins.
            mentions.firstOrNull { mention ->
                mention.label == it && mention.user != null
            }
        } else null

        if (mention != null) {
            val spanner = SpannableString(word)
            spanner.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    ProfileActivity.launch(context, mention.user!!.id)
                    view.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour set by super but removes its underline.
                    ds.isUnderlineText = false
                }
            }, 1, it.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.append(spanner)
        } else {
            spannable.append(word)
        }
    }
    return spannable
}

fun String.replaceAllClickableItems(context: Context, mentions: List<MentionPresentation>): SpannableStringBuilder {
    val messageFM = unEscapeString()
    val matcher = linkRegex.findAll(messageFM).toList()
    // Kotlin's split keeps empty pieces, so n links give n+1 pieces, in the same order as matcher.
    val replaced = messageFM.split(linkRegex)
    val matcherSpannable = mutableListOf<SpannableString>()
    matcher.forEach { regexResult ->
        val spannableString = SpannableString(" ")

        // The icon is a one-character space drawn as link_www at 56 by 22 dp; without the drawable
        // the space stays plain but is still clickable.
        val icon = R.drawable.link_www.resolveDrawable(context)
        icon?.setBounds(0, 0, 56.dpToPx(context), 22.dpToPx(context))
        icon?.let {
            val imageSpan = ImageSpan(it)
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val clickLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                view.tag = "link"
                // The new-task flag lets a context that is not an activity start the activity for
                // the link.
                Intent(Intent.ACTION_VIEW, regexResult.value.getUri()).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }.launchSafety(context)
            }
        }
        spannableString.setSpan(clickLink, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        matcherSpannable.add(spannableString)
    }
    val spannableStringBuilder = SpannableStringBuilder()
    replaced.forEach {
        spannableStringBuilder.append(it.replaceAllMentions(context, mentions))
        if (matcherSpannable.size > 0) {
            spannableStringBuilder.append(matcherSpannable.first())
            matcherSpannable.removeAt(0)
        }
    }
    return spannableStringBuilder
}
