/*
 * Adapts a BZip2 compressor stream to a two-argument function that writes a byte buffer into it.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream

internal class Bzip2WriteLambda(
  private val stream: BZip2CompressorOutputStream,
) : kotlin.jvm.functions.Function2<ByteArray, Int, Unit> {
  override operator fun invoke(buffer: ByteArray, length: Int): Unit {
    // Writes the first length bytes from offset 0; a length beyond the buffer size makes the
    // stream throw.
    stream.write(buffer, 0, length)
  }
}
