/*
 * Binds a flat list of expandable items to three row types through data binding: type 0 is a group
 * header with a title and expand arrow, and types 1 and 2 are goods rows showing a logo loaded
 * from a URL built from the goods id. getItemView inflates each row with DataBindingUtil so that
 * convert can recover the binding from the row view. Each row hides its divider when it is the
 * last adapter item. toggleGroup expands or collapses a group and keeps the item's expanded flag
 * in step.
 */
package cn.galvizo.acg.act.market.business.global;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBinding;
import cn.galvizo.emstock.databinding.ItemGlobalBinding;
import cn.galvizo.emstock.databinding.ItemGlobalRmbpjBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GlobalAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

    public GlobalAdapter(List<ExpandableGoodsItem> data) {
        super(data);
        // Each type number must match the type the item reports; every type maps to one layout
        // here and to one case in convert.
        addItemType(0, R.layout.include_section_more);
        addItemType(1, R.layout.item_global);
        addItemType(2, R.layout.item_global_rmbpj);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
        // This works only because getItemView inflated the row with DataBindingUtil; a row created
        // any other way would have no binding here.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.getConvertView());

        switch (helper.getItemViewType()) {
            case 0: { // Header
                binding.setVariable(222, item.getTitle());
                // Registered child ids are delivered to the page's child-click listener, which
                // tells the arrow from the header body by view id.
                helper.addOnClickListener(R.id.arrow_icon);
                helper.addOnClickListener(R.id.layout_parent);
                ImageView ivArrow = helper.getView(2131297340);
                // The arrow follows the item's expanded flag and the current theme's icons, so a
                // full refresh after a theme change redraws it.
                ivArrow.setImageResource(item.isExpanded() ? ThemeUtil.getTheme().expandedArrowIcon : ThemeUtil.getTheme().collapsedArrowIcon);
                // 除了最后一个外，其它显示线
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((IncludeSectionMoreBinding)binding).dividerView.setVisibility(View.GONE);
                } else {
                    ((IncludeSectionMoreBinding)binding).dividerView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: { // Normal
                binding.setVariable(71, item.getGoods());
                helper.addOnClickListener(R.id.item_layout);
                // Logo URL is the flag prefix followed by the goods id and ".png"; for example,
                // goods id 100 gives prefix + "100.png".
                String url = RequestUrl.GLOBAL_FLAG
                        + item.getGoods().getGoodsId() + ".png";
                Uri uri = Uri.parse(url);
                ((ItemGlobalBinding)binding).imageLogo.setImageURI(uri);
                // 除了最后一个外，其它显示线
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((ItemGlobalBinding)binding).viewDivider.setVisibility(View.GONE);
                } else {
                    ((ItemGlobalBinding)binding).viewDivider.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Same steps as type 1, but on the other layout's binding class; both layouts must
            // provide imageLogo and viewDivider.
            case 2: { // Normal2
                binding.setVariable(71, item.getGoods());
                helper.addOnClickListener(R.id.item_layout);
                String url = RequestUrl.GLOBAL_FLAG
                        + item.getGoods().getGoodsId() + ".png";
                Uri uri = Uri.parse(url);
                ((ItemGlobalRmbpjBinding)binding).imageLogo.setImageURI(uri);
                // 除了最后一个外，其它显示线
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((ItemGlobalRmbpjBinding)binding).viewDivider.setVisibility(View.GONE);
                } else {
                    ((ItemGlobalRmbpjBinding)binding).viewDivider.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // Bindings are applied immediately, so a recycled row does not keep the previous item's
        // values until the next frame.
        binding.executePendingBindings();
    }

    /**
     * 展开、折叠
     */
    public void toggleGroup(int groupIndex, boolean isExpand) {
        // isExpand is the group's current state: true collapses it and false expands it. Positions
        // passed to collapse and expand include the header view count, while getData is indexed by
        // groupIndex directly.
        if (isExpand) {
            int b = collapse(getHeaderLayoutCount() + groupIndex, false);
            // When the call returns 0, the flag is set here and the whole list is refreshed so the
            // arrow icon updates.
            if (b == 0) {
            	getData().get(groupIndex).setExpanded(false);
                notifyDataSetChanged();
            }
        } else {
            int b = expand(getHeaderLayoutCount() + groupIndex, false);
            if (b == 0) {
                getData().get(groupIndex).setExpanded(true);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating through DataBindingUtil attaches a binding to the root view, which convert
        // later fetches with getBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        return binding.getRoot();
    }
}
