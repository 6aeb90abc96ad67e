/*
 * Wraps each File in a one-element list, typed as Any?.
 */
package com.dratetec.mobilesdk.sensorengine.internal


import java.io.File

private object FileToListMapper : Function1<File, Any?> {
    override fun invoke(file: File): Any? = listOf(file)
}
