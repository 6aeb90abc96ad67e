/*
 * Provides the shared default protobuf map entry for preference maps, whose keys are strings and
 * whose values are PreferencesProto.Value messages.
 */
package androidx.datastore.preferences;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class PreferencesDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, PreferencesProto.Value.getDefaultInstance());
}
