/*
 * Runs a tick file upload while holding the uploader's mutex, so runs that share that mutex do not
 * overlap. It locks store.mutex, calls prepare on the tick file manager, has the manager execute a
 * TickFileUploadLambda for the same uploader, and then unlocks. statement records which suspending
 * call it last waited on: 1 after lock, 2 after prepare and 3 after execute.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.sensor.TickFileUploader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex


internal class MutexGuardedLambda(
    val store: TickFileUploader,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * mutex and uploader are copied into fields before each suspension so that branches 1 to 3 can
     * read them back on resume.
     */
    var mutex: Mutex? = null
    var uploader: TickFileUploader? = null
    var statement: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val lock: Mutex
        var owner: TickFileUploader? = null
        // Tells the code after the when where to carry on. 1 still needs prepare, 2 still needs
        // execute, and 3 needs only the unlock.
        val step: Int
        when (this.statement) {
            0 -> {
                result.getOrThrow()
                owner = store
                val storeMutex = owner.mutex
                this.mutex = storeMutex
                this.uploader = owner
                this.statement = 1
                // Locking happens outside the try, so a failed or cancelled lock never reaches
                // unlock on a mutex that was not acquired.
                if ((suspend { storeMutex.lock() }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                lock = storeMutex
                step = 1
            }
            1 -> {
                owner = uploader
                lock = mutex!!
                result.getOrThrow()
                step = 1
            }
            2 -> {
                owner = uploader
                lock = mutex!!
                step = 2
            }
            3 -> {
                lock = mutex!!
                step = 3
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The lock is released when any step after locking fails.
        try {
            if (step == 1) {
                val manager = owner!!.tickFileManager
                this.mutex = lock
                this.uploader = owner
                this.statement = 2
                if ((suspend { manager.prepare() }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            } else {
                // On a resume after prepare or execute, a failure is rethrown here inside the try,
                // so the catch still unlocks.
                result.getOrThrow()
            }
            if (step != 3) {
                val manager = owner!!.tickFileManager
                val task = TickFileUploadLambda(
                    owner,
                    null)
                this.mutex = lock
                // uploader is cleared because nothing after execute reads it.
                this.uploader = null
                this.statement = 3
                if ((suspend { manager.execute(task) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            }
        } catch (e: Throwable) {
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MutexGuardedLambda(store, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1,
            p2 as Continuation<*>) as MutexGuardedLambda).invokeSuspend(Result.success(Unit))
    }
}
