/*
 * Function1 that CrashSettingsDaoImpl hands to withTransaction to run a settings update. Its
 * fields fix the DAO, the flag value and which column the update targets.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

// Transaction block: type 0 runs the default device update, any other type the default account update.
public final class SettingsUpdateCall implements Function1 {
    public final boolean enabled;
    public final int type;
    public final CrashSettingsDaoImpl dao;

    public SettingsUpdateCall(CrashSettingsDaoImpl dao, boolean enabled, int type) {
        this.type = type;
        this.dao = dao;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object argument) {
        int type = this.type;
        CrashSettingsDaoImpl dao = this.dao;
        boolean enabled = this.enabled;
        // The single argument is the transaction's continuation. It is forwarded unchanged so the
        // default update can suspend.
        Continuation continuation = (Continuation) argument;
        switch (type) {
            case 0:
                return CrashSettingsDaoImpl.invokeEnableDevice(dao, enabled, continuation);
            // Any type other than 0, such as the 1 passed by updateEnabledForAccount, takes the
            // account branch.
            default:
                return CrashSettingsDaoImpl.invokeEnableAccount(dao, enabled, continuation);
        }
    }
}
