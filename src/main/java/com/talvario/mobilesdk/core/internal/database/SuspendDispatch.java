/*
 * Defers one DAO write as a Kotlin Function1 over a coroutine Continuation. The constructor stores
 * a numeric id, the receiving DAO and one argument. invoke switches on the id, casts the target
 * and argument to the types that case needs, and returns whatever the chosen write returns.
 */
package com.talvario.mobilesdk.core.internal.database;

import com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity;
import com.talvario.mobilesdk.crash.internal.CrashDaoImpl;
import com.talvario.mobilesdk.crash.internal.CrashPollingConfigurationDaoImpl;
import com.talvario.mobilesdk.crash.internal.RoadsideServiceDaoImpl;
import com.talvario.mobilesdk.crash.internal.RoadsideServiceRequestDaoImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

// Forwards the continuation to the DAO write function selected by id.
public final class SuspendDispatch implements Function1 {
    /**
     * Selects the write in invoke. Only 0 to 4 are handled; any other value is accepted here but
     * throws IllegalArgumentException when invoke runs.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public SuspendDispatch(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object continuation) {
        int index = this.id;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            case 0:
                // Goes through InstallIdDao.DefaultImpls with the target as receiver, rather than
                // calling a method on the target itself.
                return InstallIdDao.DefaultImpls.replace((InstallIdDao) target, (InstallIdEntity) argument, (Continuation) continuation);
            case 1:
                return ((CrashPollingConfigurationDaoImpl) target).insertAll((List) argument, (Continuation) continuation);
            case 2:
                return ((RoadsideServiceRequestDaoImpl) target).insertAll((List) argument, (Continuation) continuation);
            case 3:
                return CrashDaoImpl.access$replaceAllWithDefaults((CrashDaoImpl) target, (List) argument, (Continuation) continuation);
            case 4:
                return RoadsideServiceDaoImpl.access$replaceServicesWithDefaults((RoadsideServiceDaoImpl) target, (List) argument, (Continuation) continuation);
            default:
                throw new IllegalArgumentException("Unknown write function id " + index);
        }
    }
}
