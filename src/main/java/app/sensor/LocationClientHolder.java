package app.sensor;

public interface LocationClientHolder {
    com.google.android.gms.location.c_2 getLocationClient();
}
