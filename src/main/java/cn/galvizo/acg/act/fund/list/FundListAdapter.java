/*
 * Binds each FundListItem row through the item_fund_list data-binding layout and pushes the
 * adapter's display flags into the row binding on every bind. Two static helpers turn a numeric
 * yield code into the text and the colour shown for one item, so a caller formats a column with
 * the same code it sorts by. The flags are plain fields changed through setters. No setter
 * refreshes the list, so new values reach a row only when it is bound again.
 */
package cn.galvizo.acg.act.fund.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FundListAdapter extends BaseDatabindingQuickAdapter<FundListItem, BaseViewHolder> {
    /**
     * Passed to the row binding's textSize variable in convert. FundListPage stores a yield code
     * here (for example -50021 for list type 1), not a page list type.
     */
    private int listType;
    private boolean showRank;
    private boolean showChart;
    private int sortIndex;
    private boolean highlight;

    public FundListAdapter(@Nullable List<FundListItem> data, int sortIndex, int listType, boolean rank) {
        super(R.layout.item_fund_list, data);
        this.listType = listType;
        this.sortIndex = sortIndex;
        this.showRank = rank;
    }

    /**
     * Picks the FundListItem field that matches the code and formats it: ratio fields go through
     * formatRatio100Keep2 and the unit NAV through formatFundUnitNV. A code not in the switch, an
     * empty rank or a null count yields "--".
     */
    public static String formatValue(FundListItem item, int yieldCode) {
        String rt = "--";
        switch (yieldCode) {
            case -50001:
                rt = DataUtils.formatFundUnitNV(item.unitNav);
                break;
            case -50003:
                rt = DataUtils.formatRatio100Keep2(item.yieldThisYear);
                break;
            case -50004:
                rt = DataUtils.formatRatio100Keep2(item.yieldMonth1);
                break;
            case -50005:
                rt = DataUtils.formatRatio100Keep2(item.yieldYear1);
                break;
            case -50006:
                rt = DataUtils.formatRatio100Keep2(item.yieldYear3);
                break;
            case -50002:
                rt = DataUtils.formatRatio100Keep2(item.yieldDay1);
                break;
            case -50020:
                rt = DataUtils.formatRatio100Keep2(item.navRto);
                break;
            case -50021:
                rt = Util.isEmpty(item.yieldYear2Rank) ? "--" : item.yieldYear2Rank;
                break;
            case -50022:
                // String concatenation turns the count into text, e.g. 3 becomes "3".
                rt = item.taurusTimes != null ? ("" + item.taurusTimes) : "--";
                break;
        }
        return rt;

    }

    /**
     * Only the five return-period codes are coloured by the rise or fall of the item's goods. Unit
     * NAV, navRto and any unknown code fall through to the colour for a zero change.
     */
    public static int getColorForValue(ThemeColors theme, FundListItem item, int yieldCode) {
        switch (yieldCode) {
            case -50001:
            case -50020:
                break;
            case -50003:
            case -50004:
            case -50005:
            case -50006:
            case -50002:
                return ColorUtils.getColorByZD(theme, item.toGoods(), yieldCode);
        }
        return ColorUtils.getColorByZD(theme, 0L);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FundListItem item) {
        ItemFundListBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // Tips show only on the row whose adapter position is the last one, e.g. position 9 when
        // getItemCount returns 10.
        binding.setShowTips(helper.getAdapterPosition() == getItemCount() - 1);
        binding.setItem(item);
        binding.setShowRank(showRank);
        binding.setTextSize(getListType());
        binding.setColorIndex(sortIndex);
        binding.setShowDivider(highlight);
        binding.setSelected(showChart);
        // Applies the new variables immediately rather than on the next frame, so a recycled row
        // does not keep the previous item's values during layout.
        binding.executePendingBindings();
    }

    public int getListType() {
        return listType;
    }

    public void setShowRank(boolean rank) {
        this.showRank = rank;
    }

    public void setShowChart(boolean showChart) {
        this.showChart = showChart;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }
}
