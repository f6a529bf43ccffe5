/*
 * Holds the username and the odds format for the odds-format screen. Construction starts two
 * independent coroutines in viewModelScope that load them, and each has its own exception handler
 * that only passes failures to handleExceptions. Both the odds-format load and a successful save
 * end in setOddsFormat, which keeps the oddsFormat field and the LiveData in step.
 * refreshOddsFormat sends the last stored format as a navigation action.
 */
package com.raltalor.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltalor.android.common.presentation.BaseViewModel
import com.raltalor.android.common.presentation.OddsFormatAction
import com.raltalor.android.common.presentation.extensions.postNavigation
import com.raltalor.android.common.presentation.model.OddsFormatPresentation
import com.raltalor.android.events.mapper.mapOddsFormatToData
import com.raltalor.android.events.mapper.mapOddsFormatToPresentation
import com.raltalor.android.usecase.OddsFormatUseCase
import com.raltalor.android.usecase.UpdateOddsFormat
import com.raltalor.android.user.usecase.UserBasicUseCase
import kotlinx.coroutines.launch

open class OddsFormatViewModel(
    private val getUserBasicInfoUseCase: UserBasicUseCase,
    private val getOddsFormat: OddsFormatUseCase,
    private val updateOddsFormat: UpdateOddsFormat
) : BaseViewModel() {
    /**
     * Last format applied; it is null until a load or save succeeds, and refreshOddsFormat passes
     * it on as is, null included.
     */
    private var oddsFormat: OddsFormatPresentation? = null
    private val username = MutableLiveData<String>()
    private val oddsFormatState = MutableLiveData<OddsFormatPresentation>()
    
    init {
        loadUsername()
        loadOddsFormat()
    }
    
    fun getOddsFormatLiveData(): LiveData<OddsFormatPresentation> {
        return oddsFormatState
    }
    
    private fun loadUsername() {
        viewModelScope.launch(UsernameLoadErrorHandler()) {
            val userInfo = getUserBasicInfoUseCase.execute(false)
            // Setting value directly runs on the main thread here, since viewModelScope dispatches
            // on Dispatchers.Main.immediate.
            username.value = userInfo.username
        }
    }
    
    private fun loadOddsFormat() {
        viewModelScope.launch(OddsFormatLoadErrorHandler()) {
            val oddsFormatData = getOddsFormat.execute(Unit)
            setOddsFormat(oddsFormatData.mapOddsFormatToPresentation())
        }
    }
    
    fun setOddsFormat(format: OddsFormatPresentation) {
        oddsFormat = format
        oddsFormatState.value = format
    }
    
    open fun changeOddsFormat(format: OddsFormatPresentation) {
        saveOddsFormat(format)
    }
    
    private fun saveOddsFormat(format: OddsFormatPresentation) {
        viewModelScope.launch(SaveOddsFormatErrorHandler()) {
            updateOddsFormat.execute(format.mapOddsFormatToData())
            // Reached only after updateOddsFormat returns; if it throws, this line is skipped and
            // the screen keeps the old format.
            setOddsFormat(format)
        }
    }
    
    open fun refreshOddsFormat() {
        postNavigation(mutableEvents, OddsFormatAction(oddsFormat))
    }
    
    fun getUsernameLiveData(): LiveData<String> = username
}
