/*
 * Provides a bottom popup of extra actions for a fund detail page and launches the screen each
 * action leads to. The constructor binds the content view, writes theme colours into the shared
 * static items, binds the items that getMenuItems lets through, and wires the clicks. Choosing an
 * item stores a persisted per-label "clicked" flag, which isNewItem and hasNewItem read to mark
 * unseen items. It then logs an event, dismisses the popup and opens either the valuation screen
 * or the multi-period screen.
 */
package cn.galvizo.acg.act.market.financial;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.fund.FundTypeHelper;
import cn.galvizo.acg.act.fund.guzhidai.FundGuzhidaiAct;
import cn.galvizo.acg.act.quote.multiperiod.MultiPeriodHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopFundBottomMenuBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import config.AppConfig;

import fund.FundSupport;

import java.util.ArrayList;
import java.util.List;

public class FinancialFundBottomMenuPop extends BaseBottomPopupWindow {
    /**
     * These items are static and shared by every popup instance. Their ids drive filtering and
     * dispatch, and their labels form part of the persisted click key.
     */
    private static final MenuItem valuationItem = new MenuItem(0, "估值带");
    private static final MenuItem multiPeriodItem = new MenuItem(1, "多周期同列");

    private static final MenuItem menuItems[] = {
            valuationItem,
            multiPeriodItem
    };

    private PopFundBottomMenuBinding binding;
    private EMActivity activity;
    private FundItemSimple fundItem;


    public FinancialFundBottomMenuPop(EMActivity activity, FundItemSimple fundItem) {
        super(activity);

        this.activity = activity;
        this.fundItem = fundItem;
        binding = DataBindingUtil.bind(getContentView());
        initColors();
        bindMenuItems();
        bindListeners();
    }

    /**
     * Returns a new list each call and keeps the array's order. The valuation item stays only when
     * the fund type supports valuation and the "fund-guzhidai" flag is on. The multi-period item
     * needs the "fund-zhouqigongzhen" flag, plus either a null fundItem, an in-house fund, or a
     * fund id that FundSupport accepts.
     */
    public static List<MenuItem> getMenuItems(int fundType, FundItemSimple fundItem) {
        MenuItem items[] = menuItems;

        List<MenuItem> menuItems = new ArrayList<>();
        if (Util.isEmpty(items)) {
            return menuItems;
        }

        for (MenuItem item : items) {
            // 估值带
            if (item.id == valuationItem.id) {
                // When both conditions hold, the empty branch falls through and the item is kept;
                // otherwise the continue skips it.
                if (FundTypeHelper.supportsValuation(fundType) && AppConfig.getInstance().isEnabled("fund-guzhidai")) {
                } else {
                    continue;
                }
            }

            if (item.id == multiPeriodItem.id) {
                if (AppConfig.getInstance().isEnabled("fund-zhouqigongzhen") && (fundItem == null ||
                        fundItem.inHouse || FundSupport.isSupported((int) fundItem.fundId))) {
                    if (fundItem != null && fundItem.inHouse) {
                        // Example: an in-house fund with fundType 4 passes the outer check but
                        // hits default, so the multi-period item is dropped.
                        switch (fundItem.fundType) {
                            case 1:
                            case 2:
                            case 3:
                                break;

                            default:
                                // Inside the switch, continue acts on the enclosing for loop and
                                // skips the item, while break only leaves the switch and keeps it.
                                continue;
                        }
                    }
                } else {
                    continue;
                }
            }
            menuItems.add(item);
        }

        return menuItems;
    }

    private void bindMenuItems() {
        // fundItem is dereferenced here, so the constructor needs a non-null fund, although
        // getMenuItems itself accepts null.
        binding.setMenuItems(getMenuItems(fundItem.fundType, fundItem));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onMenuItemSelected(MenuItem item) {
        // isNewItem reads this same key format, so the two format strings must stay identical or
        // items would appear new forever.
        Util.getDBHelper().putBoolean(String.format("fund_clicked_item:%s", item.label), true);
        AnalysisUtil.addEventRecord(
                EventId.getInstance().Financial_FundDetail_FooterbarMorePopItemClick,
                getPageId(),
                AnalysisUtil.getJsonString(
                        "id", fundItem.fundId,
                        "name", item.label));

        dismiss();
        // Builds the list from the activity's goods that support valuation, in order, then finds
        // the current fund by fundId. Example: goods A (unsupported), B and C, with C current,
        // gives the list [B, C] and index 1. If the fund is not found, the index stays 0.
        if (item.id == valuationItem.id) {
            // The cast requires the popup's activity to be a FinancialFundDetailAct.
            FinancialFundDetailAct fundAct = (FinancialFundDetailAct) activity;
            List<FundItemSimple> fundItems = new ArrayList<>();
            int currentIndex = 0;
            for (int i = 0; i < fundAct.getGoodsList().size(); i++) {
                FinancialListGoods fundItem = fundAct.getGoodsList().get(i);
                if (FundTypeHelper.supportsValuation(fundItem.fundType)) {
                    fundItems.add(fundItem.toFundItemSimple());
                }
            }

            for (int i = 0; i < fundItems.size(); i++) {
                if (fundItems.get(i).fundId == fundItem.fundId) {
                    currentIndex = i;
                    break;
                }
            }

            FundGuzhidaiAct.openAct(activity, fundItems, currentIndex);
        } else if (item.id == multiPeriodItem.id) {
            FinancialFundDetailAct fundAct = (FinancialFundDetailAct) activity;
            ArrayList<FundItemSimple> fundItems = new ArrayList<>();
            fundItems.add(fundItem);
            // The multi-period screen opens with just this fund, at index 0.
            MultiPeriodHomeAct.openAct(activity, fundItems, 0);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_fund_bottom_menu);
    }

    private void bindListeners() {
        Util.singleClick(binding.titleText, v -> onCancelClick(v));
        // The binding's menu type callback receives the tapped item.
        binding.setMenuType(item -> onMenuItemSelected(item));
    }

    public static class MenuItem {
        public int id;
        public String label;
        public int color;
        /** Icon drawable shown before the label; 0 shows none. */
        public int icon;

        public MenuItem(int id, String label) {
            this.id = id;
            this.label = label;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }

    /**
     * Only the two known labels can be new, and each stays new until its click flag has been
     * stored.
     */
    public static boolean isNewItem(MenuItem item) {
        if (item == null || item.label == null) {
            return false;
        }
        if (multiPeriodItem.label.equals(item.label) || valuationItem.label.equals(item.label)) {
            return !Util.getDBHelper().getBoolean(String.format("fund_clicked_item:%s", item.label), false);
        } else {
            return false;
        }
    }

    /**
     * Returns true as soon as any item is new, and false for a null or empty list.
     */
    public static boolean hasNewItem(List<MenuItem> items) {
        if (Util.isEmpty(items)) {
            return false;
        } else {
            for (MenuItem item : items) {
                if (isNewItem(item)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * The colours are written onto the shared static items, so the latest theme read applies to
     * all instances. The constructor calls this before binding, so the bound items carry the
     * current colours.
     */
    private static void initColors() {
        valuationItem.color = ThemeUtil.getTheme().B5;
        multiPeriodItem.color = ThemeUtil.getTheme().J5;
    }

    /**
     * Page id sent with the item-click event.
     */
    public String getPageId() {
        return PageId.getInstance().Goods_Portrait;
    }
}
