/*
 * Forwards each non-null string to the wrapped collector, and for a null only logs a verbose
 * message tagged with the downstream's class name.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class NullImpactJsonFilter(private val downstream: FlowCollector<String>) :
      FlowCollector<String?> {
   override suspend fun emit(value: String?) {
      if (value == null) {
         SdkLogger.logVerbose(downstream.javaClass.simpleName,
               "phoneImpactJson is null",
               emptyMap(),
               null)
      } else {
         downstream.emit(value)
      }
   }
}
