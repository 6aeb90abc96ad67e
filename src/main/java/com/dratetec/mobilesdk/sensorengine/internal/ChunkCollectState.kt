/*
 * Resumes chunk collection by calling ChunkedBatchEmitter.collectChunks with 0 and four nulls.
 */
package com.dratetec.mobilesdk.sensorengine.internal

internal class ChunkCollectState {
    suspend fun resume() {
        ChunkedBatchEmitter.collectChunks(0, null, null, null, null)
    }
}
