/*
 * Turns the backend's encoded payload into text and derives a stable device id.
 */
package com.qualano.Config;

import android.os.Build;
import android.util.Base64;

import java.util.UUID;

/**
 * Decodes the backend's "data" field and names this device to the backend.
 */
public class EncDecRipt {

    /**
     * The backend sends its JSON Base64-encoded in the "data" field.
     */
    public static String DecriptStrValu(String value) {
        // Bytes become text in the platform default charset; malformed Base64 makes decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(value, Base64.DEFAULT));
    }

    /**
     * An id made from the device's build, the same on each call and each launch.
     */
    public static String GetDeviceID() {
        // A name-based UUID of the joined build strings, so equal values always give equal ids.
        return UUID.nameUUIDFromBytes((Build.FINGERPRINT + Build.MODEL + Build.SERIAL).getBytes()).toString();
    }
}
