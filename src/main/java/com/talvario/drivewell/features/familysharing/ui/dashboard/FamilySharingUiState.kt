/*
 * States that drive the card: the loading spinner toggle, an error toast message, or no action.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard

sealed class FamilySharingUiState {
    data class IsLoading(val isLoading: Boolean) : FamilySharingUiState()
    data class Error(val message: String) : FamilySharingUiState()
    object Init : FamilySharingUiState()
}
