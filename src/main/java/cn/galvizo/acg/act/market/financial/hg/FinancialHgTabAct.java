/*
 * Activity that holds two FinancialHgListPage tabs in a PageSwitcher: index 0 is built with isSh
 * false and labelled 深市, and index 1 with isSh true and labelled 沪市. initView sets the content
 * layout and title bar, then calls setupPages. setupPages adds both pages, attaches and styles the
 * tab indicator, and may pick a starting tab from the "tab" intent extra. The title bar's back
 * item, id 0, closes the activity.
 */
package cn.galvizo.acg.act.market.financial.hg;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActFinancialHgTabBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.List;

public class FinancialHgTabAct extends BindingActivityImpl {

    private ActFinancialHgTabBinding binding;

    /**
     * 建立PageSwitcher页面部分
     */
    private void setupPages() {
        // The pager and the indicator are looked up by id, so the content view must already be
        // bound, as initView does before calling this.
        PageSwitcher pageSwitcher = (PageSwitcher) findViewById(R.id.pager);

        // The order of these two pages fixes the tab indices that the "tab" extra selects below.
        pageSwitcher.addPage(FinancialHgListPage.newInstance(false), "深市(1千起)");
        pageSwitcher.addPage(FinancialHgListPage.newInstance(true), "沪市(10万起)");
        TabPageIndicator tabPageIndicator = (TabPageIndicator) findViewById(R.id.page_indicator);
        applyInitializer(pageSwitcher);
        tabPageIndicator.setViewPager(pageSwitcher);
        configureIndicator(tabPageIndicator);

        // "1" selects index 0 (深市) and "2" selects index 1 (沪市); any other value, or no extra,
        // leaves the indicator's default selection.
        if (getIntent().hasExtra("tab")) {
            String tab = getIntent().getStringExtra("tab");
            if ("1".equals(tab)) {
                tabPageIndicator.selectTab(0);
            } else if ("2".equals(tab)) {
                tabPageIndicator.selectTab(1);
            }
        }
    }

    /**
     * Goes through EMActivity.startActivityOf, so the caller must be an EMActivity.
     */
    public static void launch(EMActivity activity) {
        activity.startActivityOf(FinancialHgTabAct.class);
    }


    private void configureIndicator(final TabPageIndicator tpbIndicator) {
        // The selected tab's text uses the theme accent color and the larger x30 size, while the
        // others use the theme text color at x28.
        tpbIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        tpbIndicator.setDividerColor(ResUtil.getRColor(R.color.text_white));
        tpbIndicator.setIndicatorColor(ThemeUtil.getTheme().accentColor);
        tpbIndicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.x10));
        tpbIndicator.setTextColorSelected(ThemeUtil.getTheme().accentColor);
        tpbIndicator.setTextColor(ThemeUtil.getTheme().textColor);
        tpbIndicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.x28));
        tpbIndicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(R.dimen.x30));
        tpbIndicator.setUnderlineColor(ThemeUtil.getTheme().lineColor);
        tpbIndicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.y1));
    }

    @Override
    public void initView() {
        super.initView();

        // The content layout is bound before setTitleBarId and setupPages, since both depend on
        // ids inside it.
        binding = (ActFinancialHgTabBinding) bindContentView(R.layout.act_financial_hg_tab);

        setTitleBarId(R.id.titlebar);
        setupPages();
    }

    @Override
    public boolean onConfigTitleBar(@NonNull Bar bar, @NonNull BarMenu menu) {
        // The back view gets id 0; onMenuItemSelected finishes the activity only for that id.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_topbar_custom_back, null);
        BarItem barItem = new ViewItem(0, v);
        barItem.setTag(TitleBar.Region2.LEFT);
        menu.add(barItem);

        // The second item, with id 1, is a fixed center title and does nothing when selected.
        BarItem title = new TextItem(1, "逆回购");
        title.setTag(TitleBar.Region2.CENTER);
        menu.add(title);
        return true;
    }

    @Override
    public void onMenuItemSelected(@NonNull BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

}
