/*
 * Value object holding a list of table names, a maximum size and the useFixedFloatEncodingPacker
 * flag, with equals, hashCode and toString covering all three fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TableGroup {
    private final List<String> tables;
    private final int maxSize;
    private final boolean useFixedFloatEncodingPacker;

    /**
     * The constructor takes maxSize first and tables second, unlike the field and toString order;
     * tables is null-checked but stored without a copy.
     */
    public TableGroup(int maxSize, List tables, boolean useFixedFloatEncodingPacker) {
        Intrinsics.checkNotNullParameter(tables, "tables");
        this.tables = tables;
        this.maxSize = maxSize;
        this.useFixedFloatEncodingPacker = useFixedFloatEncodingPacker;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final List getTables() {
        return this.tables;
    }

    public final boolean isUseFixedFloatEncodingPacker() {
        return this.useFixedFloatEncodingPacker;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableGroup)) {
            return false;
        }
        com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup other = (com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup)obj;
        // Table lists must hold equal names in the same order to match.
        if (!Intrinsics.areEqual(this.tables, other.tables)) {
            return false;
        }
        if (this.maxSize != other.maxSize) {
            return false;
        }
        return this.useFixedFloatEncodingPacker == other.useFixedFloatEncodingPacker;
    }

    @Override
    public int hashCode() {
        // Computes (tables.hashCode() * 31 + maxSize) * 31 + Boolean.hashCode(flag), where the
        // flag contributes 1231 for true and 1237 for false; an empty list with maxSize 10 and the
        // flag true gives (1 * 31 + 10) * 31 + 1231 = 2502.
        return Boolean.hashCode(this.useFixedFloatEncodingPacker) + ((this.tables.hashCode() * 31) + java.util.Objects.hashCode(this.maxSize)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TableGroup(tables=");
        sb.append(this.tables);
        sb.append(", maxSize=");
        sb.append(this.maxSize);
        sb.append(", useFixedFloatEncodingPacker=");
        sb.append(this.useFixedFloatEncodingPacker);
        sb.append(')');
        return sb.toString();
    }
}
