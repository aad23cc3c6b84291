/*
 * Shows theme-based fund picks: a horizontal list of subjects at the top and one tab page per
 * subject tag below. FundThemeHomePage reads both lists from the intent extras. When both are
 * there the content is built at once. Otherwise a loading bar shows while cached subject data is
 * made ready and synced, and the view model requests the lists; the content is built on its first
 * result. initContent depends on the view model's lists, so it runs only after they are filled.
 */
package cn.galvizo.acg.act.fund.theme;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.api.FundDataManager;
import app.account.api.FundHelper;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.fund.list.expand.ExpandSubModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubjectTag;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.AtyFundThemeListBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FundThemeListAct extends BindingActivityImpl {
    /**
     * binding and viewModel are set in initView; every other method assumes that has run.
     */
    private AtyFundThemeListBinding binding;
    private FundThemeHomePage viewModel;

    /**
     * Adds one FundThemeListSubPage per tag, in tag order and titled by tagTitle, before the
     * indicator is bound to the pager so it gets every tab.
     */
    private void setupTabs() {
        this.binding.pageSwitcher.setSwitchable(true);

        for (FundSubjectTag tag : this.viewModel.subjectTags) {
            this.binding.pageSwitcher.addPage(FundThemeListSubPage.newInstance(tag), tag.tagTitle);
        }

        this.applyInitializer(this.binding.pageSwitcher);
        this.binding.tabIndicator.setViewPager(this.binding.pageSwitcher);
    }

    /**
     * Colors come from the current theme each time this runs; only the divider color comes from a
     * fixed resource.
     */
    private void applyIndicatorColors() {
        this.binding.tabIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        this.binding.tabIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        this.binding.tabIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        this.binding.tabIndicator.setUnderlineColor(ThemeUtil.getTheme().dividerColor);
        this.binding.tabIndicator.setDividerColor(ResUtil.getRColor(2131100043));
    }

    private void initContent() {
        this.setupTabs();
        this.setupIndicator();
        // The subject list scrolls sideways, and a tap opens the expanded fund list for that
        // subject.
        this.binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.viewModel.adapter.bindToRecyclerView(this.binding.listView);
        this.viewModel.adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FundExcellentSubject item = this.viewModel.adapter.getItem(position);
        ExpandSubModel subModel = new ExpandSubModel(4, item.subjectCode, item.subjectName, item.turnoverValue, item.changeRatio);
        if (item.stock != null) {
            // itemCount takes the stock id only when a stock is attached; otherwise it keeps the
            // value ExpandSubModel's constructor gave it.
            subModel.itemCount = item.stock.id;
        }

        FundHelper.openExpandFundListWithModel(this, 4, subModel);
    }

    /**
     * Each list goes into the intent as JSON only when it is not empty; if either extra is
     * missing, initView requests the data itself. The extras bundle is always there, as the
     * view model reads it.
     */
    public static void start(Context context, List<FundSubjectTag> tags, List<FundExcellentSubject> subjects) {
        Intent intent = new Intent(context, FundThemeListAct.class).putExtras(new Bundle());
        String json = JSON.toJSONString(tags);
        String json1 = JSON.toJSONString(subjects);
        if (Util.isNotEmpty(tags)) {
            intent.putExtra("key_lst_tags", json);
        }

        if (Util.isNotEmpty(subjects)) {
            intent.putExtra("key_lst_theme_subject", json1);
        }

        context.startActivity(intent);
    }

    private void setupIndicator() {
        this.binding.tabIndicator.setIndicatorTransitionAnimation(true);
        // Selected and unselected tabs share one text size, so only the bold style marks the
        // selection.
        this.binding.tabIndicator.setTabMode(TabPageIndicator.TabMode.MODE_NOWEIGHT_EXPAND_SAME, ResUtil.getRDimensionPixelSize(2131166799));
        this.binding.tabIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(2131166405));
        this.binding.tabIndicator.setTextSize(ResUtil.getRDimensionPixelSize(2131167635));
        this.binding.tabIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167635));
        this.binding.tabIndicator.setTabTextBoldOnSelected(true);
        this.binding.tabIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(2131166437));
        this.binding.tabIndicator.setIndicatorSelectedMode(TabPageIndicator.SelectedMode.MODE_MIDDLE);
        this.applyIndicatorColors();
    }

    @Override
    public void initView() {
        super.initView();
        // The binding has to exist before the view model and the loading bar are used below.
        this.binding = (AtyFundThemeListBinding) this.bindContentView(R.layout.aty_fund_theme_list);
        this.viewModel = new FundThemeHomePage(this.getIntent().getExtras());
        this.setTitleBarId(2131298551);
        // Both lists from the extras must be non-empty to skip loading; one empty list is enough
        // to go to the network.
        if (!Util.isEmpty(this.viewModel.subjectTags) && !Util.isEmpty(this.viewModel.excellentSubjects)) {
            this.binding.loadingBar.setVisibility(View.GONE);
            this.initContent();
        } else {
            this.binding.loadingBar.setVisibility(View.VISIBLE);
            // Opened by its route the tabs' subjects may not be loaded yet (the sign-in and the fund home load them):
            // the cached ones are loaded as the fund home does and synced before the tags are asked for.
            if (!FundDataManager.getInstance().isReady()) {
                FundDataManager.getInstance().loadCaches(0);
            }
            // Either outcome of the sync goes on to requestSubjects, so a failed sync still tries
            // the request; values the sync emits are ignored.
            FundDataManager.getInstance().syncSubjects(new SimpleObserver<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    requestSubjects();
                }

                @Override
                public void onComplete() {
                    requestSubjects();
                }
            });
        }
    }

    /**
     * On error a toast shows and the loading bar hides with no content built; on a result the
     * content is built from the lists the view model now holds.
     */
    private void requestSubjects() {
        this.viewModel.requestSubjects(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogHelper.showToast("加载失败");
                FundThemeListAct.this.binding.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Object o) {
                FundThemeListAct.this.binding.loadingBar.setVisibility(View.GONE);
                FundThemeListAct.this.initContent();
            }
        });
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // No lifecycle helpers are registered for this screen.
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The custom view gets id 0 and sits on the left; the title text gets id 1 in the center.
        // onMenuItemSelected closes the screen for id 0.
        View view = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem barItem = new ViewItem(0, view);
        barItem.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem);
        BarItem barItem2 = new TextItem(1, "主题选基");
        barItem2.setTag(TitleBar.Region2.CENTER);
        menu.add(barItem2);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getResourceId() == 0) {
            this.finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    protected void onInitData() {
    }
}
