/*
 * Fund list adapter whose rows depend on position and on the useManageCompany mode. Positions 0, 1
 * and 2 or more get distinct backgrounds and, in manager mode, distinct text colours, and the last
 * row is highlighted. The subtitle is the management company abbreviation or the first manager's
 * name. Clicks on ll_rise and tv_add are registered for every row.
 */
package cn.galvizo.acg.act.fund.home;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFundXjBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class FundXjAdapter extends BaseDatabindingQuickAdapter<FundListItem, BaseViewHolder> {

    /**
     * Defaults to false, selecting manager-style subtitles, backgrounds and colours; true switches
     * all three to the company style.
     */
    private boolean useManageCompany;

    /**
     * Returns "" for a null item, for company mode without a manageCompany, and for manager mode
     * with an empty managerList.
     */
    private String resolveSubtitle(FundListItem item) {
        if (item == null) {
            return "";
        } else if (useManageCompany) {
            if (item.manageCompany != null) {
                return item.manageCompany.abbr;
            }
        } else {
            if (Util.isNotEmpty(item.managerList)) {
                return item.managerList.get(0).name;
            }
        }
        return "";
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FundListItem item) {
        holder.addOnClickListener(R.id.ll_rise);
        holder.addOnClickListener(R.id.tv_add);

        ItemFundXjBinding b = DataBindingUtil.getBinding(holder.itemView);
        // The adapter position drives the styling; with 5 items only position 4 gets the
        // highlight.
        int pos = holder.getAdapterPosition();
        b.setFundItem(item);
        b.setHighlight(pos == getItemCount() - 1);
        b.setBackgroundRes(getBackgroundColor(pos));
        b.setSubtitle(resolveSubtitle(item));
        b.setTextColor(getTextColor(pos));
        b.executePendingBindings();
    }

    /**
     * Positions 0 and 1 have their own backgrounds; 2 and every later position share the third, in
     * the company or manager set chosen by useManageCompany.
     */
    public int getBackgroundColor(int pos) {
        int backgroundColor = 0;
        switch (pos) {
            case 0:
                backgroundColor = useManageCompany ? ThemeUtil.getTheme().imgBgFundCompany1
                        : ThemeUtil.getTheme().imgBgFundManager1;
                break;

            case 1:
                backgroundColor = useManageCompany ? ThemeUtil.getTheme().imgBgFundCompany2
                        : ThemeUtil.getTheme().imgBgFundManager2;
                break;

            case 2:
            default:
                backgroundColor = useManageCompany ? ThemeUtil.getTheme().imgBgFundCompany3
                        : ThemeUtil.getTheme().imgBgFundManager3;
                break;
        }

        return backgroundColor;

    }

    /**
     * Company mode returns t5Color for every position; manager mode colours rows 0 and 1
     * differently and gives 2 and beyond the same colour.
     */
    public int getTextColor(int pos) {
        if (useManageCompany) {
            return ThemeUtil.getTheme().t5Color;
        }
        int textColor = 0;
        switch (pos) {
            case 0:
                textColor = ResUtil.getRColor(R.color.fir_s_16);
                break;

            case 1:
                textColor = ResUtil.getRColor(R.color.third_s_15);
                break;

            case 2:
            default:
                textColor = ResUtil.getRColor(R.color.sec_s_15);
                break;

        }

        return textColor;
    }

    protected FundXjAdapter() {
        super(0, null);
    }
}
