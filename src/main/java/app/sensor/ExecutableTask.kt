package app.sensor

/** A long-running collector started once as a suspend call: the SuspendJob contract (suspend execute()). */
typealias ExecutableTask = SuspendJob
