/*
 * Suspending contract to apply a set of criteria as the active rules, or to reset them.
 */
package app.sensor;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RuleSetUpdater {

    Object applyRules(Set<? extends Criterion> set, Continuation<? super Unit> continuation);

    Object resetRules(Continuation<? super Unit> continuation);
}
