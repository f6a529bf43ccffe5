/*
 * Displays a competition's instruction page blocks, switching between a loading indicator, the
 * rendered blocks and an error view. The injected view model is configured from the arguments that
 * newInstance writes. Its blocksState is observed with the view lifecycle, and each non-null state
 * goes to renderState. The error view's retry calls setupViews, which asks the view model to
 * reload.
 */
package com.raltalor.android.competitions.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.raltalor.android.R
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.competition.detail.CompetitionPageBlocksViewModel
import com.raltalor.android.databinding.FragmentCompetitionInstructionsBinding
import com.raltalor.android.landings.presentation.model.PageBlockPresentation
import com.raltalor.android.landings.view.bindings.BaseLandingFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CompetitionInstructionsFragment : BaseLandingFragment(
    R.layout.fragment_competition_instructions
) {
    private val binding by viewBinding(FragmentCompetitionInstructionsBinding::bind)

    @Inject
    lateinit var vm: CompetitionPageBlocksViewModel

    override val viewModel: CompetitionPageBlocksViewModel
        get() = vm

    override val parentView: NestedScrollView
        get() = binding.scrollView

    /**
     * Each of the three handled states leaves exactly one of content, error and progress visible
     * and hides the other two.
     */
    private fun renderState(response: ViewAction) {
        when (response) {
            Idle -> binding.apply {
                compInfoContent.gone()
                containerError.gone()
                progressLoading.visible()
            }
            is ValueState<*> -> binding.apply {
                progressLoading.gone()
                containerError.gone()
                compInfoContent.visible()

                // The cast assumes a loaded value is a list of page blocks. The init lambda
                // removes the container's previous views.
                renderPageBlocks(
                    blocks = response.value as List<PageBlockPresentation>,
                    init = { compInfoContent.removeAllViews() },
                    addViewToContainer = { binding.compInfoContent.addView(it) }
                )

            }

            is WrappedState -> binding.apply {
                compInfoContent.gone()
                progressLoading.gone()
                containerError.visible()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry reuses setupViews, so both paths end in vm.reload.
        binding.containerError.setRetryListener {
            setupViews()
        }
    }

    override fun setupViews() {
        vm.reload()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vm.blocksState.observe(viewLifecycleOwner) {
            // Null emissions are skipped, leaving the views as they were.
            it?.let { state ->
                renderState(state)
            }
        }

        // Configuration runs only on a fresh creation, not after recreation from saved state. It
        // is also skipped when arguments are absent.
        if (savedInstanceState == null) {
            arguments?.let {
                vm.configure(
                    competitionId = it.getLong(COMPETITION_ID),
                    isTemplate = it.getBoolean(IS_TEMPLATE)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vm is assigned before the later callbacks read
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        private const val COMPETITION_ID = "competition_id"
        private const val IS_TEMPLATE = "is_template"

        /**
         * isTemplate defaults to false. Both values are stored under the keys that
         * onActivityCreated reads back.
         */
        fun newInstance(competitionId: Long, isTemplate: Boolean = false): CompetitionInstructionsFragment {
            return CompetitionInstructionsFragment().apply {
                arguments = Bundle().apply {
                    putLong(COMPETITION_ID, competitionId)
                    putBoolean(IS_TEMPLATE, isTemplate)
                }
            }
        }
    }
}
