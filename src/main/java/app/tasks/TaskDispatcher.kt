/*
 * Runs one of many unrelated deferred actions chosen by an integer code, on the target and
 * argument given to the constructor. Each branch casts target and argument to the types its code
 * expects, so whoever creates the object must pair each code with matching objects or run throws
 * ClassCastException. The branches cover font callbacks, StrictMode violation reporting,
 * WorkManager future wiring, job completion, Firebase task completion and batched Room inserts of
 * sensor records. No state is kept between runs: shared state lives in the target objects, and
 * kinds 5, 11, 18 and 19 lock them while changing them.
 */
package app.tasks

import android.app.job.JobParameters
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.N_2
import androidx.room.m_2
import androidx.room.n_2
import androidx.room.u_2
import androidx.work.impl.F_2
import androidx.work.impl.M_2
import androidx.work.impl.w_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.sensor.SensorDataStore
import com.talvario.drivewell.api.database.DbAccessLayer
import com.talvario.drivewell.api.pojo.DriveV1
import com.talvario.drivewell.api.pojo.ReverseGeoCodes
import com.talvario.drivewell.cards.new_reward.NewRewardsCardManager
import com.talvario.drivewell.types.RewardBalance
import com.talvario.sdk.bluetooth.CmtBluetoothGattMock
import com.talvario.sdk.internal.service.Android12ForegroundServiceLauncher
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.Persisted
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.apache.commons.io.input.ReadAheadInputStream
import fonts.TypefaceCallback
import profiles.HandlerFactory
import profiles.DelayedRunnable
import workers.WorkerWrapper
import scheduling.WorkerScheduler
import constraints.ConstraintTracker
import futures.InnerFuture
import cancellation.Cancelled
import components.LazyProvider
import components.PendingList
import providers.Result
import tasks.ThreadConfig
import tasks.Completer
import tasks.Settable
import transport.TransportTask
import completion.TaskSource
import runtime.TransportImpl
import runtime.TransportRuntime

// Runs one of several small deferred actions, selected by [kind], on [target] with [argument].
class TaskDispatcher(val kind: Int, val target: Any, val argument: Any) : Runnable {

    /**
     * Each run reads only the three constructor values. A code with no branch of its own, such as
     * 1, 2, 20, 24 or a negative number, falls to the final else and is handed to
     * ReadAheadInputStream.a.
     */
    override fun run() {
        when (kind) {
            // Hands the loaded Typeface to the waiting callback on whichever thread runs this.
            0 -> (target as TypefaceCallback).onFontLoaded(argument as Typeface)
            3 -> {
                val fragmentName = target as String
                val violation = argument as Violation
                // Logs first so the fragment name and the violation reach logcat, then rethrows
                // the violation so the thread running this crashes, as the PENALTY_DEATH message
                // states.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            4 -> {
                val instance = target as ProfileInstallerInitializer
                val applicationContext = argument as Context
                // On API 28 and above an async Handler is built through HandlerFactory; earlier
                // releases fall back to a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) HandlerFactory.createAsync(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is always 1000, so jitter lies in 0..999.
                val jitter = Random().nextInt(Math.max(1000, 1))
                // The delay is 5000 plus jitter, so a jitter of 250 gives 5250 ms. The
                // DelayedRunnable receives the application Context and 0.
                handler.postDelayed(DelayedRunnable(applicationContext, 0), (5000 + jitter).toLong())
            }
            5 -> {
                val client = target as u_2
                @Suppress("UNCHECKED_CAST")
                val tables = (argument as Array<String>).copyOf()
                // The table names were copied above, so the array each wrapper receives does not
                // change if the caller later changes its own array.
                val tracker = client.b
                // The map stays locked for the whole pass, so no entry can be added or removed
                // mid-iteration, and every wrapper call runs while that lock is held.
                synchronized(tracker.k) {
                    for (entry in tracker.k) {
                        val observer = entry.key as m_2
                        val wrapper = entry.value as n_2
                        // Entries whose key returns true from a() are skipped. Only the remaining
                        // wrappers receive the table names.
                        if (!observer.a()) {
                            wrapper.b(tables)
                        }
                    }
                }
            }
            6 -> {
                val runnable = target as Runnable
                val executor = argument as N_2
                // executor.a() sits in finally, so it runs whether or not the runnable throws. An
                // exception from the runnable still propagates after it.
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            7 -> {
                val workerWrapper = target as M_2
                val innerFuture = argument as InnerFuture
                // Only a Cancelled value in workerWrapper.t.a triggers cancellation. Any other
                // value leaves innerFuture untouched.
                if (workerWrapper.t.a is Cancelled) {
                    innerFuture.cancel(true)
                }
            }
            8 -> {
                val workerScheduler = target as WorkerScheduler
                // The token is passed on unchanged together with a fixed 3.
                val token = argument as w_2
                (workerScheduler.processor as F_2).a(token, 3)
            }
            9 -> {
                val iterator = (target as List<*>).iterator()
                val constraintTracker = argument as ConstraintTracker<*>
                // Each item receives the tracker's current state, in list order. An item of
                // another class fails the cast and stops the remaining items from being updated.
                while (iterator.hasNext()) {
                    (iterator.next() as androidx.work.impl.constraints.controllers.b_2<Any?>).a(constraintTracker.state)
                }
            }
            10 -> {
                val workerWrapper = target as WorkerWrapper
                val future = argument as androidx.work.impl.utils.futures.b_2
                // When the state is not Cancelled, the future is tied to the worker's
                // foreground-info future, and the return skips the cancel below.
                if (workerWrapper.future.a !is Cancelled) {
                    future.l(workerWrapper.worker.getForegroundInfoAsync())
                    return
                }
                // Reached only for a Cancelled state, so the future never waits on the worker.
                future.cancel(true)
            }
            11 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val innerFuture = argument as InnerFuture
                // The check of e and the completion of f both happen under lock d, so e cannot
                // change between being read and f being completed.
                synchronized(constraintTrackingWorker.d) {
                    if (constraintTrackingWorker.e) {
                        // With e set, f is completed through j with a new m_2 instead of following
                        // innerFuture.
                        val future = constraintTrackingWorker.f
                        future.j(androidx.work.m_2())
                    } else {
                        // Otherwise f follows innerFuture through l.
                        constraintTrackingWorker.f.l(innerFuture)
                    }
                }
            }
            // Kinds 12 to 16 forward the pair unchanged to a static helper on the target's class,
            // passing the target as the first parameter.
            12 -> DbAccessLayer.runInsertReverseGeoCodingData(target as DbAccessLayer, argument as ReverseGeoCodes)
            13 -> DbAccessLayer.runInsertTrip(target as DbAccessLayer, argument as DriveV1)
            14 -> NewRewardsCardManager.showBalance(target as NewRewardsCardManager, argument as RewardBalance)
            15 -> CmtBluetoothGattMock.notifyCharacteristic(target as CmtBluetoothGattMock, argument as BluetoothGattCharacteristic)
            16 -> Android12ForegroundServiceLauncher.startForegroundServiceLater(target as Android12ForegroundServiceLauncher, argument as Intent)
            17 -> {
                val jobInfoSchedulerService = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false tells JobScheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val lazyProvider = target as LazyProvider<Any>
                @Suppress("UNCHECKED_CAST")
                val result = argument as Result<Any>
                // The double negative reads as delegate === UNSET, so only the first call proceeds
                // and any later call throws.
                if (!(lazyProvider.delegate !== LazyProvider.UNSET)) {
                    // The handler is read and cleared and the delegate is set in one synchronized
                    // block, so other code locking the provider cannot see one change without the
                    // other.
                    val handler = synchronized(lazyProvider) {
                        lazyProvider.handler.also {
                            lazyProvider.handler = null
                            lazyProvider.delegate = result
                        }
                    }
                    // The handler runs outside the lock. If it was null at the swap, !! throws
                    // NullPointerException after the delegate has already been set.
                    handler!!.handle(result)
                } else {
                    throw IllegalStateException("provide() can be called only once.")
                }
            }
            19 -> {
                val pendingList = target as PendingList
                val result = argument as Result<*>
                synchronized(pendingList) {
                    // While values is null, the Result is queued in pending without calling get().
                    // Once values exists, get() runs at once while the lock is held, so a slow
                    // get() blocks other threads that lock the list.
                    if (pendingList.values == null) {
                        pendingList.pending.add(result)
                    } else {
                        pendingList.values!!.add(result.get())
                    }
                }
            }
            21 -> {
                val threadConfig = target as ThreadConfig
                val runnable = argument as Runnable
                // The priority and the StrictMode policy are applied before the runnable so it
                // runs under them. Neither is reset afterwards, so both stay on the thread.
                Process.setThreadPriority(threadConfig.priority)
                val threadPolicy = threadConfig.threadPolicy
                // A null policy leaves the thread's current StrictMode policy in place.
                threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }
            22 -> {
                val callable = target as Callable<*>
                val completer = argument as Completer<*>
                try {
                    // Any Exception from call() is stored on the task instead of being thrown.
                    // Errors are not caught and escape run.
                    val value = callable.call()
                    (completer.task as Settable<Any?>).setResult(value)
                } catch (e: Exception) {
                    (completer.task as Settable<Any?>).setException(e)
                }
            }
            23 -> {
                val transportTask = target as TransportTask
                val countDownLatch = argument as CountDownLatch
                try {
                    val transport = transportTask.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl exposes a transportContext that can be rebuilt with
                    // HIGHEST priority. That context is then uploaded with a fixed 1.
                    if (transport is TransportImpl) {
                        val transportContext = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(transportContext, 1)
                    } else {
                        // The tag is built from two literals joined at run time.
                        val tag = "TRuntime." + "ForcedSender"
                        // The warning is written only when that tag is loggable at WARN.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e: SQLException) {
                    // Failures while sending are ignored; the latch is released either way.
                }
                // countDown runs after the try, so a waiting thread is released once the attempt
                // returns or fails with SQLException.
                countDownLatch.countDown()
            }
            25 -> {
                val firebaseMessaging = target as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val taskSource = argument as TaskSource<Any?>
                try {
                    // A value from a() completes the task source. Any Exception completes it with
                    // that failure instead.
                    taskSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            26 -> {
                val component = target as com.google.firebase.messaging.n_2
                @Suppress("UNCHECKED_CAST")
                val taskSource = argument as TaskSource<Any?>
                try {
                    // Same pattern as kind 25, with d() on the component supplying the value.
                    taskSource.setResult(component.d())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            // The map groups records by their class, and the store supplies the database whose
            // DAOs receive each group.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val groupedData = target as Map<Class<out Persisted>, List<Persisted>>
                val sensorDataStore = argument as SensorDataStore
                // Each class's list is inserted as one batch, in map iteration order. An unhandled
                // class throws only after the earlier batches have already been written.
                for ((dataClass, dataList) in groupedData) {
                    // database.value is read on every pass of the loop, not once before it.
                    val sensorDatabase = sensorDataStore.database.value as SensorEngineDatabase
                    // Matching uses exact Class equality, so a key that is a subclass of a listed
                    // type falls to the else branch.
                    when (dataClass) {
                        AccelerometerData::class.java -> {
                            // Every element is cast to the key's type while the array is built, so
                            // a stray element throws ClassCastException before any of that batch
                            // is inserted. An empty list still reaches the DAO as an empty array.
                            val accelerometerDao = sensorDatabase.accelerometerDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as AccelerometerData
                            }.toTypedArray()
                            // Accelerometer and user-acceleration batches use insertAll and
                            // geofences use upsertGeofences; every other type uses insert.
                            accelerometerDao.insertAll(*array)
                        }
                        ActivityRecognitionData::class.java -> {
                            val activityDao = sensorDatabase.activityDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as ActivityRecognitionData
                            }.toTypedArray()
                            activityDao.insert(*array)
                        }
                        EventData::class.java -> {
                            val eventDao = sensorDatabase.eventDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as EventData
                            }.toTypedArray()
                            eventDao.insert(*array)
                        }
                        GeofenceData::class.java -> {
                            val geofenceDao = sensorDatabase.geofenceDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as GeofenceData
                            }.toTypedArray()
                            geofenceDao.upsertGeofences(*array)
                        }
                        GravityData::class.java -> {
                            val gravityDao = sensorDatabase.gravityDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as GravityData
                            }.toTypedArray()
                            gravityDao.insert(*array)
                        }
                        GyroscopeData::class.java -> {
                            val gyroscopeDao = sensorDatabase.gyroscopeDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as GyroscopeData
                            }.toTypedArray()
                            gyroscopeDao.insert(*array)
                        }
                        InfractionData::class.java -> {
                            val infractionDao = sensorDatabase.infractionDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as InfractionData
                            }.toTypedArray()
                            infractionDao.insert(*array)
                        }
                        LocationData::class.java -> {
                            val locationDao = sensorDatabase.locationDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as LocationData
                            }.toTypedArray()
                            locationDao.insert(*array)
                        }
                        MagnetometerData::class.java -> {
                            val magnetometerDao = sensorDatabase.magnetometerDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as MagnetometerData
                            }.toTypedArray()
                            magnetometerDao.insert(*array)
                        }
                        PressureData::class.java -> {
                            val pressureDao = sensorDatabase.pressureDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as PressureData
                            }.toTypedArray()
                            pressureDao.insert(*array)
                        }
                        QuaternionData::class.java -> {
                            val quaternionDao = sensorDatabase.quaternionDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as QuaternionData
                            }.toTypedArray()
                            quaternionDao.insert(*array)
                        }
                        SignificantMotionData::class.java -> {
                            val significantMotionDao = sensorDatabase.significantMotionDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as SignificantMotionData
                            }.toTypedArray()
                            significantMotionDao.insert(*array)
                        }
                        StateData::class.java -> {
                            val stateDao = sensorDatabase.stateDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as StateData
                            }.toTypedArray()
                            stateDao.insert(*array)
                        }
                        // The else below names the unmatched class through simpleName, so the
                        // exception message shows which key type has no branch.
                        UserAccelerationData::class.java -> {
                            val userAccelerationDao = sensorDatabase.userAccelerationDao()
                            @Suppress("UNCHECKED_CAST")
                            val array = dataList.map { data ->
                                data as UserAccelerationData
                            }.toTypedArray()
                            userAccelerationDao.insertAll(*array)
                        }
                        else -> throw IllegalStateException("Unhandled data class ${dataClass.simpleName}".toString())
                    }
                }
            }
            else -> ReadAheadInputStream.a(target as ReadAheadInputStream, argument as ByteArray)
        }
    }
}
