/*
 * Lets the user toggle favourite sports and returns the chosen list to the screen that opened it.
 * The caller launches it through SportsResultContract with the current list as a parcelable extra,
 * and on first creation onCreate passes that list to vm.setUserSports. If the extra is missing,
 * the screen closes at once. The view model's state LiveData switches between the loading, list,
 * empty and error views, and each row's view holder sends toggles straight to vm. Back and the
 * home button call vm.publishSelectedSports, and when getSports emits, finishWithResult sets the
 * result and closes the screen.
 */
package com.raltalor.android.settings.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.raltalor.android.R
import com.raltalor.android.binding.SportsActivityBinding
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ResponseError
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.SportPresentation
import com.raltalor.android.common.presentation.model.SportsTogglePresentation
import com.raltalor.android.adapters.MutableListAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.sports.toggle.SportsToggleViewHolder
import com.raltalor.android.settings.viewmodel.UserSportsViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class SportsActivity : BaseActivity() {
    private val binding by lazy(NONE) {
        SportsActivityBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var vm: UserSportsViewModel

    private var progressDialog: MaterialDialog? = null

    /**
     * Built on first use; each row's view holder gets vm so that toggles reach it directly, and
     * binding only assigns the presentation.
     */
    private val adapter by lazyNoSync {
        MutableListAdapter<SportsToggleViewHolder, SportsTogglePresentation>({ parent ->
            SportsToggleViewHolder(parent.inflate(R.layout.category_row), vm)
        }, { holder, item ->
            holder.presentation = item
        })
    }

    private fun setupRecyclerView() {
        with(binding) {
            with(recycler) {
                layoutManager = LinearLayoutManager(this@SportsActivity)
                adapter = this@SportsActivity.adapter
            }
        }
    }

    private fun setupRefreshListener() {
        // Pull-to-refresh and both retry buttons call the same resetSelection.
        binding.refresh.setOnRefreshListener { vm.resetSelection() }
    }


    /**
     * The input list goes out under SPORTS_EXTRA and the result is read back under the same key,
     * but only for RESULT_OK with an intent; anything else gives null, so a cancel stays distinct
     * from an empty list.
     */
    class SportsResultContract : ActivityResultContract<List<SportPresentation>, List<SportPresentation>?>() {
        override fun createIntent(context: Context, input: List<SportPresentation>): Intent {
            return Intent(context, SportsActivity::class.java).apply {
                putParcelableArrayListExtra(SPORTS_EXTRA, ArrayList(input))
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<SportPresentation>? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableArrayListExtra<SportPresentation>(SPORTS_EXTRA)?.toList()
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * One key serves both as the launch extra and as the result extra.
         */
        private const val SPORTS_EXTRA = "sports"
    }


    override fun onNetworkStateChanged(available: Boolean, previousNetworkAvailable: Boolean) {
        handleNetworkChange(available, false)
    }

    /**
     * Back does not finish directly; the selection is published and the getSports observer
     * finishes with it.
     */
    override fun onBackPressed() = vm.publishSelectedSports()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)

        // Null states are skipped.
        vm.getState().observe(this) { state -> state?.apply { handleResponse(this) } }
        vm.getSports().observe(this) { sports -> finishWithResult(sports) }

        setToolbar(binding.toolbar.toolbar)
        setupNavigation(resources.getString(R.string.favourite_sports))

        progressDialog = buildProgressDialog(this, null, R.string.please_wait)
        setupRecyclerView()
        setupRefreshListener()
        binding.noContent.setRetryListener { vm.resetSelection() }
        binding.errorContent.setRetryListener { vm.resetSelection() }

        // Runs only on fresh creation, so setUserSports is not called again after the activity is
        // recreated.
        if (savedInstanceState == null) {
            when {
                // The !! relies on the hasExtra check just above; without the extra the screen
                // closes without calling setResult, so the caller gets the default cancelled
                // result.
                intent.hasExtra(SPORTS_EXTRA) -> {
                    intent.getParcelableArrayListExtra<SportPresentation>(SPORTS_EXTRA)!!.toList()
                            .also { vm.setUserSports(it) }
                }
                else -> {
                    finish()
                    animateOnFinish()
                }
            }
        }
    }

    /**
     * A non-null list is copied into an ArrayList, as putParcelableArrayListExtra requires, and
     * returned with RESULT_OK, while null gives RESULT_CANCELED; both paths finish the screen.
     */
    private fun finishWithResult(sports: List<SportPresentation>?) {
        sports?.also { data ->
            Intent().also {
                it.putParcelableArrayListExtra(SPORTS_EXTRA, ArrayList(data))
                setResult(Activity.RESULT_OK, it)
            }
        } ?: setResult(Activity.RESULT_CANCELED)

        finish()
        animateOnFinish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logScreenView("edit_profile_sports")
    }

    private fun handleResponse(response: ViewAction) {
        // Idle means loading, WrappedState carries an error, and ValueState carries the sports
        // list.
        when (response) {
            Idle -> showEmptyState()
            is WrappedState -> showErrorState(response.cause)
            is ValueState<*> -> showSports(response.value as List<SportsTogglePresentation>)
        }
    }

    private fun showSports(response: List<SportsTogglePresentation>) {
        with(binding) {
            // The spinner is stopped and the adapter is cleared before refilling, so repeated
            // states do not duplicate rows; an empty list shows noContent instead of the list.
            refresh.isRefreshing = false
            adapter.clear()
            if (response.isEmpty()) {
                gone(refresh)
                gone(loading)
                gone(errorContent)
                visible(noContent)
            } else {
                gone(loading)
                gone(errorContent)
                gone(noContent)
                visible(refresh)
                adapter.addItems(response)
            }
        }
    }

    private fun showEmptyState() {
        with(binding) {
            gone(errorContent)
            gone(noContent)
            // During a pull-to-refresh the list stays visible under the swipe spinner; otherwise
            // the full-screen loading view replaces it.
            if (refresh.isRefreshing) {
                gone(loading)
                visible(refresh)
            } else {
                gone(refresh)
                visible(loading)
            }
        }
    }

    private fun showErrorState(responseError: ResponseError) {
        with(binding) {
            // Only errorContent stays visible, and its retry calls resetSelection.
            refresh.isRefreshing = false
            gone(refresh)
            gone(noContent)
            gone(loading)
            visible(errorContent)
        }
    }
}
