/*
 * Shows one post in full, with its comments, and drives the screen from two view models whose
 * LiveData streams this activity observes and turns into view changes, dialogs, navigation and
 * analytics logs. onCreate reads the post or its id from the launch intent and passes it to
 * PostDetailViewModel. The user state then triggers getPost, and the post state switches the
 * screen between loading, error and a single PostViewHolder built for that post. Taps on the
 * holder go through PostsViewModel, whose event streams come back here to update the holder, open
 * screens or show dialogs. Leaving the screen publishes the post and its position, which return
 * through postAndTab to finish with a result that PostDetailContract hands back to the caller.
 */
package com.raltalor.android.posts.view.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.bank.presentation.model.PricePresentation
import com.raltalor.android.binding.PostDetailBinding
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.BetDetails
import com.raltalor.android.common.presentation.BookieFormCommand
import com.raltalor.android.common.presentation.CodeError
import com.raltalor.android.common.presentation.CompetitionSelected
import com.raltalor.android.common.presentation.Deselect
import com.raltalor.android.common.presentation.ErrorResult
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.NoConnection
import com.raltalor.android.common.presentation.Offline
import com.raltalor.android.common.presentation.OptionalErrorResult
import com.raltalor.android.common.presentation.OpenUrl
import com.raltalor.android.common.presentation.OpenUrlEvent
import com.raltalor.android.common.presentation.OpenUriEvent
import com.raltalor.android.common.presentation.OwnerDetailEvent
import com.raltalor.android.common.presentation.OwnerIdEvent
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.PagedValueEffect
import com.raltalor.android.common.presentation.PagedValueState
import com.raltalor.android.common.presentation.PostPosition
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ResponseForward
import com.raltalor.android.common.presentation.ShowOptions
import com.raltalor.android.common.presentation.TextAction
import com.raltalor.android.common.presentation.TimestampedCountAction
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.VideoEvent
import com.raltalor.android.common.presentation.ViewEffect
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.presentation.model.PostDetailViewTabs
import com.raltalor.android.common.presentation.model.SDPost
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.competitions.di.getActivityOptionsAnimateStart
import com.raltalor.android.competitions.di.getStringStatus
import com.raltalor.android.common.view.activity.FullScreenActivity
import com.raltalor.android.common.view.activity.MainActivity
import com.raltalor.android.common.view.activity.WebViewActivity
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.getIntentToShareIt
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.logClickUsarPronostico
import com.raltalor.android.common.view.extensions.logPurchasePost
import com.raltalor.android.common.view.extensions.logPurchaseSubscription
import com.raltalor.android.common.view.extensions.logScreenViewWithSection
import com.raltalor.android.common.view.extensions.afTipInteraction
import com.raltalor.android.common.view.extensions.replaceFragmentSafely
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.view.activity.CompetitionDetailActivity
import com.raltalor.android.posts.view.holder.PostViewHolder
import com.raltalor.android.posts.presentation.PostDetailViewModel
import com.raltalor.android.posts.presentation.PostsViewModel
import com.raltalor.android.posts.presentation.model.PollOptionPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.TipPresentation
import com.raltalor.android.posts.presentation.options.ErrorResponseState
import com.raltalor.android.posts.presentation.options.FailureResponseState
import com.raltalor.android.posts.presentation.options.OwnerActionState
import com.raltalor.android.posts.presentation.options.ResponseState
import com.raltalor.android.posts.presentation.options.PostState
import com.raltalor.android.posts.presentation.options.SuccessResponseState
import com.raltalor.android.posts.presentation.options.PostLoadedState
import com.raltalor.android.posts.view.customviews.PostActionsSheet
import com.raltalor.android.posts.view.fragment.CommentsFragment
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.android.AndroidInjection
import java.lang.ref.WeakReference

/**
 * Acts as the comments fragment's listener, so comment count changes and profile taps inside the
 * fragment reach the view model and the web profile screen.
 */
class PostDetailActivity : BaseActivity(), CommentsFragment.OnCommentsFragmentListener {

  companion object {
    /**
     * Starts the screen with only a post id, which onCreate loads by id. The request code is
     * negative, so no result is delivered back to the caller, unlike a launch through
     * PostDetailContract.
     */
    fun launch(activity: Activity, postId: Long) {
      activity.run {
        val intent = Intent(this, PostDetailActivity::class.java).apply {
          putExtra("post_id", postId)
        }
        startActivityForResult(intent, -1, null)
        animateOnStart()
      }
    }
  }

  /**
   * Lazy without synchronisation because it is only touched on the main thread; the first access,
   * in setContentView, inflates the layout.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { PostDetailBinding.inflate(layoutInflater) }

  /**
   * Nothing in this class assigns vm or postViewModel, so they must be filled by
   * AndroidInjection.inject before onCreate attaches the observers.
   */
  lateinit var vm: PostDetailViewModel
  lateinit var postViewModel: PostsViewModel
  /**
   * Registered in onCreate, before the activity is started, as the AndroidX result API requires.
   * Its result is a post id that reloads the post.
   */
  private lateinit var purchasePostReturn: ActivityResultLauncher<WebViewActivity.PostInput>
  /**
   * Registered in onStart and unregistered in onStop, in both cases only when canListenEditedPost
   * is true.
   */
  private lateinit var editFeedItemReceiver: BroadcastReceiver

  private var loadingDialog: MaterialDialog? = null
  /**
   * The one holder that shows the post. It stays null until the first showPost, so every holder
   * call uses a safe call and any update that arrives earlier is dropped.
   */
  private var holder: PostViewHolder? = null
  /**
   * Mirrors the view model's canEdit value. It is read only in onStart and onStop, so a change
   * takes effect at the next start.
   */
  private var canListenEditedPost = false
  private var openComments = false
  /**
   * Starts as true and is replaced by the user state before getPost runs. Each holder built in
   * showPost reads it.
   */
  private var canSeeTrackers = true
  /**
   * Starting value only: loadRemoteConfig overwrites it, and each new holder receives it.
   */
  private var timeOffsetSeconds = 600

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before super.onCreate so that vm and postViewModel exist when the observers
    // below are attached.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setObserveNetwork(true)
    setupToolbar(binding.baseToolbar.toolbar)
    setupNavigation(resources.getString(R.string.post_detail_title))
    // For a non-null result, the returned id replaces the current post id and swipe refresh is
    // enabled again.
    purchasePostReturn = registerForActivityResult(WebViewActivity.PostIdResultContract()) { result ->
      result?.let {
        vm.setPostId(result)
        vm.setSwipeRefreshEnabled(true)
      }
    }
    // Built once and reused: the delete flow shows it, while finishWithResult and the delete
    // outcomes hide it.
    loadingDialog = buildProgressDialog(null, R.string.please_wait)
    with(vm) {
      // The user state starts the load. handleUserLoggedState sets canSeeTrackers first and then
      // calls getPost, so the holder built from that load gets the loaded user's flag.
      userResult.observe(this@PostDetailActivity, EventObserver(::handleUserLoggedState))
      postState.observe(this@PostDetailActivity) { it?.let(::handlePostState) }
      // postAndTab is the exit path: onBackPressed asks the view model to publish, and this
      // observer finishes the activity.
      postAndTab.observe(this@PostDetailActivity) { it?.let(::finishWithResult) }
      commentCount.observe(this@PostDetailActivity) { it?.let { count -> holder?.setCommentCount(count) } }
      // Only stored here; it decides whether the edit broadcast receiver is registered at the next
      // onStart.
      canEdit.observe(this@PostDetailActivity) { it?.let { canEdit -> canListenEditedPost = canEdit } }
      tabs.observe(this@PostDetailActivity) { it?.let(::handleTabs) }
      errors.observe(this@PostDetailActivity, EventObserver(::handleAnalytics))
    }
    with(postViewModel) {
      trackEvents.observe(this@PostDetailActivity) { it?.let(::handleSavedState) }
      untrackEvents.observe(this@PostDetailActivity) { it?.let(::handleTrackingState) }
      postEvents.observe(this@PostDetailActivity, EventObserver(::handlePostAction))
      deletePostEvents.observe(this@PostDetailActivity, EventObserver(::handleDeletePostState))
      tipStatusEvents.observe(this@PostDetailActivity, EventObserver(::handleTipStatus))
      pollEvents.observe(this@PostDetailActivity, EventObserver(::handleCheckPollOption))
      commentsEvents.observe(this@PostDetailActivity, EventObserver(::handleMakeTipSelectionVoid))
      events.observe(this@PostDetailActivity, EventObserver(::handlePostNavigation))
    }

    // Retry fetches the post again without reloading the user, so canSeeTrackers keeps its last
    // value.
    binding.containerError.setRetryListener { vm.getPost() }

    // A local broadcast that carries both POST and POST_POSITION replaces the shown post and
    // fetches it again. A broadcast missing either extra is ignored.
    editFeedItemReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra("POST") && intent.hasExtra("POST_POSITION")) {
          vm.setPostAndTab(
            intent.getParcelableExtra("POST"),
            intent.getIntExtra("POST_POSITION", 0)
          )
          vm.getPost()
        }
      }
    }

    // Must run after injection, because it sets the page size on postViewModel, and before any
    // holder is built, so timeOffsetSeconds is already in place.
    loadRemoteConfig()
    // Extras are read only on first creation; after recreation the view model is not seeded again
    // from the intent.
    if (savedInstanceState == null) {
      with(intent) {
        openComments = getBooleanExtra("open_comments", false)
        // A passed post takes precedence over an id. With neither extra, onBackPressed runs at
        // once.
        if (hasExtra("post") && hasExtra("post_position")) {
          val post = getParcelableExtra<PostPresentation>("post")
          val position: Int = getIntExtra("post_position", 0)
          Log.d("PostDetailActivity", "PostId: ${post?.id}")
          vm.setPostAndTab(post, position)
        } else if (hasExtra("post_id")) {
          val postId: Long = getLongExtra("post_id", -1L)
          Log.d("PostDetailActivity", "PostId: $postId")
          vm.setPostId(postId)
        } else {
          onBackPressed()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Falls back to the id of the passed post when no post id extra is set
    val postId = intent.getLongExtra("post_id", -1L).takeIf { it != -1L }
      ?: getIntent().getParcelableExtra<PostPresentation?>("post")?.id

    // Example: post_id 42 logs post_detail_42; with no id and no post the screen name is
    // post_detail_-1.
    firebaseAnalytics.logScreenViewWithSection("post_detail_${postId ?: -1}", "post_detail")
  }

  override fun onStart() {
    super.onStart()
    // Registration only happens while editing is allowed; onStop checks the same flag before
    // unregistering.
    if (canListenEditedPost) {
      LocalBroadcastManager.getInstance(this).registerReceiver(
        editFeedItemReceiver,
        IntentFilter("com.raltalor.android.EDIT_POST")
      )
    }
  }

  override fun onStop() {
    if (canListenEditedPost) {
      // Unregistered before super.onStop, mirroring the registration in onStart.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(editFeedItemReceiver)
    }
    super.onStop()
  }

  override fun onPause() {
    // Media in the holder is released every time the screen leaves the foreground; nothing in
    // onResume restores it.
    holder?.releaseMedia()
    super.onPause()
  }

  override fun onNetworkStateChanged(isNetworkAvailable: Boolean, previousNetworkAvailable: Boolean) {
    // Only the new network state is passed on; the previous state is not used.
    handleNetworkChange(isNetworkAvailable, false)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> false
    }
  }

  override fun onCommentsUpdated() {
    // Adding a comment raises the count and onCommentsChanged lowers it. The commentCount observer
    // then writes the new count into the holder.
    vm.incrementCommentCount()
  }

  override fun onCommentsAction(profileId: Int, profileName: String) {
    // Same logging and web profile route as the OwnerIdEvent branch of handlePostNavigation.
    firebaseAnalytics.logPurchaseSubscription("post_detail", profileId, profileName)
    WebViewActivity.openProfile(this, profileId, profileName)
  }

  override fun onCommentsChanged() {
    vm.decrementCommentCount()
  }

  override fun onBackPressed() {
    // When other activities sit beneath this one, the view model publishes the post and position,
    // and finishing waits for the postAndTab observer. As task root there is nothing to return to,
    // so MainActivity is launched before finishing.
    if (!isTaskRoot) {
      vm.publishPostAndTab()
    } else {
      MainActivity.launchMainActivity(this)
      finish()
      animateOnFinish()
    }
  }

  private fun resetLoading() {
    showLoading()
  }

  /**
   * Reads two remote config longs and narrows them to Int. toInt keeps only the low 32 bits, so a
   * value outside the Int range wraps.
   */
  private fun loadRemoteConfig() = with(FirebaseRemoteConfig.getInstance()) {
    val postPageSize = getLong(resources.getString(R.string.remote_post_edition_time)).toInt()
    timeOffsetSeconds = getLong(this@PostDetailActivity.getString(R.string.remote_buy_tip_offset)).toInt()
    postViewModel.setPageSize(postPageSize)
  }

  private fun onUserLoaded(canSeeTrackers: Boolean) {
    this.canSeeTrackers = canSeeTrackers
    vm.getPost()
  }

  /**
   * The loading, error and post panels are mutually exclusive; each show method makes exactly one
   * of them visible.
   */
  private fun showLoading() {
    with(binding) {
      detailCoordinator.gone()
      containerError.gone()
      progressLoading.visible()
    }
  }

  private fun showPost(post: PostPresentation) {
    with(binding) {
      progressLoading.gone()
      containerError.gone()
      detailCoordinator.visible()
    }

    // Each call throws away the old item view and builds a fresh holder. Values taken at
    // construction, canSeeTrackers and timeOffsetSeconds, therefore apply only from the next
    // showPost.
    binding.containerViewHolder.removeAllViews()
    val itemView = binding.containerViewHolder.inflate(R.layout.publication_post)
    val holder = PostViewHolder(
      itemView,
      false,
      canSeeTrackers,
      timeOffsetSeconds,
      SDPost(LanguageHelper.getLanguage(this), SmartAdsType.Format.VIDEO),
      postViewModel
    )
    holder.bindPost(post)
    // Replacing the field redirects all later holder updates to the new view; the old holder is no
    // longer referenced here.
    this.holder = holder
    binding.containerViewHolder.addView(itemView)
  }

  /**
   * Shows the panel whose retry listener calls getPost; the passed state does not change what is
   * displayed.
   */
  private fun showError(responseError: ViewState) {
    with(binding) {
      progressLoading.gone()
      detailCoordinator.gone()
      containerError.visible()
    }
  }

  private fun showPostOptions(state: PostState) {
    // The sheet gets the activity through a WeakReference. Each chosen action goes to
    // PostsViewModel, or to a confirmation dialog for the delete actions.
    PostActionsSheet(
      WeakReference(this),
      state,
      resources.getString(R.string.bottom_sheet_timeline_title, state.userName),
      object : PostActionsSheet.PostActionListener {

        override fun onEdit(post: PostPresentation, position: Int) {
          // The position is always 0 here, since the screen shows a single post.
          CreatePostActivity.startEdit(this@PostDetailActivity, post, 0)
        }

        override fun onEnableComments(post: PostPresentation, adapterPosition: Int) {
          postViewModel.toggleComments(post, adapterPosition, true)
        }

        override fun onDisableComments(post: PostPresentation, adapterPosition: Int) {
          postViewModel.toggleComments(post, adapterPosition, false)
        }

        // Pinning and unpinning have no effect on this screen.
        override fun onPinToTop(post: PostPresentation, adapterPosition: Int) {}

        override fun onUnpin(post: PostPresentation, adapterPosition: Int) {}

        override fun onMakePublic(post: PostPresentation, adapterPosition: Int) {
          postViewModel.setPostPublic(post, adapterPosition, true)
        }

        override fun onMakePrivate(post: PostPresentation, adapterPosition: Int) {
          postViewModel.setPostPublic(post, adapterPosition, false)
        }

        override fun onDelete(post: PostPresentation, adapterPosition: Int) {
          showDeletePostDialog(post, adapterPosition)
        }

        override fun onDeletePrice(post: PostPresentation, adapterPosition: Int) {
          showDeletePriceDialog(post, adapterPosition)
        }

        override fun onReport(post: PostPresentation, adapterPosition: Int) {
          ReportPostActivity.start(this@PostDetailActivity, post.id, post.owner.username)
        }
      }
    )
      .show()
  }

  /**
   * Uses the same post and post_position keys as the launch extras read in onCreate. A null post
   * is left out, so only the position is returned.
   */
  private fun finishWithResult(value: Pair<PostPresentation?, Int>) {
    loadingDialog?.hideDialog()
    value.let { (post, position) ->
      val resultIntent = Intent().apply {
        post?.let { putExtra("post", it) }
        putExtra("post_position", position)
      }
      setResult(RESULT_OK, resultIntent)
      finish()
      animateOnFinish()
    }
  }

  private fun showDeletePriceDialog(post: PostPresentation, postPosition: Int) {
    val dialog = MaterialDialog.Builder(this).run {
      content(R.string.delete_price_confirmation)
      positiveText(R.string.accept)
      negativeText(R.string.cancel)
      // Only the accept button changes the price; cancelling sends nothing to the view model.
      onPositive { _, _ ->
        postViewModel.changePostPrice(post, postPosition)
      }
      build()
    }
    this@PostDetailActivity.showMDialog(dialog)
  }

  private fun showDeletePostDialog(post: PostPresentation, postPosition: Int) {
    val dialog = MaterialDialog.Builder(this).run {
      content(R.string.delete_post_confirmation)
      positiveText(R.string.accept)
      negativeText(R.string.cancel)
      // The delete request goes out only on accept; its progress and outcome arrive in
      // handleDeletePostState.
      onPositive { _, _ ->
        postViewModel.confirmDeletePost(post, postPosition)
      }
      build()
    }
    this@PostDetailActivity.showMDialog(dialog)
  }

  private fun showTipStatusDialog(tipId: Long, adapterPosition: Int) {
    // The dialog's index refers to this filtered list, not to Status.values(), so removing DELETED
    // and PENDING shifts the positions of the remaining statuses.
    val list = TipPresentation.Status.values().filter {
      it != TipPresentation.Status.DELETED && it != TipPresentation.Status.PENDING
    }

    val dialog = MaterialDialog.Builder(this).run {
      this@PostDetailActivity.setTitle(this@PostDetailActivity.resources.getString(R.string.validate_tip))
      items(list.map { it.getStringStatus(this@PostDetailActivity) })
      // A preselection of -1 checks no item. The bounds check drops any index outside the list,
      // and returning true accepts the choice.
      itemsCallbackSingleChoice(-1) { _, _, which, _ ->
        if (list.indices.contains(which)) {
          postViewModel.changeTipStatus(tipId, list[which], adapterPosition)
        }
        true
      }
      positiveText(this@PostDetailActivity.resources.getString(R.string.accept))
      negativeText(this@PostDetailActivity.resources.getString(R.string.cancel))
      build()
    }

    this@PostDetailActivity.showMDialog(dialog)
  }

  private fun updatePostOptions(enable: Boolean, adapterPosition: Int) {
    // The holder and the comments fragment, if one is attached, receive the same flag.
    holder?.setCommentsDisabled(enable)
    val fragment =
      supportFragmentManager.findFragmentById(R.id.postCommentsContainer) as? CommentsFragment
    fragment?.setPostingEnabled(enable)
  }

  private fun setPrice(adapterPosition: Int, price: PricePresentation?) {
    holder?.setPrice(price)
  }

  private fun setSavedState(isSaved: Boolean, adapterPosition: Int) {
    holder?.setSaved(isSaved)
  }

  private fun setPublicState(isPublic: Boolean, adapterPosition: Int) {
    holder?.setPublic(isPublic)
  }

  private fun handleUserLoggedState(response: Response) {
    when (response) {
      is ValueState<*> -> {
        // A value that isn't a UserBasicPresentation, or a null noITUser, counts as true. Response
        // kinds other than ValueState and Idle are ignored.
        val user = response.value as? UserBasicPresentation
        onUserLoaded(user?.noITUser ?: true)
      }
      Idle -> {
        resetLoading()
      }
    }
  }

  private fun handlePostState(response: Response) {
    when (response) {
      is ValueState<*> -> showPost(response.value as PostPresentation)
      is WrappedState -> showError(response.cause)
      Idle -> showLoading()
    }
  }

  private fun handleTabs(viewTabs: PostDetailViewTabs) {
    if (viewTabs.tabs.isNotEmpty()) {
      // When several tabs are OwnerActionState, only the first is used.
      val ownerActionState = viewTabs.tabs.firstOrNull { it is OwnerActionState } as OwnerActionState?
      if (ownerActionState == null) {
        binding.postCommentsContainer.removeAllViews()
      } else {
        val oldFragment = supportFragmentManager.findFragmentById(R.id.postCommentsContainer)
        // An existing CommentsFragment is kept rather than replaced, so repeated tab emissions
        // don't recreate it. It only runs setupViews again when refresh is set.
        if (oldFragment !is CommentsFragment) {
          replaceFragmentSafely(
            CommentsFragment.newInstance(
              ownerActionState.postId,
              ownerActionState.postOwnerId,
              ownerActionState.isCommentsDisabled,
              ownerActionState.postOwnerUsername
            ),
            R.id.postCommentsContainer
          )
        } else if (viewTabs.refresh) {
          (oldFragment as? BaseFragment)?.setupViews()
        }
      }
    } else {
      binding.postCommentsContainer.removeAllViews()
      // With no tabs, the container gets a scrollable placeholder holding whitespace text instead
      // of a fragment.
      binding.postCommentsContainer.addView(NestedScrollView(this).apply {
        addView(TextView(this@PostDetailActivity).apply {
          layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          text = "   "
        })
      })
    }
  }

  private fun handlePostNavigation(navigator: Navigator) {
    when (navigator) {
      is OpenUrlEvent -> FullScreenActivity.startWithImage(this, navigator.url)
      is VideoEvent -> FullScreenActivity.startWithVideo(this, navigator.video, navigator.position)
      is UserNameEvent -> {
        ProfileActivity.launchProfileActivity(this, navigator.userId)
        firebaseAnalytics.logClickSeeProfile("post_detail", navigator.userId, navigator.userName)
      }
      is PostPosition -> postViewModel.showPostDetail(navigator.post, navigator.position)
      is TextAction -> navigator.text?.let { url ->
        WebViewActivity.openUrl(
          this,
          url,
          resources.getString(R.string.raltalor)
        )
      }
      is OwnerIdEvent -> {
        firebaseAnalytics.logPurchaseSubscription("post_detail", navigator.ownerId, navigator.ownerName)
        WebViewActivity.openProfile(this, navigator.ownerId, navigator.ownerName)
      }
      is OwnerDetailEvent -> {
        firebaseAnalytics.logPurchasePost("post_detail", navigator.index, navigator.ownerName)
        // The purchase runs in a web view. Its result comes back through purchasePostReturn, which
        // reloads the post by the returned id.
        purchasePostReturn.launch(
          WebViewActivity.PostInput(navigator.index, navigator.timestamp),
          this.getActivityOptionsAnimateStart()
        )
      }
      is OpenUrl -> {
        startActivity(
          navigator.url.getIntentToShareIt(
            resources.getString(R.string.title_share_text)
          )
        )
      }
      is OpenUriEvent -> {
        startActivity(
          Intent(Intent.ACTION_VIEW, navigator.uri)
        )
      }
      is CompetitionSelected -> {
        CompetitionDetailActivity.launchCompetitionDetailActivity(this, navigator.itemId)
      }
      is ShowOptions -> showPostOptions(navigator.options)
      is TimestampedCountAction -> showTipStatusDialog(navigator.timestamp, navigator.count)
    }
  }

  private fun handleSavedState(response: ResponseForward) {
    when (response) {
      is PagedValueState<*> -> setSavedState(response.value as Boolean, response.count)
      is PagedItemsState<*> -> setSavedState(response.value as Boolean, response.count)
    }
  }

  private fun handleTrackingState(response: ResponseForward) {
    when (response) {
      is PagedValueState<*> -> setSavedState(response.value as Boolean, response.count)
      is PagedItemsState<*> -> setSavedState(response.value as Boolean, response.count)
    }
  }

  private fun handlePostAction(option: ResponseState) {
    when (option) {
      is SuccessResponseState -> handlePublicEffect(option.response)
      is ErrorResponseState -> handleCommentsEnabledEffect(option.response)
      is FailureResponseState -> handlePriceEffect(option.response)
      // A pinned post is the timeline's; the detail screen has none.
      is PostLoadedState -> Unit
    }
  }

  private fun handleDeletePostState(response: ResponseForward) {
    when (response) {
      is PagedValueState<*> -> {
        // The loading dialog opens at the start of a delete. Every later branch hides it before
        // reporting.
        showMDialog(loadingDialog)
      }
      is ViewResult<*> -> {
        loadingDialog?.hideDialog()
        // A successful delete clears the post from the view model.
        vm.clearPost()
      }
      is PagedItemsState<*> -> {
        loadingDialog?.hideDialog()
        binding.detailParent.showSnackBar(R.string.msg_error_generic) {}
      }
      is ErrorResult<*> -> {
        loadingDialog?.hideDialog()
        when (response.responseError) {
          is Deselect -> {
            showMDialog(
              MaterialDialog.Builder(this@PostDetailActivity).run {
                content(R.string.msg_error_post_already_have_purchases)
                positiveText(R.string.accept)
                build()
              }
            )
          }
          else -> binding.detailParent.showSnackBar(R.string.msg_error_generic) {}
        }
      }
    }
  }

  private fun handleTipStatus(responseForward: ResponseForward) {
    // The lambda skips null, so a value that isn't a Status leaves the holder unchanged.
    val setState = { status: TipPresentation.Status? ->
      status?.let { s -> holder?.setTipStatus(s) }
      Unit
    }
    when (responseForward) {
      is PagedValueState<*> -> setState(responseForward.value as? TipPresentation.Status)
      is PagedItemsState<*> -> {
        // The items state applies its status as well, then shows the generic error.
        setState(responseForward.value as? TipPresentation.Status)
        binding.detailParent.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  private fun handleCheckPollOption(responseForward: ResponseForward) {
    // The Int argument is ignored. A value state marks the option checked, while an items state
    // unchecks it and shows the generic error.
    val setState = { option: PollOptionPresentation?, _: Int, checked: Boolean ->
      option?.let { o -> holder?.updatePollOption(o, checked) }
      Unit
    }
    when (responseForward) {
      is PagedValueState<*> -> {
        setState(
          responseForward.value as? PollOptionPresentation,
          responseForward.count,
          true
        )
      }
      is PagedItemsState<*> -> {
        setState(
          responseForward.value as? PollOptionPresentation,
          responseForward.count,
          false
        )
        binding.detailParent.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  private fun handleMakeTipSelectionVoid(responseForward: ResponseForward) {
    when (responseForward) {
      is PagedItemsState<*> -> {
        // Only the items state is handled, with its value hard cast to Boolean; any other response
        // does nothing.
        holder?.updateTipSelectionVoid(responseForward.value as Boolean, responseForward.count)
        binding.detailParent.showSnackBar(R.string.msg_error_generic) {}
      }
    }
  }

  private fun handlePriceEffect(response: ViewEffect) {
    when (response) {
      is PagedValueEffect<*> -> {
        // A value effect clears the price by passing null; an error result restores the price
        // carried in its data.
        setPrice(response.count, null)
      }
      is OptionalErrorResult<*> -> {
        setPrice(response.code, response.data as PricePresentation)
      }
    }
  }

  private fun handlePublicEffect(response: ViewEffect) {
    when (response) {
      is PagedValueEffect<*> -> {
        // The new flag comes from value for a value effect and from data for an error result.
        setPublicState(response.value as Boolean, response.count)
      }
      is OptionalErrorResult<*> -> {
        setPublicState(response.data as Boolean, response.code)
      }
    }
  }

  private fun handleCommentsEnabledEffect(response: ViewEffect) {
    when (response) {
      is PagedValueEffect<*> -> {
        // Like handlePublicEffect, but the flag goes to updatePostOptions.
        updatePostOptions(response.value as Boolean, response.count)
      }
      is OptionalErrorResult<*> -> {
        updatePostOptions(response.data as Boolean, response.code)
      }
    }
  }

  private fun handleAnalytics(events: AnalyticsEvents) {
    // Each analytics event is logged under the post_detail screen name; BetDetails is logged
    // through afTipInteraction instead of firebaseAnalytics.
    when (events) {
      is CodeError -> firebaseAnalytics.logClick("post_detail", "track_post")
      is Offline -> firebaseAnalytics.logClick("post_detail", "share_post")
      is BookieFormCommand -> firebaseAnalytics.logClickUsarPronostico(
        "post_detail",
        events.bookieName,
        events.userId,
        events.username
      )
      NoConnection -> firebaseAnalytics.logClick("post_detail", "comments_post")
      is BetDetails -> afTipInteraction(
        events.competition,
        events.sport,
        events.market,
        events.bookie,
        events.stake,
        "post_detail"
      )
    }
  }

  /**
   * Launch contract for callers that want a result back. It writes the extras that onCreate reads
   * on its post-and-position path.
   */
  class PostDetailContract : ActivityResultContract<PostDetailArgs, Intent?>() {

    override fun createIntent(context: Context, input: PostDetailArgs) =
      Intent(context, PostDetailActivity::class.java).apply {
        putExtra("post", input.post)
        putExtra("post_position", input.position)
        putExtra("open_comments", input.openComments)
      }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
      return when (resultCode) {
        // Only RESULT_OK, which finishWithResult sets, returns the intent; any other code, such as
        // a cancel, yields null.
        Activity.RESULT_OK -> intent
        else -> null
      }
    }
  }

  /**
   * Plain holder for the three launch values that createIntent puts into the intent.
   */
  class PostDetailArgs(val post: PostPresentation, val position: Int, val openComments: Boolean)
}
