/*
 * Models an operation as Success carrying data, Error carrying a raw response, or Loading.
 */
package com.talvario.drivewell.common.result

sealed interface CommonResult<out T : Any, out U : Any> {
    data class Success<T : Any> (val data : T) : CommonResult<T, Nothing>
    data class Error<U : Any> (val rawRespose: U) : CommonResult<Nothing, U>
    data object Loading : CommonResult<Nothing, Nothing>
}
