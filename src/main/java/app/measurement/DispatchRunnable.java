/*
 * Packs many small, unrelated tasks into one Runnable type: a constructor records a kind number
 * and two objects, and run() switches on the kind, casts payload and target to the types that
 * branch expects, and performs one task. Branches send the current screen to a bound measurement
 * service, react to its disconnection, queue work and set up upload components on a service
 * object, settle async operations and notify their listeners, detach text watchers, wait on
 * futures, forward pipeline elements and run coroutine work. Because the fields are plain Objects,
 * a kind paired with the wrong objects fails at run time with ClassCastException.
 */
package app.measurement;

import kotlin.jvm.internal.Intrinsics;
import app.sensor.CloseableUtils;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.RemoteException;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.tasks.RuntimeExecutionException;

import common.ServiceHandler;
import common.TriggerCallback;
import coroutine.ContinuationSupport;
import crash.CrashReporter;
import executors.InlineExecutor;
import pipeline.BaseSink;
import pipeline.Element;
import pipeline.Sink;
import tasks.AsyncOperation;
import tasks.AsyncOperationImpl;
import tasks.CompleteListener;
import tasks.ContinuationCallback;
import tasks.FailureListener;
import tasks.ListenerCallback;
import tasks.OperationExecutors;
import tasks.SuccessContinuationFn;
import tasks.SuccessListener;
import text.ValueEntry;
import textfield.ButtonClickListener;
import textfield.DropdownHelper;
import textfield.EditTextHelper;
import textfield.PopupHolder;
import textfield.TextWatcherOwner;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 26 each have a case, and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Not final because case 25 replaces it with each next queued task, so a re-dispatched
     * runnable starts from that task.
     */
    public Object payload;
    public final Object target;

    /**
     * Stores other as payload and self as target. The next constructor gives the same arguments
     * the opposite roles, so the choice of constructor decides which object run() casts to which
     * type.
     */
    public DispatchRunnable(int id, Object self, Object other){
        kind = id;
        payload = other;
        target = self;
    }

    /**
     * Here self becomes payload and other becomes target, for the kinds that expect that layout.
     */
    public DispatchRunnable(Object self, Object other, int id){
        kind = id;
        payload = self;
        target = other;
    }

    /**
     * Fixes kind 2, so run() appends the runnable to the service's list.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.b_2 service, Runnable runnable) {
        kind = 2;
        payload = service;
        target = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (kind) {
            case 0: {
                MeasurementService owner = (MeasurementService) target;
                IMeasurementService service = owner.service;
                // With no bound service, the screen update is dropped and only logged.
                if (service == null) {
                    owner.logger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) payload;
                        // A null screen still sends an update, with id 0 and a null name and
                        // class. The package name is sent in both branches.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, owner.getContext().getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, owner.getContext().getPackageName());
                        }
                        // Reached only after setCurrentScreen returns. A RemoteException skips it
                        // and is logged instead.
                        owner.onServiceUsed();
                    } catch (RemoteException e) {
                        owner.logger().error.logWithValue(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 1: {
                MeasurementService owner = ((MeasurementServiceConnection) target).owner;
                ComponentName name = (ComponentName) payload;
                // The thread check comes before service is read. The reconnect runs only if a
                // service was set, so a second disconnect after the field is cleared does nothing.
                owner.verifyThread();
                if (owner.service != null) {
                    owner.service = null;
                    owner.logger().verbose.logWithValue(name, "Disconnected from device MeasurementService");
                    owner.verifyThread();
                    owner.reconnect();
                }
                return;
            }
            case 2: {
                ((com.google.android.gms.measurement.internal.b_2) payload).R();
                com.google.android.gms.measurement.internal.b_2 service = (com.google.android.gms.measurement.internal.b_2) payload;
                Runnable runnable = (Runnable) target;
                // After the thread check, the list is created on first use and the runnable is
                // appended, so queued runnables keep their arrival order.
                service.e().verifyThread();
                if (service.p == null) {
                    service.p = new ArrayList<>();
                }
                service.p.add(runnable);
                ((com.google.android.gms.measurement.internal.b_2) payload).T();
                return;
            }
            case 3: {
                com.google.android.gms.measurement.internal.b_2 service = (com.google.android.gms.measurement.internal.b_2) target;
                service.e().verifyThread();
                // The components are built and initialized one after another, and each is stored
                // on the service before the next is created.
                service.k = new UploadMonitor(service);
                UploadStore store = new UploadStore(service);
                store.initialize();
                service.c = store;
                UploadConfig config = service.L();
                MeasurementManager manager = service.a;
                // checkNotNull throws NullPointerException if the manager is missing, before the
                // config is changed.
                Intrinsics.checkNotNull(manager);
                config.manager = manager;
                UploadState state = new UploadState(service);
                state.initialize();
                service.i = state;
                UploadValidator validator = new UploadValidator(service);
                validator.initialize();
                service.f = validator;
                UploadProcessor processor = new UploadProcessor(service);
                processor.initialize();
                service.h = processor;
                UploadAnalyzer analyzer = new UploadAnalyzer(service);
                analyzer.initialize();
                service.e = analyzer;
                service.d = new UploadNetwork(service);
                if (service.B != service.C) {
                    MeasurementLogger logger = service.f();
                    Integer expected = service.B;
                    Integer actual = service.C;
                    logger.error.logWithValues(expected, "Not all upload components initialized", actual);
                }
                service.m = true;
                service.e().verifyThread();
                UploadStore currentStore = service.c;
                com.google.android.gms.measurement.internal.b_2.q(currentStore);
                currentStore.prepare();
                // The start time is written only while it is still 0, so later runs keep the first
                // recorded time.
                if (service.i.startTime.get() == 0L) {
                    LongPreference startTime = service.i.startTime;
                    startTime.set(System.currentTimeMillis());
                }
                service.A();
                return;
            }
            case 4: {
                ContinuationCallback callback = (ContinuationCallback) target;
                // A canceled source cancels the result without calling the continuation.
                if (((AsyncOperationImpl) (AsyncOperation) payload).canceled) {
                    callback.resultOperation.markCanceled();
                    return;
                }
                Object result;
                try {
                    result = callback.continuation.apply((AsyncOperation) payload);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped. If its cause is an IOException,
                    // the result fails with that IOException; a cause that is not an Exception
                    // leaves the wrapper itself as the error.
                    if (e.getCause() instanceof Exception) {
                        callback.resultOperation.setError((Exception) e.getCause());
                        return;
                    } else {
                        callback.resultOperation.setError(e);
                        return;
                    }
                } catch (Exception e2) {
                    callback.resultOperation.setError(e2);
                    return;
                }
                // Reached only when apply returned without throwing.
                callback.resultOperation.setResult(result);
                return;
            }
            case 5: {
                ContinuationCallback callback = (ContinuationCallback) target;
                AsyncOperation next;
                try {
                    next = (AsyncOperation) callback.continuation.apply((AsyncOperation) payload);
                } catch (RuntimeExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        callback.resultOperation.setError((Exception) e3.getCause());
                        return;
                    } else {
                        callback.resultOperation.setError(e3);
                        return;
                    }
                } catch (Exception e4) {
                    callback.resultOperation.setError(e4);
                    return;
                }
                // A null operation from the continuation fails the result through onFailure with a
                // NullPointerException.
                if (next == null) {
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The callback is registered for success, failure and cancellation of the returned
                // operation, each on OperationExecutors.direct.
                InlineExecutor executor = OperationExecutors.direct;
                next.addSuccessListener(executor, callback);
                next.addFailureListener(executor, callback);
                next.addCanceledListener(executor, callback);
                return;
            }
            case 6: {
                ListenerCallback callback = (ListenerCallback) target;
                // The listener is read and called while holding the subject's lock. A null
                // listener means nothing is delivered.
                synchronized (callback.subject) {
                    Object listener = callback.listener;
                    if (((CompleteListener) listener) != null) {
                        ((CompleteListener) listener).onComplete((AsyncOperation) payload);
                    }
                }
                return;
            }
            case 7: {
                ListenerCallback callback = (ListenerCallback) target;
                synchronized (callback.subject) {
                    Object listener = callback.listener;
                    if (((FailureListener) listener) != null) {
                        // checkNotNull throws NullPointerException if the operation reports no
                        // error, so the listener is never handed null.
                        Exception error = ((AsyncOperation) payload).getError();
                        Intrinsics.checkNotNull(error);
                        ((FailureListener) listener).onFailure(error);
                    }
                }
                return;
            }
            case 8: {
                ListenerCallback callback = (ListenerCallback) target;
                synchronized (callback.subject) {
                    Object listener = callback.listener;
                    // Same locking as case 6. The listener receives the operation's result.
                    if (((SuccessListener) listener) != null) {
                        ((SuccessListener) listener).onSuccess(((AsyncOperation) payload).getResult());
                    }
                }
                return;
            }
            case 9: {
                ListenerCallback callback = (ListenerCallback) target;
                AsyncOperationImpl next;
                // The success continuation receives the source result. A CancellationException
                // from it becomes onCanceled, other failures go to onFailure, and a
                // RuntimeExecutionException is unwrapped as in case 4.
                try {
                    next = ((SuccessContinuationFn) callback.subject).apply(((AsyncOperation) payload).getResult());
                } catch (RuntimeExecutionException e5) {
                    if (e5.getCause() instanceof Exception) {
                        callback.onFailure((Exception) e5.getCause());
                        return;
                    } else {
                        callback.onFailure(e5);
                        return;
                    }
                } catch (CancellationException e6) {
                    callback.onCanceled();
                    return;
                } catch (Exception e7) {
                    callback.onFailure(e7);
                    return;
                }
                // As in case 5, the callback then listens for all three outcomes of the new
                // operation.
                InlineExecutor executor = OperationExecutors.direct;
                next.addSuccessListener(executor, callback);
                next.addFailureListener(executor, callback);
                next.addCanceledListener(executor, callback);
                return;
            }
            case 10:
                // Runs the Callable and stores its value. An Exception is stored as is, while any
                // other Throwable, such as an Error, is first wrapped in RuntimeException.
                try {
                    ((AsyncOperationImpl) payload).setResult(((Callable) target).call());
                    return;
                } catch (Exception e8) {
                    ((AsyncOperationImpl) payload).setError(e8);
                    return;
                } catch (Throwable th) {
                    ((AsyncOperationImpl) payload).setError(new RuntimeException(th));
                    return;
                }
            // Cases 11, 13 and 14 detach the delegate's text watcher from the payload field. They
            // differ only in the delegate type they cast to.
            case 11:
                ((EditText) payload).removeTextChangedListener(((ButtonClickListener) ((TextWatcherOwner) target).delegate).textWatcher);
                return;
            case 12: {
                PopupHolder popupHolder = (PopupHolder) target;
                // The delegate is notified before popupShowing is updated, so during
                // onPopupShowingChanged the field still holds the previous state.
                boolean isPopupShowing = ((AutoCompleteTextView) payload).isPopupShowing();
                ((DropdownHelper) popupHolder.delegate).onPopupShowingChanged(isPopupShowing);
                ((DropdownHelper) popupHolder.delegate).popupShowing = isPopupShowing;
                return;
            }
            case 13:
                ((AutoCompleteTextView) payload).removeTextChangedListener(((DropdownHelper) ((TextWatcherOwner) target).delegate).textWatcher);
                return;
            case 14:
                ((EditText) payload).removeTextChangedListener(((EditTextHelper) ((TextWatcherOwner) target).delegate).textWatcher);
                return;
            case 15: {
                try {
                    // Waits for the future. An ExecutionException hands its cause to
                    // handleFailure, and a RuntimeException or Error is handed over directly;
                    // either way the success steps below are skipped.
                    CloseableUtils.awaitDone((Future) payload);
                } catch (ExecutionException e2) {
                    ((TriggerCallback) target).handleFailure(e2.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    ((TriggerCallback) target).handleFailure(e2);
                    return;
                }
                // On success, after the thread check, the registering flag is cleared before
                // registerNextTrigger is called, and then a string from the trigger is logged.
                TriggerCallback callback = (TriggerCallback) target;
                ((MeasurementFrontend) callback.frontend).verifyThread();
                MeasurementFrontend frontend = (MeasurementFrontend) callback.frontend;
                frontend.registeringTrigger = false;
                frontend.registerNextTrigger();
                MeasurementLogger logger = ((MeasurementFrontend) callback.frontend).logger();
                String uri = ((zzmh) callback.trigger).a;
                logger.debug.logWithValue(uri, "registerTriggerAsync ran. uri");
                return;
            }
            case 16:
                CrashReporter.applySettings((CrashReporter) target, (com.google.firebase.crashlytics.internal.settings.a_2) payload);
                return;
            case 17: {
                ServiceHandler handler;
                // Waits up to 2 seconds. Any exception, including a timeout, cancels the future
                // with interruption and stores a fresh random UUID as the device id, both on the
                // handler and in preferences under device.id.
                try {
                    ((Future) payload).get(2, TimeUnit.SECONDS);
                } catch (Exception e3) {
                    ((Future) payload).cancel(true);
                    handler = (ServiceHandler)target;
                    String newstuff = UUID.randomUUID().toString();
                    handler.setDeviceId(newstuff);
                    SharedPreferences.Editor editor = ((SharedPreferences) handler.store).edit();
                    editor.putString("device.id", newstuff);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                }
                // Reached on both paths, so the latch is counted down and the executor is shut
                // down whether or not the future finished in time.
                handler = (ServiceHandler)target;
                ((CountDownLatch)handler.extra).countDown();
                ((ExecutorService)handler.parent).shutdownNow();
                return;
            }
            case 18:
                androidx.work.impl.D_2.u(payload);
                throw null;
            case 19: {
                // Cases 19 to 21 fail loudly. Unknown handler messages and unhandled stats
                // messages raise AssertionError, and case 20 rethrows the payload exception
                // wrapped in RuntimeException.
                throw new AssertionError("Unknown handler message received: " + ((Message)payload).what);
            }
            case 20: {
                Exception exception = (Exception)payload;
                throw new RuntimeException(exception);
            }
            case 21: {
                Message message = (Message)payload;
                // No separator follows the period, so a message whose what is 3 gives "Unhandled
                // stats message.3".
                String str = "Unhandled stats message." + message.what;
                throw new AssertionError(str);
            }
            case 22: {
                // Hands the element to the sink through BaseSink.receive, so a sink of any other
                // type fails the cast.
                Sink sink = (Sink) target;
                Element element = (Element) payload;
                ((BaseSink) sink).receive(element);
                return;
            }
            // Cases 23 and 24 make the same call with the roles swapped. Here target receives the
            // call and payload is the dispatcher; in case 24 it is the reverse, matching the two
            // general constructors.
            case 23:
                ((kotlinx.coroutines.j_2) target).m((kotlinx.coroutines.CoroutineDispatcher) payload);
                return;
            case 24:
                ((kotlinx.coroutines.j_2) payload).m((kotlinx.coroutines.android.HandlerDispatcher) target);
                return;
            case 25: {
                // Runs queued tasks; after 16 of them, hands this runnable back to the dispatcher when it asks for it.
                kotlinx.coroutines.internal.h_2 dispatcher;
                int i = 0;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th2) {
                        // Each task's Throwable goes to the coroutine exception handler, so one
                        // failing task does not stop the loop.
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.a, th2);
                    }
                    dispatcher = (kotlinx.coroutines.internal.h_2) target;
                    AtomicIntegerFieldUpdater updater = kotlinx.coroutines.internal.h_2.g;
                    // Stops as soon as the queue gives no next task. Otherwise the next task
                    // replaces payload before the count check.
                    Runnable next = dispatcher.q0();
                    if (next == null) {
                        return;
                    }
                    payload = next;
                } while (++i < 16 || !dispatcher.b.p0());
                // The runnable passes itself back with payload already set to the next task, so
                // work resumes there when it runs again.
                dispatcher.b.n0(dispatcher, this);
                return;
            }
            case 26: {
                kotlinx.coroutines.selects.e_2 select = (kotlinx.coroutines.selects.e_2) payload;
                kotlinx.coroutines.selects.a_2 clause = (kotlinx.coroutines.selects.a_2) target;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((kotlinx.coroutines.selects.d_2) select).h(clause, unit);
                return;
            }
            // Kinds outside 0 to 26 land here. payload is taken as a continuation, intercepted,
            // and resumed with a value built from target, which must be a Throwable.
            default:
                ContinuationSupport.intercepted((kotlin.coroutines.c_2) payload).resumeWith(kotlin.b_2.a((Throwable) target));
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 15 gets custom text: a helper named after this class, with a ValueEntry
        // holding the callback linked after the helper's current last entry. Every other kind uses
        // Object.toString.
        if (kind == 15) {
            com.google.common.base.b_2 helper = new com.google.common.base.b_2(DispatchRunnable.class.getSimpleName());
            TriggerCallback callback = (TriggerCallback) target;
            ValueEntry entry = new ValueEntry();
            helper.c.next = entry;
            helper.c = entry;
            entry.value = callback;
            return helper.toString();
        }
        return super.toString();
    }
}
