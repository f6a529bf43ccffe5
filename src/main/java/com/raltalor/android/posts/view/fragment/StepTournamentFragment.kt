/*
 * Collects the tournament name for a post and reports it to the host. Every text change goes to
 * TournamentViewModel.selectTournament. Values from tournamentNameLiveData are forwarded to the
 * host through onTournamentSet. Arguments prefill the field only on first creation, and on each
 * resume an empty field takes focus and shows the keyboard. The host context must implement
 * OnStepTournamentFragmentListener, or onAttach throws.
 */
package com.raltalor.android.posts.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.raltalor.android.R
import com.raltalor.android.common.view.base.BaseFragment
import com.raltalor.android.common.view.extensions.showKeyboard
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.posts.presentation.TournamentViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.android.support.AndroidSupportInjection

class StepTournamentFragment : BaseFragment(R.layout.fragment_step_tournament) {

    interface OnStepTournamentFragmentListener {
        fun onTournamentSet(tournament: String?)
    }

    private val binding by viewBinding(StepTournamentBinder)

    private var listener: OnStepTournamentFragmentListener? = null

    lateinit var vm: TournamentViewModel

    companion object {
        /**
         * The key is written only when tournament is non-null, so getString later returns null and
         * the field stays empty.
         */
        fun newInstance(tournament: String?): StepTournamentFragment {
            val fragment = StepTournamentFragment()
            val args = Bundle()
            if (tournament != null) {
                args.putString("tournament", tournament)
            }

            fragment.arguments = args
            return fragment
        }
    }

    private fun saveTournament(tournament: String?) {
        Log.d("StepTournamentFragment", "Save tournament: ${tournament ?: ""}")

        listener?.onTournamentSet(tournament)
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun setupViews() {}

    override fun onResume() {
        super.onResume()

        binding.stepTournamentInput.apply {
            // A null text gives false here, so only a field whose text is present and empty gets
            // focus and the keyboard.
            if (text?.isEmpty() == true) {
                requestFocus()
                this@StepTournamentFragment.showKeyboard()
            }
        }

        vm.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addDisposable(
            binding.stepTournamentInput.textChanges().subscribe { text ->
                vm.selectTournament(text.toString())
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is bound to the view lifecycle, so forwarding stops when the view is
        // destroyed.
        vm.tournamentNameLiveData.observe(viewLifecycleOwner) { saveTournament(it) }

        // On restore the field keeps its restored text, and the argument is not applied again.
        if (savedInstanceState == null) {
            arguments?.let { args ->
                args.getString("tournament")?.let {
                    binding.stepTournamentInput.setText(it)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the host check below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        if (context is OnStepTournamentFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnStepTournamentFragmentListener")
        }
    }
}
