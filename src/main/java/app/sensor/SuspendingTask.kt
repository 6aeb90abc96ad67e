package app.sensor

/** A task run once as a suspend call: the same contract as SuspendJob (suspend execute()). */
typealias SuspendingTask = SuspendJob
