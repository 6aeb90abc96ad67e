package app.sensor

import kotlin.reflect.KClass

/** Collectors are told apart by their class. */
typealias CollectorType = KClass<*>

/** An activity recognition result: its time and its probable activities. */
typealias ActivityResult = ActivityRecognitionResultModel
