/*
 * Drives a two-step flow, sports first and tipsters second, by posting animation actions into
 * resultsLiveData and a Close navigation at the end. tab records the current step. onNextClicked
 * advances it, and setSportIds stores the chosen sports and then jumps straight to the tipsters
 * step.
 */
package com.raltalor.android.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raltalor.android.common.presentation.extensions.postEvent
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.Close
import com.raltalor.android.core.presentation.observer.Event
import com.raltalor.android.posts.presentation.options.Direction
import com.raltalor.android.search.mapping.state.AnimateAction
import com.raltalor.android.search.mapping.state.SearchResultAction
import com.raltalor.android.search.mapping.state.SportsAnimateAction

open class SportsOrTipstersViewModel : BaseViewModel() {

  private val mutableResultsLiveData = MutableLiveData<Event<SearchResultAction>>()
  val resultsLiveData: LiveData<Event<SearchResultAction>> get() = mutableResultsLiveData
  private var tab: SportsTab = SportsTab.SPORTS
  private var sportIds: List<Int> = emptyList()

  /**
   * Posts the initial sports action as soon as the view model is created.
   */
  init {
    switchTab(tab)
  }

  private fun switchTab(switchTab: SportsTab) {
    tab = switchTab
    val resultAction: SearchResultAction = when (switchTab) {
      SportsTab.SPORTS -> AnimateAction(Direction.NONE)
      // Carries the sportIds stored at switch time, which stay empty if setSportIds was never
      // called.
      SportsTab.TIPSTERS -> SportsAnimateAction(sportIds, Direction.IN)
    }
    mutableResultsLiveData.postEvent(resultAction)
  }

  open fun onNextClicked() {
    when (tab) {
      SportsTab.SPORTS -> switchTab(SportsTab.TIPSTERS)
      SportsTab.TIPSTERS -> mutableEvents.postNavigation(Close)
    }
  }

  /**
   * Assigns before switching so the posted action includes these ids.
   */
  open fun setSportIds(sports: List<Int>) {
    sportIds = sports
    switchTab(SportsTab.TIPSTERS)
  }

  /**
   * Closes whichever step is showing.
   */
  open fun onRetryClicked() {
    mutableEvents.postNavigation(Close)
  }

  enum class SportsTab {
    SPORTS,
    TIPSTERS
  }
}
