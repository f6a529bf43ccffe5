/*
 * Checks the post feeds and post actions through their screens under Robolectric. It covers a
 * profile's posts and its saved list, the pinned post, the subscribed, explore and sport-event
 * feeds, comment replies, removing a price, and photo, video and audio posts published through
 * PublishPostService, including a retry after a failed publish. Each test starts signed in as
 * tipster on a fresh AppStack, builds data through PostRepositoryImpl and the use cases, opens
 * screens from MainActivity and waits with Screens.idleUntil for text or server state. The helpers
 * chain together: newPost opens the editor, attach and write fill it, publishFrom taps publish and
 * runs the service that tap started, and served fetches the uploaded media so its bytes can be
 * compared.
 */
package com.raltalor.android.posts

import android.app.Activity
import android.app.NotificationManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cocosw.bottomsheet.BottomSheet
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.opened
import com.raltalor.android.Screens.shown
import com.raltalor.android.Screens.views
import com.raltalor.android.bank.remote.model.CurrencyRemote
import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.posts.androidservice.PublishPostService
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote
import com.raltalor.android.posts.remote.model.VerifiedTipSelectionRemote
import com.raltalor.android.posts.usecase.CreateCommentUseCase
import com.raltalor.android.posts.usecase.CreateRepostUseCase
import com.raltalor.android.posts.usecase.EditReplyUseCase
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.raltalor.android.posts.view.activity.PostDetailActivity
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.user.view.activity.ProfileActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The feeds (profile, saved, subscribed, explore, sport event), replies and media posts through their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for the rows below a profile's header
class PostsFeedsScreensTest {
    private lateinit var stack: AppStack
    /**
     * Lazy, so it is built after signIn has made the stack; each test instance gets its own.
     */
    private val posts by lazy { PostRepositoryImpl(stack.retrofit.create(PostService::class.java)) }

    @Before
    fun signIn() {
        stack = AppStack()
        // Every test starts as tipster; tests that need another user switch with signIn later.
        stack.signIn("tipster", "tipster123")
    }

    @After
    fun stop() = stack.stop()

    /**
     * Publishes as the current user with comments off, unpaid and no notification, and returns the
     * created post, whose id and owner the tests use.
     */
    private fun publish(message: String, publicPost: Boolean = true) = runBlocking {
        CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(
            publicPost = publicPost, commentsAllowed = false, paid = false, message = message, notify = false))
    }

    /**
     * The text of every TextView found under root by Screens.views, as plain strings.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    private fun main(): MainActivity = Screens.launch(MainActivity::class.java)

    @Test
    fun profileFeedListsTheUsersPostsAndItsMenuOpensTheSavedFeed() {
        val kept = publish("Keep this")
        // Either post's owner is tipster, the signed-in user, whose profile is opened.
        val owner = publish("Skip this").owner.id
        // Only the first post is saved, so the saved feed must show it and not the other.
        runBlocking { posts.trackPublication(kept.id) }
        ProfileActivity.launch(main(), owner)
        val profile = opened(ProfileActivity::class.java)
        Screens.idleUntil("the user's posts") { shown(profile, "Keep this") && shown(profile, "Skip this") }
        shadowOf(profile).clickMenuItem(R.id.action_show_saved)
        // The saved feed is expected in a DummyActivity started by the menu item.
        val saved = opened(DummyActivity::class.java)
        Screens.idleUntil("the saved post alone") { shown(saved, "Keep this") && !shown(saved, "Skip this") }
    }

    @Test
    fun pinnedPostHeadsTheProfile() {
        val pinned = publish("Pinned pick")
        publish("Later pick")
        runBlocking { posts.setNotificationsEnabled(pinned.id, true) } // what the owner menu's pin calls
        ProfileActivity.launch(main(), pinned.owner.id)
        val profile = opened(ProfileActivity::class.java)
        // Reads the timeline's texts in view order and keeps those ending in " pick", trimmed, so
        // only the two post bodies count.
        val rows = { profile.findViewById<View>(R.id.recyclerTimeline)?.let(::texts).orEmpty().map { it.trim() }.filter { it.endsWith(" pick") }.toList() }
        // Waits for the later post as well, so both are listed before the order is checked.
        Screens.idleUntil("the profile's posts") { "Later pick" in rows() }
        // Although it was published first, the pinned post must come first.
        assertEquals("Pinned pick", rows().first())
    }

    @Test
    fun subscribedFeedListsThePostsOfTheTipstersSubscribedTo() {
        // A private post by tipster, which the subscribed feed is expected to show to assistant.
        publish("For subscribers", publicPost = false)
        stack.signIn("assistant", "assistant123") // subscribed to tipster
        publish("My own pick")
        val main = main()
        // Waits for the home timeline so that the main screen has loaded before navigating.
        Screens.idleUntil("the home timeline") { shown(main, "My own pick") }
        main.onNavigationItemSelected(RoboMenuItem(R.id.nav_subscriptions)) // the drawer's item; no such tab here
        val feed = opened(DummyActivity::class.java)
        // assistant's own post must be absent from the feed of tipsters assistant is subscribed
        // to.
        Screens.idleUntil("the subscribed feed") { shown(feed, "For subscribers") && !shown(feed, "My own pick") }
    }

    @Test
    fun exploreFilterShowsPostsOfUsersNotFollowed() {
        stack.signIn("assistant", "assistant123")
        // Posted by assistant, whom tipster does not follow, so tipster's home timeline must not
        // show it.
        publish("Stranger pick")
        stack.signIn("tipster", "tipster123")
        publish("My pick")
        val main = main()
        Screens.idleUntil("the home timeline") { shown(main, "My pick") && !shown(main, "Stranger pick") }
        // The explore filter changes what the same main screen lists to posts of users not
        // followed.
        main.findViewById<View>(R.id.filterExplorePosts)!!.performClick()
        Screens.idleUntil("the explore feed") { shown(main, "Stranger pick") }
    }

    @Test
    fun sportEventPickedInTheSearchOpensItsFeed() {
        runBlocking {
            // The tip's selection ties the post to a sport event, which the search later lists as
            // Northfield - Southport.
            CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(publicPost = true, commentsAllowed = false,
                paid = false, message = "Northfield at home", notify = false,
                verifiedTip = VerifiedTipCreateRemote(1, 10.0, listOf(VerifiedTipSelectionRemote("E100", "M1", "S1", null)), null)))
        }
        publish("No tip here")
        val main = main()
        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = opened(SearchActivity::class.java)
        search.findViewById<View>(R.id.searchCustomIcon)!!.performClick()
        // The search box appears only after the custom icon is tapped, so the wait precedes the
        // query.
        Screens.idleUntil("the search box") { views(search.window.decorView).any { it is SearchView } }
        (views(search.window.decorView).first { it is SearchView } as SearchView).setQuery("Northfield", false)
        // Page 2 of the search pager is the one expected to list events.
        search.findViewById<ViewPager>(R.id.customSearchViewPager)!!.currentItem = 2
        val events = search.findViewById<View>(R.id.customSearchViewPager)!!
        Screens.idleUntil("the event") { "Northfield - Southport" in texts(events) }
        Screens.click(events, "Northfield - Southport")
        val feed = opened(DummyActivity::class.java)
        // Only the post carrying the tip belongs to the event's feed.
        Screens.idleUntil("the event's tips") { shown(feed, "Northfield at home") && !shown(feed, "No tip here") }
    }

    /** Picks [item] in the options sheet that shows. */
    private fun pick(item: Int) {
        // Waits until the latest dialog is a BottomSheet that is showing.
        Screens.idleUntil("the options") { (ShadowDialog.getLatestDialog() as? BottomSheet)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheet
        val grid = views(sheet.window!!.decorView).filterIsInstance<GridView>().first()
        // Scans the adapter positions in order; entries that are not MenuItems fail the safe cast
        // and are skipped, and first throws if no item has the id.
        val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as? MenuItem)?.itemId == item }
        // performItemClick calls the grid's item listener as a tap would, with a row view built by
        // the adapter for that position.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.adapter.getItemId(position))
    }

    @Test
    fun repliesOfACommentAreListedAndOneIsDeleted() {
        val post = publish("Talk")
        val comment = runBlocking { CreateCommentUseCase(posts).execute(CreateCommentUseCase.CreateCommentParams(post.id, "Why?")) }
        val reply = { text: String -> runBlocking { EditReplyUseCase(posts).execute(EditReplyUseCase.EditReplyParams(post.id, comment.id, text)) } }
        // Two replies under one comment, Form then Odds.
        reply("Form"); reply("Odds")
        PostDetailActivity.launch(main(), post.id)
        val detail = opened(PostDetailActivity::class.java)
        Screens.idleUntil("the comment") { shown(detail, "Why?") }
        // Tapping the comment's replies area opens the replies dialog.
        detail.findViewById<View>(R.id.commentBodyRepliesContainer)!!.performClick()
        // The comments list is a fragment, and the replies dialog is looked up by its
        // RepliesDialogFr tag in that fragment's child manager.
        val comments = detail.supportFragmentManager.findFragmentById(R.id.postCommentsContainer)!!.childFragmentManager
        var dialog: View? = null
        // The dialog's view is captured inside the wait, because it exists only once the dialog
        // shows.
        Screens.idleUntil("the replies") {
            dialog = (comments.findFragmentByTag("RepliesDialogFr") as? DialogFragment)?.view
            dialog?.let { "Form" in texts(it) && "Odds" in texts(it) } == true
        }
        val rows = dialog!!.findViewById<RecyclerView>(R.id.recyclerReplies)!!
        // Picks the laid-out row whose texts include Form; only attached children are searched.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Form" in texts(it) }
        row.findViewById<View>(R.id.commentBodyActions)!!.performClick()
        pick(R.id.option_reply_delete)
        // Reads up to 20 replies of the comment from the server.
        val replies = { runBlocking { posts.getReplies(post.id, comment.id, null, 20) }.data.map { it.message } }
        Screens.idleUntil("the reply deleted") { replies() == listOf("Odds") }
        // Waits for the dialog to drop the row as well, not only the server.
        Screens.idleUntil("the reply gone") { "Form" !in texts(dialog!!) }
    }

    @Test
    fun ownerRemovesThePriceOfAPrivatePostFromItsMenu() {
        val post = runBlocking {
            // A private post priced at 5 EUR.
            CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(publicPost = false, commentsAllowed = false,
                paid = false, message = "Priced pick", price = PriceRemote(5.0, CurrencyRemote.EUR), notify = false))
        }
        val main = main()
        Screens.idleUntil("the post") { shown(main, "Priced pick") }
        main.findViewById<View>(R.id.postOptions)!!.performClick()
        pick(R.id.action_post_delete_price)
        // Removing the price asks for confirmation first, and the positive button is clicked.
        Screens.idleUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Polls the server until the post has no price.
        Screens.idleUntil("the price removed") { runBlocking { posts.getPost(post.id) }.price == null }
    }

    /** The new-post screen opened from the main screen's button. */
    private fun newPost(): CreatePostActivity {
        val main = main()
        // Waits for the timeline to be shown before tapping the new-post button.
        Screens.idleUntil("the timeline") { main.findViewById<View>(R.id.recyclerTimeline)?.isShown == true }
        main.findViewById<View>(R.id.createPostButton)!!.performClick()
        return opened(CreatePostActivity::class.java)
    }

    /** Attaches [file] as the picker answers after the attach button [button] is tapped, and writes [text]. */
    private fun attach(create: CreatePostActivity, button: Int, file: File, type: Byte, text: String) {
        // Taps the attach button, then passes the file to onMediaPicked as the picker's answer
        // would; callers pass type 0 for photo, 1 for video and 2 for audio.
        views(create.window.decorView).first { it.id == button }.performClick()
        create.onMediaPicked(file.path, type)
        write(create, text)
    }

    /** Types [text] into the post, and waits for it to reach the screen's state (the field is debounced). */
    private fun write(create: CreatePostActivity, text: String) {
        create.findViewById<EditText>(R.id.postText)!!.setText(text)
        // Compares with the view model's state, where the message arrives only after the debounce.
        Screens.idleUntil("the text taken") { create.vm.getState().dataFromView.message == text }
    }

    /** Publishes what [create] holds, as its publish action does, and runs the service it starts. */
    private fun publishFrom(create: Activity): PublishPostService {
        Screens.idleUntil("publish offered") { create.findViewById<View>(R.id.action_publish)?.isShown == true }
        create.findViewById<View>(R.id.action_publish)!!.performClick()
        // Robolectric records a started service instead of running it, so the intent the tap
        // produced is taken from the application's queue.
        val publishing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Builds the service with that intent, creates it and gives it one start command with
        // flags 0 and startId 1, which runs the publish; the service is returned so tests can read
        // its notifications.
        return Robolectric.buildService(PublishPostService::class.java, publishing).create().startCommand(0, 1).get()
    }

    /**
     * A temp file named with the prefix picked, a generated middle and the given suffix, for
     * example picked123.png, holding the given bytes and deleted when the JVM exits.
     */
    private fun picked(name: String, vararg bytes: Byte) = File.createTempFile("picked", name).apply { writeBytes(bytes); deleteOnExit() }

    /**
     * The first 50 posts of the current user's timeline, read from the server.
     */
    private fun timeline() = runBlocking { posts.getTimeline(null, 50).data }

    /** The bytes the backend serves at [relativePath]. */
    private fun served(relativePath: String) =
        stack.client.newCall(Request.Builder().url(stack.server.url() + relativePath.trimStart('/')).build()).execute().body!!.bytes()

    @Test
    fun photoAndVideoPostsUploadTheirMediaAndAreWithThePost() {
        publishFrom(newPost().also { attach(it, R.id.addPhotoContainerExpand, picked(".png", 1, 2, 3), 0, "With a photo") })
        publishFrom(newPost().also { attach(it, R.id.addVideoContainerExpand, picked(".mp4", 4, 5, 6), 1, "With a video") })
        // The timeline is polled because the uploads and posts may finish after the service
        // command returns.
        Screens.idleUntil("both published") { timeline().map { it.message }.containsAll(listOf("With a photo", "With a video")) }
        val image = timeline().first { it.message == "With a photo" }.image!!
        val video = timeline().first { it.message == "With a video" }.video!!
        // The served bytes match the picked ones, so the file was uploaded unchanged.
        assertArrayEquals(byteArrayOf(1, 2, 3), served(image.relativePath))
        assertArrayEquals(byteArrayOf(4, 5, 6), served(video.relativePath!!))
    }

    @Test
    fun audioPostUploadsItsAudioAndIsWithThePost() {
        publishFrom(newPost().also { attach(it, R.id.addAudioContainerExpand, picked(".mp3", 9, 8, 7), 2, "With audio") })
        Screens.idleUntil("published") { timeline().any { it.message == "With audio" } }
        // Audio is returned in the video field, marked audioOnly.
        val audio = timeline().first { it.message == "With audio" }.video!!
        assertEquals(true, audio.audioOnly)
        assertArrayEquals(byteArrayOf(9, 8, 7), served(audio.relativePath!!))
    }

    @Test
    fun failedPublishIsRetriedFromItsNotificationKeepingTheUploadedPhoto() {
        // This text is expected to make the publish fail, so that the service posts an error
        // notification.
        val service = publishFrom(newPost().also { attach(it, R.id.addPhotoContainerExpand, picked(".png", 7, 8), 0, "See blocked.example") })
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        // Waits for a notification whose tap intent carries the RETRY_MODE extra.
        Screens.idleUntil("the error notification") { notifications.allNotifications.any { it.contentIntent != null && shadowOf(it.contentIntent).savedIntent.hasExtra("RETRY_MODE") } }
        val retry = notifications.allNotifications.first { it.contentIntent != null }.contentIntent
        // Reopening the editor with the retry intent restores the failed post.
        val create = Screens.launch(CreatePostActivity::class.java, shadowOf(retry).savedIntent)
        val text = create.findViewById<EditText>(R.id.postText)!!
        Screens.idleUntil("the text restored") { text.text.toString().trim() == "See blocked.example" }
        // Only the text changes; the photo is not attached again.
        write(create, "See my pick")
        publishFrom(create)
        Screens.idleUntil("the post published") { timeline().any { it.message == "See my pick" } }
        // The served bytes 7 and 8 show that the retried post kept the photo uploaded the first
        // time.
        assertArrayEquals(byteArrayOf(7, 8), served(timeline().first { it.message == "See my pick" }.image!!.relativePath))
    }

    @Test
    fun verifiedTipstersSlideOfTheTimelineOpensAProfile() {
        // tipster's post, made before switching user, so that tipster appears among the suggested
        // tipsters.
        val tipster = publish("By the tipster").owner.id
        stack.signIn("assistant", "assistant123")
        repeat(3) { publish("Pick $it") } // the slide comes after the third post
        val main = main()
        // Waits for the slide's title and tipster's handle.
        Screens.idleUntil("the slide with the tipster") { shown(main, main.getString(R.string.new_tipsters)) && shown(main, "@tipster") }
        views(main.window.decorView).first { it.id == R.id.slideGenericUserClick }.performClick()
        // The profile receives the user as the int extra user_id; a missing extra gives -1, which
        // fails the match.
        assertEquals(tipster, opened(ProfileActivity::class.java).intent.getIntExtra("user_id", -1))
    }
}
