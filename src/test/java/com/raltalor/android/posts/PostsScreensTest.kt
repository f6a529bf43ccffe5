/*
 * Drives the posts features through the app's screens under Robolectric, signed in through an
 * AppStack that each test builds fresh in signIn and stops in stop. Setup data is created directly
 * through use cases on a PostRepositoryImpl built from stack.retrofit, and outcomes are checked on
 * screen with the Screens helpers or read back through that same repository. UI steps share
 * helpers: onTimeline waits for the rows to settle, menu and pick drive a row's options sheet,
 * publishFrom runs PublishPostService by hand, and wizardFrom, buildTip and createTip walk the tip
 * wizard and hand its result back to the caller. Nearly every action is followed by a check passed
 * to Screens.idleUntil, so a step only runs once the asynchronous work it depends on has landed.
 */
package com.raltalor.android.posts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.AppStack
import com.raltalor.android.R
import com.raltalor.android.Screens
import com.raltalor.android.Screens.opened
import com.raltalor.android.Screens.shown
import com.raltalor.android.Screens.views
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.usecase.CreateCommentUseCase
import com.raltalor.android.posts.usecase.CreateRepostUseCase
import com.raltalor.android.posts.usecase.GetCommentsUseCase
import com.raltalor.android.posts.view.activity.PostDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.view.MenuItem
import android.widget.GridView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cocosw.bottomsheet.BottomSheet
import com.raltalor.android.posts.view.activity.ReportPostActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.posts.androidservice.PublishPostService
import com.raltalor.android.posts.view.activity.CreatePostActivity
import org.robolectric.Robolectric
import com.raltalor.android.posts.remote.model.PollCreateRemote
import java.util.Date
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.raltalor.android.bank.remote.model.CurrencyRemote
import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.posts.view.activity.CreateTipWizardActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.raltalor.android.channels.androidservice.PublishChannelMessageService
import com.raltalor.android.channels.remote.api.ChannelsRemoteDataSource
import com.raltalor.android.channels.remote.service.ChannelsService
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.f.viewmodel.ChannelMessagesUseCase
import androidx.recyclerview.widget.ItemTouchHelper
import com.raltalor.android.posts.remote.model.TipRemote
import com.raltalor.android.posts.remote.model.VerifiedTipCreateRemote
import com.raltalor.android.posts.remote.model.VerifiedTipSelectionRemote

/** The posts jobs through their screens, opened as the app opens them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for a post row above its comments
class PostsScreensTest {
    private lateinit var stack: AppStack
    /**
     * User id that signIn returns for the tipster; the channel test opens the channel with this
     * id.
     */
    private var me = 0
    /**
     * JUnit makes a new instance per test, so this lazy repository is built against that test's
     * stack on first use, which is after signIn has run.
     */
    private val posts by lazy { PostRepositoryImpl(stack.retrofit.create(PostService::class.java)) }

    @Before
    fun signIn() {
        stack = AppStack()
        me = stack.signIn("tipster", "tipster123")
    }

    @After
    fun stop() = stack.stop()

    /**
     * Creates a public, unpaid post without notification and returns the created post, whose id
     * and owner later checks use.
     */
    private fun publish(message: String, commentsDisabled: Boolean = false) = runBlocking {
        CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(
            publicPost = true, commentsAllowed = commentsDisabled, paid = false, message = message, notify = false))
    }

    /**
     * Blocking read of one post, meant to be called repeatedly inside idleUntil checks; the delete
     * test treats a thrown failure as the post being gone.
     */
    private fun fetch(postId: Long) = runBlocking { posts.getPost(postId) }

    private fun comments(postId: Long) = runBlocking {
        // Reads only the first page of 20 comments and keeps their messages; each test here adds
        // at most two comments, so one page holds them all.
        GetCommentsUseCase(posts).execute(GetCommentsUseCase.Params(postId, SearchRequest(null, 20))).data.map { it.message }
    }

    private fun main(): MainActivity = Screens.launch(MainActivity::class.java)

    @Test
    fun homeTimelineListsThePosts() {
        publish("Over 2.5 goals tonight")
        val main = main()
        Screens.idleUntil("the post on the timeline") { shown(main, "Over 2.5 goals tonight") }
    }

    @Test
    fun postDetailShowsThePostAndTakesAComment() {
        val post = publish("Detail view")
        // The comment is created before the detail screen opens, so it has to show up in the
        // screen's first load.
        runBlocking { CreateCommentUseCase(posts).execute(CreateCommentUseCase.CreateCommentParams(post.id, "Nice pick")) }
        val main = main()
        PostDetailActivity.launch(main, post.id)
        val detail = opened(PostDetailActivity::class.java)
        Screens.idleUntil("the post and its comment") { shown(detail, "Detail view") && shown(detail, "Nice pick") }
        // Typing and then tapping send goes through the screen's own path; the first wait checks
        // the backend received the comment, the second that the list shows it.
        detail.findViewById<EditText>(R.id.createCommentMessage)!!.setText("Second thought")
        detail.findViewById<View>(R.id.createCommentSend)!!.performClick()
        Screens.idleUntil("the comment posted") { comments(post.id).contains("Second thought") }
        Screens.idleUntil("the comment shown") { shown(detail, "Second thought") }
    }

    /**
     * Ids of the first 50 saved posts, re-read on every check so the wait sees the latest server
     * state.
     */
    private fun saved() = runBlocking { posts.getTimelineSaved(null, 50).data.map { it.id } }

    private fun onTimeline(message: String): MainActivity = main().also { main ->
        Screens.idleUntil("the post on the timeline") { shown(main, message) }
        // The lives slide heading the timeline goes once its answer (no one live) is in. Row actions carry their
        // position (an edit comes back to the row at that position), so they wait until the rows stand.
        val rows = main.findViewById<RecyclerView>(R.id.recyclerTimeline)!!.adapter!!
        // Row view types here are layout ids, so the slide is found by comparing each row's type
        // with its layout; itemCount is re-read on every check because rows are added and removed
        // while loading.
        Screens.idleUntil("the lives slide answered") { (0 until rows.itemCount).none { rows.getItemViewType(it) == R.layout.channels_publication_lives } }
    }

    /** Picks [item] in the options sheet that shows. */
    private fun pick(item: Int) {
        // The options appear as a BottomSheet dialog, so this waits until the latest dialog is one
        // and is showing before reading it.
        Screens.idleUntil("the options") { (ShadowDialog.getLatestDialog() as? BottomSheet)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheet
        // The sheet's items sit in a GridView inside its window, found by walking the decor view's
        // tree.
        val grid = views(sheet.window!!.decorView).filterIsInstance<GridView>().first()
        // Each grid entry is a MenuItem; first throws if no entry has the requested id, which
        // fails the test at this point.
        val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as? MenuItem)?.itemId == item }
        // A fresh item view is built for the click because performItemClick needs a view for that
        // position.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.adapter.getItemId(position))
    }

    /** Picks [item] in the post menu that the row's options button opens. */
    private fun menu(main: Activity, item: Int) {
        // findViewById returns the first match in the view tree, so this opens the menu of
        // whichever row comes first.
        main.findViewById<View>(R.id.postOptions)!!.performClick()
        pick(item)
    }

    private fun confirm() {
        // Waits until the latest dialog is a showing MaterialDialog, then taps its positive
        // button.
        Screens.idleUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
    }

    @Test
    fun bookmarkOnTheTimelineSavesAndUnsavesThePost() {
        val post = publish("Save me")
        val main = onTimeline("Save me")
        // The first child of the post's track is taken as the bookmark toggle; the second tap on
        // the same child is expected to undo the first.
        main.findViewById<ViewGroup>(R.id.postTrack)!!.getChildAt(0).performClick()
        Screens.idleUntil("the post saved") { post.id in saved() }
        main.findViewById<ViewGroup>(R.id.postTrack)!!.getChildAt(0).performClick()
        Screens.idleUntil("the post unsaved") { post.id !in saved() }
    }

    @Test
    fun ownerMenuMakesPrivateClosesCommentsAndPins() {
        val post = publish("Owner menu")
        val main = onTimeline("Owner menu")
        menu(main, R.id.action_post_make_private)
        // Every menu action reopens the options menu, because picking an item closes the sheet.
        Screens.idleUntil("the post private") { !fetch(post.id).public }
        menu(main, R.id.action_post_disable_comments)
        Screens.idleUntil("comments closed") { fetch(post.id).commentsDisabled }
        menu(main, R.id.action_post_to_pinn)
        // Pinning is read back from the owner's public profile, whose fixedPostId must equal the
        // post's id.
        Screens.idleUntil("the post pinned") { runBlocking { stack.userApi.getPublicProfile(post.owner.id) }.fixedPostId == post.id }
    }

    @Test
    fun ownerDeletesANewPostFromItsMenu() {
        val post = publish("Delete me")
        menu(onTimeline("Delete me"), R.id.action_post_delete)
        confirm()
        // Succeeds once fetching the deleted post fails.
        Screens.idleUntil("the post deleted") { runCatching { fetch(post.id) }.isFailure }
    }

    @Test
    fun reportFromThePostMenuIsSent() {
        publish("Report me")
        val main = onTimeline("Report me")
        menu(main, R.id.action_post_report)
        val report = opened(ReportPostActivity::class.java)
        report.findViewById<EditText>(R.id.inputEditTextSubject)!!.setText("Spam")
        report.findViewById<EditText>(R.id.inputEditTextBody)!!.setText("Links elsewhere")
        report.findViewById<View>(R.id.buttonSendReport)!!.performClick()
        Screens.idleUntil("the report sent") {
            // The report counts as sent once any shown MaterialDialog's content text equals the
            // app's success string.
            ShadowDialog.getShownDialogs().any { (it as? MaterialDialog)?.contentView?.text?.toString() == report.getString(R.string.successful_send_report) }
        }
    }

    /**
     * First 50 posts of the signed-in user's timeline, read fresh on every call.
     */
    private fun timeline() = runBlocking { posts.getTimeline(null, 50).data }

    @Test
    fun newPostFromTheMainScreenIsPublishedAndReachesTheTimeline() {
        val main = main()
        // The create button is only tapped once the timeline list is shown.
        Screens.idleUntil("the timeline") { main.findViewById<View>(R.id.recyclerTimeline)?.isShown == true }
        main.findViewById<View>(R.id.createPostButton)!!.performClick()
        val create = opened(CreatePostActivity::class.java)
        create.findViewById<EditText>(R.id.postText)!!.setText("Fresh pick")
        publishFrom(create)
        Screens.idleUntil("the post published") { timeline().any { it.message == "Fresh pick" } }
        Screens.idleUntil("the post on the timeline") { shown(main, "Fresh pick") }
    }

    /** Publishes what [create] holds, as its publish action does, and runs the service it starts until it stops itself (its broadcast sent). */
    private fun publishFrom(create: Activity) {
        Screens.idleUntil("publish offered") { create.findViewById<View>(R.id.action_publish)?.isShown == true }
        create.findViewById<View>(R.id.action_publish)!!.performClick()
        // Robolectric does not run started services itself, so the intent the publish tap started
        // is taken, which removes it from the queue, and the service is built from it.
        val publishing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // create then startCommand with flags 0 and start id 1 runs the service's start path as
        // the system would.
        val service = Robolectric.buildService(PublishPostService::class.java, publishing).create().startCommand(0, 1).get()
        // Publishing is finished when the service stops itself.
        Screens.idleUntil("the publish done") { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun ownerEditsAPostFromItsMenu() {
        val post = publish("First take")
        val main = onTimeline("First take")
        menu(main, R.id.action_post_edit)
        val edit = opened(CreatePostActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.postText)!!
        // The edit screen fills the text in after it opens, so this waits for the old message
        // (trimmed) before typing over it.
        Screens.idleUntil("the text filled") { text.text.toString().trim() == "First take" }
        text.setText("Second take")
        // The text reaches the screen's state after the typing pause that the screen waits for
        Screens.idleUntil("the text taken") { edit.vm.getState().dataFromView.message.trim() == "Second take" }
        publishFrom(edit)
        // The backend is checked first, then the timeline row the edit returns to.
        Screens.idleUntil("the post edited") { fetch(post.id).message == "Second take" }
        Screens.idleUntil("the edit on the timeline") { shown(main, "Second take") }
    }
    @Test
    fun voteInAPollOnTheTimeline() {
        // The poll closes one day after now (86,400,000 ms), so it is still open when the vote is
        // cast.
        val post = runBlocking {
            CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(publicPost = true, commentsAllowed = false,
                paid = false, message = "Who wins?", notify = false,
                poll = PollCreateRemote(listOf("Home", "Away"), Date(System.currentTimeMillis() + 86_400_000))))
        }
        val main = onTimeline("Who wins?")
        // Poll options are TextViews with pollOptionVHideText; tapping the one reading Away casts
        // the vote.
        views(main.window.decorView).first { it is TextView && it.id == R.id.pollOptionVHideText && it.text == "Away" }.performClick()
        // Options keep creation order, so a vote for Away makes the selected flags read false,
        // true.
        Screens.idleUntil("the vote counted") { fetch(post.id).poll!!.options.map { it.selected == true } == listOf(false, true) }
    }

    /** The post detail opened from the timeline row's comments button, once [comment] shows. */
    private fun detailWith(message: String, comment: String): Activity {
        val main = onTimeline(message)
        // The comments button of the first row found opens the post detail.
        main.findViewById<View>(R.id.postCommentsWrapper)!!.performClick()
        return opened(PostDetailActivity::class.java).also { detail ->
            Screens.idleUntil("the comment") { shown(detail, comment) }
        }
    }

    @Test
    fun commentIsRepliedToAndDeletedInThePostDetail() {
        val post = publish("Discuss")
        // The created comment is kept because the reply is looked up under its id.
        val comment = runBlocking { CreateCommentUseCase(posts).execute(CreateCommentUseCase.CreateCommentParams(post.id, "Why?")) }
        val detail = detailWith("Discuss", "Why?") as AppCompatActivity
        detail.findViewById<View>(R.id.commentBodyReply)!!.performClick()
        // The comment list lives in the fragment held by postCommentsContainer, and the reply
        // dialog is added to that fragment's child manager under the tag used below.
        val comments = detail.supportFragmentManager.findFragmentById(R.id.postCommentsContainer)!!.childFragmentManager
        Screens.idleUntil("the reply dialog") { comments.findFragmentByTag("WidgetReplyCommentDialog")?.view != null }
        // requireView is only called once the wait has seen the dialog's view.
        val dialog = (comments.findFragmentByTag("WidgetReplyCommentDialog") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.createCommentMessage)!!.setText("Form")
        dialog.findViewById<View>(R.id.createCommentSend)!!.performClick()
        Screens.idleUntil("the reply posted") {
            // The replies of that single comment must be exactly the one reply typed.
            runBlocking { posts.getReplies(post.id, comment.id, null, 20) }.data.map { it.message } == listOf("Form")
        }
        detail.findViewById<View>(R.id.commentBodyActions)!!.performClick()
        pick(R.id.option_comment_delete)
        // Deleting the only top-level comment leaves the post's first comment page empty.
        Screens.idleUntil("the comment deleted") { comments(post.id).isEmpty() }
    }

    @Test
    fun purchaseAndSubscribeButtonsOfAHiddenPostOpenTheirWebPages() {
        // The second account creates a private, priced post so that the tipster sees a post owned
        // by someone else; the test then signs back in as the tipster.
        stack.signIn("assistant", "assistant123")
        val post = runBlocking {
            CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(publicPost = false, commentsAllowed = false,
                paid = false, message = "Premium pick", price = PriceRemote(3.0, CurrencyRemote.EUR), notify = false))
        }
        stack.signIn("tipster", "tipster123")
        // Following the owner is what brings the hidden post onto the tipster's home timeline.
        runBlocking { stack.userApi.follow(post.owner.id) }
        val main = main()
        Screens.idleUntil("the hidden post") { main.findViewById<View>(R.id.postPurchase)?.isShown == true }
        main.findViewById<View>(R.id.postPurchase)!!.performClick()
        // The purchase page must be opened with this post's id; -1 is only a fallback for a
        // missing extra.
        assertEquals(post.id, opened(WebViewActivity::class.java).intent.getLongExtra("postId", -1))
        main.findViewById<View>(R.id.postContainerSubscribe)!!.performClick()
        // The subscribe page carries the owner's username as its title.
        assertEquals(post.owner.username, opened(WebViewActivity::class.java).intent.getStringExtra("webViewTitle"))
    }

    @Test
    fun freeAndPremiumFiltersSplitTheHomeTimeline() {
        publish("Free pick")
        runBlocking {
            // The second post is private, so only the premium filter should list it.
            CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(publicPost = false, commentsAllowed = false,
                paid = false, message = "Premium pick", notify = false))
        }
        // Waiting for the premium post means both posts are loaded before the filters are tapped.
        val main = onTimeline("Premium pick")
        main.findViewById<View>(R.id.filterFreePosts)!!.performClick()
        Screens.idleUntil("the free feed") { shown(main, "Free pick") && !shown(main, "Premium pick") }
        main.findViewById<View>(R.id.filterPremiumPosts)!!.performClick()
        Screens.idleUntil("the premium feed") { shown(main, "Premium pick") && !shown(main, "Free pick") }
    }

    @Test
    fun newPostWithAPollIsPublished() {
        val create = newPost("Who scores first?")
        // The add-poll control shows as either a collapsed or an expanded container, so whichever
        // one is shown gets tapped.
        listOf(R.id.addPollContainerCollapsed, R.id.addPollContainerExpand).map { create.findViewById<View>(it)!! }.first { it.isShown }.performClick()
        val options = create.findViewById<ViewGroup>(R.id.pollCreationOptionsContainer)!!
        // A new poll starts with two option rows, one for each caption typed below.
        Screens.idleUntil("the poll's options") { options.isShown && options.childCount == 2 }
        for ((index, caption) in listOf("Home", "Away").withIndex()) {
            options.getChildAt(index).findViewById<View>(R.id.pollOptionTextContainer)!!.performClick()
            // Each option is edited in a MaterialDialog with an input field; the wait needs that
            // field so that no other dialog is taken.
            Screens.idleUntil("the option's input") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it.isShowing && it.inputEditText != null } == true }
            (ShadowDialog.getLatestDialog() as MaterialDialog).run { inputEditText!!.setText(caption); getActionButton(DialogAction.POSITIVE).performClick() }
        }
        create.findViewById<View>(R.id.pollDurationContainer)!!.performClick() // the duration offered (an hour) is accepted
        // The duration dialog is told apart from the option dialogs because it has no input field.
        Screens.idleUntil("the duration") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it.isShowing && it.inputEditText == null } == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        publishFrom(create)
        Screens.idleUntil("the post published") { timeline().any { it.message == "Who scores first?" } }
        // The published poll must keep the captions in the order they were typed.
        assertEquals(listOf("Home", "Away"), timeline().first { it.message == "Who scores first?" }.poll!!.options.map { it.caption })
    }

    @Test
    fun aPollTakesAtMostFiveOptions() {
        val create = newPost("Which score?")
        listOf(R.id.addPollContainerCollapsed, R.id.addPollContainerExpand).map { create.findViewById<View>(it)!! }.first { it.isShown }.performClick()
        val options = create.findViewById<ViewGroup>(R.id.pollCreationOptionsContainer)!!
        Screens.idleUntil("the poll's options") { options.isShown && options.childCount == 2 }
        // Starting from two rows, each of five tries taps add on the last row only while it shows:
        // rows go 2, 3, 4, 5, and then the button is expected to be hidden, so the last two tries
        // tap nothing.
        repeat(5) {
            options.getChildAt(options.childCount - 1).findViewById<View>(R.id.pollOptionAdd)!!.takeIf { it.isShown }?.performClick()
            // Idling the main looper lets the added row be laid out before the next try reads
            // childCount.
            ShadowLooper.idleMainLooper()
        }
        assertEquals(5, options.childCount)
    }

    @Test
    fun aNewPostShowsOnceOnATimelineThatWasPausedAndResumed() {
        // Built through a controller rather than Screens.launch so that the test can pause and
        // resume it.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        Screens.idleUntil("the timeline") { main.findViewById<View>(R.id.recyclerTimeline)?.isShown == true }
        screen.pause().resume() // e.g. a dialog over it
        main.findViewById<View>(R.id.createPostButton)!!.performClick()
        val create = opened(CreatePostActivity::class.java)
        create.findViewById<EditText>(R.id.postText)!!.setText("Fresh pick")
        publishFrom(create)
        Screens.idleUntil("the post on the timeline") { shown(main, "Fresh pick") }
        // Exactly one TextView may contain the new message; a row added twice after the resume
        // would count 2.
        assertEquals(1, views(main.window.decorView).count { it is TextView && it.text?.contains("Fresh pick") == true })
    }

    /** Taps [button] of [screen] until the tip wizard starts (the sports it is handed load as the screen opens), and opens it. */
    private fun wizardFrom(screen: Activity, button: Int): CreateTipWizardActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // Taps are repeated inside the wait until an activity start is recorded;
        // nextStartedActivity removes the intent it returns, so it is saved in started.
        Screens.idleUntil("the wizard started") {
            screen.findViewById<View>(button)!!.performClick()
            started = app.nextStartedActivity
            started != null
        }
        // The wizard is launched separately from that intent, so its result has to be handed back
        // by hand in createTip.
        return Screens.launch(CreateTipWizardActivity::class.java, started)
    }

    /** Builds a tip in [wizard] (the first bookmaker, a searched fixture, a market and its selection, the stake of 1) and hands it back to [caller]. */
    private fun buildTip(wizard: CreateTipWizardActivity, caller: Activity) {
        val books = wizard.findViewById<RecyclerView>(R.id.stepBookBooks)!!
        // The backend offers two bookmakers and the first row is taken.
        Screens.idleUntil("the bookmakers") { books.childCount == 2 }
        books.getChildAt(0).findViewById<View>(R.id.bookSuggestionRow)!!.performClick()
        Screens.idleUntil("the fixture step") { wizard.findViewById<EditText>(R.id.stepFixtureInput) != null }
        wizard.findViewById<EditText>(R.id.stepFixtureInput)!!.setText("North")
        val fixtures = wizard.findViewById<RecyclerView>(R.id.stepFixtureSuggestionsRecycler)!!
        // The search text North must narrow the fixtures to a single suggestion.
        Screens.idleUntil("the fixtures") { fixtures.isShown && fixtures.childCount == 1 }
        Screens.click(fixtures, "Northfield - Southport")
        // Two market suggestions must show before Match odds is tapped.
        Screens.idleUntil("the markets") { wizard.findViewById<RecyclerView>(R.id.stepMarketSuggestionsRecycler)?.let { it.isShown && it.childCount == 2 } == true }
        Screens.click(wizard.findViewById(R.id.stepMarketSuggestionsRecycler)!!, "Match odds")
        Screens.idleUntil("the selections") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        // The selections come up in a dialog, and the Northfield entry is clicked inside its
        // window.
        Screens.click(ShadowDialog.getLatestDialog().window!!.decorView, "Northfield")
        createTip(wizard, caller)
    }

    /** Creates the tip that [wizard] holds, once offered, and hands the result back to [caller]. */
    private fun createTip(wizard: CreateTipWizardActivity, caller: Activity) {
        // The create action only shows once the tip is complete.
        Screens.idleUntil("the tip complete") { wizard.findViewById<View>(R.id.action_create_tip)?.isShown == true }
        wizard.findViewById<View>(R.id.action_create_tip)!!.performClick()
        // A finishing wizard means it has set its result.
        Screens.idleUntil("the wizard closed") { wizard.isFinishing }
        // The wizard was not started by the caller, so its result code and intent are fed to the
        // caller as if it had been.
        shadowOf(caller).receiveResult(Intent(caller, CreateTipWizardActivity::class.java), shadowOf(wizard).resultCode, shadowOf(wizard).resultIntent)
    }

    /** A new post opened from the main screen's create button, with [message] typed (and taken: publish is offered). */
    private fun newPost(message: String): CreatePostActivity {
        val main = main()
        Screens.idleUntil("the timeline") { main.findViewById<View>(R.id.recyclerTimeline)?.isShown == true }
        main.findViewById<View>(R.id.createPostButton)!!.performClick()
        val create = opened(CreatePostActivity::class.java)
        create.findViewById<EditText>(R.id.postText)!!.setText(message)
        // The publish action showing is taken as the sign that the screen has accepted the typed
        // message.
        Screens.idleUntil("the message taken") { create.findViewById<View>(R.id.action_publish)?.isShown == true }
        return create
    }

    @Test
    fun tipWizardBuildsAVerifiedTipThatIsPublishedWithThePost() {
        val create = newPost("Home win")
        buildTip(wizardFrom(create, R.id.createPostAddTip), create)
        publishFrom(create)
        Screens.idleUntil("the post published") { timeline().any { it.message == "Home win" } }
        val tip = timeline().first { it.message == "Home win" }.tip!!
        // The values come from the buildTip path: selection S1 from the picked entry, the starting
        // stake of 1, and the first bookmaker.
        assertEquals(listOf("S1"), tip.selections!!.map { it.bookSelectionId })
        assertEquals(1.0, tip.stake, 0.0)
        assertEquals(1, tip.bookId)
    }

    @Test
    fun tipWizardBuildsAManualTipStepByStep() {
        val create = newPost("Manual pick")
        val wizard = wizardFrom(create, R.id.createPostAddTip)
        Screens.idleUntil("the manual option") { wizard.findViewById<View>(R.id.stepBookManual)?.isShown == true }
        wizard.findViewById<View>(R.id.stepBookManual)!!.performClick()
        // Looked up once and reused; the same next button serves every step.
        val next = wizard.findViewById<View>(R.id.stepWizardNext)!!
        // Each step: fill it once it shows, then tap next (taps are throttled) until the following step shows
        fun step(input: Int, text: String?, following: Int) {
            Screens.idleUntil("the step") { wizard.findViewById<View>(input)?.isShown == true }
            text?.let { wizard.findViewById<EditText>(input)!!.setText(it) }
            // Next is tapped only while enabled, and the wait repeats until the following step's
            // view exists, so throttled taps are simply retried.
            Screens.idleUntil("the step done") { if (next.isEnabled) next.performClick(); wizard.findViewById<View>(following) != null }
        }
        step(R.id.stepFixtureInput, "Eastfield - Westbury", R.id.stepPickInput)
        step(R.id.stepPickInput, "Eastfield", R.id.stepOddsInput)
        step(R.id.stepOddsInput, "2.5", R.id.stepStakeBar)
        step(R.id.stepStakeBar, null, R.id.stepPickStartTime) // the stake starts at 1
        wizard.findViewById<View>(R.id.stepPickStartTime)!!.performClick()
        for (picker in listOf("DatePicker", "TimePicker")) { // the date and time offered (today, now) are accepted
            Screens.idleUntil(picker) { wizard.supportFragmentManager.findFragmentByTag(picker)?.view != null }
            // Each picker dialog is confirmed with its own OK button, so the values it offers by
            // default are kept.
            wizard.supportFragmentManager.findFragmentByTag(picker)!!.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)!!.performClick()
        }
        step(R.id.stepPickStartTime, null, R.id.stepSportsRecycler)
        // Three sports must be listed before Football is chosen.
        Screens.idleUntil("the sports") { wizard.findViewById<RecyclerView>(R.id.stepSportsRecycler)!!.childCount == 3 }
        Screens.click(wizard.findViewById(R.id.stepSportsRecycler)!!, "Football")
        step(R.id.stepSportsRecycler, null, R.id.stepTournamentInput)
        wizard.findViewById<EditText>(R.id.stepTournamentInput)!!.setText("Cup")
        createTip(wizard, create)
        publishFrom(create)
        Screens.idleUntil("the post published") { timeline().any { it.message == "Manual pick" } }
        val tip = timeline().first { it.message == "Manual pick" }.tip!!
        // The first selection must carry the fixture, pick, sport and tournament that were
        // entered, in that order.
        assertEquals(listOf("Eastfield - Westbury", "Eastfield", "Football", "Cup"), tip.selections!![0].run { listOf(fixture, pick, sport.name, tournament) })
        assertEquals(2.5, tip.odds, 0.0)
        // A tip typed in by hand is stored as not verified.
        assertEquals(false, tip.verified)
    }

    @Test
    fun tipWizardFromTheOwnChannelSendsTheTipAsAMessage() {
        // The signed-in user's own id is used as the channel id, which makes this the user's own
        // channel.
        DummyActivity.startChannel(main(), me)
        val channel = opened(DummyActivity::class.java)
        buildTip(wizardFrom(channel, R.id.channelTip), channel)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedService leaves the intent queued, so the service below is built from the
        // same intent.
        Screens.idleUntil("the message service started") { app.peekNextStartedService() != null }
        Robolectric.buildService(PublishChannelMessageService::class.java, app.nextStartedService).create().startCommand(0, 1)
        // Messages are read back through a channels source built on the stack's Retrofit, not
        // through the screen.
        val stream = ChannelsRemoteDataSource(stack.retrofit.create(ChannelsService::class.java))
        Screens.idleUntil("the tip in the channel") {
            runBlocking { ChannelMessagesUseCase(stream).execute(ChannelMessagesUseCase.ChannelMessagesParams(me, SearchRequest(null, 20))) }
                .data.any { it.tip?.fixture == "Northfield - Southport" }
        }
    }

    /** A public post of the signed-in tipster with a verified tip on the backend's first event, one selection per id. */
    private fun publishTip(message: String, vararg selections: Pair<String, String>) = runBlocking {
        // Each market and pick pair becomes one verified selection on event E100, in the order
        // given.
        CreateRepostUseCase(posts).execute(CreateRepostUseCase.CreateRepostParams(publicPost = true, commentsAllowed = false,
            paid = false, message = message, notify = false, verifiedTip = VerifiedTipCreateRemote(1, 2.0,
                selections.map { (market, pick) -> VerifiedTipSelectionRemote("E100", market, pick, null) }, null)))
    }

    @Test
    fun ownerSetsTheResultOfAPendingTipOnTheTimeline() {
        val post = publishTip("Result me", "M1" to "S1")
        val main = onTimeline("Result me")
        // Tapping the owner's pending tip description opens the result dialog.
        main.findViewById<View>(R.id.postDescription)!!.performClick()
        Screens.idleUntil("the results") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The result is chosen by clicking the text of the won string, then confirmed with the
        // positive button.
        Screens.click(dialog.window!!.decorView, main.getString(R.string.won))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        Screens.idleUntil("the tip won") { fetch(post.id).tip!!.status == TipRemote.Status.WON }
    }

    @Test
    fun ownerVoidsASelectionOfATipInThePostDetail() {
        val post = publishTip("Void one", "M1" to "S1", "M2" to "S4")
        PostDetailActivity.launch(main(), post.id)
        val detail = opened(PostDetailActivity::class.java)
        Screens.idleUntil("the selections") { detail.findViewById<RecyclerView>(R.id.tipSelectionsRecycler)?.childCount == 2 }
        val selections = detail.findViewById<RecyclerView>(R.id.tipSelectionsRecycler)!!
        // The swipe on the first selection, as the row's touch helper reports it
        val helper = (0 until selections.itemDecorationCount).map { selections.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The helper's callback is private, so it is read by reflection and sent the swipe
        // directly.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        swipe.onSwiped(selections.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        Screens.idleUntil("the selection void") { fetch(post.id).tip!!.selections!!.map { it.void } == listOf(true, false) }
        assertEquals(1.9, fetch(post.id).tip!!.odds, 0.0) // the other selection's odds alone
    }
}
