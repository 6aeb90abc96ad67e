/*
 * Checks a list of strings against ssidChecker and returns at once when every one is accepted.
 * Otherwise it suspends in a coroutine scope that runs LaunchAndCollectLambda with this filter and
 * the list, until that block completes. waitForGranted applies the same logic to permission names.
 */
package app.sensor;

import app.network.StatusSource;
import com.dratetec.mobilesdk.sensorengine.internal.LaunchAndCollectLambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WifiNameFilter implements StringListProcessor, PermissionWatcher {

    public final StatusSource settings;

    public final StringPredicate ssidChecker;

    public final kotlinx.coroutines.flow.Flow flow;

    public WifiNameFilter(StatusSource settings, StringPredicate ssidChecker, kotlinx.coroutines.flow.Flow flow) {
        this.settings = settings;
        this.ssidChecker = ssidChecker;
        this.flow = flow;
    }

    /** Waits until every permission in the list is granted: the same check as processStrings. */
    @Override
    public Object waitForGranted(List<String> permissions, Continuation<? super Unit> continuation) {
        return processStrings(permissions, continuation);
    }

    @Override
    public Object processStrings(List strings, Continuation continuation) {

        boolean accepted;

        // Starts as true, so an empty list counts as all accepted and returns immediately.
        boolean allAccepted = true;

        Iterator iterator = strings.iterator();
        // Stops at the first rejected string, and later strings are not checked.
        while (iterator.hasNext()) {
            accepted = ssidChecker.accepts((String)iterator.next());
            allAccepted = accepted;
            if(!accepted) {
                break;
            }
        }

        if(!allAccepted) {
            // Returns COROUTINE_SUSPENDED while the scope is still running. On synchronous
            // completion the scope's result is replaced by Unit.
            Object object = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new LaunchAndCollectLambda(this, strings, null), continuation);
            if(object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                object = Unit.INSTANCE;
            }
            if(object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return object;
            }
        }

        return Unit.INSTANCE;
    }
}
