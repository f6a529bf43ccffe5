/*
 * Shows two suggestion lists, books and competitions, plus an optional manual-tip entry, and
 * passes the chosen tip up to the hosting context. newInstance puts StepBookParams in the
 * arguments, and onViewCreated reads them back to decide channel mode and whether the manual entry
 * is shown. It then sets up the lists, the bolded headings and the throttled click streams. Row
 * and button clicks go to the injected PostSuggestionsViewModel, whose LiveData the fragment
 * observes to redraw each list through its Idle, ValueState and WrappedState states. onAttach must
 * run first, because it injects vm and rejects any host that does not implement
 * OnStepBookMakerFragmentListener.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltalor.android.R
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.bookies.viewholders.BookViewHolder
import com.raltalor.android.common.presentation.model.StepBookParams
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.getDrawable
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logCreateTipClicks
import com.raltalor.android.common.view.extensions.makeVisibleAndDo
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competitions.presentation.model.SimpleCompetitionPresentation
import com.raltalor.android.adapters.SimpleListAdapter
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.databinding.FragmentStepBookmakerBinding
import com.raltalor.android.posts.presentation.PostSuggestionsViewModel
import com.raltalor.android.posts.presentation.options.ContentState
import com.raltalor.android.competitions.ranking.adapter2.SimpleCompetitionViewHolder
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements both row click interfaces so each adapter can take the fragment itself as its
 * listener. Every view is reached through binding, so these members only work while the view
 * exists.
 */
class StepBookMakerFragment : BaseFragment(R.layout.fragment_step_bookmaker),
    BookViewHolder.BookClickListener,
    SimpleCompetitionViewHolder.CompetitionClickListener {

    companion object Factory {
        /**
         * The key "params" must match the one read in onViewCreated. With any other key, isChannel
         * stays false and the manual entry stays hidden.
         */
        fun newInstance(params: StepBookParams): StepBookMakerFragment {
            return StepBookMakerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "params",
                        params
                    )
                }
            }
        }
    }

    /**
     * This is implemented by the hosting context and receives each non-null value of vm.getPosts().
     */
    interface OnStepBookMakerFragmentListener {
        fun onTipSelected(selection: ContentState)
    }

    /**
     * Set by AndroidSupportInjection in onAttach. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vm: PostSuggestionsViewModel

    /**
     * Bound to the view inflated from the layout passed to BaseFragment, so it is only usable
     * between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentStepBookmakerBinding::bind)

    /**
     * Built on first access, in setupRecyclerViews. The first lambda inflates a row and wraps it
     * in a BookViewHolder that reports clicks to this fragment. The second lambda binds a row by
     * assigning its presentation.
     */
    private val bookAdapter by lazyNoSync {
        SimpleListAdapter<BookViewHolder, BookPresentation, BookViewHolder.BookClickListener>(
            this,
            { parent, listener ->
                BookViewHolder(
                    parent.inflate(
                        R.layout.book_suggestion_row
                    ),
                    listener
                )
            }, { holder, item ->
                holder.presentation = item
            })
    }

    /**
     * Same pattern as the book adapter, using the competition row layout and assigning each
     * SimpleCompetitionPresentation to the holder.
     */
    private val competitionAdapter by lazyNoSync {
        SimpleListAdapter<SimpleCompetitionViewHolder, SimpleCompetitionPresentation, SimpleCompetitionViewHolder.CompetitionClickListener>(
            this,
            { parent, listener ->
                SimpleCompetitionViewHolder(
                    parent.inflate(
                        R.layout.competition_suggestion_row
                    ),
                    listener
                )
            }, { holder, item ->
                holder.competition = item
            })
    }

    /**
     * Nullable so that a tip arriving while it is cleared is dropped rather than crashing.
     */
    private var listener: OnStepBookMakerFragmentListener? = null

    /**
     * Stays false until onViewCreated reads the params. It must be set before bindVerifiedTip,
     * which uses it to decide whether the competition section appears.
     */
    private var isChannel: Boolean = false

    override fun setupViews() {}

    /**
     * Both lists scroll vertically. This runs in onViewCreated, before onActivityCreated starts
     * the observers that fill the adapters.
     */
    private fun setupRecyclerViews() {
        with(binding.stepBookBooks) {
            layoutManager = LinearLayoutManager(context)
            adapter = bookAdapter
        }

        with(binding.stepBookCompetition) {
            layoutManager = LinearLayoutManager(context)
            adapter = competitionAdapter
        }
    }

    /**
     * When hasCreateUnverifiedTips is false, only the manual button and its explanation are
     * hidden. When it is true, both are shown, the description gets one bold substring, and the
     * explanation text is chosen by channel mode.
     */
    private fun bindUnverifiedTips(isChannel: Boolean, hasCreateUnverifiedTips: Boolean) {
        if (hasCreateUnverifiedTips) {
            visible(binding.stepBookExplanationText)
            visible(binding.stepBookManual)

            val createUnverifiedTipsDescription = binding.stepBookManualText

            val spannableCreateTipDescription = SpannableStringBuilder()

            val strCreateTipDescription = requireContext().getString(R.string.tip_manual_description)
            val strCreateTipDescriptionBold = requireContext().getString(R.string.tip_manual_description2)
            // Example: for the description "Write your own tip" and the bold part "own tip", start
            // is 11 and end is 18, so those seven characters are bolded. If the bold part is
            // missing, indexOf returns -1 and the guard below leaves the text plain.
            val indexCreateTipDescriptionBoldStart = strCreateTipDescription.indexOf(strCreateTipDescriptionBold)
            val indexCreateTipDescriptionBoldEnd = indexCreateTipDescriptionBoldStart + strCreateTipDescriptionBold.length

            SpannableString(strCreateTipDescription).apply {
                if (indexCreateTipDescriptionBoldStart != -1)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexCreateTipDescriptionBoldStart,
                        indexCreateTipDescriptionBoldEnd,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
            }.let { spannableCreateTipDescription.append(it) }

            createUnverifiedTipsDescription.text = spannableCreateTipDescription

            // Channel mode selects the live variant of the explanation. Any other case uses the
            // standard one.
            binding.stepBookExplanationText.text = if (isChannel) {
                getString(R.string.tip_with_odd_verified2_live_explanation)
            } else {
                getString(R.string.tip_with_odd_verified2_explanation)
            }
        } else {
            gone(binding.stepBookManual)
            gone(binding.stepBookExplanationText)
        }
    }

    /**
     * Builds the verified-odd title with the same find-and-bold approach. Its competition
     * counterpart is built only in the branch that applies when isChannel is false.
     */
    private fun bindVerifiedTip() {
        val verifiedTipTitleText = binding.stepBookVerifiedOddTitle

        val spannableVerifiedTipTitle = SpannableStringBuilder()

        val strVerifiedTipTitle = requireContext().getString(R.string.tip_with_verified_odd)
        val strVerifiedTipTitleBold = requireContext().getString(R.string.tip_with_verified_odd2)
        // A missing bold part gives -1 here, and the check below then skips the span.
        val indexVerifiedTipTitleBoldStart = strVerifiedTipTitle.indexOf(strVerifiedTipTitleBold)
        val indexVerifiedTipTitleBoldEnd = indexVerifiedTipTitleBoldStart + strVerifiedTipTitleBold.length

        SpannableString(strVerifiedTipTitle).apply {
            if (indexVerifiedTipTitleBoldStart != -1)
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexVerifiedTipTitleBoldStart,
                    indexVerifiedTipTitleBoldEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
        }.let { spannableVerifiedTipTitle.append(it) }

        verifiedTipTitleText.text = spannableVerifiedTipTitle

        // Competition tips are not offered for channels
        binding.stepBookCompetitionParent.makeVisibleAndDo(!isChannel) {
            val competitionTitleText = binding.stepBookCompetitionTitle

            val spannableCompetitionTitle = SpannableStringBuilder()

            val strCompetitionTitle = requireContext().getString(R.string.tip_with_competition)
            val strCompetitionTitleBold = requireContext().getString(R.string.tip_with_competition2)
            val indexCompetitionTitleBoldStart = strCompetitionTitle.indexOf(strCompetitionTitleBold)
            val indexCompetitionTitleBoldEnd = indexCompetitionTitleBoldStart + strCompetitionTitleBold.length

            SpannableString(strCompetitionTitle).apply {
                if (indexCompetitionTitleBoldStart != -1)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexCompetitionTitleBoldStart,
                        indexCompetitionTitleBoldEnd,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
            }.let { spannableCompetitionTitle.append(it) }

            competitionTitleText.text = spannableCompetitionTitle
        }
    }

    /**
     * Maps each book state onto four sibling views so that only one of loading, error, empty or
     * list is visible. Idle also clears the adapter so the next result does not appear beside old
     * rows. Any other ViewAction leaves the views unchanged.
     */
    private fun renderBookState(response: ViewAction) {
        with(binding) {
            when (response) {
                Idle -> {
                    gone(stepBookBooks)
                    gone(stepBookError)
                    gone(stepBookNoContent)
                    visible(stepBookLoading)
                    bookAdapter.clear()
                }

                is ValueState<*> -> {
                    gone(stepBookLoading)
                    gone(stepBookError)
                    (response.value as? List<*>).let {
                        if (it.isNullOrEmpty()) {
                            gone(stepBookBooks)
                            visible(stepBookNoContent)
                        } else {
                            gone(stepBookNoContent)
                            // Short lists let the container shrink to its content
                            if (it.size < 5) {
                                // Example: 3 books are below 5, so the container wraps its
                                // content. With 5 or more, the container keeps the height it
                                // already has.
                                stepBookBooksContainer.layoutParams.height = WRAP_CONTENT
                            }
                            bookAdapter.addItems(it as List<BookPresentation>)
                            visible(stepBookBooks)
                        }
                    }
                }

                is WrappedState -> {
                    gone(stepBookLoading)
                    gone(stepBookBooks)
                    gone(stepBookNoContent)
                    visible(stepBookError)
                }

                else -> Unit
            }
        }
    }

    /**
     * Mirrors renderBookState for the competition views and adapter. The only difference is the
     * lower short-list threshold.
     */
    private fun renderCompetitionState(response: ViewAction) {
        with(binding) {
            when (response) {
                Idle -> {
                    gone(stepBookCompetition)
                    gone(stepBookCompetitionError)
                    gone(stepBookCompetitionNoContent)
                    visible(stepBookCompetitionLoading)
                    competitionAdapter.clear()
                }

                is ValueState<*> -> {
                    gone(stepBookCompetitionLoading)
                    gone(stepBookCompetitionError)
                    (response.value as? List<*>).let {
                        if (it.isNullOrEmpty()) {
                            gone(stepBookCompetition)
                            visible(stepBookCompetitionNoContent)
                        } else {
                            gone(stepBookCompetitionNoContent)
                            // Short lists let the container shrink to its content
                            if (it.size < 4) {
                                // Example: 3 competitions are below 4 and wrap their content. A
                                // list of 4 or more keeps the current height.
                                stepBookCompetitionContainer.layoutParams.height = WRAP_CONTENT
                            }
                            competitionAdapter.addItems(it as List<SimpleCompetitionPresentation>)
                            visible(stepBookCompetition)
                        }
                    }
                }

                is WrappedState -> {
                    gone(stepBookCompetitionLoading)
                    gone(stepBookCompetition)
                    gone(stepBookCompetitionNoContent)
                    visible(stepBookCompetitionError)
                }

                else -> Unit
            }
        }
    }

    /**
     * Forwards each non-null value of the posts LiveData to the host. Nothing is sent while
     * listener is null.
     */
    private fun dispatchTipSelection(selection: ContentState) {
        listener?.onTipSelected(selection)
    }

    /**
     * Only a true value shows the snackbar, and its action lambda does nothing. A false value is
     * ignored.
     */
    private fun handleShowMaxTipCountError(show: Boolean) {
        if (show) {
            binding.stepBookLayout.showSnackBar(R.string.msg_error_competition_max_tips) {
            }
        }
    }

    private fun clearItemDecorations() {
        for (i in 0 until binding.stepBookBooks.itemDecorationCount) {
            binding.stepBookBooks.getItemDecorationAt(i)?.let {
                binding.stepBookBooks.removeItemDecoration(it)
            }
        }
    }

    /**
     * Each stream is throttled and registered with addDisposable. The two expand toggles use the
     * container's current visibility as their state: a down chevron means collapsed and an up
     * chevron means expanded.
     */
    private fun bindClickListeners() {
        addDisposable(
            binding.stepBookVerifiedOddExpand.clicks()
                .throttleClicks()
                .subscribe {
                    if (binding.stepBookBooksContainer.isVisible) {
                        // Without a context the icon swap is skipped, but the container's
                        // visibility still toggles.
                        context?.apply {
                            binding.stepBookVerifiedOddExpandIcon.setImageDrawable(
                                getDrawable(
                                    R.drawable.ic_chevron_down_small,
                                    this
                                )
                            )
                        }
                        gone(binding.stepBookBooksContainer)
                    } else {
                        context?.apply {
                            binding.stepBookVerifiedOddExpandIcon.setImageDrawable(
                                getDrawable(
                                    R.drawable.ic_chevron_up_small,
                                    this
                                )
                            )
                        }
                        visible(binding.stepBookBooksContainer)
                    }
                }
        )

        addDisposable(
            binding.stepBookCompetitionExpand.clicks()
                .throttleClicks()
                .subscribe {
                    if (binding.stepBookCompetitionContainer.isVisible) {
                        context?.apply {
                            binding.stepBookCompetitionExpandIcon.setImageDrawable(
                                getDrawable(
                                    R.drawable.ic_chevron_down_small,
                                    this
                                )
                            )
                        }
                        gone(binding.stepBookCompetitionContainer)
                    } else {
                        context?.apply {
                            binding.stepBookCompetitionExpandIcon.setImageDrawable(
                                getDrawable(
                                    R.drawable.ic_chevron_up_small,
                                    this
                                )
                            )
                        }
                        visible(binding.stepBookCompetitionContainer)
                    }
                }
        )

        addDisposable(
            binding.stepBookManual.clicks()
                .throttleClicks()
                .subscribe {
                    // Logged as "manual" before asking the view model to show no posts.
                    analytics?.logCreateTipClicks(
                        "manual"
                    )
                    vm.showNoPosts()
                }
        )
    }

    override fun onDestroyView() {
        // The listener is assigned again in onAttach and onViewCreated. The observers below are tied to
        // viewLifecycleOwner, so they stop together with the view.
        listener = null
        super.onDestroyView()
    }

    /**
     * Called by BookViewHolder. It logs the "verified" source before handing the book to the view
     * model.
     */
    override fun onBookSelected(book: BookPresentation) {
        analytics?.logCreateTipClicks(
            "verified"
        )
        vm.showBook(book)
    }

    /**
     * Called by SimpleCompetitionViewHolder. It logs the "competition" source before passing the
     * selection to the view model.
     */
    override fun onCompetitionClicked(competition: SimpleCompetitionPresentation) {
        analytics?.logCreateTipClicks(
            "competition"
        )
        vm.onCompetitionSelected(competition)
    }

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses as?, so an incompatible context leaves listener null instead of throwing as
        // onAttach does.
        listener = context as? OnStepBookMakerFragmentListener
        val params = arguments?.getParcelable<StepBookParams>("params")
        // Missing arguments count as a non-channel screen. The same fallback makes
        // hasCreateUnverifiedTips false.
        isChannel = params?.isChannel ?: false
        // The order matters: the adapters are attached before any state arrives, and isChannel is
        // set before bindVerifiedTip reads it.
        setupRecyclerViews()
        bindVerifiedTip()
        bindUnverifiedTips(isChannel, params?.hasCreateUnverifiedTips ?: false)
        bindClickListeners()
        clearItemDecorations()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All four observers are tied to viewLifecycleOwner and skip null values. They therefore
        // only touch binding while the view exists.
        vm.getPosts().observe(viewLifecycleOwner, Observer {
            it?.apply(::dispatchTipSelection)
        })

        vm.getBookSuggestions().observe(viewLifecycleOwner, Observer {
            it?.apply(::renderBookState)
        })

        vm.getCompetitionSuggestions().observe(viewLifecycleOwner, Observer {
            it?.apply(::renderCompetitionState)
        })

        // Each delivered Boolean decides whether the maximum-tip snackbar is shown.
        vm.getTipUnavailableEvent().observe(viewLifecycleOwner, EventObserver {
            handleShowMaxTipCountError(it)
        })
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so vm is ready for any later callback. A host
        // without the listener interface fails here with a RuntimeException that names the
        // context.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is OnStepBookMakerFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepBookMakerFragmentListener")
        }
    }
    //endregion lifecycle
}
