// Stand-in for the campusapp Router library (cn.campusapp.router): Router, opens "scheme://host/path?query" urls by a
// table of Activity routes, after asking the interceptor.
package cn.campusapp.router;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.campusapp.router.interceptor.Interceptor;
import cn.campusapp.router.route.ActivityRoute;
import cn.campusapp.router.route.IRoute;
import cn.campusapp.router.router.IActivityRouteTableInitializer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Router {

    private static final String TAG = "Router";
    private static final Map<String, ActivityRoute> routes = new HashMap<>();
    private static final Set<String> schemes = new HashSet<>();
    private static Interceptor interceptor;
    private static boolean debugMode;

    private Router() {
    }

    public static synchronized void initActivityRouter(Context context, IActivityRouteTableInitializer initializer,
                                                       String... schemeNames) {
        Map<String, Class<? extends Activity>> table = new HashMap<>();
        initializer.initRouterTable(table);
        for (Map.Entry<String, Class<? extends Activity>> entry : table.entrySet()) {
            routes.put(entry.getKey(), new ActivityRoute(entry.getValue()));
        }
        schemes.addAll(Arrays.asList(schemeNames));
    }

    public static synchronized void setInterceptor(Interceptor routeInterceptor) {
        interceptor = routeInterceptor;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** The registered route of the url's scheme, host and path (the query left out), or null. */
    public static synchronized IRoute getRoute(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        String key = query == -1 ? url : url.substring(0, query);
        int colon = key.indexOf("://");
        if (colon <= 0 || !schemes.contains(key.substring(0, colon))) {
            return null;
        }
        return routes.get(key);
    }

    /** Opens the url: the interceptor first, then the route table; answers whether anything opened it. */
    public static boolean open(Context context, String url) {
        Interceptor current;
        synchronized (Router.class) {
            current = interceptor;
        }
        if (current != null && current.intercept(context, url)) {
            return true;
        }
        IRoute route = getRoute(url);
        if (route == null) {
            if (debugMode) {
                Log.d(TAG, "no route for " + url);
            }
            return false;
        }
        return route.open(context, url);
    }
}
