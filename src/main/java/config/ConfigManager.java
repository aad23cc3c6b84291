package config;

import cn.galvizo.acg.util.Util;

/**
 * The app's text settings (keys such as "fund_live_broadcast"), as stored in the app's database
 * under "app_config:&lt;key&gt;", beside AppConfig's switches. A setting that was never stored reads "".
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getConfig(String key) {
        // The same "app_config:" prefix as AppConfig. An unset key gives "" rather than null.
        return Util.getDBHelper().getString("app_config:" + key, "");
    }
}
