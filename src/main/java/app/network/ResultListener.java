package app.network;

import com.dratetec.mobilesdk.sensorengineinterface.internal.SensorEngineListener;

public interface ResultListener {

     void setListener(SensorEngineListener listener);
}
