/*
 * Kotlin property delegate for a RecordingConfig. Reads return the stored value, which is null
 * before the first write. Each write stores the value and then passes it to the controller's
 * configStore.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ObservableValue implements ReadWriteProperty<Object, RecordingConfig> {
    public final ConfiguredCoreEngine controller;
    public Object value = null;

    public ObservableValue(ConfiguredCoreEngine controller) {
        this.controller = controller;
    }

    public final String describe() {
        // A null value is rendered as the text null.
        return "ObservableProperty(value=" + this.value + ')';
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final RecordingConfig getValue(Object thisRef, KProperty<?> propertyRef) {
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        return (RecordingConfig) this.value;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final void setValue(Object thisRef, KProperty<?> propertyRef, RecordingConfig newValue) {
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        Object oldValue = this.value;
        // The value is stored before setConfig runs, so if setConfig throws, the delegate still
        // holds the new value.
        this.value = newValue;
        this.controller.configStore.setConfig(newValue);
    }

    @Override
    public final String toString() {
        return describe();
    }
}
