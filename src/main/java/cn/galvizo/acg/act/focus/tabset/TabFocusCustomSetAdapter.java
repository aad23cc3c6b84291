/*
 * Binds each tab name to a data-bound grid tile and marks as checked the tile whose name equals
 * the selected tab. One observable edit flag is shared by every tile, so setting it updates all
 * bound tiles without rebinding them.
 */
package cn.galvizo.acg.act.focus.tabset;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFocusTabCustomSetBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TabFocusCustomSetAdapter extends BaseDatabindingDraggableQuickAdapter<String, BaseViewHolder> {

    /**
     * A single instance is passed to every item binding, so setEditMode reaches all tiles at once.
     */
    private ObservableBoolean editMode = new ObservableBoolean(false);
    private String selectedTab = "";

    public TabFocusCustomSetAdapter(List<String> data) {
        super(R.layout.item_focus_tab_custom_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The binding is read from the item view, so the base adapter must have inflated the item
        // through data binding.
        ItemFocusTabCustomSetBinding binding = DataBindingUtil.getBinding(helper.itemView);
        helper.addOnClickListener(R.id.tab_sub_bg);
        binding.setTitle(item);
        // A tile is checked only when its name equals selectedTab, which is "" until
        // setSelectedTab is called.
        binding.setChecked(selectedTab.equals(item));
        binding.setSelectedFlag(this.editMode);
        binding.executePendingBindings();
    }

    public void setEditMode(boolean editMode) {
        this.editMode.set(editMode);
    }

    public void setSelectedTab(String tab) {
        this.selectedTab = tab;
    }
}
