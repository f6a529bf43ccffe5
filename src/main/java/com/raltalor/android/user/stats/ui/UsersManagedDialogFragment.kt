package com.raltalor.android.user.stats.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.billing.edit.UsersManagedViewModel
import com.raltalor.android.common.view.customviews.WidgetUserBlock
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.viewBinding
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.common.presentation.Clear
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.databinding.FragmentUsersManagedBinding
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.presentation.model.UserSimpleWithStatsPresentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * Bottom sheet listing managed users. The host activity must implement UsersManagedListener to
 * receive the result.
 */
class UsersManagedDialogFragment : BottomSheetDialogFragment() {

    interface UsersManagedListener {
        fun onCountUpdated(count: Int)
        fun onErrorStateChanged(isRevokeError: Boolean)
    }

    private var listener: UsersManagedListener? = null

    companion object {
        /**
         * Each call creates a new sheet with an empty arguments bundle and a fixed tag, so callers
         * can find it through that tag.
         */
        fun show(fm: FragmentManager) {
            val fragment = UsersManagedDialogFragment()
            fragment.arguments = Bundle()
            fragment.show(fm, "UsersManagedDialogFr")
        }
    }

    /**
     * Set by AndroidSupportInjection in onAttach. Reading it before attach throws.
     */
    lateinit var vm: UsersManagedViewModel

    private val binding by viewBinding(FragmentUsersManagedBinding::bind)

    private val onUserClickListener: (UserSimplePresentation) -> Unit = { user ->
        vm.openUserProfile(user)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_users_managed, container)
    }

    /**
     * Cleared so that no callback reaches an activity this fragment has left.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.managedClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. Null
        // emissions are ignored.
        vm.users.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                renderUsersState(it)
            }
        })
        vm.getLoginAsState().observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                renderActionState(it)
            }
        })
    }

    /**
     * The SDK checks here and in onAttach(Context) are complementary, so injection runs in only
     * one of the two overloads.
     */
    override fun onAttach(activity: Activity) {
        if (Build.VERSION.SDK_INT < 23) {
            AndroidSupportInjection.inject(this)
        }
        attachListener(activity)
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        if (Build.VERSION.SDK_INT >= 23) {
            AndroidSupportInjection.inject(this)
        }
        attachListener(context)
        super.onAttach(context)
    }

    /**
     * Attaching to a host that does not implement UsersManagedListener fails with a
     * RuntimeException.
     */
    private fun attachListener(context: Context) {
        if (context is UsersManagedListener) {
            listener = context
        } else {
            throw RuntimeException("$parentFragment must implement UsersManagedListener")
        }
    }

    private fun renderActionState(response: ViewAction) {
        when (response) {
            is Idle -> {
                binding.managedLoading.visible()
            }
            is ValueState -> {
                // The value must be an Int or the cast throws. The sheet dismisses before the
                // listener gets the new count.
                binding.managedLoading.gone()
                dismiss()
                listener?.onCountUpdated(response.value as Int)
            }
            is WrappedState -> {
                binding.managedLoading.gone()
                dismiss()
                // Reports true only when the failure cause is Clear.
                listener?.onErrorStateChanged(response.cause is Clear)
            }
        }
    }

    private fun renderUsersState(response: ViewAction) {
        when (response) {
            Idle -> {
                binding.managedItemsScroll.gone()
                binding.managedError.gone()
                binding.managedEmpty.gone()
                binding.managedLoading.visible()
            }
            is ValueState -> {
                binding.managedLoading.gone()
                binding.managedError.gone()
                // Cleared first so that each emission replaces the rows instead of adding to them.
                binding.managedItems.removeAllViews()
                val items = response.value as List<UserSimplePresentation>
                // An empty list shows the empty view, not an empty scroll area.
                if (items.isEmpty()) {
                    binding.managedItemsScroll.gone()
                    binding.managedEmpty.visible()
                } else {
                    binding.managedEmpty.gone()
                    binding.managedItemsScroll.visible()
                    items.forEach {
                        binding.managedItems.addView(
                            WidgetUserBlock(
                                requireContext()
                            ).apply {
                                // Only the user is known here, so the three stats fields stay
                                // null.
                                data = UserSimpleWithStatsPresentation(it, null, null, null)
                                listenerProfile = onUserClickListener
                            }
                        )
                    }
                }
            }
            is WrappedState -> {
                binding.managedLoading.gone()
                binding.managedItemsScroll.gone()
                binding.managedEmpty.gone()
                binding.managedError.visible()
            }
        }
    }
}
