/*
 * Reads rows from a group of database tables, in table order, and emits them to a flow collector
 * as lists of DataBatch sized by tableGroup.maxSize. emitTo owns a mutable queue of table names
 * that it shares with collectChunks. collectChunks fills one chunk and removes the tables it has
 * drained, and emitTo repeats this until the queue is empty. During a collect-only period the
 * period's start times bound each query; otherwise the bound is Long.MAX_VALUE.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatchUploader
import app.sensor.CollectOnlyPeriodData
import app.sensor.SdkLogger
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup
import kotlinx.coroutines.flow.FlowCollector

internal class ChunkedBatchEmitter(
    private val tableGroup: TableGroup,
    private val source: BatchUploader,
) {

    suspend fun emitTo(collector: FlowCollector<List<DataBatch>>) {
        val remainingTables = mutableListOf<String>().apply { addAll(tableGroup.tables as List<String>) }
        // Fetched once before the loop, so every chunk is built with the same time bounds.
        val collectOnlyData = source.checkCollectOnlyPeriod()
        if (remainingTables.isEmpty()) return

        // A table that fills a chunk stays at the head of the queue, so the next pass queries it
        // again with a fresh row limit.
        do {
            val chunks = collectChunks(
                maxRows = tableGroup.maxSize,
                remainingTables = remainingTables,
                collectOnlyData = collectOnlyData,
                collector = collector
            )
            // A pass can come back empty when every remaining table returns no rows. Nothing is
            // emitted then, and the loop ends because those tables were removed.
            if (chunks.isNotEmpty()) {
                val statusEvent = chunks.associate { it.tableName to it.data.size.toString() }
                SdkLogger.instance.logWarn(
                    collector::class.java.simpleName,
                    "Sending data chunk",
                    statusEvent,
                    null
                )
                collector.emit(chunks)
            }
        } while (remainingTables.isNotEmpty())
    }

    private suspend fun collectChunks(
        maxRows: Int,
        remainingTables: MutableList<String>,
        collectOnlyData: CollectOnlyPeriodData?,
        collector: FlowCollector<List<DataBatch>>
    ): List<DataBatch> {
        val chunkList = mutableListOf<DataBatch>()
        var total = 0L

        // total counts only rows from fully drained tables. Example: with maxRows 500, table A
        // returns 200 and is removed, giving total 200. B is then asked for 300 and returns 300,
        // so B is added and the loop breaks with B still queued.
        while (total < maxRows && remainingTables.isNotEmpty()) {
            val tableName = remainingTables.first()
            val tableQueried = tableName
            
            val remaining = (maxRows - total)
            
            // ActivityData is bounded by the start time, every other table by the encoded start time
            val rows = source.databaseProvider.value.getDao(tableQueried)?.queryInRange(
                remaining,
                if (collectOnlyData != null) {
                    if (tableQueried == "ActivityData") {
                        collectOnlyData.startTime
                    } else {
                        collectOnlyData.encodedStartTime
                    }
                } else {
                    null
                } ?: Long.MAX_VALUE
            )
            
            val statusEvent = chunkList.associate { it.tableName to it.data.size.toString() } + mapOf(
                "${tableQueried}_current" to rows?.size.toString()
            )
            SdkLogger.instance.logWarn(
                collector::class.java.simpleName,
                "Constructing data chunk",
                statusEvent,
                null
            )
            when {
                // Null covers a table with no DAO; both null and empty results drop the table from
                // the queue.
                rows.isNullOrEmpty() -> {
                    remainingTables.removeAt(0)
                }

                rows.size >= remaining -> {
                    chunkList.add(DataBatch(tableName, rows))
                    break
                }

                else -> {
                    remainingTables.removeAt(0)
                    chunkList.add(DataBatch(tableName, rows))
                    total += rows.size
                }
            }
        }
        return chunkList
    }
}
