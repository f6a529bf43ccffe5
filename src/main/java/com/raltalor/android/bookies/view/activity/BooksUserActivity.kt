/*
 * Shows the list of book-user entries from BookUsersViewModel in a refreshable, paged layout and
 * opens a detail screen for a tapped entry. onCreate wires the layout's retry, refresh and
 * load-more callbacks to the view model and registers the detail result launcher. It then observes
 * loadingState, which drives the layout state, and userEvents, which drives navigation. The list
 * reloads when the detail screen returns true or when the network comes back after being down.
 */
package com.raltalor.android.bookies.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.raltalor.android.R
import com.raltalor.android.binding.ActivityBooksUserBinding
import com.raltalor.android.tracker.viewmodel.BookUsersViewModel
import com.raltalor.android.bookies.state.BookUserLoaded
import com.raltalor.android.bookies.presentation.navigator.BookUserNavigator
import com.raltalor.android.bookies.viewholders.BookUserViewHolder
import com.raltalor.android.common.presentation.Idle
import com.raltalor.android.common.presentation.ValueState
import com.raltalor.android.common.presentation.ViewAction
import com.raltalor.android.common.presentation.WrappedState
import com.raltalor.android.common.presentation.model.BookUserPresentation
import com.raltalor.android.common.presentation.observer.EventObserver
import com.raltalor.android.adapters.DiffCallback
import com.raltalor.android.adapters.DiffListAdapter
import com.raltalor.android.common.view.base.BaseActivity
import com.raltalor.android.common.view.extensions.animateOnFinish
import com.raltalor.android.common.view.extensions.animateOnStart
import com.raltalor.android.common.view.extensions.inflate
import com.raltalor.android.common.view.extensions.lazyNoSync
import com.raltalor.android.common.view.extensions.logClick
import com.raltalor.android.common.view.extensions.logScreenView
import dagger.android.AndroidInjection
import javax.inject.Inject

class BooksUserActivity : BaseActivity() {

  companion object {
    fun launch(activity: Activity) {
      val intent = Intent(activity, BooksUserActivity::class.java)
      // A negative request code means no result is delivered to the caller, so this acts like a
      // plain start.
      activity.startActivityForResult(intent, -1, null)
      activity.animateOnStart()
    }
  }

  @Inject
  lateinit var vm: BookUsersViewModel

  /**
   * Built on first access, which is setContentView in onCreate.
   */
  private val binding: ActivityBooksUserBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityBooksUserBinding.inflate(layoutInflater)
  }
  private val adapter by lazyNoSync {
    // Rows are matched by book id, so an entry whose other fields changed is rebound in place;
    // full equality decides whether its contents changed.
    DiffListAdapter<BookUserViewHolder, BookUserPresentation>(
        { parent -> BookUserViewHolder(parent.inflate(R.layout.book_user_row), vm) },
        { holder, item -> holder.presentation = item },
        { oldList, newList ->
          DiffCallback<BookUserPresentation>(oldList, newList, { old, new -> old.book.id == new.book.id },
              { old, new -> old == new })
        }
    )
  }

  /**
   * Assigned in onCreate because result launchers must be registered before the activity is
   * started.
   */
  private lateinit var bookUserDetailReturn: ActivityResultLauncher<BookUserPresentation>

  private fun reloadBooks() = vm.refresh()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so vm is set before the adapter, layout listeners or
    // observers use it.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    observeNetwork = true

    setSupportActionBar(binding.toolbar.toolbar)
    setupNavigation(resources.getString(R.string.registered_books))

    binding.booksUserLayout.apply {
      retryListener = { reloadBooks() }
      refreshListener = { reloadBooks() }
      loadMoreListener = { vm.loadMore() }
      setAdapter {
        it.adapter = this@BooksUserActivity.adapter
      }
      enableDecoration = true
    }

    bookUserDetailReturn = registerForActivityResult(BookUserDetailActivity.BookUserDetailContract()) { result ->
      if (result == true) {
        reloadBooks()
      }
    }

    vm.loadingState.observe(this, Observer {
      // Null emissions are ignored.
      it?.let { handleResponse(it) }
    })
    vm.userEvents.observe(this, EventObserver(::handleBookUserNavigation))
  }

  override fun onResume() {
    super.onResume()
    analytics.logScreenView("user_books")
  }

  private fun handleResponse(response: ViewAction) {
    when (response) {
      Idle -> binding.booksUserLayout.resetState()
      is ValueState<*> -> {
        // The value is cast to the row list, and showDataOrEmpty gets the empty flag plus the
        // block that submits the list.
        val books = response.value as List<BookUserPresentation>
        binding.booksUserLayout.showDataOrEmpty(books.isEmpty()) {
          adapter.submitList(books)
        }
      }
      is WrappedState -> binding.booksUserLayout.showContent()
    }
  }

  private fun handleBookUserNavigation(navigator: BookUserNavigator) {
    when (navigator) {
      is BookUserLoaded -> {
        analytics.logClick("user_books", navigator.data.book.name)
        // The tapped entry is passed to the detail screen, and its result comes back through the
        // callback registered in onCreate.
        bookUserDetailReturn.launch(navigator.data)
        animateOnStart()
      }
    }
  }

  override fun onNetworkStateChanged(isConnected: Boolean, previousNetworkState: Boolean) {
    handleNetworkChange(isConnected, false)
    // Reloads only on a reconnect, for example previous false and now true; staying connected
    // (true to true) does not reload.
    if (isConnected && !previousNetworkState) {
      reloadBooks()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    animateOnFinish()
  }

  /**
   * The toolbar's up button goes through onBackPressed so it plays the same exit animation, and
   * any other item is reported as unhandled.
   */
  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> {
      onBackPressed()
      true
    }
    else -> false
  }
}
