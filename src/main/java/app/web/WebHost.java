/*
 * Declares what a hosting screen must provide to page controls: click, refresh and close handling,
 * version checks, requests, dialogs and error display. It also covers page and item binding
 * through the listener interfaces, state updates, themed resource ids and page events. The
 * interface holds no state and imposes no call order of its own.
 */
package app.web;

import android.content.Context;
import android.view.View;

import app.data.pages.QuoteRecord;

public interface WebHost {
    void handleClick(View view, String position);
    void onRefresh();
    void onClose();
    int checkVersion(String server, String current, String url);
    boolean handleRequest(int type, String url, String params, int timeout, boolean async);
    void loadDialog(ResultCallback callback, String title);
    void initPage(DataListener listener, QuoteRecord record, Context context, int category, int pageSize, boolean hasFilter);
    void showError(ResultCallback callback, String message);
    boolean isSameType(int type1, int type2);
    void bindView(DataListener listener, QuoteRecord record);
    void bindItem(ItemClickListener listener, QuoteRecord record);
    void updateState(int stateId, boolean show);
    /** A resource id the host gives a control's themed attribute (page, group, key); 0 leaves the theme's own. */
    int getInt(String page, String group, String key);
    void onPageEvent(PageEvent event, String data);
}
