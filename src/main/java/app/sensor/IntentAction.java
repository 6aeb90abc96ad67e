/*
 * Names Android broadcast intent actions by their platform action strings, passing each one to
 * NamedBase. The constants cover car mode, phone state, power connect and disconnect, power-save
 * changes, location provider changes, screen on and off, and user present. The public constructor
 * lets callers name further actions.
 */
package app.sensor;

public final class IntentAction extends NamedBase {
    public static final IntentAction ENTER_CAR_MODE = new IntentAction("android.app.action.ENTER_CAR_MODE");
    public static final IntentAction PHONE_STATE = new IntentAction("android.intent.action.PHONE_STATE");
    public static final IntentAction POWER_CONNECTED = new IntentAction("android.intent.action.ACTION_POWER_CONNECTED");
    public static final IntentAction POWER_DISCONNECTED = new IntentAction("android.intent.action.ACTION_POWER_DISCONNECTED");
    public static final IntentAction POWER_SAVE_MODE_CHANGED = new IntentAction("android.os.action.POWER_SAVE_MODE_CHANGED");
    public static final IntentAction PROVIDERS_CHANGED = new IntentAction("android.location.PROVIDERS_CHANGED");
    public static final IntentAction SCREEN_OFF = new IntentAction("android.intent.action.SCREEN_OFF");
    public static final IntentAction SCREEN_ON = new IntentAction("android.intent.action.SCREEN_ON");
    public static final IntentAction USER_PRESENT = new IntentAction("android.intent.action.USER_PRESENT");

    public IntentAction(String action) {
        super(action);
    }
}
