/*
 * Takes one DrivingState object to register as the listener.
 */
package app.network;

import com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState;

public interface ResultListener {

     void setListener(DrivingState listener);
}
