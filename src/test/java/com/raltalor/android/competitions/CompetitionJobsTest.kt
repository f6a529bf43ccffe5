package com.raltalor.android.competitions

import com.raltalor.android.AppStack

import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel
import com.raltalor.android.competition.detail.CompetitionRankingViewModel
import com.raltalor.android.competition.detail.CompetitionTeamViewModel
import com.raltalor.android.competition.detail.CompetitionTeamsViewModel
import com.raltalor.android.competitions.presentation.model.CompetitionRankingInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTeamInfo
import com.raltalor.android.competitions.presentation.model.CompetitionTeamPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionTeamsInfo
import com.raltalor.android.competitions.presentation.model.CompetitionUserPositionPresentation
import com.raltalor.android.competitions.presentation.model.RankDataPresentation
import com.raltalor.android.competitions.presentation.model.TeamMemberRankPresentation
import com.raltalor.android.competitions.presentation.model.TeamRankPresentation
import com.raltalor.android.competitions.presentation.model.UserRankPresentation
import com.raltalor.android.competitions.usecase.TeamProfitUseCase
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.common.remote.MediaRemote
import com.raltalor.android.device.repository.SettingsDataSource
import com.raltalor.android.landings.remote.LandingsRemoteApi
import androidx.lifecycle.LiveData
import com.raltalor.android.common.presentation.Confirm
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Refreshing
import com.raltalor.android.common.presentation.Success
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.competition.detail.CompetitionDetailViewModel
import com.raltalor.android.competition.detail.CompetitionEditViewModel
import com.raltalor.android.competition.detail.CompetitionListViewModel
import com.raltalor.android.competition.detail.CompetitionStartViewModel
import com.raltalor.android.competitions.content.StartInfoContent
import com.raltalor.android.competitions.presentation.model.CompetitionItemList
import com.raltalor.android.competitions.presentation.model.CompetitionPresentation
import com.raltalor.android.competitions.presentation.model.CompetitionStartInfo
import com.raltalor.android.di.factory.UpdateFormResponsesUseCase
import com.raltalor.android.user.usecase.FollowUserUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowLooper
import com.raltalor.android.common.presentation.extensions.handleExceptions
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
import com.raltalor.android.competitions.usecase.ResetCompetitionCodeUseCase
import com.raltalor.android.competitions.usecase.TeamsRankingUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase
import com.raltalor.android.competitions.usecase.UpdateCompetitionUseCase.UpdateCompetitionRequest
import com.raltalor.android.competitions.usecase.UserRankPageUseCase
import com.raltalor.android.competitions.usecase.UserRankPositionUseCase
import com.raltalor.android.landings.remote.LandingServiceAdapter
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
import retrofit2.Retrofit
import java.io.File

/** Competition jobs through the app's use cases, the DI modules' Retrofit and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompetitionJobsTest {
    private lateinit var stack: AppStack
    private lateinit var retrofit: Retrofit
    private lateinit var competitions: CompetitionRemoteRepository
    private lateinit var users: UserRemoteDataSource
    private lateinit var device: SettingsDataSource
    private lateinit var landings: LandingsRemoteApi
    private lateinit var media: MediaRemote

    @Before
    fun setUp() {
        stack = AppStack()
        retrofit = stack.retrofit
        users = stack.users
        competitions = CompetitionRemoteRepository(retrofit.create(CompetitionService::class.java))
        device = stack.device
        landings = LandingServiceAdapter(stack.services.provideLandingService(retrofit))
        media = stack.repositories.provideMediaRepository(stack.services.provideMediaService(retrofit))
        stack.signIn("tipster", "tipster123")
        // The IP location the app looks up at its start (UserBasicUseCase reads it from the cache).
        run { device.getCountryCode(true) }
    }

    @After
    fun tearDown() = stack.stop()

    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    private fun errorCode(block: suspend () -> Any?): Int =
        runCatching { run(block) }.exceptionOrNull()!!.handleExceptions().first().code

    // The tab flags in the order CompetitionListViewModel passes them: participating, finished, private.
    private fun tab(participating: Boolean, finished: Boolean, custom: Boolean) = run {
        GetCompetitionsUseCase(competitions)(CompetitionsRequest(Pagination(0, 20), participating, finished, custom))
    }.data.map { it.id }

    private fun details(id: Long) = run { GetCompetitionDetailsUseCase(competitions, users)(id) }

    private fun <T> awaitValue(live: LiveData<ViewAction>, after: ViewAction? = null): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            val value = live.value
            @Suppress("UNCHECKED_CAST")
            if (value is ValueState<*> && value !== after) return value.value as T
            Thread.sleep(25)
        }
        throw AssertionError("no value: " + ((live.value as? WrappedState)?.cause ?: live.value))
    }

    // The first event past the loading one (Idle).
    private fun <T> awaitEvent(live: LiveData<Event<T>>): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            live.value?.consume()?.takeIf { it !== Idle }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no event")
    }

    private fun ids(items: List<CompetitionItemList>) = items.filterIsInstance<CompetitionPresentation>().map { it.id }

    // The start tab's data, as the detail screen hands it to CompetitionStartFragment.
    private fun startInfo(id: Long): CompetitionStartInfo {
        val detail = CompetitionDetailViewModel(GetCompetitionDetailsUseCase(competitions, users))
        detail.initialize(id, -1, null)
        return awaitEvent(detail.getItems()).filterIsInstance<StartInfoContent>().single().data
    }

    private fun startViewModel(info: CompetitionStartInfo) = CompetitionStartViewModel(
        UpdateCompetitionUseCase(competitions), FollowUserUseCase(users), PageBlocksUseCase(competitions, landings),
        ResetCompetitionCodeUseCase(competitions), UpdateFormResponsesUseCase(landings, media)
    ).apply { joinCompetitionStartInfoLoaded(info) }

    private fun editViewModel() = CompetitionEditViewModel(CompetitionsUseCase(competitions), GetCompetitionUseCase(competitions),
        CreateCompetitionUseCase(competitions), DeleteCompetitionUseCase(competitions), UserBasicUseCase(users, device), UploadImage(media))

    // As the create screen does: the first template, an avatar picked, and the name typed (the screen hands the name field to onDescriptionChanged).
    private fun create(edit: CompetitionEditViewModel, name: String, avatar: File? = null): ViewAction {
        edit.selectTemplate(awaitValue<List<CompetitionPresentation>>(edit.competitionList).first())
        avatar?.let {
            edit.onAvatarSelected(it.path)
            assertTrue(awaitEvent(edit.imageUploadResult) is ValueState<*>)
        }
        edit.onDescriptionChanged(name)
        edit.submitCreate()
        return awaitEvent(edit.createResult)
    }

    @Test
    fun browseTabsAndJoin() {
        val list = CompetitionListViewModel(GetCompetitionsUseCase(competitions), CompetitionsUseCase(competitions))
        val featured = ids(awaitValue(list.stateLiveData))
        assertTrue(featured.contains(2L))
        assertFalse(featured.contains(1L))
        list.setFilter(1)
        val participating = awaitValue<List<CompetitionItemList>>(list.stateLiveData, list.stateLiveData.value)
        assertFalse(ids(participating).contains(2L))
        // Competition 2 needs a bookmaker username: it can't be joined without one, and the server's 4007 shows as Confirm.
        val join = startViewModel(startInfo(2L))
        assertEquals(false, join.getCanJoin().value)
        join.joinCompetitionAction()
        assertSame(Confirm, (awaitEvent(join.getJoinResult()) as WrappedState).cause)
        join.onUsernameChanged("tipster_bet")
        assertEquals(true, join.getCanJoin().value)
        join.joinCompetitionAction()
        assertTrue(awaitEvent(join.getJoinResult()) is ValueState<*>)
        assertEquals(true, join.getStartInfo().value!!.participation)
        list.refresh()
        assertTrue(ids(awaitValue(list.stateLiveData, list.stateLiveData.value)).contains(2L))
        // Competition 5 takes a code and a premium service (this user has it): a wrong code is the server's 3055, shown as Refreshing.
        val vip = startViewModel(startInfo(5L).also { assertEquals(true, it.premiumPurchased) })
        vip.onPromoCodeEntered("WRONG")
        vip.joinCompetitionAction()
        assertSame(Refreshing, (awaitEvent(vip.getJoinResult()) as WrappedState).cause)
        vip.onPromoCodeEntered("VIP5")
        vip.joinCompetitionAction()
        assertTrue(awaitEvent(vip.getJoinResult()) is ValueState<*>)
    }

    @Test
    fun createCustomCompetitionWithAvatar() {
        val image = File.createTempFile("logo", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        val edit = editViewModel()
        val created = (create(edit, "Friends league", image) as ValueState<*>).value as CompetitionEditViewModel.CompetitionPair
        val logo = edit.images.value!!.first!!
        assertNotEquals(created.template!!.logo.id, logo.id)
        assertEquals("Friends league", created.competition.description.title)
        assertEquals(logo.id, created.competition.logo.id)
        assertTrue(tab(false, false, true).contains(created.competition.id))
        assertTrue(details(created.competition.id).isEditable)
        // The user's limit of custom competitions is 2: the server's 3084 shows as Success, the screen's limit message.
        assertTrue(create(edit, "Second league") is ValueState<*>)
        assertSame(Success, (create(edit, "Third league") as WrappedState).cause)
    }

    @Test
    fun joinTeamAndReadRankings() {
        // A team competition takes a team: joining without one is refused.
        assertEquals(3011, errorCode { UpdateCompetitionUseCase(competitions)(UpdateCompetitionRequest(3L)) })
        val teams = CompetitionTeamsViewModel(TeamsRankingUseCase(competitions), UpdateCompetitionUseCase(competitions))
        teams.setTeamsInfo(CompetitionTeamsInfo(3L, true, false, null, CompetitionPresentation.RankOrderType.PROFIT_ORDER))
        assertTrue(awaitValue<List<TeamRankPresentation>>(teams.stateLiveData).any { it.team.id == 301L })
        teams.onItemSelected(301L)
        assertEquals(301L, (awaitEvent(teams.eventLiveData) as ValueState<*>).value)
        assertEquals(301L, details(3L).participation!!.teamId)
        val me = run { users.getUser(false) }.id
        val team = CompetitionTeamViewModel(CompetitionTeamUseCase(competitions), GetCompetitionDetailsUseCase(competitions, users),
            UpdateCompetitionUseCase(competitions))
        team.setTeamInfo(CompetitionTeamInfo(3L, 301L, 0))
        assertTrue(awaitValue<CompetitionTeamPresentation>(team.team).members.any { it.user.id == me })
        // The overall ranking, with the user's own position row, then the team's members.
        fun ranking(type: CompetitionRankingInfo.RankType, teamId: Long?) = CompetitionRankingViewModel(
            UserRankPositionUseCase(competitions), UserRankPageUseCase(users, competitions), TeamsRankingUseCase(competitions),
            GetMembersRankingUseCase(competitions), TeamProfitUseCase(competitions), FollowUserUseCase(users), UserBasicUseCase(users, device)
        ).apply {
            setInitialData(CompetitionRankingInfo(3L, emptyList(), null, 1, 10, CompetitionPresentation.RankOrderType.PROFIT_ORDER,
                null, type, teamId, null, null))
        }
        val overall = ranking(CompetitionRankingInfo.RankType.RANKING, null)
        assertTrue(awaitValue<List<RankDataPresentation>>(overall.rankingState).filterIsInstance<UserRankPresentation>()
            .single { it.user.id == me }.isMe == true)
        repeat(200) { if (overall.tipsCountEvent.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        assertTrue((overall.rankingState.value as ValueState<*>).value.let { it as List<*> }
            .filterIsInstance<CompetitionUserPositionPresentation>().single().rank!!.user.id == me)
        val members = ranking(CompetitionRankingInfo.RankType.TEAM, 301L)
        assertTrue(awaitValue<List<RankDataPresentation>>(members.rankingState).filterIsInstance<TeamMemberRankPresentation>()
            .any { it.member.user.id == me })
    }

    @Test
    fun rulesAndHomePageBlocks() {
        val rules = CompetitionPageBlocksViewModel(PageBlocksUseCase(competitions, landings), UpdateFormResponsesUseCase(landings, media),
            FollowUserUseCase(users))
        rules.configure(3L, false)
        assertEquals("Profit of the team counts.", awaitValue<List<PageBlockPresentation>>(rules.blocksState).single().content)
        // The start tab of a team competition not yet joined shows its home page.
        val home = startViewModel(startInfo(3L))
        assertEquals("Team cup", awaitValue<List<PageBlockPresentation>>(home.getPageBlocksLiveData()).single().content)
        // A template's pages come from the template endpoint; its rules embed a form not yet answered.
        rules.configure(1L, true)
        val form = awaitValue<List<PageBlockPresentation>>(rules.blocksState, rules.blocksState.value).single { it.form != null }.form!!
        assertEquals(1L, form.id)
        assertFalse(form.answered == true)
    }
}
