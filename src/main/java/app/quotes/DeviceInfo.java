package app.quotes;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device's id, sent as user_id with every list request. The one instance is set up when the
 * app starts.
 */
public class DeviceInfo {

    public static DeviceInfo deviceInfo;

    private final String deviceId;

    public DeviceInfo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            // No ANDROID_ID: a random id made once and kept in the app's preferences.
            SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
