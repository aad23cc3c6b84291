// Stand-in for the campusapp Router library (cn.campusapp.router): IRoute, a registered route.
package cn.campusapp.router.route;

import android.content.Context;

public interface IRoute {
    /** Opens the route for {@code url} (its query parameters go along); answers whether it opened. */
    boolean open(Context context, String url);
}
