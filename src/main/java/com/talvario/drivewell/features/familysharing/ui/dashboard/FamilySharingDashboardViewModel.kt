/*
 * Loads the family-sharing member list and drives a dashboard's loading and error state, and also
 * stores whether the user closed a dashboard card. fetchFamilySharingDetails collects the use
 * case's flow on IO, moves state through IsLoading(true), IsLoading(false) and Error, and
 * publishes members into FamilySharingRepo's shared flow. UI code observes mState and
 * mMemberProfileInfo. The card flag is read and written through the injected preferences DataStore
 * under one boolean key. Both button checks read app config or resources for the given DwApp.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.DwApplication
import com.talvario.drivewell.common.di.AppUserPreferences
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.sdk.CLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.IOException

@HiltViewModel
class FamilySharingDashboardViewModel @Inject constructor(
    @AppUserPreferences private val dataStore: DataStore<Preferences>,
    private val fetchFSharingUseCase: FetchFamilySharingUserUseCase
) : ViewModel() {

    /**
     * Starts as Init and is only exposed read-only through mState, so only this class changes it.
     */
    private val state: MutableStateFlow<FamilySharingUiState> =
        MutableStateFlow(FamilySharingUiState.Init)

    // This is to dismiss the progress bar.
    private fun hideLoading() {
        state.value = FamilySharingUiState.IsLoading(false)
    }

    // This is to show the progress bar.
    private fun setLoading() {
        state.value = FamilySharingUiState.IsLoading(true)
    }

    private fun showError(message: String) {
        state.value = FamilySharingUiState.Error(message)
    }


    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun fetchFamilySharingDetails() {
        viewModelScope.launch {
            fetchFSharingUseCase.invoke()
                .flowOn(Dispatchers.IO)
                .onStart { setLoading() }
                .catch { ex ->
                    hideLoading()
                    // The loading flag is reset first, so the final state after a failure is
                    // Error, not IsLoading(false).
                    showError(ex.message.toString())
                    CLog.e("FamilySharingDashboardViewModel", ex.message.toString())
                }.collect {
                    hideLoading()
                    when (it) {
                        is CommonResult.Success -> {
                            // A non-empty list is published and its size recorded in FamilyUtils,
                            // while an empty list clears the shared profiles; results other than
                            // Success leave the members unchanged.
                            if (it.data.isNotEmpty() && it.data.size > 0) {
                                // Writing to the repo's shared flow makes the list visible through
                                // mMemberProfileInfo.
                                FamilySharingRepo.mMemberProfile.value = it.data
                                FamilyUtils.INSTANCE.setFamilyMemberSize(it.data.size)
                            } else if (it.data.isEmpty()) {
                                FamilySharingRepo.mMemberProfile.value = emptyList()
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Returns the repo's flow itself, so any holder of this property can also set the member list.
     */
    val mMemberProfileInfo: MutableStateFlow<List<MemberProfile>>
        get() = FamilySharingRepo.mMemberProfile

    val mState: StateFlow<FamilySharingUiState>
        get() = state

    /**
     * Returns true only when the client config has the key named by VP_FSHARE_CLOSE_BUTTON and its
     * value is true; a missing key gives false.
     */
    fun isShowCloseBtn(mActivity: DwApp): Boolean {
        val value = mActivity.getString(R.string.VP_FSHARE_CLOSE_BUTTON)
        if (DwApplication.mClientConfigManager.hasKey(value)) {
            val hideCardClient: Boolean = DwApplication.mClientConfigManager.getBoolean(value)
            if (hideCardClient) {
                return true;
            }
        }
        return false
    }

    fun isShowFamilyDetailsBtn(mActivity: DwApp): Boolean {
        return mActivity.resources.getBoolean(R.bool.FamilyDetailsBtn);
    }

    /**
     * An IOException while reading becomes empty preferences and so yields false; any other
     * exception is rethrown to the collector.
     */
    fun readUserData(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                preferences[FamilyPreferencesKeys.PREF_CARD_CLOSE] ?: false
            }
    }

    /**
     * The write runs in viewModelScope, so a pending save is cancelled if the ViewModel is cleared
     * first.
     */
    fun saveUserData(pref: Boolean) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[FamilyPreferencesKeys.PREF_CARD_CLOSE] = pref
            }
        }
    }

    object FamilyPreferencesKeys {
        val PREF_CARD_CLOSE = booleanPreferencesKey("PREF_CARD_CLOSE")
    }

}
