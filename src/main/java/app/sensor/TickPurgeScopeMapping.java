/*
 * Maps TickFilePurgeScope ordinals to case numbers, HOUSEKEEPING to 1 and ALL to 2, leaving every
 * other ordinal at 0.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.model.TickFilePurgeScope;

public abstract class TickPurgeScopeMapping {
    public static final int[] $SwitchMap$com$dratetec$mobilesdk$sensorengine$internal$tickuploader$model$TickFilePurgeScope;

    static {
        int[] is = new int[TickFilePurgeScope.values().length];
        // Each try lets the table build even if that constant is absent from the enum loaded at
        // runtime; its slot then stays 0.
        try {
            is[TickFilePurgeScope.HOUSEKEEPING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[TickFilePurgeScope.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dratetec$mobilesdk$sensorengine$internal$tickuploader$model$TickFilePurgeScope = is;
    }
}
