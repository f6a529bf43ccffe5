/*
 * Drives a paged feed screen. setupTimeline and configureTimeline store the feed kind and layout
 * settings, refreshTimeline and loadNextPage fetch pages through GetTimeline, and loadTimeline
 * maps each page, inserts lives, recommended-tips, user-slide and ad items, then publishes the
 * list on mutableTimeline for the first page or mutableMorePosts for later pages. User slides go
 * into the list without a user list and are filled later by the load…Slide functions, which
 * publish on mutableSlides tagged with the caller's typeTo. The signed-in user loaded by
 * loadUserBasicInfo is shared state read by post mapping, the lives slide, edit permission and
 * user-tap filtering. Every launch carries its own CoroutineExceptionHandler class, declared after
 * the view model, which reports failures on the LiveData that the success path uses. setupTimeline
 * must run before any load, filter or fixed-post call, since timelineType is lateinit.
 */
package com.raltalor.android.posts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.PagedItemsState
import com.raltalor.android.common.presentation.Submit
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.UserSelectedEvent
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.ViewResult
import com.raltalor.android.common.presentation.ViewResultBase
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.extensions.handleExceptions
import com.raltalor.android.common.presentation.extensions.hasBasicPermission
import com.raltalor.android.common.presentation.extensions.postError
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postEventError
import com.raltalor.android.common.presentation.extensions.postEventLoading
import com.raltalor.android.common.presentation.extensions.postEventSuccess
import com.raltalor.android.common.presentation.extensions.postLoading
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.extensions.postSuccess
import com.raltalor.android.common.presentation.model.SDTimeline
import com.raltalor.android.common.presentation.model.SDTimelineProfile
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.model.SportEventPresentation
import com.raltalor.android.common.presentation.observer.Event
import com.raltalor.android.common.request.SearchRequest
import com.raltalor.android.posts.presentation.model.AdsInTimelinePresentation
import com.raltalor.android.posts.presentation.model.LivesPresentation
import com.raltalor.android.posts.presentation.model.PostPresentation
import com.raltalor.android.posts.presentation.model.RecommendedTipsPresentation
import com.raltalor.android.posts.presentation.model.TimelineAdsExtraElementsPresentation
import com.raltalor.android.posts.presentation.model.TimelineExtraElementsPresentation
import com.raltalor.android.posts.presentation.model.TimelineFiltersPresentation
import com.raltalor.android.posts.presentation.model.TimelinePresentation
import com.raltalor.android.posts.presentation.model.TimelineUsersSlidePresentation
import com.raltalor.android.posts.presentation.mapper.mapToPresentation
import com.raltalor.android.posts.presentation.options.FeedSection
import com.raltalor.android.posts.presentation.options.FeedSource
import com.raltalor.android.posts.presentation.options.TimelineViewState
import com.raltalor.android.posts.usecase.GetPostUseCase
import com.raltalor.android.posts.usecase.GetTimeline
import com.raltalor.android.di.factory2.SearchUsersUseCase
import com.raltalor.android.search.params.SearchFilter
import com.raltalor.android.search.presentation.model.SearchSlidesPresentation
import com.raltalor.android.user.mapper.toPresentationUserBasic
import com.raltalor.android.user.mapper.toPresentationUserSimple
import com.raltalor.android.user.mapper.toUserSimpleFromBasic
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.di.factory2.PopularUsersUseCase
import com.raltalor.android.di.factory2.RecommendedUsersUseCase
import com.raltalor.android.di.factory2.ScoredSearchUsersUseCase
import com.raltalor.android.di.factory2.VerifiedUsersUseCase
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Holds one feed's configuration and paging cursor between calls; all seven injected use cases are
 * called from coroutines in viewModelScope.
 */
class TimelineViewModel(private val getUserBasicInfoUseCase: UserBasicUseCase,
                        private val getTimelineUseCase: GetTimeline,
                        private val getRecommendedUsersUseCase: RecommendedUsersUseCase,
                        private val getVerifiedUsersUseCase: VerifiedUsersUseCase,
                        private val searchUsersByScoreUseCase: ScoredSearchUsersUseCase,
                        private val getPopularUsersUseCase: PopularUsersUseCase,
                        private val getPostUseCase: GetPostUseCase
                        ) : BaseViewModel() {


    /**
     * Set by configureTimeline; on a TIMELINE first page it adds a RecommendedTipsPresentation at
     * index 0 or 1, depending on showLivesSlide.
     */
    private var showRecommendedTips: Boolean = false
    /**
     * Signed-in user from loadUserBasicInfo; null until that call succeeds, so posts mapped
     * earlier get a null user id and edit permission stays false.
     */
    private var user: UserBasicPresentation? = null
    /**
     * Set by setupTimeline; reading it before that throws UninitializedPropertyAccessException,
     * and every load, ad, filter and fixed-post path reads it.
     */
    private lateinit var timelineType: FeedSource
    /**
     * Null when setupTimeline received -1; sent with every timeline request and, on profile ads,
     * replaced by -1 again when null.
     */
    private var userId: Int? = null
    /**
     * Null when setupTimeline received -1L; passed unchanged into every GetTimelineParams.
     */
    private var competitionId: Long? = null
    private var showHeader: Boolean = false
    private var sportEvent: SportEventPresentation? = null
    /**
     * Post pinned on top of a PROFILE first page; null means none, and a -1 given to setupTimeline
     * is stored as null.
     */
    private var fixedPostId: Long? = null
    /**
     * Cursor from the last page received; null before the first load and right after
     * refreshTimeline, which makes loadNextPage do nothing. If the use case returns a null cursor,
     * paging stops there.
     */
    private var lastCursorPagination: String? = null


    /**
     * True only when the feed is the user's own and the loaded user holds EDIT_POST_CONTENT;
     * recomputed by updateEditPermission.
     */
    private val mutableCanEditPost = MutableLiveData<Boolean>()
    /**
     * First-page state: loading from refreshTimeline, then success with the decorated list or an
     * error from TimelineLoadErrorHandler. Internal so the handler classes outside the view model
     * can post to it.
     */
    internal val mutableTimeline = MutableLiveData<ViewAction>()
    /**
     * Later pages wrapped in Event; fed by loadTimeline with firstLoad false and by
     * TimelineLoadErrorHandler on failure.
     */
    internal val mutableMorePosts = MutableLiveData<Event<ViewAction>>()
    internal val mutableUserInfo = MutableLiveData<Event<ViewAction>>()
    /**
     * Shared by all slide loaders; each value carries the typeTo the caller passed, as ViewResult
     * when users came back or PagedItemsState when empty or failed.
     */
    internal val mutableSlides = MutableLiveData<Event<ViewResultBase>>()
    private val mutableViewState = MutableLiveData<TimelineViewState>()
    /**
     * Last filter id accepted by applyFilter.
     */
    private val mutableFilterSelected = MutableLiveData<Byte>()
    /**
     * Filter flags copied into every GetTimelineParams by refreshTimeline and loadNextPage.
     */
    private val filters = TimelineFiltersPresentation()
    /**
     * Slide settings and placement state; reset on each refresh, and its slideSize is the count
     * requested by every slide loader.
     */
    val extraElements = TimelineExtraElementsPresentation()
    /**
     * Ad cycle and placement state; reset together with extraElements on each refresh.
     */
    private val adsExtraElements = TimelineAdsExtraElementsPresentation()

    fun getCanEditPost(): LiveData<Boolean> = mutableCanEditPost



    // region Filters
    var slidesInterval = 4
        /**
         * Stored by configureTimeline; the private setter keeps it read-only for other classes.
         */
        private set

    /**
     * When true, a LivesPresentation goes at index 0 of a TIMELINE first page.
     */
    private var showLivesSlide: Boolean = true
    fun getFilterSelected(): LiveData<Byte> = mutableFilterSelected

    // endregion

    private var lang = "es"

    fun getViewState(): LiveData<TimelineViewState> {
        return mutableViewState
    }

    fun getMorePosts(): LiveData<Event<ViewAction>> {
        return mutableMorePosts
    }

    fun getTimeline(): LiveData<ViewAction> {
        return mutableTimeline
    }

    fun getUserInfo(): LiveData<Event<ViewAction>> {
        return mutableUserInfo
    }

    fun getSlides(): LiveData<Event<ViewResultBase>> {
        return mutableSlides
    }

    /**
     * Publishes the new id, then reloads from the first page so GetTimelineParams is rebuilt from
     * the current filters.
     */
    private fun emitFilterSelected(id : Byte){
        mutableFilterSelected.value = id
        refreshTimeline()
    }

    /**
     * Inserts ad items into the given list in place and returns that same list. Only TIMELINE,
     * COMPETITION_TIPS and PROFILE feeds get ads; adsExtraElements chooses positions and calls
     * back with an index and a section. Any section other than ADS_MEDIUM becomes a BANNER ad.
     * Profile feeds use SDTimelineProfile with the profile's user id, or -1 when none is set;
     * other feeds use SDTimeline.
     */
    private fun addAds(timeline: MutableList<TimelinePresentation>,
                       firstLoad : Boolean): MutableList<TimelinePresentation> {
        // obtenemos la posición del primer post; si no hay ninguno se usa la posición 2
        val postPosition = timeline.indexOfFirst { it is PostPresentation }.takeIf { it > -1 } ?: 2
        if (timelineType in setOf(FeedSource.TIMELINE,
                        FeedSource.COMPETITION_TIPS, FeedSource.PROFILE)) {
            // Runs after addExtraElements in every caller, so timeline.size already counts the
            // user slides inserted there.
            adsExtraElements.addExtraElements(firstLoad,
                    timeline.size, postPosition) { pos, element ->
                when (element) {
                    FeedSection.ADS_MEDIUM -> {
                        when (timelineType) {
                            FeedSource.PROFILE -> timeline.add(pos,
                                    AdsInTimelinePresentation(
                                            SDTimelineProfile(lang, userId ?: -1, SmartAdsType.Format.MEDIUM)))
                            else ->
                                timeline.add(pos, AdsInTimelinePresentation(
                                        SDTimeline(lang, SmartAdsType.Format.MEDIUM)))
                        }
                    }
                    else -> when (timelineType) {
                        FeedSource.PROFILE -> timeline.add(pos,
                                AdsInTimelinePresentation(
                                        SDTimelineProfile(lang, userId
                                                ?: -1, SmartAdsType.Format.BANNER)))
                        else ->
                            timeline.add(pos, AdsInTimelinePresentation(
                                    SDTimeline(lang, SmartAdsType.Format.BANNER)))
                    }
                }
            }
        }
        return timeline
    }

    /**
     * Inserts user slides, plus any ad sections in the slide cycle, for TIMELINE and SUBSCRIBED
     * feeds only, and returns the same list. Each slide section maps to an id that matches a
     * loader: VERIFIED 0 with loadVerifiedUsersSlide, BEST_SCORED_TIPSTERS 1 with
     * loadSearchSlideOne, the football, basket and tennis sections 2, 3 and 4 with
     * loadSearchSlideTwo, Three and Four, POPULAR 5 with loadPopularUsersSlide, and any other
     * section 8 with loadRecommendedUsersSlide.
     */
    private fun addExtraElements(timeline: MutableList<TimelinePresentation>,
                                 firstLoad : Boolean): MutableList<TimelinePresentation> {
        // obtenemos la posición del primer post; si no hay ninguno se usa la posición 2
        if (timelineType == FeedSource.TIMELINE || timelineType == FeedSource.SUBSCRIBED) {
            val postPosition = timeline.indexOfFirst { it is PostPresentation }
                .takeIf { it > -1 } ?: 2
            // Taken before any insertion, so the helper sees the size of the page as fetched and
            // decorated so far.
            val timelineSize = timeline.size
            // Indexes passed back go straight to add, so each insert shifts every later item by
            // one.
            extraElements.addExtraElements(firstLoad, timelineSize, postPosition) { pos, element ->
                when (element) {
                    FeedSection.VERIFIED ->
                        timeline.add(pos, TimelineUsersSlidePresentation(0, SearchSlidesPresentation.showSeeAll(0)))
                    FeedSection.BEST_SCORED_TIPSTERS ->
                        timeline.add(pos, TimelineUsersSlidePresentation(1, SearchSlidesPresentation.showSeeAll(1)))
                    FeedSection.SCORED_FOOTBALL_TIPSTERS ->
                        timeline.add(pos, TimelineUsersSlidePresentation(2, SearchSlidesPresentation.showSeeAll(2)))
                    FeedSection.SCORED_BASKET_TIPSTERS ->
                        timeline.add(pos, TimelineUsersSlidePresentation(3, SearchSlidesPresentation.showSeeAll(3)))
                    FeedSection.SCORED_TENNIS_TIPSTERS ->
                        timeline.add(pos, TimelineUsersSlidePresentation(4, SearchSlidesPresentation.showSeeAll(4)))
                    FeedSection.POPULAR ->
                        timeline.add(pos, TimelineUsersSlidePresentation(5, SearchSlidesPresentation.showSeeAll(5)))
                    // Ad sections in the slide cycle become ads here as well, separate from those
                    // placed by adsExtraElements.
                    FeedSection.ADS_BANNER -> timeline.add(pos, when (timelineType) {
                        FeedSource.PROFILE -> {
                            AdsInTimelinePresentation(SDTimelineProfile(lang, userId
                                    ?: -1, SmartAdsType.Format.BANNER))
                        }
                        else -> {
                            AdsInTimelinePresentation(SDTimeline(lang, SmartAdsType.Format.BANNER))
                        }
                    })
                    FeedSection.ADS_MEDIUM ->
                        timeline.add(pos, when (timelineType) {
                            FeedSource.PROFILE -> AdsInTimelinePresentation(
                                    SDTimelineProfile(lang, userId
                                            ?: -1, SmartAdsType.Format.MEDIUM))
                            else -> AdsInTimelinePresentation(SDTimeline(lang, SmartAdsType.Format.MEDIUM))
                        })
                    else -> timeline.add(pos, TimelineUsersSlidePresentation(8, SearchSlidesPresentation.showSeeAll(8)))
                }
            }
        }
        return timeline
    }

    /**
     * True on the home TIMELINE, or on a PROFILE whose userId equals the loaded user's id.
     */
    private fun isOwnTimeline(): Boolean {
        return timelineType == FeedSource.TIMELINE
                || (timelineType == FeedSource.PROFILE && userId == user?.id)
    }

    // on a profile, only a known user other than the current one counts
    private fun isOtherUser(userId: Int): Boolean {
        // Outside profiles every tap counts; on a profile, taps are ignored until user has been
        // loaded.
        return timelineType != FeedSource.PROFILE
                || (user != null && user?.id != userId)
    }

    /**
     * Assigns value directly, so it must run on the main thread; it is false whenever user is
     * null, because the permission check must equal true.
     */
    private fun updateEditPermission() {
        mutableCanEditPost.value = isOwnTimeline() && user?.hasBasicPermission(UserPresentation.Permission.EDIT_POST_CONTENT) == true
    }

    /**
     * Runs one page fetch. firstLoad chooses the target LiveData and whether lives and recommended
     * tips are added; slides and ads are then inserted with the same flag. Any exception,
     * including one from getPostUseCase, goes to TimelineLoadErrorHandler built with the same
     * firstLoad.
     */
    private fun loadTimeline(firstLoad: Boolean,
                             getTimelineParam: GetTimeline.GetTimelineParams) {
        viewModelScope.launch(TimelineLoadErrorHandler(this@TimelineViewModel, firstLoad)) {
            val result = getTimelineUseCase.execute(getTimelineParam)
            // Saved as soon as the page arrives; loadNextPage sends it with the following request.
            lastCursorPagination = result.nextCursor
            val list: MutableList<TimelinePresentation> = (result.data.asSequence().map {
                // Each post is mapped against the loaded user's id, or null if loadUserBasicInfo
                // has not finished.
                it.mapToPresentation(user?.id)
            }).toMutableList()
            if (firstLoad) {
                if (timelineType == FeedSource.TIMELINE) {
                    val liveSlidePosition = if (showLivesSlide) {
                        0
                    } else {
                        -1
                    }
                    // Example: both flags true puts lives at 0 and tips at 1; lives off and tips
                    // on puts tips at 0; tips off gives -1, meaning not added.
                    val recommendedTipsPosition =
                        if (showLivesSlide && showRecommendedTips) {
                            1
                        } else if (!showLivesSlide && showRecommendedTips) {
                            0
                        } else {
                            -1
                        }

                    // Lives is inserted before tips, so tips at index 1 lands right after it. The
                    // lives item carries the user only when they hold CREATE_STREAM_MESSAGES,
                    // otherwise null.
                    if (liveSlidePosition > -1) {
                        list.add(liveSlidePosition, LivesPresentation(
                            user = user?.takeIf {
                                it.hasBasicPermission(UserPresentation.Permission.CREATE_STREAM_MESSAGES)
                            }?.toUserSimpleFromBasic()))
                    }

                    if (recommendedTipsPosition > -1) {
                        list.add(recommendedTipsPosition, RecommendedTipsPresentation())
                    }
                    mutableTimeline.postSuccess(addAds(addExtraElements(list, true), true))
                } else {
                    // Local copy lets the null check smart-cast to Long; the mutable property
                    // cannot be smart-cast.
                    val postId = fixedPostId
                    if (timelineType == FeedSource.PROFILE && postId != null) {
                        // Fetched in the same coroutine after the page; the pinned post goes to
                        // index 0 before slides and ads are placed, mapped with a second argument
                        // of true, unlike page posts.
                        val postRemote = getPostUseCase.execute(postId)
                        list.add(0, postRemote.mapToPresentation(user?.id, true))
                        mutableTimeline.postSuccess(addAds(addExtraElements(list, true), true))
                    } else {
                        mutableTimeline.postSuccess(addAds(addExtraElements(list, true), true))
                    }
                }
            } else {
                // Later pages get only slides and ads, never lives, tips or a pinned post.
                mutableMorePosts.postEventSuccess(addAds(addExtraElements(list, false), false))
            }
        }
    }

    /**
     * Builds the scored-search request: the first page (null cursor) of extraElements.slideSize
     * users, with the given name, country list and sport list.
     */
    private fun searchParams(userName: String,
                             typeTo: Int,
                             sports: List<Int>,
                             countries: List<String>): SearchFilter {
        return SearchFilter(
                userName,
                SearchRequest(null, extraElements.slideSize, true),
                null, null,
                countries,
                sports)
    }

    /**
     * Fills slide 3 with scored users for sport list [2]. An empty result posts PagedItemsState
     * with null, a failure posts it with Submit.instance, both tagged with typeTo.
     */
    fun loadSearchSlideThree(typeTo: Int) {
        viewModelScope.launch(SearchSlideThreeErrorHandler(this@TimelineViewModel, typeTo)) {

            val result = searchUsersByScoreUseCase.execute(
                    searchParams(
                            "",
                            typeTo, listOf(2), emptyList()
                    ))
            if (result.data.isNotEmpty()) {
                val list = (result.data.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.postEvent(ViewResult(
                        TimelineUsersSlidePresentation(3,
                                SearchSlidesPresentation.showSeeAll(3), list), typeTo))
            } else {
                mutableSlides.postEvent(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Same flow as loadSearchSlideThree for slide 1, with no sport filter.
     */
    fun loadSearchSlideOne(typeTo: Int) {
        viewModelScope.launch(SearchSlideOneErrorHandler(this@TimelineViewModel, typeTo)) {
            val result = searchUsersByScoreUseCase.execute(
                    searchParams(
                            "",
                            typeTo, emptyList(), emptyList()
                    ))
            if (result.data.isNotEmpty()) {
                val list = (result.data.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.postEvent(ViewResult(
                        TimelineUsersSlidePresentation(1,
                                SearchSlidesPresentation.showSeeAll(1), list), typeTo))
            } else {
                mutableSlides.postEvent(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Same flow for slide 2, with sport list [1].
     */
    fun loadSearchSlideTwo(typeTo: Int) {
        viewModelScope.launch(SearchSlideTwoErrorHandler(this@TimelineViewModel, typeTo)) {
            val result = searchUsersByScoreUseCase.execute(
                    searchParams(
                            "",
                            typeTo,
                            listOf(1), emptyList()
                    ))
            if (result.data.isNotEmpty()) {
                val list = (result.data.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.postEvent(ViewResult(
                        TimelineUsersSlidePresentation(2,
                                SearchSlidesPresentation.showSeeAll(2), list), typeTo))
            } else {
                mutableSlides.postEvent(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Same flow for slide 4, with sport list [5].
     */
    fun loadSearchSlideFour(typeTo: Int) {
        viewModelScope.launch(SearchSlideFourErrorHandler(this@TimelineViewModel, typeTo)) {

            val result = searchUsersByScoreUseCase.execute(
                    searchParams(
                            "",
                            typeTo,
                            listOf(5), emptyList()
                    ))
            if (result.data.isNotEmpty()) {
                val list = (result.data.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.postEvent(ViewResult(
                        TimelineUsersSlidePresentation(4,
                                SearchSlidesPresentation.showSeeAll(4), list), typeTo))
            } else {
                mutableSlides.postEvent(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Fills slide 5 from PopularUsersUseCase, asking for extraElements.slideSize users; an empty
     * result and a failure post the same null PagedItemsState.
     */
    fun loadPopularUsersSlide(typeTo: Int) {
        viewModelScope.launch(PopularUsersSlideErrorHandler(this@TimelineViewModel, typeTo)) {
            val result = getPopularUsersUseCase.execute(PopularUsersUseCase.PopularUsersParams(extraElements.slideSize))
            if (result.isNotEmpty()) {
                val list = (result.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.postEvent(ViewResult(
                        TimelineUsersSlidePresentation(5,
                                SearchSlidesPresentation.showSeeAll(5), list), typeTo))
            } else {
                mutableSlides.postEvent(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Fills slide 8 from RecommendedUsersUseCase. Unlike the other loaders it assigns
     * mutableSlides.value directly, which works because viewModelScope runs on the main thread by
     * default.
     */
    fun loadRecommendedUsersSlide(typeTo: Int) {
        viewModelScope.launch(RecommendedUsersSlideErrorHandler(this@TimelineViewModel, typeTo)) {
            val recommended = getRecommendedUsersUseCase.execute(extraElements.slideSize)
            if (recommended.isNotEmpty()) {
                val list = (recommended.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.value = Event(ViewResult(
                        TimelineUsersSlidePresentation(8,
                                SearchSlidesPresentation.showSeeAll(8), list), typeTo))
            } else {
                mutableSlides.value = Event(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Fills slide 0 from VerifiedUsersUseCase; a failure posts the same state as an empty result.
     */
    fun loadVerifiedUsersSlide(typeTo: Int) {
        viewModelScope.launch(VerifiedUsersSlideErrorHandler(this@TimelineViewModel, typeTo)) {
            val verified = getVerifiedUsersUseCase.execute(extraElements.slideSize)
            if (verified.isNotEmpty()) {
                val list = (verified.asSequence().map {
                    it.toPresentationUserSimple()
                }).toMutableList()
                mutableSlides.postEvent(ViewResult(
                        TimelineUsersSlidePresentation(0,
                                SearchSlidesPresentation.showSeeAll(0), list), typeTo))
            } else {
                mutableSlides.postEvent(PagedItemsState(null, typeTo))
            }
        }
    }

    /**
     * Loads the signed-in user. user must be assigned before updateEditPermission reads it, so the
     * order of the last three steps matters.
     */
    fun loadUserBasicInfo() {
        viewModelScope.launch(UserBasicInfoErrorHandler(this@TimelineViewModel)) {
            mutableUserInfo.postEventLoading(false)
            user = getUserBasicInfoUseCase.execute(false).toPresentationUserBasic()
            mutableUserInfo.postEventSuccess(user)
            updateEditPermission()
        }
    }

    /**
     * Recomputes the edit flag from the current user and feed without fetching anything.
     */
    fun refreshPermissions() {
        updateEditPermission()
    }

    /**
     * Requests the 20 items after lastCursorPagination with the same parameters refreshTimeline
     * builds; does nothing without a cursor. A failure is posted to mutableMorePosts.
     */
    fun loadNextPage() {
        val cursor = lastCursorPagination
        if (cursor != null) {
            val request = SearchRequest(cursor, 20)
            loadTimeline(false, GetTimeline.GetTimelineParams(request, userId,
                timelineType == FeedSource.SAVED, timelineType == FeedSource.SUBSCRIBED,
                    competitionId, filters.filterFree, filters.filterPremium, filters.filterExplore,
                filters.filterCompetitionMyTips, filters.filterCompetitionAll,
                sportEvent?.eventId, sportEvent?.book?.id, filters.filterSEFollowed,
                timelineType == FeedSource.COMPETITION_VIDEOS))
        }
    }

    /**
     * Reloads from the first page using the competitionId stored by setupTimeline.
     */
    fun onCompetitionChanged(competitionId: Long) {
        refreshTimeline()
    }

    /**
     * Clears the cursor and both placement trackers before loading, so slides and ads are placed
     * from the start again, posts loading, then fetches with a null cursor.
     */
    fun refreshTimeline() {
        lastCursorPagination = null
        extraElements.reset()
        adsExtraElements.reset()
        mutableTimeline.postLoading()
        val request = SearchRequest(lastCursorPagination, 20)
        loadTimeline(true,
            GetTimeline.GetTimelineParams(request, userId,
                timelineType == FeedSource.SAVED, timelineType == FeedSource.SUBSCRIBED,
                competitionId,
                filters.filterFree, filters.filterPremium,
                filters.filterExplore, filters.filterCompetitionMyTips,
                filters.filterCompetitionAll,
                sportEvent?.eventId, sportEvent?.book?.id,
                filters.filterSEFollowed,
                timelineType == FeedSource.COMPETITION_VIDEOS))
    }

    /**
     * Stores layout settings read by the next load, so call it before refreshTimeline. Cycles are
     * cleared before addAll, so a second call replaces the previous cycle instead of appending,
     * and the lists passed in are not kept.
     */
    fun configureTimeline(extraElementsInterval: Int,
                          extraElementsCycle: List<FeedSection>,
                          slideSize: Int,
                          extraElementsStartIndex : Int,
                          slidesInterval : Int,
                          showLivesSlide : Boolean,
                          adsCycle: List<FeedSection>,
                          adsStartIndex : Int,
                          adsInterval: Int,
                          showRecommendedTips : Boolean) {
        // config slide usres
        this.extraElements.extraElementsInterval = extraElementsInterval
        this.extraElements.extraElementsCycle.clear()
        this.extraElements.extraElementsCycle.addAll(extraElementsCycle)
        this.extraElements.slideSize = slideSize
        this.extraElements.extraElementsStartIndex = extraElementsStartIndex
        this.slidesInterval = slidesInterval
        this.showLivesSlide = showLivesSlide
        this.showRecommendedTips = showRecommendedTips
        // config ads
        this.adsExtraElements.adsCycle.clear()
        this.adsExtraElements.adsCycle.addAll(adsCycle)
        this.adsExtraElements.adsInterval = adsInterval
        this.adsExtraElements.adsStartIndex = adsStartIndex
    }

    /**
     * Must be the first call. A -1 for userId or competitionId means none and is stored as null.
     * The view state gets five flags: TIMELINE or PROFILE, not PROFILE, COMPETITION_TIPS with a
     * real competition, the header flag, and SPORT_EVENT with an event. It loads nothing.
     */
    fun setupTimeline(type: FeedSource, userId: Int, competitionId: Long,
                      showHeader: Boolean, sportEvent: SportEventPresentation?,
                      postId : Long?, lang : String) {

        this.timelineType = type
        this.userId = userId.takeIf { it != -1 }
        this.competitionId = competitionId.takeIf { it != -1L }
        this.showHeader = showHeader
        this.sportEvent = sportEvent
        // Null stays null and -1 becomes null; any other id is kept.
        this.fixedPostId = postId.takeIf { postId == null || postId != -1L }
        this.lang = lang

        mutableViewState.value = TimelineViewState(
                type == FeedSource.TIMELINE || type == FeedSource.PROFILE,
                type != FeedSource.PROFILE,
                type == FeedSource.COMPETITION_TIPS && competitionId != -1L,
                this.showHeader,
                type == FeedSource.SPORT_EVENT && sportEvent != null
        )
    }

    /**
     * filters decides whether to run the callback; when it does, the id is published and the first
     * page reloaded.
     */
    fun applyFilter(id: Byte) {
        filters.checkFilterAndExecute(id) {
            emitFilterSelected(it)
        }
    }

    /**
     * Does nothing until loadUserBasicInfo has set user; otherwise navigates to the signed-in
     * user's own detail.
     */
    fun openUserDetail() {
        user?.let {
            mutableEvents.postNavigation(UserSelectedEvent(it.id, it.username))
        }
    }

    /**
     * Posts a UserNameEvent unless isOtherUser rejects the tap.
     */
    fun onUserSelected(userId: Int, username: String) {
        if (isOtherUser(userId)) {
            mutableEvents.postEvent(UserNameEvent(userId, username))
        }
    }

    /**
     * Only PROFILE feeds react: opening pins the post's id, closing clears it, and either way the
     * first page reloads, where loadTimeline fetches the pinned post separately.
     */
    fun setFixedPost(post : PostPresentation, isOpen : Boolean) {
        if (timelineType == FeedSource.PROFILE) {
            this.fixedPostId = post.takeIf { isOpen }?.id
            refreshTimeline()
        }
    }

    companion object {
    }

}

/**
 * Reports a failed timeline load: after handleExceptions, a first-page failure becomes an error
 * state on mutableTimeline and a later-page failure an error event on mutableMorePosts. As a
 * CoroutineExceptionHandler in the launch context, it only sees exceptions not caught inside the
 * coroutine.
 */
class TimelineLoadErrorHandler(private val viewModel: TimelineViewModel,
                               private val firstLoad : Boolean)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        if (firstLoad) {
            viewModel.mutableTimeline.postError(Submit.instance)
        } else {
            viewModel.mutableMorePosts.postEventError(Submit.instance)
        }
    }
}

/**
 * Error path for loadSearchSlideThree; posts PagedItemsState with Submit.instance and the slide's
 * typeTo, unlike the empty case, which passes null.
 */
class SearchSlideThreeErrorHandler(private val viewModel: TimelineViewModel,
                               private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(Submit.instance, typeTo))
    }
}

/**
 * Same error path for loadSearchSlideOne.
 */
class SearchSlideOneErrorHandler(private val viewModel: TimelineViewModel,
                                   private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(Submit.instance, typeTo))
    }
}

/**
 * Same error path for loadSearchSlideTwo.
 */
class SearchSlideTwoErrorHandler(private val viewModel: TimelineViewModel,
                                   private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(Submit.instance, typeTo))
    }
}

/**
 * Same error path for loadSearchSlideFour.
 */
class SearchSlideFourErrorHandler(private val viewModel: TimelineViewModel,
                                   private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(Submit.instance, typeTo))
    }
}

/**
 * Error path for loadPopularUsersSlide; it posts the same null state as an empty result, so
 * observers cannot tell the two apart.
 */
class PopularUsersSlideErrorHandler(private val viewModel: TimelineViewModel,
                                  private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(null, typeTo))
    }
}

/**
 * Error path for loadRecommendedUsersSlide; like the popular handler, it posts the same null state
 * as an empty result.
 */
class RecommendedUsersSlideErrorHandler(private val viewModel: TimelineViewModel,
                                  private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(null, typeTo))
    }
}

/**
 * Error path for loadVerifiedUsersSlide; a failure looks the same as an empty result.
 */
class VerifiedUsersSlideErrorHandler(private val viewModel: TimelineViewModel,
                                  private val typeTo : Int)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableSlides.postEvent(PagedItemsState(null, typeTo))
    }
}

/**
 * Error path for loadUserBasicInfo; posts a WrappedState with Submit.instance and leaves user and
 * the edit permission as they were.
 */
class UserBasicInfoErrorHandler(private val viewModel: TimelineViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.handleExceptions()
        viewModel.mutableUserInfo.postEvent(WrappedState(Submit.instance))
    }
}
