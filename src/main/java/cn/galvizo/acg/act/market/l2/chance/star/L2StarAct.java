/*
 * Shows a two-tab screen of star-stock lists, one tab for the current year and one for the year
 * before. Each tab hosts its own L2StarListPage built for that year. initView binds the layout,
 * registers the title bar and then builds the pages. The title bar gets a back item and a fixed
 * title, and time spent on the screen is recorded for analytics. The launching intent may choose
 * which tab opens first.
 */
package cn.galvizo.acg.act.market.l2.chance.star;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2StarBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import java.util.Calendar;
import java.util.List;

public class L2StarAct extends BindingActivityImpl {
    private ActL2StarBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = (ActL2StarBinding) bindContentView(R.layout.act_l2_star);

        setTitleBarId(R.id.tb);

        initPages();
    }



    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The activity supplies no view models of its own; each L2StarListPage returns its own
        // model as a lifecycle helper.
        return null;
    }


    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        // The back button is a custom inflated view with no parent, wrapped in a ViewItem.
        View customView = LayoutInflater.from(this).inflate(R.layout.item_titlebar_back, null);

        // Item id 0 is what onMenuItemSelected checks to close the screen.
        ViewItem backItem = new ViewItem(0, customView);
        backItem.setRegion(TitleBar.Region2.LEFT);
        barMenu.addItem(backItem);

        TextItem textItem = new TextItem(1, "明星面对面");
        textItem.setRegion(TitleBar.Region2.CENTER);
        barMenu.addItem(textItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getItemId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);

        // Stay time is recorded under this screen's page id with no extra parameters.
        AnalysisUtil.addPageRecord(stay, getPageId(), null);
    }

    private String getPageId() {
        return PageId.getInstance().Level2_Chance_Star;
    }


    private void initPages() {
        PageSwitcher pageSwitcher = findViewById(R.id.ps);

        // The year is taken in DateUtils.BEIJI_TIMEZONE, the same zone L2StarListPage uses for its
        // default year.
        int currentYear = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE).get(Calendar.YEAR);

        SpannableString currentTitle = new SpannableString(currentYear + "年度(不定期更新)");
        // The span starts at index 6. A four-digit year plus the two characters 年度 fill indices
        // 0–5, so only the parenthesised note gets the txtNormal size.
        currentTitle.setSpan(new AbsoluteSizeSpan(ResUtil.getRDimensionPixelSize(R.dimen.txtNormal)),
                6, currentTitle.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        pageSwitcher.addPage(L2StarListPage.newInstance(currentYear), currentTitle);

        // The second tab lists the previous year and has a plain title with no span.
        pageSwitcher.addPage(L2StarListPage.newInstance(currentYear - 1), (currentYear - 1) + "年度");

        TabPageIndicator indicator = findViewById(R.id.tpi);

        // The indicator is attached only after both pages have been added, so it receives the
        // switcher with its full page set.
        applyInitializer(pageSwitcher);
        indicator.setViewPager(pageSwitcher);

        styleIndicator(indicator);

        Intent intent = getIntent();
        // The extra is read as a String and parsed, so it must hold a decimal tab index: "0" for
        // the current year, "1" for the previous year.
        if (intent.hasExtra("tab")) {
            String tab = getIntent().getStringExtra("tab");
            indicator.setCurrentTab(Integer.valueOf(tab));
        }
    }

    private void styleIndicator(TabPageIndicator indicator) {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        indicator.setDividerColor(ResUtil.getRColor(R.color.colorDivider));
        indicator.setIndicatorColor(ThemeUtil.getTheme().colorAccent);
        indicator.setIndicatorHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp2));

        indicator.setTextColorSelected(ThemeUtil.getTheme().colorAccent);
        indicator.setTextColor(ThemeUtil.getTheme().colorTextNormal);
        indicator.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.txtMinor));
        indicator.setTextSizeSelected(ResUtil.getRDimensionPixelSize(2131167636));
        indicator.setUnderlineColor(ThemeUtil.getTheme().colorLine);
        indicator.setUnderlineHeight(ResUtil.getRDimensionPixelSize(R.dimen.dp0_5));

    }
}
