/*
 * Shows an empty-state panel made of an image, a title, a description and an action button, whose
 * contents are chosen by an integer type. The type comes first from the WidgetNoContent styleable
 * attribute when the view is built, then from setType with either an int or a FeedSource, and each
 * change runs render, which fills the bound views for that type. Click handlers on the action
 * button read the listener fields only when tapped, so listeners may be set before or after the
 * type. The text setters write straight into the title, so a later render overwrites what they
 * set.
 */
package com.raltalor.android.common.view.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltalor.android.R
import com.raltalor.android.binding.WidgetNoContentBinding
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.posts.presentation.options.FeedSource

class WidgetNoContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout and attaches it to this view as its children. It is declared above init
     * so it is already set when init calls render, since Kotlin runs property initializers and
     * init blocks in source order.
     */
    private val binding: WidgetNoContentBinding =
            WidgetNoContentBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Selects the branch in render. -1, which is also the fallback when the XML attribute is
     * missing, matches no branch, so the layout keeps its inflated contents. This initializer has
     * to stay above init, or it would run after init and reset the value read from attrs back to
     * -1.
     */
    private var type: Int = -1
    /**
     * Called by the action button in most types that show it; null is allowed and makes the click
     * do nothing.
     */
    private var actionListener: (() -> Unit)? = null
    /**
     * Called only by the action button of type 9.
     */
    private var searchListener: (() -> Unit)? = null
    /**
     * Called only by the action button of type 13.
     */
    private var retryListener: (() -> Unit)? = null

    init {
        // Resolves the XML attrs against the WidgetNoContent styleable through the theme, with no
        // default style attribute or resource.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.WidgetNoContent,
                0, 0
        ).run {
            try {
                // Index 0 is the first attribute declared in the styleable; when it is absent the
                // type stays -1 and render changes nothing.
                type = getInt(0, -1)
            } finally {
                // Recycling in finally hands the TypedArray back even if getInt throws.
                recycle()
            }
        }

        // Renders once at construction so a type set in XML shows with no call from code; no
        // listener is set yet, which is fine because the click lambdas look the fields up only on
        // each tap.
        render()
    }

    fun setSearchListener(search: () -> Unit) {
        searchListener = search
    }

    fun setRetryListener(retry: () -> Unit) {
        retryListener = retry
    }

    /**
     * Stores the type and re-renders at once; calling it again with the same value just repeats
     * the same view updates.
     */
    fun setType(type: Int) {
        this.type = type
        render()
    }

    /**
     * For example SUBSCRIBED becomes 9, whose button calls searchListener rather than
     * actionListener, and TIMELINE becomes 8, whose button calls actionListener. Any source not
     * listed falls back to 2, which hides the button.
     */
    fun setType(feedType: FeedSource) {
        when (feedType) {
            FeedSource.TIMELINE -> setType(8)
            FeedSource.SAVED -> setType(3)
            FeedSource.SUBSCRIBED -> setType(9)
            FeedSource.PROFILE -> setType(5)
            FeedSource.COMPETITION_TIPS -> setType(36)
            FeedSource.COMPETITION_VIDEOS -> setType(37)
            else -> setType(2)
        }
    }

    /**
     * Writes the same title view as setContentTitle and setChannelText. render also sets the
     * title, so this must be called after setType, or the next render replaces the text.
     */
    fun setEmailValidationFailMessage(msg: String) {
        binding.noContentTitle.text = msg
    }

    /**
     * Changes only the title; the image, description and button keep what render last gave them.
     */
    fun setContentTitle(msg: String) {
        binding.noContentTitle.text = msg
    }

    /**
     * Also replaces only the title, for example after setType(20) it overrides the title from
     * render while the description from render stays.
     */
    fun setChannelText(msg: String) {
        binding.noContentTitle.text = msg
    }

    /**
     * Passing null clears the listener. Buttons that were already rendered pick up the new value
     * because their click lambdas read this field on every tap, so no re-render is needed.
     */
    fun setActionListener(empty: (() -> Unit)?) {
        this.actionListener = empty
    }

    /**
     * Fills the bound views for the current type. Each branch sets only the views it names and
     * leaves every other view as it was. For example after type 40 hides the image and title,
     * switching to type 2 sets their content but does not call visible on them, and type 16 keeps
     * whatever description text was there before. A type with no branch, such as -1 or 4, changes
     * nothing at all.
     */
    private fun render() {
        when (type) {
            0 -> {
                // The drawable is passed as a URI built from its resource id, with null as the
                // second argument to setImageURI.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_get_contact), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_agreement_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_agreement_description)
                }

                // The button is shown here because other types may have hidden it, and its click
                // listener is set again on every render so the tap always goes to the listener
                // this type uses.
                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.contact)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            1 -> {
                // Types without an action hide the button; its old click listener stays attached,
                // but a gone view receives no taps.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_create_comment), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_comment_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_comment_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            2 -> {
                // Also reached through setType(FeedSource) for any source without its own mapping.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_seach_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_search_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_search_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            17 -> {
                // Types 17 and 18 differ only in title and description; both use the same image
                // and send taps to actionListener.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_get_verified), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.become_pro_user)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.become_pro_user_explanation)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.know_more)
                    setOnClickListener {
                        actionListener?.invoke()
                    }
                }
            }
            18 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_get_verified), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.become_verified_user)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.become_verified_user_explanation)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.know_more)
                    setOnClickListener {
                        actionListener?.invoke()
                    }
                }
            }
            3 -> {
                // Reached through setType(FeedSource.SAVED).
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_saved_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_publications_saved_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_publications_saved_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            7 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_notifications_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_notifications_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_notifications_description)
                }

                // The button is labelled with the search string but calls actionListener;
                // searchListener is used only by type 9.
                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.search)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            8 -> {
                // Reached through setType(FeedSource.TIMELINE), and the only feed type whose
                // button calls actionListener.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_create_post), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_publications_timeline_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_publications_timeline_description)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.create_post)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            9 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_suscription_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_active_subscriptions_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_active_subscriptions_description)
                }

                // Only branch that calls searchListener, so a screen using type 9 or
                // FeedSource.SUBSCRIBED needs setSearchListener instead of setActionListener.
                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.search)
                    setOnClickListener { searchListener?.invoke() }
                }
            }
            10 -> {
                // Same pattern as the other action types: visible button, its own label, taps sent
                // to actionListener.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_create_suscription), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_sales_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_sales_description)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.create_premium)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            12 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_tumbleweed_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_tracker_available_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_tracker_available_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            19 -> {
                // Types 19 and 22 share the premium label on the button and both call
                // actionListener; only their image and strings differ.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_private_livewall), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.live_wall_in_private_mode)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.live_wall_in_private_mode_description)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.premium)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            20 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_comments_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.channel_empty_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.channel_empty_description)
                }

                with(binding.noContentAction) {
                    makeVisible(false)
                }
            }
            22 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_security_mobile), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.post_only_for_premium_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.post_only_for_premium_description)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.premium)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            13 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_error_generic), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_data_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_data_description)
                }

                // Only branch that calls retryListener; setRetryListener has no effect on any
                // other type.
                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.retry)
                    setOnClickListener { retryListener?.invoke() }
                }
            }
            14 -> {
                // Types 14 and 15 use different images. Only 14 shows a button, and 15's title can
                // be replaced afterwards with setEmailValidationFailMessage.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_mail_validation), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.email_validation_success)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.email_validation_success_description)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.carry_on)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            15 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_fail_mail), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.email_validation_fail_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.email_validation_fail_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            // No description is set here, so the description shows whatever text an earlier type
            // or the layout left in it.
            16 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_star_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_offers_title)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            5 -> {
                // Reached through setType(FeedSource.PROFILE).
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_sad_doc_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.no_profile_generic_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.no_profile_generic_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            27 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_tumbleweed_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.wellcome_to_raltalor)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.wellcome_to_raltalor_description)
                }

                // Text and listener are set before visible() here, unlike the other branches; all
                // three calls finish inside render, so the order makes no difference.
                with(binding.noContentAction) {
                    text = resources.getString(R.string.carry_on)
                    setOnClickListener { actionListener?.invoke() }
                    visible()
                }
            }
            28 -> {
                // Types 28 and 29 share the same image and both hide the button; only their
                // strings differ.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_ranking_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.competitions_empty_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.competitions_empty_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            29 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_ranking_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.competition_rank_empty_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.competition_rank_empty_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            30 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_tumbleweed_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_generic_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_generic_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            31 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_no_ticket), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_ticket_cart)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_ticket_cart_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            32 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_competitions_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_comparator_events)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_comparator_events_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            33 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_event_finished), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.finished_comparator_event_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.finished_comparator_event_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            34 -> {
                // Uses the same image, button label and actionListener as type 0, with different
                // title and description strings.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_get_contact), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.affiliation_empty_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.affiliation_empty_description)
                }

                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.contact)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            35 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_tumbleweed_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.channels_empty_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.channels_empty_description)
                }

                // Like type 7, this search-labelled button calls actionListener, not
                // searchListener.
                with(binding.noContentAction) {
                    visible()
                    text = resources.getString(R.string.search)
                    setOnClickListener { actionListener?.invoke() }
                }
            }
            36 -> {
                // Reached through setType(FeedSource.COMPETITION_TIPS), and reuses the timeline
                // image without a button.
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_create_post), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_competition_posts_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_competition_posts_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            37 -> {
                // Reached through setType(FeedSource.COMPETITION_VIDEOS).
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_sad_doc_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_competition_videos_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_competition_videos_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            38 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_comments_empty), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_competition_team_chat_title)
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_competition_team_chat_description)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            39 -> {
                binding.noContentImage.setImageURI(buildResourceUri(R.drawable.gp_tumbleweed_alone), null)

                with(binding.noContentTitle) {
                    text = resources.getString(R.string.empty_users_managed_title)
                }

                // Only type 39 and type 40 change visibility outside the button; since no branch
                // calls visible on the description, it stays hidden for any type set after 39.
                with(binding.noContentDescription) {
                    gone()
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
            40 -> {
                // Only type that hides the image and title, leaving the description as the single
                // visible text; later types do not make them visible again.
                with(binding.noContentImage) {
                    gone()
                }

                with(binding.noContentTitle) {
                    gone()
                }

                with(binding.noContentDescription) {
                    text = resources.getString(R.string.empty_users_mention)
                }

                with(binding.noContentAction) {
                    gone()
                }
            }
        }
    }


    /**
     * Encodes a drawable id as the path of a URI with the res scheme and no authority. For example
     * an id of 42 gives the path 42, and the image view loads the drawable from that URI.
     */
    private fun buildResourceUri(resource: Int): Uri {
        return Uri.Builder()
                .scheme("res")
                .path(resource.toString())
                .build()
    }

    companion object
}
