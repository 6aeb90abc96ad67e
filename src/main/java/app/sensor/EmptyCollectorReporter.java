/*
 * Flushes by handing an empty set to RuleSetUpdater.applyRules, so the updater receives no rules.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.network.Flushable;

import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmptyCollectorReporter implements Flushable {
    public final RuleSetUpdater ruleSetUpdater;

    public EmptyCollectorReporter(RuleSetUpdater ruleSetUpdater) {
        Intrinsics.checkNotNullParameter(ruleSetUpdater, "collectorSetReporter");
        this.ruleSetUpdater = ruleSetUpdater;
    }

    @Override // app.network.Flushable
    public final Object flush(Continuation continuation) {
        Object applyRules = this.ruleSetUpdater.applyRules(EmptySet.INSTANCE, continuation);
        // The suspension marker is passed through so the caller suspends. Otherwise whatever
        // applyRules returned is discarded and Unit is returned.
        return applyRules == CoroutineSingletons.COROUTINE_SUSPENDED ? applyRules : Unit.INSTANCE;
    }
}
