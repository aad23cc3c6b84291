/*
 * Hosts one page inside an activity. start or startWithTitle stores the page class name, and
 * optionally a title, in the launch bundle. initView reads them back, loads the class by name and
 * shows it in the layout's container as the root page, passing the same bundle on as the page's
 * arguments so the caller's extras reach the page. With a non-empty title, the title bar shows a
 * left view item and centered text, and tapping the left item (id 0) finishes the activity;
 * otherwise the bar is hidden.
 */
package cn.galvizo.acg.uibase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActShellBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class ActivityShell extends BindingActivityImpl {

    private PageRecord rootPage = null;
    private ActShellBinding binding;

    private String pageTitle;

    /**
     * A null bundle is replaced by an empty one so the class name can always be stored; a
     * "ROOT_PAGE_INTENT" key already in the caller's bundle is overwritten.
     */
    public static void start(EMActivity act, Class<? extends BindingPageImpl> cls,
                             Bundle bundle) {
        Intent intent = new Intent(act, ActivityShell.class);

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("ROOT_PAGE_INTENT", cls.getName());

        intent.putExtras(bundle);
        act.startIntentSafely(intent);
    }

    /**
     * Same as start, but also stores the title; a title that Util.isNotEmpty rejects leaves the
     * title bar hidden.
     */
    public static void startWithTitle(EMActivity act, Class<? extends BindingPageImpl> cls,
                                      Bundle bundle, String pageTitle) {
        Intent intent = new Intent(act, ActivityShell.class);

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("ROOT_PAGE_INTENT", cls.getName());
        bundle.putString("SIMPLE_PAGE_TITLE", pageTitle);

        intent.putExtras(bundle);
        act.startIntentSafely(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be bound before showPage, because the root page is placed into its
        // fl_container.
        binding = bindContentView( R.layout.act_shell);
        // 初始化显示根窗口
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("SIMPLE_PAGE_TITLE")) {
            pageTitle = bundle.getString("SIMPLE_PAGE_TITLE");
        }
        if (bundle != null && bundle.containsKey("ROOT_PAGE_INTENT")) {
            String name = bundle.getString("ROOT_PAGE_INTENT");
            Class<?> cls = null;
            // If the class cannot be loaded, the stack trace is printed and no root page is shown,
            // so the container stays empty.
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (cls != null) {
                rootPage = new PageRecord(null, cls);
                rootPage.applyVisibility(false);
                // The page receives the whole launch bundle, including the two shell keys, as its
                // arguments.
                rootPage.setArguments(bundle);
                showPage(R.id.fl_container, rootPage, true);
            }
        }
        if (Util.isNotEmpty(pageTitle)) {
            binding.titleBar.setVisibility(View.VISIBLE);
            // The title bar id is set only when the bar is made visible.
            setTitleBarId(2131298551);
        } else {
            binding.titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        if (Util.isNotEmpty(pageTitle)) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_title_left, null);
            BarItem item1 = new ViewItem(0, view);
            item1.setTag(TitleBar.Region2.LEFT);
            barMenu.add(item1);

            BarItem item2 = new TextItem(1, pageTitle);
            item2.setTag(TitleBar.Region2.CENTER);
            barMenu.add(item2);
            return true;
        }
        return super.onConfigTitleBar(bar, barMenu);

    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (Util.isNotEmpty(pageTitle)) {
            // Only id 0, the left item, is handled, and only in titled mode, where it closes the
            // shell.
            switch (item.getResourceId()) {
                case 0:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Null means there are no view models; the base class checks for null before its loops.
        return null;
    }

    @Override
    protected void onInitData() {

    }
}
