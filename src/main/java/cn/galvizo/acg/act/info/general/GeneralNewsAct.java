/*
 * Hosts one news list screen. Callers pass a title, an API path, a page id and a search-menu flag
 * in a Bundle, and receiveData copies them into fields. onConfigTitleBar builds the title bar from
 * those fields, and onInitData embeds a GeneralNewsPage in frame_content, set up with the same API
 * path and page id. The item ids 0 and 2 given to the bar items are what onMenuItemSelected
 * matches to go back or open search.
 */
package cn.galvizo.acg.act.info.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityGeneralNewsBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

/**
 * 资讯-新闻
 */
public class GeneralNewsAct extends BindingActivityImpl {

    /**
     * Opens the screen with the search button shown.
     */
    public static void launch(EMActivity from, String title, String api, String pageId) {
        launchWithSearchMenu(from, title, api, pageId, true);
    }

    /**
     * The Bundle keys written here must match those read in receiveData, or the new screen keeps
     * its defaults.
     */
    public static void launchWithSearchMenu(EMActivity from, String title, String api, String pageId, boolean hasSearchMenu) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("api", api);
        bundle.putBoolean("has_search_menu", hasSearchMenu);
        bundle.putString("pageId", pageId);
        from.startActivityWithBundle(bundle, GeneralNewsAct.class);
    }

    /**
     * Defaults used when the Intent lacks the matching extra; an empty api is passed to the page
     * as it is.
     */
    private String title = "资讯";
    private String api = "";
    private String pageId;
    private boolean hasSearchMenu = true;

    private ActivityGeneralNewsBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityGeneralNewsBinding) bindContentView(R.layout.activity_general_news);

        setTitleBarId(R.id.bar);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public void receiveData(Intent intent) {
        super.receiveData(intent);
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("api")) {
            api = intent.getStringExtra("api");
        }
        if (intent.hasExtra("pageId")) {
            pageId = intent.getStringExtra("pageId");
        }
        // The hasExtra check keeps the default of true when the caller sent no flag.
        if(intent.hasExtra("has_search_menu")){
            hasSearchMenu = intent.getBooleanExtra("has_search_menu",hasSearchMenu);
        }
    }


    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // Each item is placed in the bar by its Region2 tag; the ids 0, 1 and 2 are what
        // onMenuItemSelected compares.
        View back = LayoutInflater.from(this).inflate(R.layout.bar_back, null);
        ViewItem menuBack = new ViewItem(0, back);
        menuBack.setTag(TitleBar.Region2.LEFT);
        menu.add(menuBack);


        TextItem item = new TextItem(1, title);
        item.setTag(TitleBar.Region2.CENTER);
        menu.add(item);

        //搜索
        if(hasSearchMenu) {
            View searchLayout = LayoutInflater.from(this).inflate(R.layout.bar_search, null);
            ViewItem searchItem = new ViewItem(2, searchLayout);
            searchItem.setTag(TitleBar.Region2.RIGHT);
            menu.add(searchItem);
        }

        return true;
    }


    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        // Id 0 is the back view and id 2 the search view; the title item, id 1, has no action.
        int id = item.getResourceId();
        if (id == 0) {
            finish();
        } else if(id == 2){
            //搜索按钮
             SearchAct.startSearch(PageId.getInstance().Main_Information,this);
        }

    }

    @Override
    protected void onInitData() {
        // The page reads the API path, page id and cache flag from these arguments when it is
        // created, and showPage puts it in frame_content.
        PageRecord bean = new PageRecord(null, GeneralNewsPage.class);
        bean.applyVisibility(false);
        bean.setArguments(new GeneralNewsPage.GeneralNewsArgsBuilder().setApiPath(api).setApiPath(api)
                .setPageId(pageId).setNeedCache(true).toBundle());
        showPage(R.id.frame_content, bean, true);
    }
}
