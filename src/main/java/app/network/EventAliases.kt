package app.network

/** Kotlin callers name the handled event and its handler by these names. */
typealias SensorEvent = SensorEngineEvent
typealias NetworkEvent = SensorEngineEvent
typealias NetworkSink = EventHandler

/** The playback exporter's state: idle, an opened uri, or stopped (IdleEvent, OpenUriEvent, StopEvent). */
typealias DataExporterState = SensorPlaybackState
