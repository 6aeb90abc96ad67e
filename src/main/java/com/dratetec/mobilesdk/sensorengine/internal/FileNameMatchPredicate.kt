package com.dratetec.mobilesdk.sensorengine.internal

import java.io.File

internal class FileNameMatchPredicate(private val prefix: String) {
    // True when the list is non-empty and its first file has a different name.
    operator fun invoke(files: List<File>): Boolean {
        if (files.isEmpty()) return false
        val file = files.first()
        // Compares the whole file name with prefix, not its start; only the first file is checked.
        return prefix != file.name
    }
}
