/*
 * States of a vehicle-class screen: initial, loading flag, or error.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel

sealed class VehicleClassUiState {
    object Init : VehicleClassUiState()
    data class IsLoading(val isLoading: Boolean) : VehicleClassUiState()
    object Error : VehicleClassUiState()
}
