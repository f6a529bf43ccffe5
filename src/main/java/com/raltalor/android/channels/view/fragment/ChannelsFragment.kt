/*
 * A fragment that lists users' stream activity in one of two modes, channels or searcher, picked
 * by a byte stored under ARG_TYPE by the companion factories. In onActivityCreated it reads the
 * mode, sets up the layout's ad, empty state and listeners, attaches the lazily built adapter,
 * observes four view model LiveData streams and finally passes the mode to the view model.
 * Activity responses drive the layout states and the adapter's list. Navigation and follow errors
 * arrive through EventObserver. A host implementing ChannelsFragmentListener gets FAB visibility
 * updates until the view is destroyed, and the search filter callbacks reach the view model only
 * after injection.
 */
package com.raltalor.android.channels.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.common.presentation.ErrorState
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Navigator
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.UserSelectedEvent
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.model.SDChannels
import com.raltalor.android.common.presentation.model.SmartAdsType
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.competitions.di.LanguageHelper
import com.raltalor.android.common.view.activity.DummyActivity
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logViewChannel
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.databinding.FragmentChannelsBinding
import com.raltalor.android.posts.presentation.model.UserStreamActivityPresentation
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.search.view.activity.SearchActivity
import com.raltalor.android.search.injection.SearchFiltersView
import com.raltalor.android.channels.view.message.UserActivityViewHolder
import com.raltalor.android.channels.chat.viewmodel.StreamActivityViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChannelsFragment : BaseFragment(R.layout.fragment_channels), SearchFiltersView {

    private val binding by viewBinding(FragmentChannelsBinding::bind)

    /**
     * Copied from the arguments in onActivityCreated. The holder factory reads it each time it
     * builds a row, so it is not fixed when the adapter is created.
     */
    private var viewType: Byte = 0

    /**
     * Built on first access, which happens in setAdapter after viewType has been set.
     */
    private val adapter by lazyNoSync {
        DiffListAdapter<UserActivityViewHolder, UserStreamActivityPresentation>(
            { parent ->
                UserActivityViewHolder(parent.inflate(R.layout.channels_my_tipsters_row), viewType, vm)
            },
            { holder, item -> holder.bindActivity(item) },
            { oldList, newList ->
                DiffCallback<UserStreamActivityPresentation>(
                    oldList,
                    newList,
                    { old, new -> old.userId == new.userId && old.lastPostDate == new.lastPostDate },
                    { old, new -> old == new }
                )
            }
        )
    }

    @Inject
    lateinit var vm: StreamActivityViewModel
    private var fabListener: ChannelsFragmentListener? = null

    override fun onAttach(context: Context) {
        // Fills the lateinit vm. The isInitialized checks in the SearchFiltersView methods guard
        // against calls that arrive before this.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Only a host context that implements the listener interface receives FAB updates.
        if (context is ChannelsFragmentListener) {
            fabListener = context
        }
    }

    private fun reload() {
        vm.refresh()
    }

    private fun handleResponse(response: Response) {
        when (response) {
            Idle -> {
                binding.channelsLayout.resetState()
            }
            is ValueState<*> -> {
                val data = response.value
                // The ValueState payload is treated as the presentation list. The layout picks its
                // data or empty state from isEmpty and submits the list inside the callback.
                data as List<UserStreamActivityPresentation>
                binding.channelsLayout.showDataOrEmpty(isEmpty = data.isEmpty()) {
                    adapter.submitList(data)
                }
            }
            is ErrorState -> {
                with(binding) {
                    channelsLayout.showContent()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Hides the FAB before dropping the reference, so the host does not keep showing it for a
        // view that is gone.
        fabListener?.setFabVisible(false)
        fabListener = null
        super.onDestroyView()
    }

    private fun handleShowFABmyChannel(show: Boolean?) {
        // A null value from canCreateMessages hides the FAB.
        fabListener?.setFabVisible(show == true)
    }

    private fun handleNavigation(navigator: Navigator) {
        when (navigator) {
            is UserSelectedEvent -> {
                // Does nothing if the fragment is not attached to an activity.
                val activity = activity ?: return
                analytics?.let {
                    // Missing arguments or any byte other than TYPE_SEARCHER is logged as
                    // "channels".
                    val type = when (arguments?.getByte(ARG_TYPE)) {
                        TYPE_SEARCHER -> "searcher"
                        else -> "channels"
                    }
                    logViewChannel(it, type, navigator.userId, navigator.userName)
                }
                DummyActivity.startChannel(activity, navigator.userId)
            }
        }
    }

    private fun handleFollowUserError(response: Response) {
        when (response) {
            is ErrorState -> {
                // Only error responses react here, and they show a generic snackbar. All other
                // responses are ignored.
                binding.channelsLayout.showSnackBar(R.string.msg_error_generic) {}
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments fall back to 0, which equals TYPE_CHANNELS.
        val type: Byte = arguments?.getByte(ARG_TYPE) ?: 0
        viewType = type
        (context as? ChannelsFragmentListener)?.let { fabListener = it }
        with(binding) {
            channelsLayout.apply {
                // The if-expression sets up the ad view as a side effect and yields the empty
                // type: EMPTY_CHANNELS (35) for any mode except searcher, and EMPTY_SEARCHER (2)
                // for searcher.
                setEmptyType(if (type != TYPE_SEARCHER) {
                    channelsAds.visible()
                    channelsAds.showAd(SDChannels(LanguageHelper.getLanguage(requireContext()), SmartAdsType.Format.BANNER))
                    // Release the ad right away if detached, otherwise once it leaves the window
                    if (!ViewCompat.isAttachedToWindow(channelsAds)) {
                        channelsAds.clearAd()
                    } else {
                        channelsAds.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                // The listener removes itself, so the ad is cleared only on the
                                // first detach.
                                channelsAds.removeOnAttachStateChangeListener(this)
                                channelsAds.clearAd()
                            }
                        })
                    }
                    channelsAds.visible()
                    EMPTY_CHANNELS
                } else {
                    channelsAds.gone()
                    EMPTY_SEARCHER
                })
                // Retry and pull-to-refresh both call vm.refresh.
                retryListener = ::reload
                refreshListener = ::reload
                loadMoreListener = { vm.loadMore() }
                // Only channels mode gets an empty-state action, and it opens the search screen.
                if (type == TYPE_CHANNELS) {
                    emptyActionListener = {
                        activity?.let { SearchActivity.launch(it) }
                    }
                }
                setAdapter {
                    it.adapter = this@ChannelsFragment.adapter
                }
            }

            vm.activities.observe(viewLifecycleOwner, Observer {
                // Null values from activities are skipped, so the layout keeps its current state.
                if (it != null) {
                    handleResponse(it)
                }
            })
            vm.events.observe(viewLifecycleOwner, EventObserver(::handleNavigation))
            vm.canCreateMessages.observe(viewLifecycleOwner, Observer(::handleShowFABmyChannel))
            vm.followEvents.observe(viewLifecycleOwner, EventObserver(::handleFollowUserError))

            // The mode is handed to the view model only after the layout and every observer are in
            // place.
            vm.setType(type)
        }
    }

    override fun onTermChanged(term: String, executeSearch: Boolean) {
        // Search term changes are dropped until vm has been injected.
        if (this::vm.isInitialized) {
            vm.setSearchText(term, executeSearch)
        }
    }

    override fun setupViews() {
        if (this::vm.isInitialized) {
            vm.loadInitial()
        }
    }

    override fun applyFilters(filters: SearchFiltersConfiguration, executeSearch: Boolean) {
        if (this::vm.isInitialized) {
            vm.setFilters(filters, executeSearch)
        }
    }

    override fun clearFilters() {
        if (this::vm.isInitialized) {
            // Clearing filters is delegated to vm.onResume.
            vm.onResume()
        }
    }

    /**
     * Implemented by the host to show or hide its floating action button. Visibility follows
     * canCreateMessages and is forced off in onDestroyView.
     */
    interface ChannelsFragmentListener {
        fun setFabVisible(visible: Boolean)
    }

    companion object {
        const val ARG_TYPE = "type"
        /**
         * The mode values are stored as bytes under ARG_TYPE and compared as bytes everywhere they
         * are read.
         */
        const val TYPE_CHANNELS = 0.toByte()
        const val TYPE_SEARCHER = 1.toByte()
        private const val EMPTY_CHANNELS = 35
        private const val EMPTY_SEARCHER = 2

        /**
         * Each factory returns a new fragment whose arguments hold only the mode byte.
         */
        fun createChannels(): ChannelsFragment {
            return ChannelsFragment().apply {
                arguments = Bundle().apply {
                    putByte(ARG_TYPE, TYPE_CHANNELS)
                }
            }
        }

        fun createSearcher(): ChannelsFragment {
            return ChannelsFragment().apply {
                arguments = Bundle().apply {
                    putByte(ARG_TYPE, TYPE_SEARCHER)
                }
            }
        }
    }
}
