/*
 * Shows a closable panel whose PageSwitcher holds up to four pages, chosen from the intent's
 * "exchange" and "category" extras, with a RadioGroup of tab buttons that selects the page.
 * initView binds the layout first, then wires the close handlers, then builds the pages and hides
 * the tab buttons whose pages were not added, and last hooks the tab group and checks its first
 * button. The page set is decided once when the view is built, and every added page gets the same
 * intent extras as its arguments.
 */
package cn.galvizo.acg.act.quote.handicap;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiPage;
import cn.galvizo.acg.act.quote.handicap.moni.MoNiPage;
import cn.galvizo.acg.act.quote.handicap.pankou.ShuJuPage;
import cn.galvizo.acg.act.quote.handicap.tiptomorrow.TipTomorrowPage;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.PageSwitcher;

import java.util.List;

public class HandicapAty extends BindingActivityImpl {

    /**
     * Filled in initPageSwitcher and read by the tab listener, so initPageSwitcher must run before
     * any tab is checked.
     */
    private PageSwitcher pageSwitcher;

    /**
     * Both stay 0 when the intent lacks the matching extra, and the DataUtils and
     * TipTomorrowChecker checks then run with 0.
     */
    private int exchange;
    private long category;

    private void initCloseButtons(){
        findViewById(R.id.handicap_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandicapAty.this.finish();
            }
        });
        // A click that reaches the root view finishes the activity just as the close button does.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandicapAty.this.finish();
            }
        });
    }
    private void initPageSwitcher(){
        pageSwitcher = findViewById(R.id.pager);
        pageSwitcher.setSwitchable(false);
        pageSwitcher.setIsAnimation(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("exchange"))
            exchange = bundle.getInt("exchange");
        if (bundle != null && bundle.containsKey("category"))
            category = bundle.getLong("category");

        View v;
        boolean added;
        // The "数据" page is left out only when DataUtils.isZQ is true; each page that is added gets
        // the full intent extras as arguments.
        if (!DataUtils.isZQ(exchange, category)) {
            ShuJuPage shuJuPage = new ShuJuPage();
            shuJuPage.setArguments(getIntent().getExtras());
            pageSwitcher.addPage(shuJuPage, "数据");
        }
        boolean isA = DataUtils.isA(exchange, category);
        // When isA is false the "板块" page is not added and its tab button is hidden, so the
        // visible buttons follow the pages that exist.
        if(isA){
            BanKuaiPage banKuaiPage = new BanKuaiPage();
            banKuaiPage.setArguments(getIntent().getExtras());
            pageSwitcher.addPage(banKuaiPage, "板块");
        }else{
            v = findViewById(R.id.btn_three_stock);
            v.setVisibility(View.GONE);
        }
        added = TipTomorrowChecker.isTipTomorrow(exchange, category);
        if (added) {
            TipTomorrowPage tipTomorrowPage = new TipTomorrowPage();
            tipTomorrowPage.setArguments(getIntent().getExtras());
            pageSwitcher.addPage(tipTomorrowPage, "明日提示");
            // The tip button takes the right-end segment background when it is the last button (no
            // "模拟" page follows) and the middle background when isA adds a page after it.
            if(!isA) {
                v = findViewById(R.id.btn_four_stock);
                v.setBackgroundResource(ThemeUtil.getTheme().segmentRightBg);
            }else{
                v = findViewById(R.id.btn_four_stock);
                v.setBackgroundResource(ThemeUtil.getTheme().segmentMiddleBg);
            }
        } else {
            v = findViewById(R.id.btn_four_stock);
            v.setVisibility(View.GONE);
        }
        if(isA){
            MoNiPage moNiPage = new MoNiPage();
            moNiPage.setArguments(getIntent().getExtras());
            pageSwitcher.addPage(moNiPage, "模拟");
        }else{
            v = findViewById(R.id.btn_five_stock);
            v.setVisibility(View.GONE);
        }
        // With fewer than two pages the whole tab group is hidden. For example, when isZQ is true,
        // isA is false and the tip check fails, no page is added at all.
        if(pageSwitcher.getPageCount() < 2){
            v = findViewById(R.id.rgTab);
            v.setVisibility(View.GONE);
        }
        applyInitializer(pageSwitcher);
    }
    private void initTabGroup(){
        RadioGroup tab = findViewById(R.id.rgTab);
        tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.btn_shuju_stock:
                        pageSwitcher.setCurrentItem(0);
                        break;
                    case R.id.btn_three_stock:
                        pageSwitcher.setCurrentItem(1);
                        break;
                    case R.id.btn_four_stock:
                        pageSwitcher.setCurrentItem(2);
                        break;
                    case R.id.btn_five_stock:
                        pageSwitcher.setCurrentItem(3);
                        break;
                }
            }
        });
        // Checking the first button fires the listener set just above, so the first page shows on
        // open; this must come after setOnCheckedChangeListener.
        tab.check(R.id.btn_shuju_stock);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be bound before the init helpers run, since each of them finds its views
        // with findViewById.
        bindContentView(R.layout.aty_handicap);

        setBgColor(-2);

        initCloseButtons();
        initPageSwitcher();
        initTabGroup();
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }
}
