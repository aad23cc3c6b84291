// Stand-in for the campusapp Router library (cn.campusapp.router): ActivityRoute, a route that starts an Activity,
// with an extras bundle holding the url's query parameters as Strings, and the route's intent flags.
package cn.campusapp.router.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ActivityRoute implements IRoute {

    private final Class<? extends Activity> activityClass;
    private int flags;

    public ActivityRoute(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public ActivityRoute addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    @Override
    public boolean open(Context context, String url) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(new Bundle()); // the route's extras: the library hands every routed screen a bundle, empty or not
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        }
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
