/*
 * Base screen for a betting-ticket cart, with a floating button that shows the ticket count and a
 * bottom sheet that holds the cart view. onCreate gets the view model from the subclass and
 * observes its count, cart, error, navigation and analytics streams. onStart binds the views and
 * connects FAB clicks to the sheet. Callbacks from the cart view are passed on to the view model
 * or open other screens. Subclasses supply the view model, the layout refresh, the snackbar anchor
 * and the screen name.
 */
package com.raltalor.android.comparator.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.bookies.view.activity.BooksUserActivity
import com.raltalor.android.common.view.extensions.AnalyticsEvents
import com.raltalor.android.common.presentation.OpenBookEvent
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.clickUsarPronostico
import com.raltalor.android.common.view.extensions.getStringWithResKey
import com.raltalor.android.common.view.extensions.gone
import com.raltalor.android.common.view.extensions.logCreateTip
import com.raltalor.android.common.view.extensions.throttleClicks
import com.raltalor.android.common.view.extensions.visible
import com.raltalor.android.comparator.home.ComparatorCartViewModel
import com.raltalor.android.comparator.home.ViewEvent as ComparatorNavigator
import com.raltalor.android.comparator.home.CreationPostEvent
import com.raltalor.android.comparator.presentation.model.CBookPresentation
import com.raltalor.android.comparator.presentation.model.ComparatorCartPresentation
import com.raltalor.android.comparator.presentation.model.TicketCartPresentation
import com.raltalor.android.comparator.view.custom.ComparatorTicketCartView
import com.raltalor.android.comparator.view.custom.FABComparator
import com.raltalor.android.posts.view.activity.CreatePostActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks

abstract class ComparatorBaseActivity : BaseActivity(), ComparatorTicketCartView.TicketCartListener {
    private var viewModel: ComparatorCartViewModel? = null
    private var fab: FABComparator? = null
    private var bottomSheet: FrameLayout? = null
    /**
     * Created only once the bottom sheet frame is found, so while it is null every call on the
     * sheet does nothing.
     */
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var cartView: ComparatorTicketCartView? = null

    companion object UrlFactory {
        /**
         * Fills the placeholders in the template, so bookId 42 gives a path ending in
         * books/42/redirect.
         */
        fun buildBookUrl(bookId: Int) =
            "{baseUrl}v1/comparator/books/{bookId}/redirect"
                .replace("{baseUrl}", "https://www.odds-compare.example/api/")
                .replace("{bookId}", bookId.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()

        viewModel?.run {
            // Each observer is tied to this activity as lifecycle owner, so its handler runs only
            // while the activity is active.
            this.ticketsCount.observe(this@ComparatorBaseActivity, Observer(::handleTicketsCount))
            this.cart.observe(this@ComparatorBaseActivity, Observer(::handleTickets))
            this.errorMessage.observe(this@ComparatorBaseActivity, EventObserver(::handleErrorMessages))
            this.uiEvent.observe(this@ComparatorBaseActivity, EventObserver(::handleCartNavigation))
            this.errors.observe(this@ComparatorBaseActivity, EventObserver(::handleAnalyticsAction))
        }
    }

    override fun onPause() {
        // Hiding the sheet before pausing means the screen comes back with the cart closed.
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // bindViews runs on every start but looks up only the views that are still null. The click
        // subscription goes to addStopDisposable, so each start subscribes again without piling up
        // listeners.
        bindViews()

        // A click on the FAB opens the cart sheet collapsed
        fab?.let { it.clicks().throttleClicks().subscribe { sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED }?.let(::addStopDisposable) }
        cartView?.listener = this
    }

    abstract fun createViewModel(): ComparatorCartViewModel
    abstract fun updateLayout()
    abstract val snackbarAnchor: View
    abstract fun getScreenName(): String

    protected fun showFab() {
        fab?.visible()
    }

    protected fun hideFab() {
        fab?.gone()
    }

    /**
     * Returns true only when a ticket matches event id, market id and selection id together; a
     * missing cart view, missing data or no match gives false.
     */
    protected fun findTicket(eventId: Long, marketId: String, selectionId: String): Boolean =
        cartView?.data?.tickets?.firstOrNull { it.eventId == eventId && it.selection.marketId == marketId && it.selection.selectionId == selectionId } != null

    private fun handleTicketsCount(count: Int?) {
        // A null count shows as zero on the button.
        fab?.count = count ?: 0
    }

    private fun handleTickets(cart: ComparatorCartPresentation) {
        cartView?.data = cart
        // Called after the data is set, so the subclass lays out the new cart.
        updateLayout()
    }

    private fun handleCartNavigation(navigator: ComparatorNavigator) {
        // Only post-creation events open a screen; all other events are ignored.
        when (navigator) {
            is CreationPostEvent -> CreatePostActivity.startRetry(this, navigator.state)
            else -> Unit
        }
    }

    private fun handleAnalyticsAction(events: AnalyticsEvents) {
        when (events) {
            is OpenBookEvent -> logCreateTip(analytics, "comparator", events.bookId, events.bookName, events.position)
        }
    }

    /**
     * The incoming value is a string resource key, resolved to text only when the snackbar is
     * shown.
     */
    private fun handleErrorMessages(resourceName: String) {
        Snackbar.make(snackbarAnchor, getStringWithResKey(this, resourceName), Snackbar.LENGTH_SHORT).show()
    }

    override fun onTicketClicked(ticket: TicketCartPresentation) {
        viewModel?.removeTicket(ticket)
    }

    override fun onClearRequested() {
        viewModel?.clearCart()
    }

    override fun onTicketsChanged(tickets: List<TicketCartPresentation>) {
        viewModel?.replaceTickets(tickets)
    }

    override fun onCheckoutRequested() {
        BooksUserActivity.launch(this)
    }

    protected fun runWhenSheetClosed(execute: () -> Unit) {
        // If a sheet exists and is not hidden, the call only hides it and does not run the action.
        // The action runs at once only when the sheet is already hidden or was never bound.
        if (sheetBehavior != null && sheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        else execute()
    }

    override fun onBookSelected(book: CBookPresentation) {
        // Opens the book's redirect URL with the view action, then logs the click under this
        // screen's name.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(UrlFactory.buildBookUrl(book.id)))
        )
        analytics.clickUsarPronostico(getScreenName(), book.name)
    }

    override fun onStakeConfirmed(stake: Double) {
        viewModel?.placeBet(stake)
    }

    private fun bindViews() {
        if (fab == null) fab = findViewById(R.id.fabComparator)
        if (cartView == null) cartView = findViewById(R.id.ctcCart)
        // The sheet starts hidden when first bound; a FAB click brings it up collapsed.
        if (bottomSheet == null) {
            bottomSheet = findViewById(R.id.ctcBottomSheet)
            bottomSheet?.let {
                sheetBehavior = BottomSheetBehavior.from(it)
                sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
