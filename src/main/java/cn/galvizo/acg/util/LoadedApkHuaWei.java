package cn.galvizo.acg.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 华为 ROM 限制每个应用注册的广播接收者数量，超过即抛异常。这里把本应用的包名加入
 * LoadedApk 中 ReceiverResource 的白名单以解除限制；找不到这些字段的系统上什么也不做。
 */
public class LoadedApkHuaWei {

    public static void hookHuaWeiVerifier(Application application) {
        try {
            Context base = application.getBaseContext();
            // Each lookup returns null when the field does not exist, so devices without these
            // fields return here unchanged.
            Object loadedApk = field(base, "mPackageInfo");
            if (loadedApk == null) return;
            Object receiverResource = field(loadedApk, "mReceiverResource");
            if (receiverResource == null) return;
            Field f = receiverResource.getClass().getDeclaredField("mWhiteList");
            f.setAccessible(true);
            Object whiteList = f.get(receiverResource);
            String pkg = application.getPackageName();
            // A list whitelist is extended in place and only once. An array cannot grow, so a copy
            // one element longer replaces it.
            if (whiteList instanceof List) {
                @SuppressWarnings("unchecked") List<String> list = (List<String>) whiteList;
                if (!list.contains(pkg)) list.add(pkg);
            } else if (whiteList instanceof String[]) {
                String[] old = (String[]) whiteList;
                String[] now = new String[old.length + 1];
                System.arraycopy(old, 0, now, 0, old.length);
                now[old.length] = pkg;
                f.set(receiverResource, now);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // RuntimeException is caught too, for example an unmodifiable list throwing on add, so
            // the caller carries on.
            e.printStackTrace();
        }
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        Class<?> c = target.getClass();
        // Walks up the class chain because the field may be declared on a superclass of the
        // runtime class.
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        return null;
    }
}
