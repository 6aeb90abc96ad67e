/*
 * Declares one method, create, that returns a ConfigTuple, so callers depend on this interface and
 * not on where the tuple's values come from.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.internal.di.SpPersistedSharedPreferences;
import com.talvario.sdk.internal.di.SpSharedPreferences;
import com.talvario.sdk.tuple.DeviceTuple;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.TimeZoneUtils;

public interface ConfigTupleFactory {
    ConfigTuple create();
}
