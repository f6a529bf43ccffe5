/*
 * Shows one user's followers or followed users in a paged, refreshable list driven by
 * UserSearchViewModel. newInstance stores the user id and list type in the arguments, and onCreate
 * copies them into fields. onActivityCreated wires retry, refresh and load-more to the view model,
 * observes its results and events, and then passes the filter to it through setFollowFilter.
 * Result states drive the list view, and name events open the profile screen and log the click.
 */
package com.raltalor.android.search.injection

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.UserNameEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClickSeeProfile
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.databinding.FragmentSocialBinding
import com.raltalor.android.feed.holders.UserStatsViewHolder
import com.raltalor.android.search.viewmodel.UserSearchViewModel
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.view.activity.ProfileActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SocialFragment : BaseFragment(R.layout.fragment_social) {

    companion object {

        /**
         * The keys written here must match the ones onCreate reads back.
         */
        fun newInstance(userId: Int, type: Int): SocialFragment {
            return SocialFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                    putInt("type", type)
                }
            }
        }
    }

    @Inject
    lateinit var vm: UserSearchViewModel

    private val binding by viewBinding(FragmentSocialBinding::bind)

    // 0 lists the followers, any other value the followed users
    private var type: Int = 0
    /**
     * Stays -1 only when the fragment has no arguments; with arguments but no "user_id" key,
     * Bundle.getInt yields 0.
     */
    private var userId: Int = -1

    /**
     * Built on first use, so vm, which every row holder receives, has already been injected. Rows
     * count as the same item when their ids match, and as unchanged when the presentations are
     * equal.
     */
    private val adapter by lazyNoSync {
        DiffListAdapter<UserStatsViewHolder, UserSimplePresentation>(
            createHolder = { parent -> UserStatsViewHolder(parent.inflate(R.layout.search_row), vm) },
            bindHolder = { holder, item -> holder.bind(item) },
            diffCalculator = { oldList, newList ->
                DiffCallback(
                    oldList, newList,
                    { old, new -> old.id == new.id },
                    { old, new -> old == new }
                )
            }
        )
    }

    private fun reload() {
        vm.refresh()
    }

    private fun handleResponse(result: ViewAction) {
        when (result) {
            Idle -> binding.items.resetState()
            is ValueState<*> -> {
                // ValueState is matched with a star projection, so its value is cast to the list
                // type the adapter holds.
                val items = (result.value as List<UserSimplePresentation>)
                // Passes whether the page is empty, together with a lambda that submits the list
                // to the diffing adapter.
                binding.items.showDataOrEmpty(
                    items.isEmpty(),
                    { adapter.submitList(items) })
            }
            is WrappedState -> binding.items.showContent()
        }
    }

    private fun handleNavigation(it: Navigator) {
        when (it) {
            is UserNameEvent -> activity?.let { activity ->
                ProfileActivity.launchProfileActivity(activity, it.userId)
                // The label is "followed" for any non-zero type and "followers" for 0, so type 1
                // logs "followed" with the tapped user's id and name.
                analytics?.logClickSeeProfile(
                    if (type != 0) "followed" else "followers",
                    it.userId,
                    it.userName
                )
            }
        }
    }

    override fun setupViews() {
        vm.refresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.items.apply {
            retryListener = { reload() }
            refreshListener = { reload() }
            loadMoreListener = { vm.loadNextPage() }
            setAdapter {
                it.adapter = this@SocialFragment.adapter
            }
            enableDecoration = true
        }
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // fragment's view is destroyed.
        vm.results.observe(viewLifecycleOwner, Observer {
            it?.let { handleResponse(it) }
        })
        vm.events.observe(viewLifecycleOwner, EventObserver {
            handleNavigation(it)
        })
        // Runs after both observers are attached, using the type and userId that onCreate read
        // from the arguments.
        vm.setFollowFilter(type, userId)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vm exists before any later lifecycle callback
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            this@SocialFragment.type = getInt("type")
            this@SocialFragment.userId = getInt("user_id")
        }

    }


}
