package com.talvario.mobilesdk.crash.internal;

import kotlin.coroutines.Continuation;

import r4.l_2;

// Transaction block: type 0 runs the default device update, any other type the default account update.
public final class SettingsUpdateCall implements l_2 {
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
        Continuation continuation = (Continuation) argument;
        switch (type) {
            case 0:
                return CrashSettingsDaoImpl.invokeEnableDevice(dao, enabled, continuation);
            default:
                return CrashSettingsDaoImpl.invokeEnableAccount(dao, enabled, continuation);
        }
    }
}
