/*
 * Wraps an upstream flow with the owner's processing step and attaches catch, so exceptions raised
 * upstream or while processing go to ErrorHandlerLambda; exceptions from downstream collectors are
 * not caught.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorStateReducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * @suppress
 */
public class UpstreamFlowTransform(@JvmField val owner: CollectorStateReducer): (Flow<Any?>) -> Flow<Any?>{
    override operator fun invoke(upstream: Flow<Any?>): Flow<Any?>{
        val transformed = ProcessorHandler(owner).invoke(upstream)
        val errorHandler = ErrorHandlerLambda(owner)
        return transformed.catch(errorHandler)

    }
}
