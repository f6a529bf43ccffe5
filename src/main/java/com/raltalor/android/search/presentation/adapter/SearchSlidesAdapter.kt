/*
 * Shows a list of mixed search slides in a RecyclerView, with one kind of view holder for each
 * slide type. replaceSlides is the only way the content changes: it diffs the incoming list
 * against the held one, swaps the contents and dispatches the updates. getItemViewType takes each
 * slide's getSlideType() number, and onCreateViewHolder picks a layout and holder from it.
 * onBindViewHolder uses the same number to cast the holder and the slide back to their concrete
 * types. Types 6, 7, 9 and 10 have their own holders, and every other number falls through to the
 * user-list holder.
 */
package com.raltalor.android.search.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltalor.android.R
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.comparator.holders.CompetitionListHolder
import com.raltalor.android.feed.holders.CompetitionRowHolder
import com.raltalor.android.feed.holders.SportEventRowHolder
import com.raltalor.android.feed.holders.UserListHolder
import com.raltalor.android.feed.holders.UserRankSectionViewHolder
import com.raltalor.android.search.presentation.model.ComparatorCompetitionsSlidePresentation
import com.raltalor.android.search.presentation.model.CompetitionSearchSlidePresentation
import com.raltalor.android.search.presentation.model.PopularCompetitionsSlidePresentation
import com.raltalor.android.search.presentation.model.PopularSportEventsSlidePresentation
import com.raltalor.android.search.presentation.model.SearchSlidesPresentation
import com.raltalor.android.search.presentation.model.UsersSlidePresentation

class SearchSlidesAdapter(
    slideCompetitionListener: UserRankSectionViewHolder.UserRankSectionListener,
    slidePopularCompetitionsListener: CompetitionRowHolder.CompetitionListener,
    slideGenericUsersListener: UserListHolder.UserListListener,
    slideComparatorCompetitionsListener: CompetitionListHolder.CompetitionListener,
    slidePopularEventsListener: SportEventRowHolder.SportEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val competitionListener = slideCompetitionListener
    private val popularCompetitionsListener = slidePopularCompetitionsListener
    private val genericUsersListener = slideGenericUsersListener
    private val comparatorCompetitionsListener = slideComparatorCompetitionsListener
    private val popularEventsListener = slidePopularEventsListener
    /**
     * The adapter owns this backing list, and replaceSlides is the only code that changes it,
     * rewriting it in place.
     */
    private val slides = ArrayList<SearchSlidesPresentation>()

    fun replaceSlides(data: List<SearchSlidesPresentation>) {
        // The diff must be computed before clear() below, because the callback reads slides as the
        // old list.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return slides.size
            }

            override fun getNewListSize(): Int {
                return data.size
            }

            // This is always false, so every slide matched by class is reported as changed and
            // rebound, even when its data is equal.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return false
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity is only the runtime class, so all UsersSlidePresentation slides count
                // as the same item whatever their number. Example: old [PopularCompetitions,
                // Users] and new [Users] gives one removal and one change.
                return slides[oldItemPosition].javaClass == data[newItemPosition].javaClass
            }
        })
        slides.clear()
        slides.addAll(data)
        // Updates are dispatched after the swap, so when the RecyclerView rebinds, it reads the
        // new slides at the new positions.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return slides.size
    }

    /**
     * The view type is whatever number the slide reports, so onCreateViewHolder and
     * onBindViewHolder must handle every value the same way.
     */
    override fun getItemViewType(position: Int): Int {
        return slides[position].getSlideType()
    }

    /**
     * Each holder is built with the listener that matches its slide kind, and any number other
     * than 6, 7, 9 or 10 gets the generic user-list layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            6 -> {
                val view = parent.inflate(R.layout.publication_competition)
                UserRankSectionViewHolder(view, competitionListener, true)
            }
            7 -> {
                val view = parent.inflate(R.layout.publication_popular_competitions)
                CompetitionRowHolder(view, popularCompetitionsListener, true)
            }
            10 -> {
                val view = parent.inflate(R.layout.publication_popular_events)
                SportEventRowHolder(view, popularEventsListener, true)
            }
            9 -> {
                val view = parent.inflate(R.layout.comparator_home_competitions_row)
                CompetitionListHolder(view, comparatorCompetitionsListener, true)
            }
            else -> {
                val view = parent.inflate(R.layout.publication_slide_generic_users)
                UserListHolder(view, genericUsersListener, true, 2.8f)
            }
        }
    }

    /**
     * This switches on holder.itemViewType, the type the holder was created for. Each branch casts
     * both the holder and the slide, so a slide whose class does not match its reported type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            6 -> {
                with(holder as UserRankSectionViewHolder) {
                    with(slides[position] as CompetitionSearchSlidePresentation) {
                        // The rank slide is copied into four holder properties one by one rather
                        // than passed through a single bind call.
                        teamName = title
                        avatar = logo
                        userId = competitionId
                        ranks = data
                    }
                }
            }
            7 -> {
                with(holder as CompetitionRowHolder) {
                    with(slides[position] as PopularCompetitionsSlidePresentation) {
                        bindCompetitions(data)
                    }
                }
            }
            9 -> {
                with(holder as CompetitionListHolder) {
                    with(slides[position] as ComparatorCompetitionsSlidePresentation) {
                        setCompetitions(data)
                    }
                }
            }
            10 -> {
                with(holder as SportEventRowHolder) {
                    with(slides[position] as PopularSportEventsSlidePresentation) {
                        bindEvents(data)
                    }
                }
            }
            else -> {
                with(holder as UserListHolder) {
                    with(slides[position] as UsersSlidePresentation) {
                        // The slide type is passed along with SearchSlidesPresentation.showSeeAll
                        // for that same type, so user slides that share this holder can differ by
                        // their number.
                        bindUsers(data, getSlideType(), SearchSlidesPresentation.showSeeAll(getSlideType()))
                    }
                }
            }
        }
    }

    companion object
}
