package com.talvario.drivewell.groups

/**
 * The outcome of loading one group object: the object, or the error that stopped the load.
 */
class Result<T>(val result: T?, val error: Throwable?) {
    companion object {
        @JvmStatic
        fun <T> success(result: T): Result<T> = Result(result, null)

        @JvmStatic
        fun <T> failure(error: Throwable): Result<T> = Result(null, error)
    }
}
