package androidx.datastore.preferences;

import androidx.datastore.preferences.protobuf.O_2;
import androidx.datastore.preferences.protobuf.WireFormat$FieldType;

public abstract class e_2 {
    public static final O_2 a = new O_2(WireFormat$FieldType.STRING, WireFormat$FieldType.MESSAGE, j_2.y());
}
