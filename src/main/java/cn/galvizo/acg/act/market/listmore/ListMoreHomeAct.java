/*
 * Hosts a single ListMoreHomePage inside the act_main layout and passes it the extras the activity
 * was started with. start packs the request and sort options, the title and two boolean flags into
 * a Bundle under separate keys, receiveData stores the received extras in args, and initView hands
 * args to the page record before showing it in container_main.
 */
package cn.galvizo.acg.act.market.listmore;

import android.content.Intent;
import android.os.Bundle;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.page.PageRecord;

import java.util.List;

public class ListMoreHomeAct extends BindingActivityImpl {

    private Bundle args;

    public static void start(EMActivity act, String title, RequestOption requestOption, SortDisplayOption sortOption, boolean isHK, boolean hasSearch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_request_option", requestOption);
        bundle.putString("key_title_name", title);
        bundle.putParcelable("key_sortdisplay_option", sortOption);
        bundle.putBoolean("keyIsHK", isHK);
        bundle.putBoolean("k_has_search_menu", hasSearch);
        act.startActivityWithBundle(bundle, ListMoreHomeAct.class);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.act_main);
        PageRecord page = new PageRecord(null, ListMoreHomePage.class);
        page.setArguments(args);
        page.applyVisibility(false);
        showPage(R.id.container_main, page, true);
    }


    @Override
    protected void onInitData() {

    }

    @Override
    public void receiveData(Intent data) {
        super.receiveData(data);
        // args holds whatever receiveData stored last; if initView runs before this, the page is
        // created with null arguments.
        args = data.getExtras();
    }
}
