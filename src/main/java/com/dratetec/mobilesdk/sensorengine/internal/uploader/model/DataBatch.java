/*
 * Value object pairing a table name with a list of BaseData records; equals, hashCode and toString
 * all use both fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import java.util.List;

public final class DataBatch {
    private final String tableName;
    private final List<BaseData> data;

    public DataBatch(String tableName, List data) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        this.tableName = tableName;
        // The list is neither copied nor null-checked: a later change to the caller's list alters
        // this batch, and a null list lets construction succeed but makes hashCode throw
        // NullPointerException.
        this.data = data;
    }

    public final List getData() {
        return this.data;
    }

    public final String getTableName() {
        return this.tableName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataBatch)) {
            return false;
        }
        com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch other = (com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch)obj;
        if (!Intrinsics.areEqual(this.tableName, other.tableName)) {
            return false;
        }
        // List equality is element by element and order-sensitive, so the same records in another
        // order give a different batch.
        return Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        return (this.tableName.hashCode() * 31) + this.data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DataBatch(tableName=");
        sb.append(this.tableName);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
