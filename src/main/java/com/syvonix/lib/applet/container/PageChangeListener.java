/*
 * Reports page show and hide events whenever a layout change brings a different page to the top of
 * the page stack. Each layout callback reads PageManager's top page and compares it with the last
 * reported page by path and web view id. If they differ, it reports a hide for the old page and
 * then a show for the new one, through the activity's invokeAidlServerApi under the names
 * recordPageHideEvent and recordPageShowEvent. The only mutable state is currentPage, the page
 * last reported as shown.
 */
package com.syvonix.lib.applet.container;

import android.view.View;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.ext.NumberKt;
import com.syvonix.lib.applet.ipc.IpcServerApi;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.PageManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageChangeListener implements View.OnLayoutChangeListener {

    private final FinAppHomeActivity activity;

    private final PageManager pageManager;

    /**
     * Null until the first show is reported, so the first change reports a show with no hide
     * before it.
     */
    private PageView currentPage;

    public PageChangeListener(@NotNull FinAppHomeActivity activity, @NotNull PageManager pageManager) {
        this.activity = activity;
        this.pageManager = pageManager;
    }

    private void reportPageHide(PageView page) {
        FinAppTrace.d("OnPageChangeListener", "onPageHide pageId : " + page.getWebViewId() + " & pagePath : " + page.getPagePath());
        activity.invokeAidlServerApi("recordPageHideEvent", new Function1<IpcServerApi, Void>() {
            @Override
            public Void invoke(@NotNull IpcServerApi $receiver) {
                // Any exception while reading app info or calling the receiver is printed and
                // swallowed, so a failed report never breaks the layout callback.
                try {
                    FinAppInfo finAppInfo = activity.getMFinAppInfo();
                    String appId = finAppInfo.getAppId();
                    String appVersion = finAppInfo.getAppVersion();
                    int sequence = NumberKt.orZero(finAppInfo.getSequence()).intValue();
                    boolean grayVersion = finAppInfo.isGrayVersion();
                    String frameworkVersion = finAppInfo.getFrameworkVersion();
                    // A null app id, version or framework version is sent as an empty string,
                    // while the group id and api server are passed through unchanged.
                    $receiver.recordPageHideEvent(
                            appId == null ? "" : appId,
                            appVersion == null ? "" : appVersion,
                            sequence,
                            grayVersion,
                            frameworkVersion == null ? "" : frameworkVersion,
                            finAppInfo.getGroupId(),
                            activity.getFinStoreConfig().getApiServer(),
                            String.valueOf(page.getWebViewId()),
                            page.getPagePath(),
                            System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Two nulls, or a null first page, count as different. Otherwise the path (compared
     * null-safely) and the web view id must both match, so the same path opened in a new web view
     * counts as a new page.
     */
    private boolean isSamePage(PageView page1, PageView page2) {
        if (null == page1 && null == page2) {
            return false;
        }
        if (null != page1) {
            return null != page2 && Intrinsics.areEqual(page1.getPagePath(), page2.getPagePath()) && page1.getWebViewId() == page2.getWebViewId();
        } else {
            return false;
        }
    }

    private void reportPageShow(PageView page) {
        FinAppTrace.d("OnPageChangeListener", "onPageShow pageId : " + page.getWebViewId() + " & pagePath : " + page.getPagePath());
        activity.invokeAidlServerApi("recordPageShowEvent", new Function1<IpcServerApi, Void>() {
            @Override
            public Void invoke(@NotNull IpcServerApi $receiver) {
                // Same field mapping and exception handling as the hide report; only the receiver
                // method differs.
                try {
                    FinAppInfo finAppInfo = activity.getMFinAppInfo();
                    String appId = finAppInfo.getAppId();
                    String appVersion = finAppInfo.getAppVersion();
                    int sequence = NumberKt.orZero(finAppInfo.getSequence()).intValue();
                    boolean grayVersion = finAppInfo.isGrayVersion();
                    String frameworkVersion = finAppInfo.getFrameworkVersion();
                    $receiver.recordPageShowEvent(
                            appId == null ? "" : appId,
                            appVersion == null ? "" : appVersion,
                            sequence,
                            grayVersion,
                            frameworkVersion == null ? "" : frameworkVersion,
                            finAppInfo.getGroupId(),
                            activity.getFinStoreConfig().getApiServer(),
                            String.valueOf(page.getWebViewId()),
                            page.getPagePath(),
                            System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void onLayoutChange(@Nullable View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With no top page nothing is reported and currentPage keeps its old value.
        PageView topPage = pageManager.getTopPage();
        if (null == topPage) {
            FinAppTrace.d("OnPageChangeListener", "onLayoutChange topPage null");
            return;
        }
        FinAppTrace.d("OnPageChangeListener", "onLayoutChange topPage pageId : " + topPage.getWebViewId() + " & pagePath : " + topPage.getPagePath());
        if (isSamePage(currentPage, topPage)) {
            FinAppTrace.d("OnPageChangeListener", "onLayoutChange isSamePage");
            return;
        }

        // The hide for the outgoing page is issued before currentPage moves and before the show
        // for the incoming page.
        if (null != currentPage) {
            reportPageHide(currentPage);
        }
        currentPage = topPage;
        reportPageShow(topPage);
    }

    /**
     * Companion carries no state or methods; its private constructor is reached only through the
     * marker constructor that the static initializer calls.
     */
    public static final class Companion  {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);}


}
