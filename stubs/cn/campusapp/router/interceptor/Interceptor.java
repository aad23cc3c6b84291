// Stand-in for the campusapp Router library (cn.campusapp.router): Interceptor, asked first about each url opened;
// answering true means it handled the url.
package cn.campusapp.router.interceptor;

import android.content.Context;

public interface Interceptor {
    boolean intercept(Context context, String url);
}
