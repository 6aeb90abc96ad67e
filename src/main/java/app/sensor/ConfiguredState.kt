package app.sensor

/**
 * The recorder state that RecordingManager's recording flow emits: callers name it ConfiguredState,
 * the flow carries RecorderState values.
 */
typealias ConfiguredState = RecorderState
