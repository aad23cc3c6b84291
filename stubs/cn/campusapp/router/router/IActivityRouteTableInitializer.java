// Stand-in for the campusapp Router library (cn.campusapp.router): fills the route table, url to Activity class.
package cn.campusapp.router.router;

import android.app.Activity;

import java.util.Map;

public interface IActivityRouteTableInitializer {
    void initRouterTable(Map<String, Class<? extends Activity>> router);
}
