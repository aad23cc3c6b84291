/*
 * Hosts one StrategyCcjlPage per stock pool in a paged switcher, with a radio-button title in the
 * centre of the toolbar. start packs the pool names, the pool ids as strings and the first tab
 * into the Intent. initView parses them and builds the pages. It then wires the radio group and
 * the switcher so each follows the other, and finally moves to the first tab. Pages exist only
 * when names and ids are both non-empty and of equal length.
 */
package cn.galvizo.acg.act.value.detail.ccjl;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActStrategyCcjlBinding;
import cn.galvizo.emstock.databinding.ViewStrategyCcjlTitleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

/**
 * 出池记录
 */
public class StrategyCcjlAct extends BindingActivityImpl {

    private ActStrategyCcjlBinding binding;

    private ViewStrategyCcjlTitleBinding titleBinding;

    private String[] poolNames;
    private int[] poolIds;
    private int initialTab;

    /**
     * Each pool id must parse as an int, or parseIntent throws NumberFormatException; null or
     * empty arrays are simply left out of the Intent.
     */
    public static void start(Context context,
                             String[] poolNames,
                             String[] poolIds,
                             int initialTab) {
        Intent intent = new Intent(context, StrategyCcjlAct.class);
        if (Util.isNotEmpty(poolNames)) {
            intent.putExtra("pool_name", poolNames);
        }
        if (Util.isNotEmpty(poolIds)) {
            intent.putExtra("ids", poolIds);
        }
        // Sent as a string, so initialTab 2 travels as "2" and parseIntent parses it back.
        intent.putExtra("tab", "" + initialTab);
        context.startActivity(intent);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        binding = (ActStrategyCcjlBinding) bindContentView(R.layout.act_strategy_ccjl);
        // Inflated without a parent; onConfigTitleBar attaches its root as the centre toolbar
        // item, so it must exist before that runs.
        titleBinding = ViewStrategyCcjlTitleBinding.inflate(LayoutInflater.from(this));
        setTitleBarId(R.id.bar);

        // setupPages reads poolNames and poolIds, so parsing must come first.
        parseIntent();
        setupPages();
        bindListeners();

        // 延迟切换到初始页
        if (initialTab != 0) {
            // Tab 0 needs no jump; other tabs are selected 20 ms later from the view's message
            // queue, after initView has returned and the pages have been added.
            binding.pageSwitcher.postDelayed(() -> selectInitialTab(), 20);
        }
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View backView = LayoutInflater.from(this).inflate(R.layout.view_toolbar_back, null);
        // Resource id 0 marks the back button, which onMenuItemSelected turns into goBack.
        BarItem leftItem = new ViewItem(0, backView);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        // Id 1 is the title; onMenuItemSelected ignores it, and tab changes come from the radio
        // group instead.
        BarItem centerItem = new ViewItem(1, titleBinding.getRoot());
        centerItem.setTag(TitleBar.Region2.CENTER);
        menu.add(centerItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            goBack();
        }
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    /**
     * Missing extras keep the defaults, null arrays and tab 0; ids arrive as strings, so "7"
     * becomes 7.
     */
    private void parseIntent() {
        if (getIntent() == null) {
            return;
        }

        if (getIntent().hasExtra("pool_name")) {
            poolNames = getIntent().getStringArrayExtra("pool_name");
        }
        if (getIntent().hasExtra("ids")) {
            String[] strings = getIntent().getStringArrayExtra("ids");
            if (Util.isNotEmpty(strings)) {
                poolIds = new int[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    poolIds[i] = Integer.parseInt(strings[i]);
                }
            }
        }
        if (getIntent().hasExtra("tab")) {
            initialTab = Integer.parseInt(getIntent().getStringExtra("tab"));
        }
    }

    private void setupPages() {
        // fill titles
        titleBinding.setTitles(poolNames);

        // A length mismatch, such as three names and two ids, adds no pages at all, while the
        // titles above are still set.
        if (Util.isNotEmpty(poolNames)
                && Util.isNotEmpty(poolIds)
                && poolIds.length == poolNames.length) {
            for (int i = 0; i < poolIds.length; i++) {
                StrategyCcjlPage page = StrategyCcjlPage.newInstance(poolIds[i], poolNames[i]);
                binding.pageSwitcher.addPage(page, poolNames[i]);
            }
        }

        // init pageswitcher
        setupPageSwitcher(binding.pageSwitcher);
    }

    private void bindListeners() {
        // Maps the four radio buttons to pages 0 to 3; any other id is ignored, so at most four
        // pools can be reached by tapping.
        titleBinding.rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tab1:
                        switchTab(0);
                        break;
                    case R.id.rb_tab2:
                        switchTab(1);
                        break;
                    case R.id.rb_tab3:
                        switchTab(2);
                        break;
                    case R.id.rb_tab4:
                        switchTab(3);
                        break;
                    default:
                        break;
                }
            }
        });

        binding.pageSwitcher.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe back onto the radio group; the resulting check change calls
                // switchTab with the page already shown, which returns at once, so the two
                // listeners do not loop.
                switch (position) {
                    case 0:
                        titleBinding.rbTab1.setChecked(true);
                        break;
                    case 1:
                        titleBinding.rbTab2.setChecked(true);
                        break;
                    case 2:
                        titleBinding.rbTab3.setChecked(true);
                        break;
                    case 3:
                        titleBinding.rbTab4.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void selectInitialTab() {
        binding.pageSwitcher.setCurrentItem(initialTab, false);
    }

    private void switchTab(int tab) {
        // This guard stops the feedback between the radio group and the page listener.
        if (binding.pageSwitcher.getCurrentItem() == tab) return;
        binding.pageSwitcher.setCurrentItem(tab);
    }

}
