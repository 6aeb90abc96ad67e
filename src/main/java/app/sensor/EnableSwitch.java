/*
 * EventSink that can also be switched on or off and queried.
 */
package app.sensor;

public interface EnableSwitch extends EventSink {

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
