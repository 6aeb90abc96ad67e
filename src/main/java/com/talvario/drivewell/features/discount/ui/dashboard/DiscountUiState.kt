/*
 * Lists the UI states the card can be in: initial, loading on or off, and an error carrying its
 * message.
 */
package com.talvario.drivewell.features.discount.ui.dashboard

sealed class DiscountUiState {
    object Init : DiscountUiState()
    data class IsLoading(val isLoading: Boolean) : DiscountUiState()
    data class Error(val message: String) : DiscountUiState()
}
