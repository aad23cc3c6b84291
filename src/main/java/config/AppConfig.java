package config;

import cn.galvizo.acg.util.Util;

/**
 * The app's feature switches (keys such as "fund-guzhidai"), as stored in the app's database under
 * "app_config:&lt;key&gt;". A switch that was never stored is off.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public boolean isEnabled(String key) {
        // Reads the store on each call, so a switch changed in storage shows at once.
        return Util.getDBHelper().getBoolean("app_config:" + key, false);
    }
}
