package com.raltalor.android.posts.usecase

import backend.BackendServer
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.competitions.remote.CompetitionRemoteSource
import com.raltalor.android.posts.remote.PostRepositoryImpl
import com.raltalor.android.posts.remote.PostService
import com.raltalor.android.posts.remote.model.PollCreateRemote
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Date
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Posts jobs through the use cases, PostRepositoryImpl and Retrofit against the backend stand-in. */
class PostJobsTest {

    private lateinit var retrofit: Retrofit
    private lateinit var remote: PostRepositoryImpl

    @Before
    fun logIn() {
        val login = """{"usernameOrEmail":"tipster","password":"tipster123"}"""
            .toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.url() + "api/v1/auth/login").post(login).build()
        ).execute().body!!.string()
        val token = JsonParser().parse(answer).asJsonObject["token"].asString
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create())).build()
        remote = PostRepositoryImpl(retrofit.create(PostService::class.java))
    }

    /** The feeds tested here never reach the competition source. */
    private val noCompetitions = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CompetitionRemoteSource::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as CompetitionRemoteSource

    private fun publish(message: String, poll: PollCreateRemote? = null) = runBlocking {
        CreateRepostUseCase(remote).execute(
            CreateRepostUseCase.CreateRepostParams(
                publicPost = true, commentsAllowed = false, paid = false, message = message, poll = poll, notify = false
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
    fun ownerMenuMakesPrivateDisablesCommentsAndDeletes() = runBlocking {
        val post = publish("Owner menu")
        SetPostFlag(remote).execute(SetPostFlag.SetPostFlagParams(post.id, false))
        SetPostNotificationsUseCase(remote).execute(SetPostNotificationsUseCase.Params(post.id, false))
        val changed = GetPostUseCase(remote).execute(post.id)
        assertEquals(false to true, changed.public to changed.commentsDisabled)
        CreateCommentUseCase2(remote).execute(CreateCommentUseCase2.Params(post.id, "Spam", "Links elsewhere"))
        DeletePublicationUseCase(remote).execute(post.id)
        assertEquals(404, runCatching { GetPostUseCase(remote).execute(post.id) }
            .exceptionOrNull().let { (it as HttpException).code() })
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
