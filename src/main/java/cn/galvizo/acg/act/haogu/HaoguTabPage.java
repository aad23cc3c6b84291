/*
 * Hosts two child pages, a stock-picking home page and a group list page, behind a two-button
 * segment placed in the centre of the title bar. initView inflates the layout, loads both pages
 * into the content container and then builds the segment. Checking a segment button shows the
 * matching page and enlarges that button's label. releasePage and getPage let callers switch to,
 * or fetch, a page by index 0 or 1.
 */
package cn.galvizo.acg.act.haogu;

import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.motif.GroupListHomePage;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageHaoguTabBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.List;

public class HaoguTabPage extends BindingPageImpl implements PageProvider {
    private PageHaoguTabBinding pageBinding;
    private SegmentTwoBinding segmentBinding;
    /**
     * Index 0 is the home page and index 1 is the group list. selectTab, getPage and releasePage
     * all use the same indices.
     */
    private Page[] pages = new Page[2];
    private RadioButton[] tabButtons;

    @Override
    protected void onPageStay(long stayTimeInSeconds) {
        super.onPageStay(stayTimeInSeconds);
        AnalysisUtil.addPageRecord(stayTimeInSeconds, PageId.getInstance().Main_HaoguTab, null);
    }

    @Override
    public void initView() {
        super.initView();

        pageBinding = (PageHaoguTabBinding) inflateBinding(R.layout.page_haogu_tab);
        setTitleBarId(R.id.titlebar);

        // canConfigureBar reads segmentBinding, so initSegment has to run before the title bar is
        // configured.
        initPages();
        initSegment();
    }

    private void initSegment() {
        segmentBinding = (SegmentTwoBinding) DataBindingUtil.inflate(getHostActivity().getLayoutInflater(),
                R.layout.segment_two, null, false);
        segmentBinding.segment1.setText("好股");
        segmentBinding.segment4.setText("组合");

        tabButtons = new RadioButton[2];
        tabButtons[0] = segmentBinding.segment1;
        tabButtons[1] = segmentBinding.segment4;
        // Only the first button starts at the larger size, to match the first page.
        tabButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.text_size_36));

        segmentBinding.segmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Ids other than the two segment buttons are ignored.
                switch (checkedId) {
                    case R.id.segment1:
                        selectTab(0);
                        break;
                    case R.id.segment4:
                        selectTab(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initPages() {
        pages[0] = new HaoguHomePage();
        pages[1] = new GroupListHomePage();

        loadChildPages(R.id.content_container, pages, 0);
    }

    private void selectTab(int index) {
        // Gives the selected label the text_size_36 dimension and the other label text_size_34,
        // then shows the page at that index.
        for (int i = 0; i < tabButtons.length; i++) {
            if (i == index) {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.text_size_36));
            } else {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getRDimensionPixelSize(R.dimen.text_size_34));
            }
        }
        showChildPage(getPage(index));
    }

    @Override
    public void releasePage(int position) {
        // Checking a button that isn't already checked fires the segment listener, which calls
        // selectTab with the same index, so this switches the shown page. Positions other than 0
        // and 1 do nothing.
        switch (position) {
            case 0:
                segmentBinding.segmentGroup.check(R.id.segment1);
                break;
            case 1:
                segmentBinding.segmentGroup.check(R.id.segment4);
                break;
        }
    }

    @Override
    public Page getPage(int position) {
        // Returns null for any index outside 0 and 1.
        return position >= 0 && position < pages.length ? pages[position] : null;
    }

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu barMenu) {
        ViewItem viewItem = new ViewItem(0, segmentBinding.getRoot());
        viewItem.setTag(TitleBar.Region2.CENTER);
        barMenu.add(viewItem);
        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem barItem) {
        switch (barItem.getResourceId()) {
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitViews() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }
}
