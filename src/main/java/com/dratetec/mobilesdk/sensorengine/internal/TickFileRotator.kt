/*
 * Closes the current tick file and, if one was closed, waits up to five seconds for it to be
 * collected before logging the rotation. The filter engine's closeFile returns the closed file's
 * name or null; null ends the run at once with null and no log. Otherwise the name is saved,
 * collectTickFiles runs and a SensorPollLoop for that file runs under withTimeoutOrNull, and then
 * the name is logged and returned. statement 1 is the resume after closeFile, and statement 2 is
 * the resume after the timed wait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.SdkLogger
import app.sensor.FilterEngineRotator as SensorSource
import kotlin.time.toDuration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CoroutineScope

internal class TickFileRotator(
    val config: SensorSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * closedFileName and closedFilePath both hold the same closed file string, saved so branch 2
     * can log and return it after a resume.
     */
    var closedFileName: String? = null
    var closedFilePath: String? = null
    var statement: Int = 0
    /**
     * Coroutine scope passed as the lambda's first argument. It is used only for the log tag,
     * taken from its class's simple name.
     */
    var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val receiveChannel: Any? = when (this.statement) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope as CoroutineScope
                val channelWrapper = config.filterEngineWrapper
                this.scope = scope
                this.statement = 1
                val rotated: Any? = channelWrapper.getFilterEngine().closeFile()
                if (rotated === suspended
                ) return suspended
                rotated
            }
            1 -> {
                val rotated = result.getOrThrow()
                rotated
            }
            2 -> {
                val path = closedFilePath
                val fileName = closedFileName
                val scope = this.scope as CoroutineScope
                result.getOrThrow()
                val sdkLogger = SdkLogger.instance
                val errorCode = mapOf("closedFile" to
                    path.toString())
                sdkLogger.logWarn(scope.javaClass.simpleName,
                    "Rotated tick files.",
                    errorCode,
                    null)
                // Produces the same log entry and result as the non-suspending path below, rebuilt
                // from the saved fields.
                return fileName
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // A null result means no file was closed, so nothing is collected or logged.
        val closedFile = receiveChannel as String?
        if (closedFile == null) return null
        val source = config
        val scope = this.scope as CoroutineScope
        this.scope = scope
        this.closedFilePath = closedFile
        this.closedFileName = closedFile
        this.statement = 2
        // The 5-second timeout is passed along with a SensorPollLoop for this closed file, which
        // waits for the closed file to be collected (compressed) into the uploads directory.
        val timeout = 5L.toDuration(DurationUnit.SECONDS)
        // withTimeoutOrNull returns null instead of throwing when time runs out. So a rotation
        // whose file is still not collected after five seconds is still logged, and its name is
        // still returned.
        if ((suspend { withTimeoutOrNull(timeout) {
                source.filterEngineManager.collectTickFiles()
                SensorPollLoop(
                    source,
                    closedFile,
                    ).run() } }).startCoroutineUninterceptedOrReturn(this) === suspended
        ) return suspended
        val sdkLogger = SdkLogger.instance
        val errorCode = mapOf("closedFile" to closedFile)
        sdkLogger.logWarn(scope.javaClass.simpleName,
            "Rotated tick files.",
            errorCode,
            null)
        return closedFile
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val rotator = TickFileRotator(config, completion as Continuation<Any?>)
        rotator.scope = value
        return rotator
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1,
            p2 as Continuation<*>) as TickFileRotator).invokeSuspend(Result.success(Unit))
    }
}
