package app.sensor

/** Applies the pending sensor flow configuration: the same role as app.network.Flushable (suspend flush()). */
typealias SensorFlowConfigApplier = app.network.Flushable
