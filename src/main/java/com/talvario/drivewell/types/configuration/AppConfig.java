/*
 * Holds app-wide settings from the server, mapped from JSON keys by Gson's SerializedName: a
 * nullable flag for forcing Bluetooth on and a map of string defaults. forcesBluetoothOn() reads a
 * missing flag as false, and setForceBluetooth returns this so calls can be chained.
 */
package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Represents the server-sided config.
 */
public class AppConfig extends ConfigurableContainer {

    @SerializedName("forces_bluetooth_on")
    public Boolean forcesBluetoothOn;

    @SerializedName("app_defaults")
    public HashMap<String,String> appDefaults = new HashMap<>();

    @Override
    public String toString() {
        return String.format("{ forces_bluetooth_on:%1$s, app_defaults: %2$s}", forcesBluetoothOn,appDefaults);
    }

    public boolean forcesBluetoothOn() {
        // The null check stops auto-unboxing from throwing when the key was absent and the Boolean
        // stayed null.
        return forcesBluetoothOn != null && forcesBluetoothOn;
    }
    public HashMap<String, String> getAppDefaults(){
        return appDefaults;
    }

    public AppConfig setForceBluetooth(boolean forceBluetooth){
    	this.forcesBluetoothOn = forceBluetooth;
        return this;
    }
}
