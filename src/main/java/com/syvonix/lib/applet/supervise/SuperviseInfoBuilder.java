/*
 * Gathers device and app identity into one SuperviseInfo record: the OS version, device uid, IP
 * address, Wi-Fi info and GPS string, plus the app's display name and version name read through
 * the Context.
 */
package com.syvonix.lib.applet.supervise;

import android.content.Context;

import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.common.DeviceInfo;
import com.galvizo.trade.network.error.NetworkUtils2;
import com.syvonix.lib.applet.modules.supervise.model.SuperviseInfo;
import com.syvonix.lib.applet.utils.AppUtils2;

import org.jetbrains.annotations.NotNull;

public final class SuperviseInfoBuilder {

    private final Context context;

    public SuperviseInfoBuilder(@NotNull final Context context) {
        this.context = context;
    }

    @NotNull
    public final SuperviseInfo buildSuperviseInfo() {
        final DeviceInfo deviceInfo = new DeviceInfo(context);
        final String osVersion = CommonKt.getAndroidSystemVersion();
        final String rawUid = deviceInfo.getUid();
        // Null uid, GPS, app name and version become empty strings, so the record never holds null
        // for them, while ip and wifiInfo are passed through as returned.
        final String uid = rawUid != null ? rawUid : "";
        final String ip = deviceInfo.getIp();
        final String wifiInfo = deviceInfo.getWifiInfo();
        final String rawGps = NetworkUtils2.getGps();
        final String gps = rawGps != null ? rawGps : "";
        final String rawClientName = AppUtils2.getAppName(context);
        final String clientName = rawClientName != null ? rawClientName : "";
        final String rawClientVersion = AppUtils2.getVersionName(context);
        final String clientVersion = rawClientVersion != null ? rawClientVersion : "";
        // Fields this builder does not fill are passed as empty strings, and the argument order
        // must match the SuperviseInfo constructor's parameter order.
        return new SuperviseInfo(osVersion, "", uid, ip, "", "", "", "", wifiInfo, gps, "", "", clientName, clientVersion);
    }
}
