package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Binds layout/item_kankan_content_video: a kankan video post, its publisher header, summary (with the highlight
 * keys), cover and footer counts, in the form of the normal post's binding. Dirty bits: 0x1 item, 0x2 highlightKeys,
 * 0x4 expanded, 0x8 full invalidation.
 */
public class ItemKankanContentVideoBindingImpl extends ItemKankanContentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the mapBindings count. Both layouts are included under the root, with
        // the footer in slot 2 and the header in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"footer_item_kankan_content", "header_item_kankan_content"},
            new int[] {2, 3},
            new int[] {R.layout.footer_item_kankan_content, R.layout.header_item_kankan_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemKankanContentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order: root 0, ellipsizeLayout 1, footer 2, header 3, image 4, videoLayout 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemKankanContentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout) bindings[1], (cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) bindings[2], (cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) bindings[3], (com.facebook.drawee.view.SimpleDraweeView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ellipsizeLayout.setTag(null);
        // This registers each included binding as a child, so it is rebound along with this one.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.image.setTag(null);
        this.videoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full invalidation also reaches the included bindings, so the header and footer redraw
        // too.
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (header.hasPendingBindings() || footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.kankan.KankanItemEntity) variable);
        } else if (88 == variableId) {
            setHighlightKeys((java.util.List<java.lang.String>) variable);
        } else if (233 == variableId) {
            // The value is unboxed, so passing null for id 233 throws.
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.kankan.KankanItemEntity item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public void setHighlightKeys(@Nullable java.util.List<java.lang.String> highlightKeys) {
        this.mHighlightKeys = highlightKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.KankanItemEntity item = mItem;
        java.util.List<java.lang.String> highlightKeys = mHighlightKeys;
        boolean expanded = mExpanded;
        ContentItemModel contentItem = null;
        boolean hasSummary = false;
        String coverUrl = null;
        // 0x9 covers an item change (0x1) or a full invalidation (0x8). Without these bits,
        // contentItem is neither read nor used.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.contentItem
                contentItem = item.contentItem;
            }
            if (contentItem != null) {
                hasSummary = Util.isNotEmpty(contentItem.summary);
                // If Util.isNotEmpty accepts imageUrl, the first entry is the cover; otherwise
                // externalLinkImage is used.
                coverUrl = Util.isNotEmpty(contentItem.imageUrl) ? contentItem.imageUrl.get(0) : contentItem.externalLinkImage;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The summary is hidden when there is none, and also when the item or its contentItem
            // is null.
            BindingAdapters.bindGoneUnless(this.ellipsizeLayout, hasSummary);
            this.ellipsizeLayout.setItemModel(contentItem);
            BindingAdapters.bindImageUriExt(this.image, coverUrl);
            this.footer.setItemModel(contentItem);
            // The header receives the whole item, while the footer and ellipsizeLayout receive
            // only contentItem.
            this.header.setContentItem(item);
        }
        // 0xa covers highlightKeys (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.ellipsizeLayout.setHighlightKeys(highlightKeys);
        }
        // 0xc covers expanded (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setForwardVisible(expanded);
        }
        // The included bindings run their pending work now, so they show the values set above in
        // this same pass.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
}
