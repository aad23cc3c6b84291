/*
 * Adapts story-mode date tags to a RecyclerView. Each TagItem's viewType selects one of four row
 * layouts, and convert pushes the item into that row's data binding.
 */
package cn.galvizo.acg.act.quote.component.klinestory;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 故事模式中的标签列表
 */
public class QuoteKsTagAdapter extends BaseDatabindingMultiItemQuickAdapter<QuoteKsTagAdapter.TagItem, BaseViewHolder> {

    public QuoteKsTagAdapter(List<TagItem> data) {
        super(data);

        // refreshTags picks the type: the synthetic selected-date tag uses TYPE_NORMAL,
        // highlighted key days use TYPE_GOLDEN or TYPE_BLUED, and every other tag uses TYPE_BLUE.
        addItemType(TagItem.TYPE_NORMAL, R.layout.item_quote_ks_tag_current);
        addItemType(TagItem.TYPE_GOLDEN, R.layout.item_quote_ks_tag_shangbang);
        addItemType(TagItem.TYPE_BLUED, R.layout.item_quote_ks_tag_other);
        addItemType(TagItem.TYPE_BLUE, R.layout.item_quote_ks_tag_unselect);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TagItem item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        // The whole TagItem is set as a binding variable. The bindings then run immediately, so a
        // recycled row shows the new item before it is drawn.
        binding.setVariable(155, item);
        binding.executePendingBindings();
    }

    public static class TagItem implements MultiItemEntity {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_GOLDEN = 1;
        public static final int TYPE_BLUED = 2;
        public static final int TYPE_BLUE = 3;
        /**
         * Must be one of the four TYPE_ constants, since only those have a registered layout.
         */
        public int viewType;
        public KStoryKeyDays.KeyStoryItem item;

        @Override
        public int getItemType() {
            return viewType;
        }
    }
}
