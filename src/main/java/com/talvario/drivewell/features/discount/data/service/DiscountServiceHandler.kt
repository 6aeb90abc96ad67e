/*
 * Wraps three GET lookups in cold flows, each emitting at most one CommonResult. A null URL gives
 * a flow that emits an Error straight away. Otherwise the request runs only when the flow is
 * collected, and a new request is made on each collection. The response then goes one of three
 * ways. A missing response becomes an Error with errorHttpCode. The expected success code leads to
 * parsing and a Success. Any other code becomes an Error that carries the server's own code and
 * body. A parsing exception is only logged, so the flow then completes without emitting anything.
 */
package com.talvario.drivewell.features.discount.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.Discount
import com.talvario.drivewell.features.discount.data.model.DiscountResponse
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class DiscountServiceHandler : DiscountService {
    override fun getDiscount(links: String?): Flow<CommonResult<Discount, AppServerResponse>> {
        // The null check runs at call time, outside the flow. An empty string is not caught here
        // and goes on to the requester.
        if (links == null) {
            return flow {
                val serverResponse = AppServerResponse()
                serverResponse.httpCode = errorHttpCode
                serverResponse.rawBody = "Error url is empty"
                emit(CommonResult.Error(serverResponse))
            }
        }
        return flow {
            val requestMethod = PassThruRequester.REQUEST_METHOD.GET
            // This runs inside the flow builder, so the synchronous call executes on the
            // collector's coroutine context each time the flow is collected.
            val serverResponse = PassThroughManager.get().getPassThruRequester()
                .synchronousRequest(requestMethod, links, null, null, null, true)
            // A null return means no response was obtained at all. It is reported with
            // errorHttpCode and a fixed message instead of any server data.
            if (serverResponse == null) {
                CLog.e(TAG,"Error unable to fetch Discount data from server ")
                AppServerResponse().apply { //construct AppServerResponse
                    httpCode = errorHttpCode
                    rawBody = "Error unable to fetch Discount data from server"
                }.let { okResponse -> //emit Error with server response
                    emit(CommonResult.Error(okResponse))
                }
            } else {
                CLog.i(TAG,"response :${serverResponse.httpCode} - Received Discount ${serverResponse.response}")
                when (serverResponse.httpCode) {
                    // The code must equal the success code defined by the GET request method. Any
                    // code that differs, even another success-looking one, goes to the else branch
                    // as an Error.
                    requestMethod.successHttpResponseCode -> {
                        try {
                            // Gson maps the whole body onto DiscountResponse. Malformed JSON
                            // throws, and the catch below handles it.
                            val response = GsonBuilder().create().fromJson(serverResponse.response, DiscountResponse::class.java)
                            // Only the first entry of results is used. An empty list still yields
                            // Success, carrying a default Discount, so collectors cannot tell "no
                            // discount" from an Error by type.
                            if (response.results.isNotEmpty()){
                                emit(CommonResult.Success(response.results[0]))
                            } else {
                                emit(CommonResult.Success(Discount()))
                            }
                        } catch (e: Exception) {
                            // The exception is swallowed. The flow completes having emitted
                            // nothing, so a collector waiting for a Success or an Error receives
                            // neither.
                            CLog.e(TAG,"response Error in parsing getDiscount:${e.message}")
                        }
                    }
                    else -> {
                        // Unlike the null-response case, this keeps the server's real status code
                        // and raw body for the collector.
                        AppServerResponse().apply { //construct error response
                            httpCode = serverResponse.httpCode
                            rawBody = serverResponse.response
                        }.let { errorResponse -> //emit failure with error response instance
                            emit(CommonResult.Error(errorResponse))
                        }
                    }
                }
            }
        }
    }

    override fun getCfinDiscount(links: String?): Flow<CommonResult<Discount, AppServerResponse>> {
        if (links == null) {
            return flow {
                val serverResponse = AppServerResponse()
                serverResponse.httpCode = errorHttpCode
                serverResponse.rawBody = "Error url is empty"
                emit(CommonResult.Error(serverResponse))
            }
        }
        return flow {
            val requestMethod = PassThruRequester.REQUEST_METHOD.GET
            val serverResponse = PassThroughManager.get().getPassThruRequester()
                    .synchronousRequest(requestMethod, links, null, null, null, true)
            if (serverResponse == null) {
                CLog.e(TAG,"Error unable to fetch Discount data from server ")
                AppServerResponse().apply { //construct AppServerResponse
                    httpCode = errorHttpCode
                    rawBody = "Error unable to fetch Discount data from server"
                }.let { okResponse -> //emit Error with server response
                    emit(CommonResult.Error(okResponse))
                }
            } else {
                CLog.i(TAG, "response :${serverResponse.httpCode} - Received Discount ${serverResponse.response}")
                when (serverResponse.httpCode) {
                    requestMethod.successHttpResponseCode -> {
                        try {
                            val discount = Discount()
                            // This endpoint returns one flat object, which is read key by key with
                            // org.json instead of being mapped by Gson.
                            val jsonObject = JSONObject(serverResponse.response)
                            // optDouble returns NaN when the key is missing or not numeric. A
                            // missing estimate therefore becomes NaN rather than a failure.
                            discount.discountSecondary = jsonObject.optDouble("estimated_discount")
                            discount.discountSecondaryDelta = jsonObject.optDouble("projected_percent_change")
                            discount.discount = jsonObject.optDouble("current_discount")
                            discount.discountDelta = jsonObject.optDouble("current_percent_change")
                            // getString throws when the key is absent, which ends in the catch
                            // below with nothing emitted.
                            discount.lastModifiedDate = jsonObject.getString("last_update_date")
                            // The id must be text that parses as an integer, for example "42"
                            // becomes 42. Text such as "abc" throws NumberFormatException, which
                            // is caught below.
                            discount.id = jsonObject.getString("id").toInt()

                            // An id of 0 counts as no discount. A fresh default Discount is
                            // emitted, and the parsed percentages and date read above are dropped.
                            if (discount.id != 0) emit(CommonResult.Success(discount))
                            else
                                emit(CommonResult.Success(Discount()))
                        } catch (e: Exception) {
                            CLog.e(TAG,"response Error in parsing getCfinDiscount:${e.message}")
                        }
                    }
                    else -> {
                        AppServerResponse().apply { //construct error response
                            httpCode = serverResponse.httpCode
                            rawBody = serverResponse.response
                        }.let { errorResponse -> //emit failure with error response instance
                            emit(CommonResult.Error(errorResponse))
                        }
                    }
                }
            }
        }
    }

    override fun getCurrentScore(links: String?): Flow<CommonResult<ScoreObject, AppServerResponse>> {
        if (links == null) {
            return flow {
                val serverResponse = AppServerResponse()
                serverResponse.httpCode = errorHttpCode
                serverResponse.rawBody = "Error url is empty"
                emit(CommonResult.Error(serverResponse))
            }
        }
        return flow {
            val requestMethod = PassThruRequester.REQUEST_METHOD.GET
            val serverResponse = PassThroughManager.get().getPassThruRequester()
                .synchronousRequest(requestMethod, links, null, null, null, true)
            if (serverResponse == null) {
                CLog.e(TAG,"Error unable to fetch Current score data from server ")
                AppServerResponse().apply { //construct AppServerResponse
                    httpCode = errorHttpCode
                    rawBody = "Error unable to Current score data from server"
                }.let { okResponse -> //emit Error with server response
                    emit(CommonResult.Error(okResponse))
                }
            } else {
                CLog.i(TAG,"response :${serverResponse.httpCode} - Received Current Score ${serverResponse.response}")
                when (serverResponse.httpCode) {
                    requestMethod.successHttpResponseCode -> {
                        try {
                            // The whole body is mapped onto ScoreObject. Unlike getDiscount, there
                            // is no check on the content before emitting Success.
                            val response = GsonBuilder().create().fromJson(serverResponse.response, ScoreObject::class.java)

                            emit(CommonResult.Success(response))
                        } catch (e: Exception) {
                            // As in the other methods, a parsing failure is only logged and the
                            // flow completes with no emission.
                            CLog.e(TAG,"response Error in parsing getCurrentScore:${e.message}")
                        }
                    }
                    else -> {
                        AppServerResponse().apply { //construct error response
                            httpCode = serverResponse.httpCode
                            rawBody = serverResponse.response
                        }.let { errorResponse -> //emit failure with error response instance
                            emit(CommonResult.Error(errorResponse))
                        }
                    }
                }
            }
        }
    }

    companion object{
        /**
         * Tag passed to CLog for every log line in this class.
         */
        const val TAG = "DiscountServiceHandler"
        /**
         * Used for client-side failures, meaning a null URL or no response. Collectors cannot tell
         * these from a real server 500 by code alone; only the rawBody text differs.
         */
        const val errorHttpCode = 500
    }
}
