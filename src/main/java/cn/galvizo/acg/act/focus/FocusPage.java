/*
 * Hosts three child pages in one frame and switches among them with a three-button segmented
 * control placed in the center of the title bar, next to a search item on the right. initView
 * loads the pages into the frame with index 0 shown, then builds the segment. When a button in the
 * radio group is checked, the listener maps the button id to an index and calls selectTab, which
 * restyles the buttons and shows that page. releasePage drives the same path by checking a button.
 * onVisible uses needSelectTab once: it picks index 0 while DateUtils.isAGuTrading is true and
 * index 2 otherwise.
 */
package cn.galvizo.acg.act.focus;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.info.news.NewsHomePage;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFocusBinding;
import cn.galvizo.emstock.databinding.SegmentThreeBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.List;

/**
 * 关注Tab
 */
public class FocusPage extends BindingPageImpl implements PageProvider {

    /**
     * Inflated with no parent; canConfigureBar hands its root to the title bar, so initSegment
     * must have run before the bar is configured.
     */
    private SegmentThreeBinding segmentBinding;
    private PageFocusBinding liveBinding;

    /**
     * Indexes line up with tabButtons: 0 is LivePage with secondRadio, 1 is AnalyseMarketPage with
     * firstRadio, and 2 is the embedded NewsHomePage with thirdRadio.
     */
    private Page[] pages;
    private RadioButton[] tabButtons;

    /**
     * Set from outside this class; onVisible clears it before acting, so each set leads to at most
     * one tab choice.
     */
    public boolean needSelectTab = false;

    public FocusPage() {
        pages = new Page[3];
    }

    private void initSegment() {
        segmentBinding = (SegmentThreeBinding) DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.segment_three, null, false);
        segmentBinding.secondRadio.setText("解盘");
        segmentBinding.firstRadio.setText("观点");
        segmentBinding.thirdRadio.setText("新闻");
        // Slots follow the page order, not the button names, so slot 0 holds secondRadio.
        tabButtons = new RadioButton[3];
        tabButtons[0] = segmentBinding.secondRadio;
        tabButtons[1] = segmentBinding.firstRadio;
        tabButtons[2] = segmentBinding.thirdRadio;

        // Starts slot 0 at the selected size to match page 0, which initPages opens first.
        tabButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.font_size_14_text));

        segmentBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the three buttons, such as -1 after the group is cleared,
                // falls through and changes nothing.
                switch (checkedId) {
                    case R.id.secondRadio:
                        selectTab(0);
                        break;
                    case R.id.firstRadio:
                        selectTab(1);
                        break;
                    case R.id.thirdRadio:
                        selectTab(2);
                        break;
                }
            }
        });
    }

    private void initPages() {
        pages[0] = new LivePage();
        pages[1] = new AnalyseMarketPage();
        pages[2] = new NewsHomePage().setEmbedded(true);
        // The pages array must be filled before loadChildPages, and the last argument opens page 0
        // first.
        loadChildPages(R.id.frl, pages, 0);
    }

    private void selectTab(int pos) {
        // The chosen button gets the 14 size and every other button gets the 13 size.
        for (int i = 0; i < tabButtons.length; i++) {
            if (i == pos) {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.font_size_14_text));
            } else {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.font_size_13_text));
            }
        }

        showChildPage(getPage(pos));
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        ViewItem bi_center = new ViewItem(0, segmentBinding.getRoot());
        bi_center.setTag(TitleBar.Region2.CENTER);
        menu.add(bi_center);
        View searchView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bar_menu_item, null);
        ViewItem bi_right = new ViewItem(3, searchView);
        bi_right.setTag(TitleBar.Region2.RIGHT);
        menu.add(bi_right);
        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        super.onBarMenuSelected(item);

        // 3 is the id given to the search ViewItem in canConfigureBar.
        if (item.getResourceId() == 3) {
            SearchAct.startSearch(PageId.getInstance().Main_Focus, getHostActivity());
        }
    }

    @Override
    protected void onPageStay(long pageStayMillions) {
        super.onPageStay(pageStayMillions);
        // Records the time spent on this tab under the Main_Focus page id.
        AnalysisUtil.addPageRecord(pageStayMillions, PageId.getInstance().Main_Focus, null);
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
    public void initView() {
        super.initView();
        liveBinding = (PageFocusBinding) inflateBinding(R.layout.page_focus);
        setTitleBarId(R.id.tb);
        // initPages runs before initSegment, so the pages are already in the frame when the
        // segment listener can first call showChildPage.
        initPages();
        initSegment();
    }

    @Override
    public Page getPage(int pos) {
        // A position outside the array yields null; for example, getPage(3) with three pages
        // returns null.
        if (pos >= 0 && pos < this.pages.length) {
            return this.pages[pos];
        } else {
            return null;
        }
    }

    @Override
    public void releasePage(int pos) {
        // Guards calls that come before initSegment has built the segment. RadioGroup.check
        // notifies the listener only when the checked id changes, so asking for the tab that is
        // already checked does not run selectTab again.
        if (segmentBinding != null && segmentBinding.segmentGroup != null) {
            switch (pos) {
                case 0:
                    segmentBinding.segmentGroup.check(R.id.secondRadio);
                    break;
                case 1:
                    segmentBinding.segmentGroup.check(R.id.firstRadio);
                    break;
                case 2:
                    segmentBinding.segmentGroup.check(R.id.thirdRadio);
                    break;
            }
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();

        if (needSelectTab) {
            needSelectTab = false;
            // During A-share trading the first tab is chosen; otherwise the news tab at index 2 is
            // chosen.
            if (DateUtils.isAGuTrading()){
                releasePage(0);
            }else {
                releasePage(2);
            }
        }
    }
}
