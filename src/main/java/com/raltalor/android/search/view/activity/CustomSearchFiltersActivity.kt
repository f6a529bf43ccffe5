/*
 * Edits a search filter configuration on a screen launched through a result contract, which passes
 * in the current filters and the list of sports with categories and returns the edited filters
 * only when the user applies them. The filters live in one immutable SearchFiltersConfiguration
 * held in a field. Every control replaces it with a copy and then redraws the matching part of the
 * UI from it. Sports, poker and e-sports picks are ids chosen in category-specific dialogs and
 * shown as removable chips, while the countries, followed and verified settings act only when the
 * active tab is users. onCreate must fill every lateinit field before setupListeners and
 * refreshAll run, and saved state carries the edited filters across recreation.
 */
package com.raltalor.android.search.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.raltalor.android.RaltalorApplication
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityCustomSearchFiltersBinding
import com.raltalor.android.common.presentation.model.SportWithCategoryPresentation
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.getChipForFilter
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.makeVisible
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.search.presentation.utils.SearchActiveTab
import com.raltalor.android.search.presentation.utils.SearchFiltersConfiguration
import com.raltalor.android.search.presentation.utils.UsersVerifiedEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme

class CustomSearchFiltersActivity : AppCompatActivity() {

    companion object

    /**
     * Input for the contract; both parts become intent extras that onCreate reads back.
     */
    class FiltersInput(
        val filters: SearchFiltersConfiguration,
        val sportsWithCategories: List<SportWithCategoryPresentation>
    )

    /**
     * The "filters" extra key is shared by createIntent, the apply button, onCreate and
     * parseResult, so renaming it in one place breaks the round trip.
     */
    class CustomSearchFiltersContract : ActivityResultContract<FiltersInput, SearchFiltersConfiguration?>() {
        override fun createIntent(context: Context, input: FiltersInput): Intent {
            return Intent(context, CustomSearchFiltersActivity::class.java).apply {
                putExtra("filters", input.filters)
                // Wrapped in an ArrayList because putParcelableArrayListExtra accepts only
                // ArrayList; onCreate reads it back under the same "sports" key.
                putParcelableArrayListExtra("sports", ArrayList(input.sportsWithCategories))
            }
        }

        /**
         * Returns the edited filters only for RESULT_OK with data; the back press and the cancel
         * button send RESULT_CANCELED, which yields null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): SearchFiltersConfiguration? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<SearchFiltersConfiguration>("filters")
            } else {
                null
            }
        }
    }

    /**
     * Inflated on first access, which happens at setContentView in onCreate; NONE skips locking
     * because the binding is read only from the UI thread here.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ActivityCustomSearchFiltersBinding.inflate(layoutInflater) }
    private val binding: ActivityCustomSearchFiltersBinding by bindingLazy

    /**
     * Parallel lists from two resource arrays: the name at index i belongs to the code at index i,
     * and every lookup between names and codes relies on that pairing.
     */
    private lateinit var allCountries: List<String>
    private lateinit var allCountriesCodes: List<String>
    /**
     * All sports from the launch intent; each dialog filters it by category id, and chip labels
     * look names up in it by id.
     */
    private lateinit var sportsWithCategories: List<SportWithCategoryPresentation>

    /**
     * Current edited configuration; it is replaced with copies rather than mutated, and it is what
     * goes into saved state and the result intent.
     */
    private lateinit var filters: SearchFiltersConfiguration

    /**
     * Each users-only control repeats the activeTab check because updateTabsEnabled disables some
     * views but leaves their row containers clickable.
     */
    private fun setupListeners() {
        binding.apply {
            with(binding) {
                // Cancel behaves like back, so the caller receives null.
                searchFiltersCancelContainer.setOnClickListener {
                    onBackPressed()
                }
                // Apply returns the current filters under the same key that parseResult reads.
                searchFiltersApplyContainer.setOnClickListener {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().also {
                            it.putExtra("filters", filters)
                        }
                    )
                    finish()
                    animateOnFinish()
                }
                searchFiltersSportsButton.setOnClickListener { showSportsDialog() }
                searchFiltersPokerButton.setOnClickListener { showPokerDialog() }
                searchFiltersESportsButton.setOnClickListener { showEsportsDialog() }
                searchFiltersCountriesButton.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        showCountriesDialog()
                    }
                }
                // Followed is tri-state: null means all, true only followed, false only not
                // followed. Both the row container and its own view set the same value, so a tap
                // on either works.
                searchFiltersFollowedAllContainer.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersFollowedFilter = null)
                        updateFollowedFilter()
                    }
                }
                searchFiltersFollowedAll.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersFollowedFilter = null)
                        updateFollowedFilter()
                    }
                }
                searchFiltersFollowedFollowedContainer.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersFollowedFilter = true)
                        updateFollowedFilter()
                    }
                }
                searchFiltersFollowedFollowed.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersFollowedFilter = true)
                        updateFollowedFilter()
                    }
                }
                searchFiltersFollowedNotFollowedContainer.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersFollowedFilter = false)
                        updateFollowedFilter()
                    }
                }
                searchFiltersFollowedNotFollowed.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersFollowedFilter = false)
                        updateFollowedFilter()
                    }
                }
                // Tapping the row toggles between ALL and VERIFIED, then updateVerifiedSwitch
                // moves the switch to match.
                searchFiltersVerifiedContainer.setOnClickListener {
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        filters = filters.copy(usersVerifiedFilter = if (filters.usersVerifiedFilter == UsersVerifiedEnum.ALL) UsersVerifiedEnum.VERIFIED else UsersVerifiedEnum.ALL)
                        updateVerifiedSwitch()
                    }
                }
                // The isPressed check lets only a direct touch on the switch write the filter.
                // isChecked changes made by updateVerifiedSwitch also fire this listener but are
                // ignored, so they cannot feed back into filters.
                searchFiltersVerified.setOnCheckedChangeListener { it, isChecked ->
                    if (it.isPressed)
                        filters = filters.copy(usersVerifiedFilter = if (isChecked) UsersVerifiedEnum.VERIFIED else UsersVerifiedEnum.ALL)
                }
                searchFiltersClearContainer.setOnClickListener {
                    // Clear resets every field to the SearchFiltersConfiguration defaults but
                    // keeps the active tab, then redraws everything.
                    filters = SearchFiltersConfiguration(activeTab = filters.activeTab)
                    refreshAll()
                }
            }
        }
    }

    private fun showCountriesDialog() {
        // Maps each selected code to its index in the code list, which is also its row in the
        // dialog because the items come from allCountries in the same order; a code at position 5
        // of countries_code preselects row 5.
        val steamSelectedItems = filters.countriesFilter.map { allCountriesCodes.indexOf(it) }.toTypedArray()
        MaterialDialog.Builder(this).apply {
            theme(Theme.LIGHT)
            title(R.string.countries)
            positiveText(R.string.apply)
            negativeText(R.string.cancel)
            neutralText(R.string.clear)
            items(allCountries)
            // The clear button empties the country list and redraws the chips directly, without
            // going through the multi-choice callback.
            onNeutral { _, _ ->
                filters = filters.copy(
                    countriesFilter = emptyList()
                )
                refreshCountryChips()
            }
            // Selected rows map back to codes by the same index, so rows [0, 3] become
            // [allCountriesCodes[0], allCountriesCodes[3]]; returning true accepts the selection.
            itemsCallbackMultiChoice(steamSelectedItems) { _, selectedItems, _ ->
                filters = filters.copy(
                    countriesFilter = selectedItems.map { allCountriesCodes[it] }
                )
                refreshCountryChips()
                true
            }
        }.build().also {
            showMDialog(it)
        }
    }

    private fun showEsportsDialog() {
        // category 2 holds the e-sports
        val esports = sportsWithCategories.filter { it.category.id == 2 }
        // Converts stored ids into row positions within this category's list; with e-sports ids
        // [4, 7, 9], a stored 7 preselects row 1.
        val steamSelectedItems = filters.eSportsFilter.map { id ->
            esports.map { it.id }.indexOf(id.toInt())
        }.toTypedArray()
        MaterialDialog.Builder(this).apply {
            title(R.string.esports)
            positiveText(R.string.apply)
            negativeText(R.string.cancel)
            neutralText(R.string.clear)
            items(esports.map { it.name })
            onNeutral { _, _ ->
                filters = filters.copy(
                    eSportsFilter = emptyList()
                )
                refreshEsportsChips()
            }
            // Rows map back to ids through the same filtered list, so picking rows 0 and 2 of [4,
            // 7, 9] stores [4, 9] and replaces the previous e-sports selection.
            itemsCallbackMultiChoice(steamSelectedItems) { _, selectedItems, _ ->
                filters = filters.copy(
                    eSportsFilter = selectedItems.map { esports[it].id }
                )
                refreshEsportsChips()
                true
            }
        }.build().also {
            showMDialog(it)
        }
    }

    private fun showPokerDialog() {
        // category 3 holds poker and casino
        val poker = sportsWithCategories.filter { it.category.id == 3 }
        // Same id-to-row conversion as the e-sports dialog, but the positions refer to the poker
        // list built above.
        val steamSelectedItems = filters.pokerFilter.map { id ->
            poker.map { it.id }.indexOf(id.toInt())
        }.toTypedArray()
        MaterialDialog.Builder(this).apply {
            title(R.string.pokerandCasino)
            positiveText(R.string.apply)
            negativeText(R.string.cancel)
            neutralText(R.string.clear)
            items(poker.map { it.name })
            onNeutral { _, _ ->
                filters = filters.copy(
                    pokerFilter = emptyList()
                )
                refreshPokerChips()
            }
            // Row indices index into the poker list, so the stored ids come only from that
            // category.
            itemsCallbackMultiChoice(steamSelectedItems) { _, selectedItems, _ ->
                filters = filters.copy(
                    pokerFilter = selectedItems.map { poker[it].id }
                )
                refreshPokerChips()
                true
            }
        }.build().also {
            showMDialog(it)
        }
    }

    private fun showSportsDialog() {
        // category 1 holds the standard sports
        val sports = sportsWithCategories.filter { it.category.id == 1 }
        // Same conversion over the category 1 list; the dialog rows and these positions share that
        // list's order.
        val steamSelectedItems = filters.sportsFilter.map { id ->
            sports.map { it.id }.indexOf(id.toInt())
        }.toTypedArray()
        MaterialDialog.Builder(this).apply {
            title(R.string.sports)
            positiveText(R.string.apply)
            negativeText(R.string.cancel)
            neutralText(R.string.clear)
            items(sports.map { it.name })
            onNeutral { _, _ ->
                filters = filters.copy(
                    sportsFilter = emptyList()
                )
                refreshSportsChips()
            }
            // Replaces the whole sports selection with the ids of the checked rows.
            itemsCallbackMultiChoice(steamSelectedItems) { _, selectedItems, _ ->
                filters = filters.copy(
                    sportsFilter = selectedItems.map { sports[it].id }
                )
                refreshSportsChips()
                true
            }
        }.build().also {
            showMDialog(it)
        }
    }

    /**
     * Rebuilds the chips from scratch on each call, so the group always mirrors
     * filters.countriesFilter; removing a chip drops its code and calls this again.
     */
    private fun refreshCountryChips() {
        with(binding) {
            searchFiltersCountriesChipGroup.removeAllViews()
            filters.countriesFilter.forEach { countryCode ->
                val countryName = allCountries[allCountriesCodes.indexOf(countryCode)]
                searchFiltersCountriesChipGroup.addView(getChipForFilter(this@CustomSearchFiltersActivity, { tag ->
                    if (filters.activeTab == SearchActiveTab.USERS) {
                        // remove from filters
                        filters = filters.copy(
                            countriesFilter = filters.countriesFilter.filter { it != tag }
                        )
                        refreshCountryChips()
                    }
                }).apply {
                    // The tag holds the code so the remove callback can drop it by equality.
                    tag = countryCode
                    text = countryName
                    // Chips are disabled off the users tab, matching the tab check in the remove
                    // callback.
                    isEnabled = this@CustomSearchFiltersActivity.filters.activeTab == SearchActiveTab.USERS
                })
            }
            // The group is hidden when no countries are selected.
            searchFiltersCountriesChipGroup.makeVisible(filters.countriesFilter.isNotEmpty())
        }
    }

    private fun refreshEsportsChips() {
        with(binding) {
            searchFiltersESportsChipGroup.removeAllViews()
            // The chip label is found by id across all categories; an id with no match gets an
            // empty label.
            filters.eSportsFilter.forEach { id ->
                val sportName =
                    sportsWithCategories.find { it.id == id.toInt() }?.name
                        ?: ""
                searchFiltersESportsChipGroup.addView(getChipForFilter(this@CustomSearchFiltersActivity) { tag ->
                    // remove from filters
                    filters = filters.copy(
                        eSportsFilter = filters.eSportsFilter.filter { it.toInt().toString() != tag }
                    )
                    refreshEsportsChips()
                }.apply {
                    tag = id.toString()
                    text = sportName
                })
            }
        }
    }

    private fun refreshPokerChips() {
        with(binding) {
            searchFiltersPokerChipGroup.removeAllViews()
            filters.pokerFilter.forEach { id ->
                val sportName =
                    sportsWithCategories.find { it.id == id.toInt() }?.name
                        ?: ""
                searchFiltersPokerChipGroup.addView(getChipForFilter(this@CustomSearchFiltersActivity) { tag ->
                    // remove from filters
                    filters = filters.copy(
                        pokerFilter = filters.pokerFilter.filter { it.toInt().toString() != tag }
                    )
                    refreshPokerChips()
                }.apply {
                    tag = id.toString()
                    text = sportName
                })
            }
        }
    }

    private fun refreshSportsChips() {
        with(binding) {
            searchFiltersSportsChipGroup.removeAllViews()
            filters.sportsFilter.forEach { id ->
                val sportName =
                    sportsWithCategories.find { it.id == id.toInt() }?.name
                        ?: ""
                searchFiltersSportsChipGroup.addView(getChipForFilter(this@CustomSearchFiltersActivity) { tag ->
                    // remove from filters
                    filters = filters.copy(
                        sportsFilter = filters.sportsFilter.filter { it.toInt().toString() != tag }
                    )
                    refreshSportsChips()
                }.apply {
                    tag = id.toString()
                    text = sportName
                })
            }
        }
    }

    /**
     * Only the countries button loses clickability, while the followed and verified containers
     * stay clickable, which is why their listeners check activeTab themselves.
     */
    private fun updateTabsEnabled() {
        with(binding) {
            val usersTab = filters.activeTab == SearchActiveTab.USERS
            searchFiltersCountriesButton.isClickable = usersTab
            searchFiltersCountriesText.isEnabled = usersTab
            searchFiltersFollowedAllText.isEnabled = usersTab
            searchFiltersVerifiedText.isEnabled = usersTab
            searchFiltersFollowedFollowedText.isEnabled = usersTab
            searchFiltersFollowedNotFollowedText.isEnabled = usersTab
            searchFiltersFollowedFollowed.isEnabled = usersTab
            searchFiltersFollowedAll.isEnabled = usersTab
            searchFiltersFollowedNotFollowed.isEnabled = usersTab
            searchFiltersVerified.isEnabled = usersTab
        }
    }

    /**
     * Full redraw from filters, used at startup and after clear; each step reads only filters and
     * writes its own views.
     */
    private fun refreshAll() {
        with(binding) {
            updateTabsEnabled()

            refreshSportsChips()
            refreshPokerChips()
            refreshEsportsChips()
            refreshCountryChips()
            updateFollowedFilter()
            updateVerifiedSwitch()
        }
    }

    /**
     * Checks one of the three followed views and unchecks the other two, with null mapping to all.
     */
    private fun updateFollowedFilter() {
        when (filters.usersFollowedFilter) {
            true -> {
                with(binding) {
                    searchFiltersFollowedFollowed.isChecked = true
                    searchFiltersFollowedAll.isChecked = false
                    searchFiltersFollowedNotFollowed.isChecked = false
                }
            }
            false -> {
                with(binding) {
                    searchFiltersFollowedNotFollowed.isChecked = true
                    searchFiltersFollowedAll.isChecked = false
                    searchFiltersFollowedFollowed.isChecked = false
                }
            }
            else -> {
                with(binding) {
                    searchFiltersFollowedAll.isChecked = true
                    searchFiltersFollowedFollowed.isChecked = false
                    searchFiltersFollowedNotFollowed.isChecked = false
                }
            }
        }
    }

    /**
     * Any value other than VERIFIED, including ALL, shows the switch off.
     */
    private fun updateVerifiedSwitch() {
        when (filters.usersVerifiedFilter) {
            UsersVerifiedEnum.VERIFIED -> {
                with(binding) {
                    searchFiltersVerified.isChecked = true
                }
            }
            else -> {
                with(binding) {
                    searchFiltersVerified.isChecked = false
                }
            }
        }
    }

    /**
     * Shared cancel path for the system back action and the cancel button; the exit animation runs
     * after finish.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        animateOnFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        allCountries = resources.getStringArray(R.array.countries).toList()
        allCountriesCodes = resources.getStringArray(R.array.countries_code).toList()
        // Both extras are required and are supplied by CustomSearchFiltersContract.createIntent; a
        // launch without them fails here.
        sportsWithCategories = intent.getParcelableArrayListExtra<SportWithCategoryPresentation>("sports")!!
        // Saved state takes precedence over the intent, so edits made before recreation are kept
        // instead of being reset to the launch values.
        filters = savedInstanceState?.getParcelable<SearchFiltersConfiguration>("filters")
            ?: intent.getParcelableExtra<SearchFiltersConfiguration>("filters")!!
        // Listeners and refreshAll come last because they read the lateinit fields set above.
        setupListeners()
        refreshAll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guards against reading the lateinit field before onCreate has assigned it.
        if (this::filters.isInitialized) {
            outState.putParcelable("filters", filters)
        }
    }

    /**
     * The screen view is logged on each resume, so coming back from another activity logs it
     * again.
     */
    override fun onResume() {
        super.onResume()
        (applicationContext as RaltalorApplication).analytics.logScreenView("search_filters")
    }
}
