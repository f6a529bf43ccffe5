package com.raltalor.android.posts.usecase

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.bank.remote.model.CurrencyRemote
import com.raltalor.android.bank.remote.model.PriceRemote
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.AuthRemoteSourceFactory
import com.raltalor.android.di2.AuthRepositoryFactory
import com.raltalor.android.di2.AuthServiceFactory
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CacheStoreFactory
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.DeviceRemoteFactory
import com.raltalor.android.di2.DeviceServiceFactory
import com.raltalor.android.di2.LocalDataSourceFactory
import com.raltalor.android.di2.PreferenceRepositoryFactory
import com.raltalor.android.di2.ProfileRepositoryFactory
import com.raltalor.android.di2.SettingsLocalSourceFactory
import com.raltalor.android.di2.SettingsRepositoryFactory
import com.raltalor.android.di2.UserRemoteFactory
import com.raltalor.android.di2.UserServiceFactory
import com.raltalor.android.di2.GsonFactory
import com.raltalor.android.di2.LocalStorageFactory
import com.raltalor.android.di2.NetworkConfigFactory
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.PostFeedFactory
import com.raltalor.android.di2.PostListFactory
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.RetrofitFactory
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.common.presentation.CodedValueEffect
import com.raltalor.android.common.presentation.ShowOptions
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.posts.presentation.PostsViewModel
import com.raltalor.android.posts.presentation.mapper.mapToPresentation
import com.raltalor.android.posts.presentation.options.ErrorResponseState
import com.raltalor.android.posts.presentation.options.SuccessResponseState
import com.raltalor.android.posts.remote.PostRemoteApi
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.remote.model.MultipleTipCreateRemote
import com.raltalor.android.posts.remote.model.PollCreateRemote
import com.raltalor.android.posts.remote.model.TipRemote
import com.raltalor.android.posts.remote.model.TipSelectionCreateRemote
import com.raltalor.android.user.remote2.UserRemoteDataSource
import com.raltalor.android.user.usecase.UserBasicUseCase
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Date
import retrofit2.HttpException

/**
 * Posts jobs through the use cases and the REST stack as AppComponentImpl joins it (di2: Retrofit on
 * the base-URL setting, the stored session's token on each request), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {

    private lateinit var remote: PostRemoteApi
    private lateinit var users: UserRemoteDataSource
    private lateinit var basicUser: UserBasicUseCase

    @Before
    fun logIn() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val core = CoreModule(); val cache = CacheModule(); val network = NetworkModule()
        val context = InstanceFactory.create<android.content.Context>(RuntimeEnvironment.getApplication())
        val preferences = DoubleCheck.provider(NetworkConfigFactory.create(cache, context))
        val gson = DoubleCheck.provider(GsonFactory.create(core))
        val localStorage = DoubleCheck.provider(LocalStorageFactory.create(core, preferences, gson, context))
        val cacheStore = DoubleCheck.provider(CacheStoreFactory.create(cache, preferences, gson, localStorage))
        val interceptors = DoubleCheck.provider(PostListFactory.create(network) { InterceptorConfig(localStorage.get()) })
        val client = DoubleCheck.provider(PostFeedFactory.create(network, interceptors))
        val retrofit = DoubleCheck.provider(RetrofitFactory.create(network, client, gson))
        val authRemote = AuthRemoteSourceFactory.create(RepositoryModule(), AuthServiceFactory.create(ServiceModule(), retrofit))
        val sessions = AuthRepositoryFactory.create(DataModule(), cacheStore, authRemote).get()
        runBlocking { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
        // The posts providers of RepositoryModule/ServiceModule are still out of the build: joined here as they join it.
        remote = PostRepositoryImpl(retrofit.get().create(PostService::class.java))
        users = SettingsRepositoryFactory.create(DataModule(), SettingsLocalSourceFactory.create(cache, preferences, gson),
            UserRemoteFactory.create(RepositoryModule(), UserServiceFactory.create(ServiceModule(), retrofit)),
            LocalDataSourceFactory.create(cache, preferences, gson)).get()
        val device = ProfileRepositoryFactory.create(DataModule(), PreferenceRepositoryFactory.create(cache, preferences),
            DeviceRemoteFactory.create(RepositoryModule(), DeviceServiceFactory.create(ServiceModule(), retrofit))).get()
        basicUser = UserBasicUseCase(users, device)
    }

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /** The feeds tested here never reach the competition source. */
    private val noCompetitions = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CompetitionRemoteSource::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as CompetitionRemoteSource

    private fun publish(
        message: String, poll: PollCreateRemote? = null, tip: MultipleTipCreateRemote? = null,
        public: Boolean = true, price: PriceRemote? = null
    ) = runBlocking {
        CreateRepostUseCase(remote).execute(
            CreateRepostUseCase.CreateRepostParams(
                publicPost = public, commentsAllowed = false, paid = false, message = message,
                multipleTip = tip, price = price, poll = poll, notify = false
            )
        )
    }

    @Test
    fun publishedPostOpensAndLeadsTheOwnTimeline() = runBlocking {
        val post = publish("Over 2.5 goals tonight")
        val timeline = GetTimeline(remote, noCompetitions)
        val page = timeline.execute(GetTimeline.GetTimelineParams(SearchRequest(null, 20)))
        assertEquals(post.id, page.data.first().id)
        assertEquals("Over 2.5 goals tonight", GetPostUseCase(remote).execute(post.id).message)
    }

    @Test
    fun freeAndPremiumFeedsSplitPublicFromPrivatePosts() = runBlocking {
        val open = publish("Free pick")
        val closed = publish("Premium pick", public = false, price = PriceRemote(3.0, CurrencyRemote.EUR))
        val timeline = GetTimeline(remote, noCompetitions)
        val page = SearchRequest(null, 50)
        val free = timeline.execute(GetTimeline.GetTimelineParams(page, free = true)).data.map { it.id }
        val premium = timeline.execute(GetTimeline.GetTimelineParams(page, premium = true)).data.map { it.id }
        val profileFree = timeline.execute(GetTimeline.GetTimelineParams(page, userId = open.owner.id, free = true)).data.map { it.id }
        assertEquals(listOf(true, false, true, false, true, false), listOf(
            open.id in free, closed.id in free, closed.id in premium, open.id in premium, open.id in profileFree, closed.id in profileFree))
    }

    @Test
    fun commentIsAddedListedAndDeleted() = runBlocking {
        val post = publish("Comment on this")
        val comment = CreateCommentUseCase(remote).execute(CreateCommentUseCase.CreateCommentParams(post.id, "Nice pick"))
        val listed = GetCommentsUseCase(remote).execute(GetCommentsUseCase.Params(post.id, SearchRequest(null, 20)))
        assertEquals(listOf("Nice pick"), listed.data.map { it.message })
        DeleteCommentUseCase(remote).execute(DeleteCommentUseCase.DeleteCommentParams(post.id, comment.id))
        assertTrue(GetCommentsUseCase(remote).execute(GetCommentsUseCase.Params(post.id, SearchRequest(null, 20))).data.isEmpty())
    }

    @Test
    fun replyIsAddedListedAndDeleted() = runBlocking {
        val post = publish("Reply to a comment")
        val comment = CreateCommentUseCase(remote).execute(CreateCommentUseCase.CreateCommentParams(post.id, "Why?"))
        val reply = EditReplyUseCase(remote).execute(EditReplyUseCase.EditReplyParams(post.id, comment.id, "Form"))
        val replies = GetReplies.GetRepliesParams(post.id, comment.id, SearchRequest(null, 20))
        assertEquals(listOf("Form"), GetReplies(remote).execute(replies).data.map { it.message })
        DeleteCommentReplyUseCase(remote).execute(DeleteCommentReplyUseCase.DeleteCommentReplyParams(post.id, comment.id, reply.id))
        assertTrue(GetReplies(remote).execute(replies).data.isEmpty())
    }

    @Test
    fun savedPostIsInTheSavedFeedUntilUnsaved() = runBlocking {
        val post = publish("Save me")
        val timeline = GetTimeline(remote, noCompetitions)
        val saved = GetTimeline.GetTimelineParams(SearchRequest(null, 20), saved = true)
        TrackPublicationUseCase(remote).execute(post.id)
        assertTrue(timeline.execute(saved).data.any { it.id == post.id })
        UntrackPublicationUseCase(remote).execute(post.id)
        assertTrue(timeline.execute(saved).data.none { it.id == post.id })
    }

    @Test
    fun pollVoteMarksTheChosenOption() = runBlocking {
        val post = publish("Who wins?", PollCreateRemote(listOf("Home", "Away"), Date(System.currentTimeMillis() + 86_400_000)))
        val poll = post.poll!!
        PostPriceUseCase(remote).execute(PostPriceUseCase.PostPriceParams(poll.id, poll.options[1].optionId))
        val options = GetPostUseCase(remote).execute(post.id).poll!!.options
        assertEquals(listOf(false, true), options.map { it.selected == true })
    }

    @Test
    fun reportAPost() = runBlocking {
        val post = publish("Reported")
        CreateCommentUseCase2(remote).execute(CreateCommentUseCase2.Params(post.id, "Spam", "Links elsewhere"))
    }

    @Test
    fun ownerMenuThroughThePostsViewModelHidesClosesCommentsAndDeletes() {
        val post = publish("Owner menu view")
        val shown = runBlocking { GetPostUseCase(remote).execute(post.id) }.mapToPresentation(null)
        val vm = PostsViewModel(RemovePostPriceUseCase(remote), UpdateTipStatus(remote), DeletePublicationUseCase(remote),
            UntrackPublicationUseCase(remote), TrackPublicationUseCase(remote), SetPostFlag(remote), SetPostNotificationsUseCase(remote),
            VoidTipSelection(remote), PostPriceUseCase(remote), SetPostVisibilityUseCase(remote), basicUser)
        // The menu offers the owner's actions once the signed-in user has loaded.
        val options = (1..200).firstNotNullOfOrNull {
            vm.showPostDetail(shown, 0)
            (await(vm.events) { true }.consume() as ShowOptions).options.takeIf { o -> o.isOwner } ?: null.also { Thread.sleep(25) }
        }
        assertEquals(post.id, options!!.post.id)
        vm.setPostPublic(shown, 0, false)
        await(vm.postEvents) { (it.consume() as? SuccessResponseState)?.response is CodedValueEffect<*> }
        vm.toggleComments(shown, 0, false)
        await(vm.postEvents) { (it.consume() as? ErrorResponseState)?.response is CodedValueEffect<*> }
        val changed = runBlocking { GetPostUseCase(remote).execute(post.id) }
        assertEquals(false to true, changed.public to changed.commentsDisabled)
        vm.confirmDeletePost(shown, 0)
        await(vm.deletePostEvents) { it.consume() is ViewResult<*> }
        assertEquals(404, runCatching { runBlocking { GetPostUseCase(remote).execute(post.id) } }
            .exceptionOrNull().let { (it as HttpException).code() })
    }

    @Test
    fun editedPostKeepsItsIdWithTheNewText() = runBlocking {
        val post = publish("First take")
        CreatePostUseCase(remote).execute(
            CreatePostUseCase.CreatePostParams(post.id, publicPost = true, commentsAllowed = false, paid = false,
                message = "Second take", notify = false)
        )
        assertEquals("Second take", GetPostUseCase(remote).execute(post.id).message)
    }

    @Test
    fun tipResultIsSetAndAVoidSelectionLeavesTheOtherOdds() = runBlocking {
        val day = Date(System.currentTimeMillis() + 86_400_000)
        val post = publish("Double", tip = MultipleTipCreateRemote(10.0, listOf(
            TipSelectionCreateRemote(day, 1, "Liga", "A - B", "A", 1.5),
            TipSelectionCreateRemote(day, 1, "Liga", "C - D", "D", 2.0))))
        val tip = post.tip!!
        VoidTipSelection(remote).execute(VoidTipSelection.VoidTipSelectionParams(tip.id, tip.selections!![0].id))
        UpdateTipStatus(remote).execute(UpdateTipStatus.UpdateTipStatusParams(tip.id, TipRemote.Status.WON))
        val after = GetPostUseCase(remote).execute(post.id).tip!!
        assertEquals(TipRemote.Status.WON, after.status)
        assertEquals(listOf(true, false) to 2.0, after.selections!!.map { it.void } to after.odds)
    }

    @Test
    fun ownerPinsAPostAndRemovesItsPrice() = runBlocking {
        val post = publish("Premium pick", public = false, price = PriceRemote(5.0, CurrencyRemote.EUR))
        SetPostVisibilityUseCase(remote).execute(SetPostVisibilityUseCase.Params(post.id, true))
        RemovePostPriceUseCase(remote).execute(post.id)
        assertNull(GetPostUseCase(remote).execute(post.id).price)
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
