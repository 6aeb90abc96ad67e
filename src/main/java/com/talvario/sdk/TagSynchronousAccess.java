package com.talvario.sdk;

import android.bluetooth.BluetoothGattCharacteristic;

import com.talvario.sdk.internal.types.TagSessionKey;

import java.util.List;

/**
 * Blocking GATT access to a connected tag, with the tag's authorization state (challenge, session
 * keys). Only the members {@link TagAuthorizer} uses; the BLE connection engine that implements it
 * is not part of this build.
 */
public interface TagSynchronousAccess {

    /** How a write is sent: plain, or encrypted with the current session key. */
    enum WriteMode {
        Unencrypted,
        Encrypted
    }

    boolean isTagAuthorized();

    boolean isTagAuthorizationRequired();

    void setSessionKeys(List<TagSessionKey> sessionKeys);

    void addSessionKey(TagSessionKey sessionKey);

    /** Tries the session key in the given slot against the auth characteristic. */
    void authKey(int keyIndex, BluetoothGattCharacteristic authCharacteristic);

    void deauth();

    /** Writes and waits for the tag's acknowledgement; false on failure. */
    boolean write(BluetoothGattCharacteristic characteristic, byte[] data, WriteMode mode);

    /** Reads and waits for the value; null on failure. */
    byte[] readCharacteristic(BluetoothGattCharacteristic characteristic);

    /** The 16-byte challenge and the auth flags last read from the tag (null and 0 on failure). */
    void setChallenge(byte[] challenge, byte authFlags);
}
