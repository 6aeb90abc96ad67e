package app.sensor;

import app.properties.PropertyDelegate;
import app.reflect.PropertyRef;

/**
 * Property delegate that pushes each assigned value to the controller's config store.
 */
public final class ObservableValue implements PropertyDelegate {
    public final SensorEngineController2 controller;
    public Object value = null;

    public ObservableValue(SensorEngineController2 sensorEngineController2) {
        this.controller = sensorEngineController2;
    }

    public final String describe() {
        return "ObservableProperty(value=" + this.value + ')';
    }

    @Override // app.properties.PropertyDelegate
    public final Object getValue(Object obj, PropertyRef propertyRef) {
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        return this.value;
    }

    @Override // app.properties.PropertyDelegate
    public final void setValue(Object obj, PropertyRef propertyRef, Object obj2) {
        Intrinsics.checkNotNullParameter(propertyRef, "property");
        Object oldValue = this.value;
        // The value is stored before being pushed, so a failing cast in setConfig leaves the new
        // value in place.
        this.value = obj2;
        // Assigned values must be RecordingConfig or null, or the cast throws.
        this.controller.configStore.setConfig((RecordingConfig) obj2);
    }

    @Override
    public final String toString() {
        return describe();
    }
}
