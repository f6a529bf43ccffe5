/*
 * Shows one book user's username, lets the user edit it in an input dialog, and reports back to
 * the caller whether an update went through. A caller launches the screen through the nested
 * contract, which puts the user into the intent and turns RESULT_OK into true. onCreate connects
 * three view model streams: user data fills the username text, navigation events open the edit
 * dialog or show a snackbar, and update status drives the progress dialog and the result code.
 * Taps on the username container are subscribed in onStart and handed to the stop disposables. The
 * progress dialog is built before any stream is observed, so status events always find it ready.
 */
package com.raltalor.android.bookies.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import com.raltalor.android.R
import com.raltalor.android.binding.BooksUserDetailBinding
import com.raltalor.android.tracker.viewmodel.BookUserViewModel
import com.raltalor.android.bookies.presentation.model.BookPresentation
import com.raltalor.android.bookies.presentation.navigator.BookUserDetailNavigator
import com.raltalor.android.bookies.state.DismissedState
import com.raltalor.android.bookies.state.StringState
import com.raltalor.android.common.presentation.Confirm
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.Response
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.buildProgressDialog
import com.raltalor.android.common.view.extensions.hideDialog
import com.raltalor.android.common.view.extensions.logAddBook
import com.raltalor.android.common.view.extensions.logNewBookie
import com.raltalor.android.common.view.extensions.logScreenView
import com.raltalor.android.common.view.extensions.showMDialog
import com.raltalor.android.common.view.extensions.throttleClicks
import com.jakewharton.rxbinding3.view.clicks
import com.afollestad.materialdialogs.MaterialDialog
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class BookUserDetailActivity : BaseActivity() {

    companion object {

        private const val USER_EXTRA = "book_user"

    }

    /**
     * Any result other than RESULT_OK parses to false, including leaving the screen without a
     * result being set.
     */
    class BookUserDetailContract : ActivityResultContract<BookUserPresentation, Boolean>() {
        override fun createIntent(context: Context, input: BookUserPresentation): Intent {
            val intent = Intent(context, BookUserDetailActivity::class.java)
            intent.putExtra(USER_EXTRA, input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK
    }

    /**
     * Inflation waits until first use in setContentView; NONE skips locking because the binding is
     * only read from lifecycle and UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BooksUserDetailBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var vm: BookUserViewModel

    /**
     * Built once in onCreate and reused for every update; it is nullable, so it is hidden through
     * null-checked calls.
     */
    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that vm is set before anything can read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setObserveNetwork(true)
        setSupportActionBar(binding.baseToolbar.toolbar)
        progressDialog = buildProgressDialog(null, R.string.please_wait)
        // Null data is skipped, so the username text keeps its last value.
        vm.bookUserData.observe(this, { data ->
            data?.let {
                showUsername(it)
            }
        })
        vm.bookUserEvents.observe(this, EventObserver(::handleBookUserDetailNavigation))
        vm.updateStatus.observe(this, EventObserver(::handleUpdateDataState))

        // The user is handed to the view model only on a fresh start. Without a user there is
        // nothing to show, so the screen closes at once. After recreation the retained view model
        // still holds the user; only the new toolbar needs its title again.
        if (savedInstanceState == null) {
            val bookUser = intent.getParcelableExtra<BookUserPresentation>(USER_EXTRA)
            if (bookUser == null) {
                finish()
            } else {
                setupNavigation(bookUser.book.name)
                vm.setBookUser(bookUser)
            }
        } else {
            // On recreation the toolbar title is read again from the same intent extra, and it
            // becomes null if that extra is missing.
            setupNavigation(intent.getParcelableExtra<BookUserPresentation>(USER_EXTRA)?.book?.name)
        }
    }

    override fun onNetworkStateChanged(state: Boolean, isInitialState: Boolean) {
        // Both incoming flags are ignored; the state is not passed on, and true is sent regardless
        // of whether this is the initial state.
        handleNetworkChange(state, true)
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("register_book")
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is registered each time the screen starts; each tap asks the view
        // model to verify rather than opening the dialog directly.
        addStopDisposable(
            binding.bookUserDetailUsernameContainer
                .clicks()
                .throttleClicks()
                .subscribe({
                    vm.onVerifyClick()
                })
        )
    }

    private fun showUsername(data: BookUserPresentation) {
        // A null username shows as empty text.
        binding.bookUserDetailUsernameBody.text = data.username ?: ""
    }

    /**
     * Idle opens the progress dialog. A value means success: the result becomes OK, and the book
     * is logged only when the value is a BookPresentation. A WrappedState sets the result to
     * canceled, and every cause shows the same generic message.
     */
    private fun handleUpdateDataState(response: Response) {
        when (response) {
            Idle -> showMDialog(progressDialog)
            is ValueState<*> -> {
                val data = response.value
                if (data is BookPresentation) {
                    analytics.logAddBook(data.name)
                    logNewBookie(data.name)
                }
                // The screen stays open after this, so the caller receives the result only when
                // the user leaves.
                setResult(RESULT_OK)
                progressDialog?.hideDialog()
            }
            is WrappedState -> {
                setResult(Activity.RESULT_CANCELED)
                progressDialog?.hideDialog()
                when(response.cause) {
                    is Confirm -> binding.rootLayout.showSnackBar(R.string.msg_error_generic) {}
                    null -> binding.rootLayout.showSnackBar(R.string.msg_error_generic) {}
                    else -> binding.rootLayout.showSnackBar(R.string.msg_error_generic) {}
                }
            }
        }
    }

    /**
     * StringState carries the current username to prefill the dialog; DismissedState only shows a
     * snackbar saying the data is already validated.
     */
    private fun handleBookUserDetailNavigation(destination: BookUserDetailNavigator) {
        when(destination) {
            is StringState -> showEditUsernameDialog(destination.text)
            DismissedState -> binding.rootLayout.showSnackBar(R.string.msg_error_already_validated_data) {}
        }
    }

    private fun showEditUsernameDialog(username: String?) {
        val builder = MaterialDialog.Builder(this)
        builder.title(R.string.username)
        builder.inputType(1)
        builder.inputRange(3, -1)
        // Submitted text goes to vm.updateUsername, and its outcome comes back through
        // updateStatus into handleUpdateDataState.
        builder.input(resources.getString(R.string.username),
            username)
        {_: MaterialDialog, input: CharSequence ->
            vm.updateUsername(input.toString())
        }
        showMDialog(builder.build())
    }

    /**
     * Also reached from the toolbar home button; animateOnFinish runs after finish to apply the
     * exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        animateOnFinish()
    }

    /**
     * Only the home item is handled; every other item returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }
}
