/*
 * Adapter for a list with three row layouts: descriptions (type 0), sortable table headers (type
 * 1) and rows of up to three ranked goods (type 2). Every row is inflated through data binding,
 * and the bound BaseItem is set as a binding variable on each convert. For each header row it
 * builds a HeaderStyler and stores it under the item's name. The page fetches that styler with
 * getHelper when a header column is clicked. The styler's click listener writes the chosen field
 * and span back into the FieldItem, and the page reads them from there.
 */
package cn.galvizo.acg.act.market.suspensionAnalyze.analysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.BaseItem;
import cn.galvizo.acg.act.market.suspensionAnalyze.item.FieldItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemDabanshenqiHeaderBinding;
import cn.galvizo.sky.libs.device.HeaderStyler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuspensionAnalysisAdapter extends BaseMultiItemQuickAdapter<BaseItem, BaseViewHolder> {

    /**
     * Keyed by FieldItem.name, so header items that share a name share one entry, and each bind
     * overwrites it with the newest styler.
     */
    private Map<String, HeaderStyler> helperMap = new HashMap<>();


    /**
     * The type codes registered here must match the item types the BaseItem objects report, and
     * the switch in convert, or rows get the wrong layout.
     */
    public SuspensionAnalysisAdapter(List<BaseItem> data) {
        super(data);

        //注册item类型
        addItemType(0, R.layout.item_suspension_description);
        addItemType(1, R.layout.item_dabanshenqi_header);
        addItemType(2, R.layout.item_suspension_goods_rank);
    }


    private void bindHeader(ItemDabanshenqiHeaderBinding binding, FieldItem item) {
        // Needs at least four fields: index 0 goes with the first column, which is not styled
        // here, and indices 1 to 3 fill the other three columns.
        if (item == null || item.fieldList == null || item.fieldList.size() < 4) {
            return;
        }
        // A new styler is made on every bind rather than reused, so the map always holds the one
        // attached to the most recently bound views.
        HeaderStyler helper = new HeaderStyler();
        helperMap.put(item.name, helper);
        helper.setNormalTextColor(ThemeUtil.getTheme().headerTextColor);
        helper.setSelectedTextColor(ThemeUtil.getTheme().headerTextColor);
        helper.setArrowColor(ThemeUtil.getTheme().iconColor);
        helper.setDividerColor(ThemeUtil.getTheme().iconColor);
        helper.setBackgroundColor(ThemeUtil.getTheme().iconColor);


        helper.setTitle("");
        helper.setSubtitle("");

        //更改尺寸
        TextView[] tvs = new TextView[]{binding.secondText, binding.thirdText, binding.fourthText};
        // Column i reads fieldList[i + 1] and widths[i]; for example, the third text (i = 2) gets
        // field 3 and width 2. The field is stored as a view tag so the click listener can recover
        // it.
        for (int i = 0; i < tvs.length; i++) {
            FieldModel fm = item.fieldList.get(i + 1);
            tvs[i].setTag(R.id.tag_start, fm);
            helper.setColumnWidth(tvs[i], item.widths[i], fm.getName());

            //排序
            if (item.currentField == null) {
                continue;
            }
            // A current field whose param is -99999 never matches, so no indicator is drawn for
            // it; otherwise the column whose field param matches gets the stored spanCount.
            if (item.currentField.getParam() != -99999 && item.currentField.getParam() == fm.getParam()) {
                helper.setSortIndicator(tvs[i], item.spanCount);
            }
        }

        helper.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView v, int span) {
                // Clicks change only the item's state; the page reads currentField and spanCount
                // from the item afterwards to re-sort.
                item.currentField = (FieldModel) v.getTag(R.id.tag_start);
                item.spanCount = span;
            }
        });
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseItem item) {
        // Works because getItemView inflated the row with DataBindingUtil, which attaches the
        // binding to the root view.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        switch (helper.getItemViewType()) {
            case 1:
                bindHeader((ItemDabanshenqiHeaderBinding) binding, (FieldItem) item);
                // Registering these ids routes taps on them to the page's OnItemChildClickListener
                // along with the adapter position.
                helper.addOnClickListener(R.id.first_text).addOnClickListener(R.id.second_text).addOnClickListener(R.id.third_text)
                        .addOnClickListener(R.id.fourth_text);
                break;
            case 2:
                helper.addOnClickListener(R.id.goods_1_layout_click_view)
                        .addOnClickListener(R.id.goods_2_layout_click_view)
                        .addOnClickListener(R.id.goods_3_layout_click_view);
                break;
            default:
        }

        //绑定 item 变量
        binding.setVariable(155, item);
        binding.executePendingBindings();
    }


    public HeaderStyler getHelper(String sign) {
        // Returns null for an unknown name, so callers must check before use.
        if (helperMap != null && helperMap.containsKey(sign)) {
            return helperMap.get(sign);
        }
        return null;
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil returns null for a layout that is not a data binding layout; the base
        // inflation is used then.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }

}
