/*
 * An RxJava consumer whose selector chooses the handler for each value.
 */
package com.talvario.drivewell.util;

import io.reactivex.functions.Consumer;

public final class IndexedConsumer implements Consumer {

    public final int selector;

    public IndexedConsumer(int i) {
        this.selector = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            // Selector 0 treats the value as a String miles preference.
            case 0:
                BehaviorManager.applyMilesPreference((String) obj);
                return;
            // Every other selector treats the value as a Throwable and logs it as a config error.
            default:
                BehaviorManager.logConfigError((Throwable) obj);
                return;
        }
    }
}
