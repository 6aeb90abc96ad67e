package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.FileFilterDatabaseProvider
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * File selector that keeps only the files last modified before the start of the latest
 * collect-only period stored in the local database; without such a period all files are kept
 */
public class DatabaseFileFilter(databaseProvider: javax.inject.Provider<*>) : FileSelector {
    /**
     * Created on first select, so the database provider is not built until a selection is actually
     * requested.
     */
    private val databaseLazy = lazy(FileFilterDatabaseProvider(databaseProvider = databaseProvider)::invoke)

    override suspend fun select(files: List<File>): List<File> {
        // With no collect-only period stored, the input list is returned unfiltered.
        val latestPeriod = (databaseLazy.value.collectOnlyPeriodDao() as SessionRepository).getSession() ?: return files
        return files.filter { file ->
            TimeUnit.MILLISECONDS.toSeconds(file.lastModified()) < latestPeriod.startTime
        }
    }
}
