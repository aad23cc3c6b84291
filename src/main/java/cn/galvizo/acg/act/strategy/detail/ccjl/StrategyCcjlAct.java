/*
 * Shows one pager page per stock pool, with a radio-group title in the bar that stays in step with
 * the pager. start packs the pool names, the string ids and the tab index (as a string) into the
 * Intent. initViews binds the layout, inflates the title view, calls setupBar, then reads the
 * intent, builds pages and wires listeners, in that order. onCreateBarMenu reads titleBinding,
 * which initViews creates before setupBar runs. Checking a radio button moves the pager, and
 * selecting a page checks the matching button. The two listeners therefore feed each other, and
 * selectTab's early return stops the loop.
 */
package cn.galvizo.acg.act.strategy.detail.ccjl;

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
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;

import java.util.List;

public class StrategyCcjlAct extends BindingActivityImpl {

    private ActStrategyCcjlBinding binding;
    private ViewStrategyCcjlTitleBinding titleBinding;
    private String[] poolNames;
    private int[] poolIds;
    private int tabIndex;

    /**
     * Each extra is read only when present; a missing one leaves the field null or 0. The ids
     * arrive as strings and go through Integer.parseInt, so {"3","7"} becomes {3,7}, and a
     * non-numeric entry throws NumberFormatException. The tab also arrives as a string because
     * start appends "" to the int.
     */
    private void readIntent() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("pool_name")) {
            poolNames = getIntent().getStringArrayExtra("pool_name");
        }
        if (getIntent().hasExtra("ids")) {
            String[] ids = getIntent().getStringArrayExtra("ids");
            if (Util.isNotEmpty(ids)) {
                poolIds = new int[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    poolIds[i] = Integer.parseInt(ids[i]);
                }
            }
        }

        if (getIntent().hasExtra("tab")) {
            tabIndex = Integer.parseInt(getIntent().getStringExtra("tab"));
        }
    }

    /**
     * Titles are set even when no pages are built. A page is added only when names and ids are
     * both non-empty and equal in length. Otherwise the pager is registered with no pages. Page i
     * gets poolIds[i] paired with poolNames[i].
     */
    private void setupPages() {
        titleBinding.setTitles(poolNames);

        if (Util.isNotEmpty(poolNames) && Util.isNotEmpty(poolIds) && poolIds.length == poolNames.length) {
            for (int i = 0; i < poolIds.length; i++) {
                binding.pager.addPage(StrategyCcjlPage.newInstance(poolIds[i], poolNames[i]), poolNames[i]);
            }
        }
        registerPager(binding.pager);
    }

    /**
     * Jumps without animation; initViews runs it 20 ms after setup, via postDelayed.
     */
    private void selectInitialTab() {
        binding.pager.setCurrentItem(tabIndex, false);
    }

    /**
     * Skipping the current index keeps a radio check caused by onPageSelected from calling
     * setCurrentItem on the page already shown.
     */
    private void selectTab(int i) {
        if (binding.pager.getCurrentItem() == i) {
            return;
        }
        binding.pager.setCurrentItem(i);
    }

    /**
     * Empty arrays are not put into the Intent, so readIntent leaves the matching fields null and
     * setupPages adds no pages.
     */
    public static void start(Context context, String[] poolNames, String[] ids, int tab) {
        Intent intent = new Intent(context, StrategyCcjlAct.class);
        if (Util.isNotEmpty(poolNames)) {
            intent.putExtra("pool_name", poolNames);
        }
        if (Util.isNotEmpty(ids)) {
            intent.putExtra("ids", ids);
        }
        intent.putExtra("tab", tab + "");
        context.startActivity(intent);
    }

    private void bindListeners() {
        titleBinding.rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to page indexes: today 0, month 1, week 2, date 3. This is the
                // inverse of the mapping in onPageSelected.
                switch (checkedId) {
                    case R.id.rb_today:
                        selectTab(0);
                        break;
                    case R.id.rb_month:
                        selectTab(1);
                        break;
                    case R.id.rb_week:
                        selectTab(2);
                        break;
                    case R.id.rb_date:
                        selectTab(3);
                        break;
                    default:
                        break;
                }
            }
        });

        binding.pager.setOnPageSwitchListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 3 have a button; any later page leaves the previous button
                // checked.
                switch (position) {
                    case 0:
                        titleBinding.rbToday.setChecked(true);
                        break;
                    case 1:
                        titleBinding.rbMonth.setChecked(true);
                        break;
                    case 2:
                        titleBinding.rbWeek.setChecked(true);
                        break;
                    case 3:
                        titleBinding.rbDate.setChecked(true);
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

    @Override
    protected void initData() {
    }

    @Override
    protected void bindData() {

    }

    @Override
    public List<BaseViewModel> getViewModels() {
        // The activity itself has no view models; each StrategyCcjlPage supplies its own.
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();

        binding = (ActStrategyCcjlBinding) bindContentView(R.layout.act_strategy_ccjl);
        titleBinding = ViewStrategyCcjlTitleBinding.inflate(LayoutInflater.from(this));

        setupBar(R.id.bar);

        readIntent();
        setupPages();
        bindListeners();

        // Tab 0 needs no jump, since a ViewPager starts on item 0.
        if (tabIndex != 0) {
            binding.pager.postDelayed(this::selectInitialTab, 20);
        }
    }

    @Override
    public boolean onCreateBarMenu(Bar topBar, BarMenu builder) {
        // Item id 0 is the left-aligned background view, and onBarMenuClick treats it as back.
        // Item id 1 places the radio-group title in the center.
        View v = LayoutInflater.from(this).inflate(R.layout.widget_titlebar_bg, null);
        BarItem item = new ViewItem(0, v);
        item.setAlign(TitleBar.Region2.LEFT);
        builder.addItem(item);

        item = new ViewItem(1, titleBinding.getRoot());
        item.setAlign(TitleBar.Region2.CENTER);
        builder.addItem(item);

        return true;
    }

    @Override
    public void onBarMenuClick(BarItem item) {
        // Only id 0 navigates back; clicks reported for the center title item (id 1) do nothing
        // here.
        if (item.getItemId() == 0) {
            goBack();
        }
    }
}
