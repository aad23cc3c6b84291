package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.helper.theme.ThemeColors;

/**
 * "detail": [
 * {
 * "name": "股市雷达",
 * "newIconUrl": "sddsd",
 * "blackNewIconUrl": "sddsd",
 * "topIconUrl": "sddsd",
 * "blackTopIconUrl": "sddsd",
 * "iconUrl": "sddsd",
 * "flagUrl": "sddsd",
 * "route": "",
 * "id": 2,
 * "enableStat": true
 * },]
 */
public class HomePageMenuInfo {
    public String name;
    public String newIconUrl;
    public String blackNewIconUrl;
    public String topIconUrl;
    public String blackTopIconUrl;
    public String iconUrl;
    public String flagUrl;
    public String route;
    public String authCode;
    public int id;
    public boolean enableStat;


    /**
     * Night mode picks newIconUrl, otherwise the black variant; colors must not be null.
     */
    public String getIcon(ThemeColors colors) {
        return colors.isNightMode() ? newIconUrl : blackNewIconUrl;
    }

    /**
     * Same day/night choice as getIcon, for the top icon pair.
     */
    public String getTopIcon(ThemeColors colors) {
        return colors.isNightMode() ? topIconUrl : blackTopIconUrl;
    }
}
