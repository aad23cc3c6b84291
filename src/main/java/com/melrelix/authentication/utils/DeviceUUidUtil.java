package com.melrelix.authentication.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UUID for this device: made once from the Android id (a random one where there is none) and
 * kept, so it stays the same for the app's life on the device.
 */
public class DeviceUUidUtil {

    /**
     * The preferences file and key below hold the UUID; once saved, it is read back instead of
     * being made again.
     */
    private static final String PREFS = "hb_device_id";
    private static final String KEY = "device_uuid";
    private static UUID uuid;

    public DeviceUUidUtil(Context context) {
        // Quick return without the lock once any instance has set the shared value.
        if (uuid != null) {
            return;
        }
        synchronized (DeviceUUidUtil.class) {
            // Checked again under the lock, as another thread may have set it while this one
            // waited.
            if (uuid != null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String saved = prefs.getString(KEY, null);
            if (saved != null) {
                uuid = UUID.fromString(saved);
                return;
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null id, or this one listed value, gets a random UUID. Any other id gives a
            // name-based UUID, so the same id always gives the same UUID.
            uuid = androidId != null && !"9774d56d682e549c".equals(androidId)
                    ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
                    : UUID.randomUUID();
            // apply() writes in the background. The value in memory is set first, so later calls
            // see it at once.
            prefs.edit().putString(KEY, uuid.toString()).apply();
        }
    }

    public UUID getDeviceUuid() {
        // This is the one shared value, the same for every instance.
        return uuid;
    }
}
