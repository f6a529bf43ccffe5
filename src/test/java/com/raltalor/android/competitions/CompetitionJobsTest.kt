package com.raltalor.android.competitions

import backend.BackendServer
import com.raltalor.android.auth.usecase.CredentialLoginUseCase
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.remote.model.ImageRemote
import com.raltalor.android.common.request.Pagination
import com.raltalor.android.competitions.remote.CompetitionRemoteRepository
import com.raltalor.android.competitions.remote.CompetitionService
import com.raltalor.android.competitions.usecase.CompetitionTeamUseCase
import com.raltalor.android.competitions.usecase.CompetitionsUseCase
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionDetailsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase
import com.raltalor.android.competitions.usecase.GetCompetitionsUseCase.CompetitionsRequest
import com.raltalor.android.competitions.usecase.GetMembersRankingUseCase
import com.raltalor.android.competitions.usecase.PageBlocksUseCase
import com.raltalor.android.competitions.usecase.PageBlocksUseCase.PageBlocksParams
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase.UpdateCompetitionRequest
import com.raltalor.android.competitions.usecase.UserRankPageUseCase
import com.raltalor.android.competitions.usecase.UserRankPositionUseCase
import com.raltalor.android.core.network.InterceptorConfig
import com.raltalor.android.di2.CacheModule
import com.raltalor.android.di2.CoreModule
import com.raltalor.android.di2.DataModule
import com.raltalor.android.di2.NetworkModule
import com.raltalor.android.di2.RepositoryModule
import com.raltalor.android.di2.ServiceModule
import com.raltalor.android.landings.remote.LandingServiceAdapter
import com.raltalor.android.settings.cache2.UserSettingsRepository
import com.raltalor.android.usecase.UploadImage
import com.raltalor.android.user.remote2.UserRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.io.File

/** Competition jobs through the app's use cases, the DI modules' Retrofit and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompetitionJobsTest {
    private lateinit var server: BackendServer
    private lateinit var retrofit: Retrofit
    private lateinit var competitions: CompetitionRemoteRepository
    private lateinit var users: UserRemoteDataSource

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val context = RuntimeEnvironment.getApplication()
        val core = CoreModule()
        val cache = CacheModule()
        val network = NetworkModule()
        val gson = core.provideGson()
        val prefs = cache.provideStorageHelper(context)
        val tokens = core.provideSessionTokenWrapper(prefs, gson, context)
        val client = network.createHttpClient(network.createInterceptors(InterceptorConfig(tokens)))
        retrofit = network.createRetrofit({ client }, gson)
        val sessions = DataModule().provideAuthRepository(cache.provideAuthCache(prefs, gson, tokens),
            RepositoryModule().provideAuthRepository(ServiceModule().provideAuthService(retrofit)))
        val userApi = RepositoryModule().provideUserRepository(ServiceModule().provideUserService(retrofit))
        users = DataModule().provideUserRepository(cache.provideUserCache(prefs, gson), userApi, UserSettingsRepository(prefs, gson))
        competitions = CompetitionRemoteRepository(retrofit.create(CompetitionService::class.java))
        run { CredentialLoginUseCase(sessions)(CredentialLoginUseCase.CredentialLoginParams("tipster", "tipster123")) }
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    private fun errorCode(block: suspend () -> Any?): Int =
        runCatching { run(block) }.exceptionOrNull()!!.handleExceptions().first().code

    // The tab flags in the order CompetitionListViewModel passes them: participating, finished, private.
    private fun tab(participating: Boolean, finished: Boolean, custom: Boolean) = run {
        GetCompetitionsUseCase(competitions)(CompetitionsRequest(Pagination(0, 20), participating, finished, custom))
    }.data.map { it.id }

    private fun details(id: Long) = run { GetCompetitionDetailsUseCase(competitions, users)(id) }

    // As CompetitionEditViewModel creates one: the first template, then name, description, logo and header ids.
    private fun create(name: String, logoId: Long? = null) = run {
        val template = CompetitionsUseCase(competitions)(Pagination(0, 20)).data.first()
        GetCompetitionUseCase(competitions)(GetCompetitionUseCase.CompetitionRequest(template.id, name, "Among friends", logoId, null))
    }

    @Test
    fun browseTabsAndJoin() {
        val featured = tab(false, false, false)
        assertTrue(featured.contains(2L))
        assertFalse(featured.contains(1L))
        assertFalse(tab(true, false, false).contains(2L))
        // Competition 2 needs a bookmaker username: without one the server answers its join error 4007.
        assertEquals(4007, errorCode { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(2L)) })
        run { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(2L, null, "tipster_bet")) }
        assertTrue(tab(true, false, false).contains(2L))
        // A wrong code for a competition that requires one is the server's join error 3055.
        assertEquals(3055, errorCode { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(5L, "WRONG")) })
        // Its premium service gate: the detail tells whether the user has bought it (this user has).
        assertEquals(true, details(5L).premiumPurchased)
        run { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(5L, "VIP5")) }
        assertTrue(tab(true, false, false).contains(5L))
    }

    @Test
    fun createCustomCompetitionWithAvatar() {
        val image = File.createTempFile("logo", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        val media = RepositoryModule().provideMediaRepository(ServiceModule().provideMediaService(retrofit))
        val logo = run { UploadImage(media)(UploadImage.UploadImageParams(image, "image/png", ImageRemote.ImageType.AVATAR)) }
        val created = create("Friends league", logo.id)
        assertEquals(logo.id, created.logo.id)
        assertTrue(tab(false, false, true).contains(created.id))
        val shown = details(created.id)
        assertEquals("Friends league", shown.description.title)
        assertTrue(shown.isEditable)
    }

    @Test
    fun editResetCodeAndDelete() {
        val created = create("Office pool")
        run { CreateCompetitionUseCase(competitions)(CreateCompetitionUseCase.CreateCompetitionRequest(created.id, "Office cup", null, null, null)) }
        assertEquals("Office cup", details(created.id).description.title)
        val code = run { ResetCompetitionCodeUseCase(competitions)(created.id) }
        assertNotEquals(created.promoCode, code)
        assertEquals(code, details(created.id).promoCode)
        run { DeleteCompetitionUseCase(competitions)(created.id) }
        assertFalse(tab(false, false, true).contains(created.id))
    }

    @Test
    fun joinTeamAndReadRankings() {
        // A team competition takes a team: joining without one is refused.
        assertEquals(3011, errorCode { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(3L)) })
        run { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(3L, teamId = 301L)) }
        assertEquals(301L, details(3L).participation!!.teamId)
        val me = run { users.getUser(false) }.id
        val team = run { CompetitionTeamUseCase(competitions)(CompetitionTeamUseCase.CompetitionTeamParams(3L, 301L)) }
        assertTrue(team.members.any { it.user.id == me })
        val teams = run { TeamsRankingUseCase(competitions)(TeamsRankingUseCase.TeamsRankingParams(3L, null)) }
        assertTrue(teams.any { it.team.id == 301L })
        val members = run { GetMembersRankingUseCase(competitions)(GetMembersRankingUseCase.MembersRankingRequest(3L, 301L, null)) }
        assertTrue(members.any { it.member.user.id == me })
        val ranking = run { UserRankPageUseCase(users, competitions)(UserRankPageUseCase.UserRankPageParams(3L, null, null, 50, 0)) }
        assertTrue(ranking.data.single { it.user.id == me }.isMe == true)
        val position = run { UserRankPositionUseCase(competitions)(UserRankPositionUseCase.UserRankPositionParams(3L)) }
        assertEquals(me, position.user.id)
    }

    @Test
    fun rulesAndHomePageBlocks() {
        val landings = LandingServiceAdapter(ServiceModule().provideLandingService(retrofit))
        val rules = run { PageBlocksUseCase(competitions, landings)(PageBlocksParams(3L, PageBlocksParams.PageKind.RULES)) }
        assertEquals("Profit of the team counts.", rules.single().content)
        val home = run { PageBlocksUseCase(competitions, landings)(PageBlocksParams(3L, PageBlocksParams.PageKind.HOME)) }
        assertEquals("Team cup", home.single().content)
    }
}
