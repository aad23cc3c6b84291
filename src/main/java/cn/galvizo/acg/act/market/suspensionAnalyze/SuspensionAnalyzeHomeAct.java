/*
 * Builds a screen that hosts up to two pages, the daban tool and limit-up analysis, each added
 * only when the user holds the matching permission. initView creates the pages and, when there are
 * none, closes the screen. Otherwise it reads the "tab" extra, maps it to a position in pages,
 * shows the pages and builds a radio segment when there are two or more titles. onConfigTitleBar
 * then puts either the single title or that segment in the centre of the title bar. A segment tap
 * goes through selectPage, which restyles the buttons and shows the matching page.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.suspensionAnalyze.analysis.SuspensionAnalysisPage;
import cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi.DabanshenqiPage;
import cn.galvizo.acg.act.market.suspensionAnalyze.longhulist.LongHuListHomePage;
import app.dialog.DialogHelper;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.URLUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.SegmentThreeBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 涨停分析入口
 */
public class SuspensionAnalyzeHomeAct extends BindingActivityImpl {

    /**
     * Parallel to pages: the entry at each position is the label of the page at that position.
     */
    private List<String> titles;
    /**
     * Stays null when initPages finds no permission, which is the case initView uses to close the
     * screen.
     */
    private Page[] pages;

    /**
     * Indexed by page position, so radioButtons[i] stands for pages[i].
     */
    private RadioButton[] radioButtons;
    /**
     * Holds a segment_two or segment_three binding, and is never set when there are fewer than two
     * titles; onConfigTitleBar reads it only when the title count is not 1.
     */
    private ViewDataBinding binding;

    /**
     * 找到对应选项的page的index
     *
     * @param tabIndex 0：打板神器，1：涨停分析，2：龙虎榜
     */
    private int findPageIndex(int tabIndex) {
        // Falls back to 0 when pages is empty or no page matches. For example, with only zhangting
        // granted, pages is [SuspensionAnalysisPage], so tab 1 gives 0 and tab 0 also gives 0.
        // initPages never creates a LongHuListHomePage, so tab 2 always resolves to 0.
        int index = 0;
        if (Util.isEmpty(pages)) {
            return index;
        }
        for (int i = 0; i < pages.length; i++) {
            Page cur = pages[i];
            if ((tabIndex == 0 && cur instanceof DabanshenqiPage) || (tabIndex == 1 && cur instanceof SuspensionAnalysisPage) || (tabIndex == 2 && cur instanceof LongHuListHomePage)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void initPages(boolean daban, boolean zhangting) {
        // Pages are added in a fixed order, daban first and then zhangting, and titles is filled
        // in the same order so that positions line up.
        List<Page> pageList = new ArrayList<>();
        titles = new ArrayList<>();
        if (daban) {
            pageList.add(new DabanshenqiPage());
            titles.add(" " + ResUtil.getRString(R.string.market_dabanshenqi) + " ");
        }
        if (zhangting) {
            pageList.add(new SuspensionAnalysisPage());
            titles.add(" 涨停分析 ");
        }
        // When neither permission is held, titles is left as an empty list and pages keeps its old
        // value, which is null on first use.
        if (Util.isEmpty(pageList)) {
            return;
        }
        //将list的page存到数组中
        pages = new Page[pageList.size()];
        for (int i = 0; i < pageList.size(); i++) {
            Page page = pageList.get(i);
            // Each page's own title bar is turned off, and the page's title is shown in the
            // activity's title bar instead.
            page.setShowTitleBar(false);
            pages[i] = page;
        }
    }

    /**
     * With a single title, no binding is created, and onConfigTitleBar shows plain text in its
     * place.
     */
    private void initSegment(int index) {
        //titles为0个或者一个，不需要初始化标签
        if (titles.size() < 2) {
            return;
        }
        //两个
        if (titles.size() == 2) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.segment_two, null, false);
            initTwoSegment(index);
        } else {
            //三个
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.segment_three, null, false);
            initThreeSegment(index);
        }
    }

    /**
     * 初始化三个标签
     */
    private void initThreeSegment(int index) {
        SegmentThreeBinding mBinding = (SegmentThreeBinding) binding;
        // Slot order follows titles, not the view ids: slot 0 is secondRadio, and the listener
        // below maps each id back to that same slot (secondRadio to 0, firstRadio to 1, thirdRadio
        // to 2).
        mBinding.secondRadio.setText(titles.get(0));
        mBinding.firstRadio.setText(titles.get(1));
        mBinding.thirdRadio.setText(titles.get(2));
        radioButtons = new RadioButton[3];
        radioButtons[0] = mBinding.secondRadio;
        radioButtons[1] = mBinding.firstRadio;
        radioButtons[2] = mBinding.thirdRadio;
        // index comes from findPageIndex, so it lies within pages. The button is checked before
        // the listener is attached, so the listener does not fire for it; showPages has already
        // displayed that page.
        radioButtons[index].setChecked(true);
        radioButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167626));
        mBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.firstRadio:
                        selectPage(1);
                        break;
                    case R.id.secondRadio:
                        selectPage(0);
                        break;
                    case R.id.thirdRadio:
                        selectPage(2);
                        break;
                }
            }
        });
    }

    /**
     * 初始化两个标签，选择对应选项
     *
     * @param index 选中标签的位置
     */
    private void initTwoSegment(int index) {
        SegmentTwoBinding mBinding = (SegmentTwoBinding) binding;
        mBinding.firstRadio.setText(titles.get(0));
        mBinding.secondRadio.setText(titles.get(1));
        radioButtons = new RadioButton[2];
        radioButtons[0] = mBinding.firstRadio;
        radioButtons[1] = mBinding.secondRadio;
        // As in the three-button case, the button is checked before the listener is set, so
        // selectPage does not run for the initial tab.
        radioButtons[index].setChecked(true);
        radioButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167626));
        mBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.secondRadio:
                        selectPage(0);
                        break;
                    case R.id.thirdRadio:
                        selectPage(1);
                        break;
                }
            }
        });
    }

    /**
     * 切换选项页
     *
     * @param position 选项页的位置
     */
    private void selectPage(int position) {
        // Every button is restyled: the chosen position gets one dimension and every other button
        // gets another. position must be below pages.length.
        for (int i = 0; i < radioButtons.length; i++) {
            if (i == position) {
                radioButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167636));
            } else {
                radioButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(2131167635));
            }
        }
        showPage(pages[position]);
    }

    /**
     * 跳转到标签页
     *
     * @param tabIndex 0：打板神器，1：涨停分析，2：龙虎榜
     */
    public static void startWithTab(EMActivity act, int tabIndex) {
        Bundle bd = new Bundle();
        // The tab is stored as a string; initView parses it back with Integer.valueOf and also
        // compares it with "0".
        bd.putString("tab", String.valueOf(tabIndex));
        act.startActivityWithBundle(bd, SuspensionAnalyzeHomeAct.class);
    }

    @Override
    public void initView() {
        super.initView();
        bindContentView(2131492975);
        boolean daban = AccessManager.getInstance().hasPermission("daban");
        boolean zhangting = AccessManager.getInstance().hasPermission("zhangting");
        initPages(daban, zhangting);
        // This runs before anything reads titles or pages, which are empty or null when no
        // permission is granted: the screen closes and, as HuShenPage's entries do, a logged-in user
        // gets the purchase page of the tab asked for. The title bar is set up only after this, so
        // onPostInit configures no bar (its segment) for a finishing screen.
        if (Util.isEmpty(pages)) {
            if (!UserManager.getInstance().hasLoginType()) {
                DialogHelper.showToastResource(R.string.toast_no_login);
            } else {
                Bundle extras = getIntent().getExtras();
                // Tab "0" (the daban tool) selects the dblq purchase URL. Any other tab, a missing
                // tab or missing extras selects ztfx.
                String buyUrl = extras != null && "0".equals(extras.getString("tab"))
                        ? CommonConfig.getInstance().buyurl.dblq : CommonConfig.getInstance().buyurl.ztfx;
                AppRouter.openRoute(this, URLUtils.addUrlPrefix(buyUrl), PageId.getInstance().Market_HuShen);
            }
            finish();
            return;
        }
        setTitleBarId(2131298551);
        int tabIndex = 0;
        Bundle bd = getIntent().getExtras();
        if (bd != null && bd.containsKey("tab")) {
            String tmp = bd.getString("tab");
            // Integer.valueOf throws NumberFormatException for a non-numeric or null value;
            // startWithTab always writes the digits of an int.
            tabIndex = Integer.valueOf(tmp);
        }
        // Converts the requested kind of tab into a position within the pages that were actually
        // created.
        tabIndex = findPageIndex(tabIndex);
        showPages(2131298055, pages, tabIndex);
        initSegment(tabIndex);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The left item gets id 0, and onMenuItemSelected finishes the screen for id 0, so tapping
        // it closes the activity.
        View helpView = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem left = new ViewItem(0, helpView);
        left.setTag(TitleBar.Region2.LEFT);
        menu.add(left);
        //segment
        if (titles.size() == 1) {
            BarItem title = new TextItem(1, titles.get(0));
            title.setTag(TitleBar.Region2.CENTER);
            menu.add(title);
        } else {
            BarItem segment = new ViewItem(1, binding.getRoot());
            segment.setTag(TitleBar.Region2.CENTER);
            menu.add(segment);
        }
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // The stay duration is recorded under the Main_StockQuotes page id.
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Main_StockQuotes, null);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
