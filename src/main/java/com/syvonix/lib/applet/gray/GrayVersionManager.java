/*
 * Collects key/value parameters sent with gray version requests. A process-wide, insertion-ordered
 * map holds device facts filled by putDeviceInfo, plus the network type, which is refreshed on
 * each getGrayVersionConfigs call. That call turns every map entry into a GrayAppletVersionConfig,
 * then appends the configs the host's applet handler returns for the given string, so device
 * parameters always come first.
 */
package com.syvonix.lib.applet.gray;

import android.app.Application;
import android.os.Build;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.galvizo.trade.network.error.NetworkUtils2;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class GrayVersionManager {
    public static final GrayVersionManager INSTANCE = new GrayVersionManager();
    /**
     * Shared by all callers. Keys keep first-insertion order, and a put on an existing key
     * replaces its value in place.
     */
    private static final Map<String, Object> extraParams = new LinkedHashMap();

    private GrayVersionManager() {
    }

    private final void putNetType() {
        Application application$finapplet_release = FinAppClient.INSTANCE.getApplication$finapplet_release();
        // Without an application or a detected type, any previous netType entry stays in place.
        if (application$finapplet_release != null) {
            String networkType = NetworkUtils2.getNetworkType(application$finapplet_release);
            if (networkType != null) {
                extraParams.put("netType", networkType);
            }
        }
    }

    @NotNull
    public final List<GrayAppletVersionConfig> getGrayVersionConfigs(@NotNull String str) {
        putNetType();
        Iterable<Map.Entry> iterable = (Iterable) extraParams.entrySet();
        ArrayList arrayList = new ArrayList(extraParams.size());
        for (Map.Entry entry : iterable) {
            arrayList.add(new GrayAppletVersionConfig((String) entry.getKey(), entry.getValue()));
        }
        List<GrayAppletVersionConfig> configs = CollectionsKt.toMutableList(arrayList);
        // A null result from the handler counts as an empty list.
        List<GrayAppletVersionConfig> grayAppletVersionConfigs = FinAppClient.INSTANCE.getAppletHandler().getGrayAppletVersionConfigs(str);
        if (grayAppletVersionConfigs == null) {
            grayAppletVersionConfigs = CollectionsKt.emptyList();
        }
        configs.addAll(grayAppletVersionConfigs);
        FinAppTrace.d("GrayVersionManager", "grayAppletVersionConfigs : " + configs);
        return configs;
    }

    public final void putDeviceInfo() {
        Map<String, Object> map = extraParams;
        String str = Build.MODEL;
        map.put("phoneModels", str);
        map.put("aSysVer", CommonKt.getAndroidSystemVersion());
        // A fixed runtime version, the same value that ends the mop-sdk-version header.
        map.put("aRunTimeVer", "2.32.1");
        putNetType();
    }
}
