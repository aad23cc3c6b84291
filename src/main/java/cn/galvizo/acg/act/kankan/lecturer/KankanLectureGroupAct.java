/*
 * Shows a lecturer list split into two tabs. The tabs are switched by a two-button radio segment
 * placed in the center of the title bar. initView adds both list pages to the pager and inflates
 * the segment, then wires the pager listener. From then on a radio click moves the pager through
 * selectTab, and a swipe checks the matching radio button. An optional "tab" extra written by
 * start picks the first page shown. The soft keyboard is hidden on a touch outside the focused
 * EditText, and is also closed whenever the screen finishes.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.helper.PageProvider;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKankanLectureGroupBinding;
import cn.galvizo.emstock.databinding.SegmentTwoBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.page.Page;

import java.util.List;

public class KankanLectureGroupAct extends BindingActivityImpl implements PageProvider {
    private ActKankanLectureGroupBinding binding = null;
    private SegmentTwoBinding segmentBinding;
    /**
     * The order of the titles matches the pager order, and the same strings label both the radio
     * buttons and the pager pages.
     */
    private String[] tabTitles = new String[]{"   所有老师   ", "   我的关注   "};

    private RadioButton[] tabButtons;

    /**
     * Position 0 yields a list page built with 1, and every other position one built with 2, so
     * only 0 and 1 are meaningful here.
     */
    private Page createTabPage(int position) {
        Page page;
        if (position == 0) {
            page = KankanLecturerListPage.newInstance(1);
        } else {
            page = KankanLecturerListPage.newInstance(2);
        }
        return page;
    }

    private void initSegmentTabs() {
        // Inflated with no parent, so its root can later be handed to the title bar as a view item
        // in onConfigTitleBar.
        segmentBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.segment_two, null, false);
        segmentBinding.rbLeft.setText(tabTitles[0]);
        segmentBinding.rbRight.setText(tabTitles[1]);
        tabButtons = new RadioButton[]{
                segmentBinding.rbLeft, segmentBinding.rbRight,
        };
        // Only the left button is enlarged at start, matching the pager opening on page 0; the
        // right button keeps the layout's size until selectTab runs.
        tabButtons[0].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResUtil.getRDimensionPixelSize(R.dimen.font_title_1));
        segmentBinding.rgSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Checked ids other than the two segment buttons are ignored.
                switch (id) {
                    case R.id.rb_left:
                        selectTab(0);
                        break;
                    case R.id.rb_right:
                        selectTab(1);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 初始化分页
     */
    private void initPages() {
        // Pages are added in tab order so that pager index and tab index match, and
        // applyInitializer runs only after both are present.
        binding.pager.addPage(createTabPage(0), tabTitles[0]);
        binding.pager.addPage(createTabPage(1), tabTitles[1]);
        applyInitializer(binding.pager);

        // The segment is built here, before initPageChangeListener, whose onPageSelected checks
        // segment buttons and may be reached through that method's setCurrentItem.
        initSegmentTabs();
    }

    private boolean isKeyboardShown() {
        int decorHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame ends above the keyboard. For a 2000 px decor view and a frame bottom
        // of 1200, the gap is 800 and the keyboard counts as shown; any nonzero gap counts as
        // shown.
        int keypadHeight = decorHeight - rect.bottom;

        return keypadHeight != 0;
    }

    /**
     * tab切换
     *
     * @param position 要选中的tab位置
     */
    private void selectTab(int position) {
        // The early return also stops the round trip where onPageSelected checks a button, whose
        // listener calls back here for a page the pager already shows.
        if (binding.pager.getCurrentItem() == position) {
            return;
        }
        // The selected button gets font_title_1 and every other button gets font_title_3.
        for (int i = 0; i < tabButtons.length; i++) {
            if (i == position) {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResUtil.getRDimensionPixelSize(R.dimen.font_title_1));
            } else {
                tabButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResUtil.getRDimensionPixelSize(R.dimen.font_title_3));
            }
        }
        binding.pager.setCurrentItem(position);
    }

    /**
     * 启动老师分组页面
     *
     * @param context  上下文
     * @param position 初始tab位置
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, KankanLectureGroupAct.class);
        Bundle bundle = new Bundle();
        // The position travels as a string; initPageChangeListener parses it back with 0 passed as
        // the fallback.
        bundle.putString("tab", position + "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 分页切换监听
     */
    private void initPageChangeListener() {
        binding.pager.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks the right button, and checking a button fires
                // the radio listener, which calls selectTab.
                if (position == 0) {
                    segmentBinding.rbLeft.setChecked(true);
                } else {
                    segmentBinding.rbRight.setChecked(true);
                }
            }
        });
        // The starting tab is applied after the listener is installed, so the segment follows the
        // jump.
        if (getIntent() != null && getIntent().hasExtra("tab")) {
            String tab = getIntent().getStringExtra("tab");
            int i = Util.parseInt(tab, 0);
            binding.pager.setCurrentItem(i);
        }
    }

    @Override
    public Page getPage(int position) {
        return binding.pager.getPageAt(position);
    }

    @Override
    public void initView() {
        binding = (ActKankanLectureGroupBinding) bindContentView(R.layout.act_kankan_lecture_group);
        initPages();
        initPageChangeListener();
        setTitleBarId(R.id.kankan_header);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    public boolean isTouchOutsideEditText(View editText, MotionEvent ev) {
        // Only an EditText can be touched outside; a null or non-EditText view gives false, so
        // dispatchTouchEvent leaves the keyboard alone.
        if (editText != null && editText instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            editText.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bounds are exclusive. An EditText at (100, 200) sized 300 by 80 spans x 100–400 and
            // y 200–280, so a touch at (50, 250) is outside, and so is a touch exactly on x 100.
            int bottom = top + editText.getHeight();
            int right = left + editText.getWidth();
            // 点击的是输入框区域，保留点击EditText的事件
            boolean isInEt = ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom;
            return !isInEt;
        }
        return false;
    }


    @Override
    public void finish() {
        // The keyboard is closed before the activity goes away, both for back navigation and for
        // onMenuItemSelected.
        InputMethodUtil.closeSoftKeyBoard(this);
        // 统一处理关闭键盘
        super.finish();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The left view gets id 0, the id onMenuItemSelected checks; the segment root gets id 1 in
        // the center.
        View view = LayoutInflater.from(this).inflate(R.layout.bar_sub_segments_title_left, null);
        BarItem i = new ViewItem(0, view);
        i.setRegion(TitleBar.Region2.LEFT);
        menu.addItem(i);

        i = new ViewItem(1, segmentBinding.getRoot());
        i.setRegion(TitleBar.Region2.CENTER);
        menu.addItem(i);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem i) {
        super.onMenuItemSelected(i);
        int id = i.getId();
        if (0 == id) {
            // The left item closes the keyboard and finishes, and finish closes the keyboard once
            // more.
            InputMethodUtil.closeSoftKeyBoard(this);
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so the touch
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isKeyboardShown() && isTouchOutsideEditText(v, ev)) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isTouchOutsideEditText returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void releasePage(int pos) {
        // Positions other than 0 and 1 leave the segment unchanged.
        switch (pos) {
            case 0:
                segmentBinding.rgSegment.check(R.id.rb_left);
                break;
            case 1:
                segmentBinding.rgSegment.check(R.id.rb_right);
                break;
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Returns null rather than a list of helpers.
        return null;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }

}
