/*
 * Hosts one of seven screens in the single container dummyRaltalorParent, picked by a byte "type"
 * extra that the companion launch functions write together with that screen's own extras. onCreate
 * reads the type back, sets up a toolbar and navigation, checks the required extras and places the
 * matching fragment; a missing or invalid extra, or an unknown type, closes the screen through
 * finishOrGoHome instead. onResume logs an analytics screen view for the same type. Back, the home
 * arrow and the timeline's setTopButtonVisible callback all leave through finishOrGoHome, and the
 * channel callback fills the custom toolbar header.
 */
package com.raltalor.android.common.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.raltalor.android.R
import com.raltalor.android.binding.DummyActivityBinding
import com.raltalor.android.channels.view.fragment.ChannelFragment
import com.raltalor.android.channels.view.fragment.CompetitionChatFragment
import com.raltalor.android.common.presentation.model.ImagePresentation
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.formatCompactNumber
import com.raltalor.android.common.view.extensions.getAvatarUrl
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.logScreenViewWithTipsterId
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.view.fragment.CompetitionInstructionsFragment
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.posts.view.fragment.TimelineFragment
import com.raltalor.android.sportradar.view.SportRadarFragment

/**
 * Hosts a single screen, chosen by the "type" extra.
 */
class DummyActivity : BaseActivity(), TimelineFragment.TimelineListener, ChannelFragment.ChannelListener {

	/**
	 * Inflation waits until the first binding.value read, which happens in onCreate after
	 * super.onCreate; NONE skips locking, so the binding must only be read on the main thread.
	 */
	private val binding = lazy(LazyThreadSafetyMode.NONE) { DummyActivityBinding.inflate(layoutInflater) }

	companion object {

		/**
		 * These are Bytes so that putExtra stores a byte and getByteExtra reads it back; 0 is also
		 * the read default, so an intent with no type opens saved posts.
		 */
		private const val TYPE_SAVED_POSTS = 0.toByte()
		private const val TYPE_SPORT_EVENT_POSTS = 1.toByte()
		private const val TYPE_CHANNEL_POSTS = 2.toByte()
		private const val TYPE_FOLLOWED_POSTS = 3.toByte()
		private const val TYPE_INSTRUCTIONS = 4.toByte()
		private const val TYPE_STATISTICS_CENTER = 5.toByte()
		private const val TYPE_TEAM_CHAT = 6.toByte()

		/**
		 * Keys shared by the launch functions below and the reads in onCreate and
		 * openScreenForType.
		 */
		private const val EXTRA_TYPE = "type"
		private const val EXTRA_TEMPLATE_ID = "template_id"
		private const val EXTRA_IS_TEMPLATE = "is_template"
		private const val EXTRA_USER_ID = "user_id"
		private const val EXTRA_SPORT_EVENT = "sport_event"
		private const val EXTRA_COMPETITION_ID = "competition_id"
		private const val EXTRA_TEAM_ID = "team_id"
		private const val EXTRA_TITLE = "title"

		/**
		 * This will be used to redirect to instructions.
		 */
		fun startCompetitionInstructions(activity: Activity, templateId: Long, isTemplate: Boolean) {
			// A negative request code means no result is delivered back to the caller, so this
			// works like a plain start; the transition animation is run right after.
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_INSTRUCTIONS)
				// onCreate treats -1 as missing and closes, so any other value, even a negative
				// one, is accepted.
				putExtra(EXTRA_TEMPLATE_ID, templateId)
				putExtra(EXTRA_IS_TEMPLATE, isTemplate)
			}, -1, null)
			activity.animateOnStart()
		}

		/**
		 * This will be used to redirect to channel posts.
		 */
		fun startChannel(activity: Activity, userId: Int) {
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_CHANNEL_POSTS)
				// -1 is the read default and is rejected in onCreate.
				putExtra(EXTRA_USER_ID, userId)
			}, -1, null)
			activity.animateOnStart()
		}

		/**
		 * This will be used to redirect to saved posts.
		 */
		fun startSavedTimeline(activity: Activity) {
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_SAVED_POSTS)
			}, -1, null)
			activity.animateOnStart()
		}

		/**
		 * This will be used to redirect to sport event posts.
		 */
		fun startSportEventTimeline(activity: Activity, sportEvent: SportEventPresentation) {
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_SPORT_EVENT_POSTS)
				// Read back with getParcelableExtra; a null read closes the screen.
				putExtra(EXTRA_SPORT_EVENT, sportEvent)
			}, -1, null)
			activity.animateOnStart()
		}

		/**
		 * This will be used to redirect to statistics center.
		 */
		fun startStatisticsCenter(activity: Activity) {
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_STATISTICS_CENTER)
			}, -1, null)
			activity.animateOnStart()
		}

		/**
		 * This will be used to redirect to followed posts.
		 */
		fun startSubscriptionsTimeline(activity: Activity) {
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_FOLLOWED_POSTS)
			}, -1, null)
			activity.animateOnStart()
		}

		/**
		 * This will be used to redirect to team chat.
		 */
		fun startTeamChat(activity: Activity, competitionId: Long, teamId: Long, title: String?) {
			activity.startActivityForResult(Intent(activity, DummyActivity::class.java).apply {
				putExtra(EXTRA_TYPE, TYPE_TEAM_CHAT)
				putExtra(EXTRA_COMPETITION_ID, competitionId)
				putExtra(EXTRA_TEAM_ID, teamId)
				// Left out when null, so onCreate falls back to the R.string.chat title.
				title?.let { putExtra(EXTRA_TITLE, it) }
			}, -1, null)
			activity.animateOnStart()
		}
	}

	/**
	 * Will refresh [ChannelFragment].
	 */
	private fun refreshChannelFragment() {
		(supportFragmentManager.findFragmentById(R.id.dummyRaltalorParent) as? ChannelFragment)?.vm?.refresh()
	}

	/**
	 * Logs the screen view for the current type.
	 */
	private fun openScreenForType() {
		// Mirrors the branch choice in onCreate, so both whens must stay in step when a type is
		// added.
		val screenName = when (intent.getByteExtra(EXTRA_TYPE, TYPE_SAVED_POSTS)) {
			TYPE_SAVED_POSTS -> "timeline_saved"
			TYPE_SPORT_EVENT_POSTS -> "timeline_sport_event"
			TYPE_CHANNEL_POSTS -> "channel"
			TYPE_FOLLOWED_POSTS -> "timeline_subscribed"
			TYPE_INSTRUCTIONS -> "competition_instructions"
			TYPE_STATISTICS_CENTER -> "statistics_center"
			TYPE_TEAM_CHAT -> "team_chat"
			else -> "timeline_saved" // in case this was not possible to handle correctly
		}
		// Channel views carry the user id in the name, e.g. user 42 logs "channel_42" under
		// section "channel".
		if (screenName == "channel") {
			val userId = intent.getIntExtra(EXTRA_USER_ID, -1)
			analytics.logScreenViewWithTipsterId(screenName = "${screenName}_$userId", section = screenName, tipsterId = userId)
		} else {
			analytics.logScreenView(screenName = screenName)
		}
	}

	/**
	 * This will close the activity correctly, depending on [isTaskRoot].
	 */
	private fun finishOrGoHome() {
		// When this is the only activity in its task there is nothing below to return to, so the
		// main screen is launched instead.
		if (isTaskRoot) {
			MainActivity.launchMainActivity(activity = this)
		} else {
			// Calls the base back handling directly; calling this class's onBackPressed would send
			// a timeline screen back to onTabReselected.
			super.onBackPressed()
		}
		// Runs on both branches.
		animateOnFinish()
	}

	/**
	 * The argument is ignored: TimelineFragment calls this when back is pressed near the top, and
	 * here that closes the screen.
	 */
	override fun setTopButtonVisible(noIsTimeline: Boolean) {
		finishOrGoHome()
	}

	/**
	 * This host ignores these timeline callbacks.
	 */
	override fun onNoContentAction() {
		// Nothing to do
	}

	override fun setSwipeRefreshEnabled(enable: Boolean) {
		// Nothing to do
	}

	/**
	 * Only a change from offline to online re-runs setupViews on the hosted fragment: false then
	 * true rebuilds, true then true does not.
	 */
	override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
		handleNetworkChange(isAvailable = available, showInToast = false)

		if (available && !previousNetworkAvailable) {
			(supportFragmentManager.findFragmentById(R.id.dummyRaltalorParent) as? BaseFragment)?.setupViews()
		}
	}

	/**
	 * Tapping a post in any hosted timeline opens it for editing, passing its list position along.
	 */
	override fun onPostClick(post: PostPresentation, postPosition: Int) {
		CreatePostActivity.startEdit(this, post, postPosition)
	}

	/**
	 * The base call is skipped on purpose: with a TimelineFragment shown, back runs
	 * onTabReselected, which scrolls a scrolled list to the top and keeps the activity open; near the
	 * top it calls setTopButtonVisible, which closes the screen.
	 */
	@Suppress("MissingSuperCall")
	override fun onBackPressed() {
		when (val fragment = supportFragmentManager.findFragmentById(R.id.dummyRaltalorParent)) {
			is TimelineFragment -> fragment.onTabReselected()
			else -> finishOrGoHome()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.value.root)
		setObserveNetwork(true)
		// Each branch that shows a screen calls setupToolbar before setupNavigation, then puts
		// exactly one fragment in the container.
		when (intent.getByteExtra(EXTRA_TYPE, TYPE_SAVED_POSTS)) {
			TYPE_SAVED_POSTS -> {
				setupToolbar(binding.value.baseToolbar.toolbar)
				setupNavigation(title = resources.getString(R.string.saved))
				replaceFragmentSafely(TimelineFragment.newSavedInstance(), R.id.dummyRaltalorParent)
			}
			TYPE_SPORT_EVENT_POSTS -> {
				setupToolbar(binding.value.baseToolbar.toolbar)
				// Null when the extra is absent, which closes the screen below.
				val sportEvent = intent.getParcelableExtra<SportEventPresentation>(EXTRA_SPORT_EVENT)
				if (sportEvent != null) {
					// E.g. fixture "A vs B" with book "X" gives the title "A vs B (X)".
					setupNavigation(title = "${sportEvent.fixture} (${sportEvent.book.name})")
					replaceFragmentSafely(TimelineFragment.newSportEventInstance(sportEvent), R.id.dummyRaltalorParent)
				} else {
					finishOrGoHome()
				}
			}
			TYPE_CHANNEL_POSTS -> {
				// The channel screen swaps the base toolbar for a custom one and passes no title,
				// since onChannelSelected fills in the username, avatar and follower line.
				val userId = intent.getIntExtra(EXTRA_USER_ID, -1)
				if (userId != -1) {
					binding.value.baseToolbar.toolbar.gone()
					binding.value.toolbarDummy.visible()
					setupToolbar(binding.value.toolbarDummy)
					setupNavigation()
					replaceFragmentSafely(ChannelFragment.newInstance(userId = userId), R.id.dummyRaltalorParent)

					// The as? cast in refreshChannelFragment yields null and skips the refresh if
					// the container holds another fragment.
					binding.value.toolbarDummyHeader.setOnClickListener { refreshChannelFragment() }
					binding.value.toolbarDummyAvatar.setAvatarListener { refreshChannelFragment() }
				} else {
					finishOrGoHome()
				}
			}
			TYPE_FOLLOWED_POSTS -> {
				setupToolbar(binding.value.baseToolbar.toolbar)
				setupNavigation(title = resources.getString(R.string.subscriptions))
				replaceFragmentSafely(TimelineFragment.newSubscribedInstance(), R.id.dummyRaltalorParent)
			}
			TYPE_INSTRUCTIONS -> {
				// isTemplate defaults to false when absent.
				val templateId = intent.getLongExtra(EXTRA_TEMPLATE_ID, -1)
				val isTemplate = intent.getBooleanExtra(EXTRA_IS_TEMPLATE, false)
				if (templateId != -1L) {
					setupToolbar(binding.value.baseToolbar.toolbar)
					setupNavigation(title = resources.getString(R.string.instructions))
					replaceFragmentSafely(
						CompetitionInstructionsFragment.newInstance(
							competitionId = templateId,
							isTemplate = isTemplate,
						),
						R.id.dummyRaltalorParent,
					)
				} else {
					finishOrGoHome()
				}
			}
			TYPE_STATISTICS_CENTER -> {
				setupToolbar(binding.value.baseToolbar.toolbar)
				setupNavigation(title = resources.getString(R.string.statistics_center))
				// The stats view gets its language from LanguageHelper for this context.
				replaceFragmentSafely(
					SportRadarFragment.newStatsCenter(lang = LanguageHelper.getLanguage(this)),
					R.id.dummyRaltalorParent,
				)
			}
			TYPE_TEAM_CHAT -> {
				setupToolbar(binding.value.baseToolbar.toolbar)
				val competitionId = intent.getLongExtra(EXTRA_COMPETITION_ID, -1)
				val teamId = intent.getLongExtra(EXTRA_TEAM_ID, -1)
				// A missing title falls back to the generic chat string.
				val title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.chat)
				// Both ids must be zero or more, so the -1 defaults and any other negative value
				// close the screen.
				if (competitionId > -1 && teamId > -1) {
					setupNavigation(title = title)
					replaceFragmentSafely(
						CompetitionChatFragment.newInstance(
							competitionId = competitionId,
							teamId = teamId,
						),
						R.id.dummyRaltalorParent,
					)
				} else {
					finishOrGoHome()
				}
			}
			else -> finishOrGoHome() // in case this was not possible to handle correctly
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// Unlike back, the home arrow always closes, even when a timeline list is scrolled
			// down.
			android.R.id.home -> {
				finishOrGoHome()
				true
			}
			else -> false
		}
	}

	override fun onResume() {
		super.onResume()
		// Logging here records a view each time the screen returns to the foreground, not only
		// when it is created.
		openScreenForType()
	}

	override fun onChannelSelected(username: String, userId: Long?, avatar: ImagePresentation?) {
		// The follower line shows only when userId is non-null; that value is both the plural
		// quantity, after toInt, and the compactly formatted number.
		binding.value.toolbarDummyTitleFollowers.makeVisibleAndDo(userId != null) {
			binding.value.toolbarDummyTitleFollowers.text = resources.getQuantityString(
				R.plurals.followers_count_number,
				userId!!.toInt(),
				userId.formatCompactNumber(),
			)
		}
		// The username is shown through the user_pound format string.
		binding.value.toolbarDummyTitleUsername.text = resources.getString(R.string.user_pound, username)
		// A null avatar passes a null url to loadUrl.
		binding.value.toolbarDummyAvatar.loadUrl(url = avatar?.getAvatarUrl(size = ImagePresentation.AvatarSize.BIG))
	}
}
