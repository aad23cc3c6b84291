/*
 * Binds one feed item that shows a forwarded external link (thumbnail, title, highlighted summary)
 * below a header, a forwarded-content header and a footer, each an included binding. Setters and
 * theme changes OR bits into mDirtyFlags, which executeBindings snapshots and clears under the
 * lock. It then recomputes only the values whose bits are set. Included bindings get the shared
 * item and lifecycle owner and are executed at the end of every pass. The global theme holder is
 * registered as local field 0, and the three included bindings as fields 1 to 3.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.emstock.BR;

public class ItemKankanContentForwardLinkBindingImpl extends ItemKankanContentForwardLinkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root container, 1 to 5 are views in the layout, and 6 to 8
        // are the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 holds two includes, the header at slot 6 and the footer at slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"header_item_kankan_content", "footer_item_kankan_content"},
            new int[] {6, 8},
            new int[] {cn.galvizo.emstock.R.layout.header_item_kankan_content,
                cn.galvizo.emstock.R.layout.footer_item_kankan_content});
        // Slot 2, the link container, holds its own include at slot 7, the forwarded-content
        // header.
        sIncludes.setIncludes(2, 
            new String[] {"header_item_kankan_content_forward"},
            new int[] {7},
            new int[] {cn.galvizo.emstock.R.layout.header_item_kankan_content_forward});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView textView;

    /**
     * mapBindings fills a nine-element array using the slot numbers from sIncludes; the private
     * constructor then casts each slot to its view or binding type.
     */
    public ItemKankanContentForwardLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemKankanContentForwardLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers ids 0 to 3: the theme holder, header, forward header and
        // footer, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout) bindings[1]
            , (cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) bindings[8]
            , (cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) bindings[6]
            , (cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.contentText.setTag(null);
        // Registers each include as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        setContainedBinding(this.forwardHeader);
        this.avatar.setTag(null);
        this.linkContainer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (android.widget.TextView) bindings[5];
        this.textView.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is filled before the item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x80 alone stands for "everything", because each
                // mask in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // Included bindings are invalidated too, because this binding does not rebind their own
        // variables.
        header.invalidateAll();
        forwardHeader.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then each include, so a pending change
            // anywhere reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (forwardHeader.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the numeric variable ids to the three setters; any other id returns false and is
        // ignored.
        if (155 == variableId) {
            setContentItem((cn.galvizo.acg.act.kankan.KankanItemEntity) variable);
        }
        else if (233 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (88 == variableId) {
            setHighlightKeys((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (0x10 item, 0x20 expanded, 0x40 highlight
     * keys), notifies observers of that id and schedules a rebind.
     */
    public void setContentItem(@Nullable KankanItemEntity ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setHighlightKeys(@Nullable java.util.List<java.lang.String> HighlightKeys) {
        this.mHighlightKeys = HighlightKeys;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to all three includes so their observers follow the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        forwardHeader.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onForwardHeaderChanged((cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding) object, fieldId);
            case 1 :
                return onHeaderChanged((cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) object, fieldId);
            case 3 :
                return onFooterChanged((cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit 0x1; a change to any other
        // field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onForwardHeaderChanged(cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding ForwardHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(cn.galvizo.emstock.databinding.FooterItemKankanContentBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> highlightKeys = mHighlightKeys;
        android.text.SpannableString contentItemAdditionalContentExternalLinkSummaryText = null;
        cn.galvizo.acg.act.kankan.KankanItemEntity contentItem = mContentItem;
        java.lang.String contentItemAdditionalContentExternalLinkImage = null;
        int valueTextColorB6 = 0;
        java.lang.String contentItemAdditionalContentExternalLinkTitle = null;
        cn.galvizo.acg.helper.theme.ThemeColors value = null;
        cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel contentItemModel = null;
        cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel contentItemAdditionalContent = null;
        int valueImgNoImageWithoutBorder = 0;
        int valueT2Color = 0;
        boolean isContentItemAdditionalContentExternalLinkTitleNotEmpty = false;
        java.lang.String contentItemAdditionalContentExternalLinkSummary = null;
        java.lang.CharSequence contentItemAdditionalContentExternalLinkSummary_emoji = null;
        java.lang.CharSequence contentItemLinkTitle = null;
        boolean isContentItemAdditionalContentExternalLinkSummaryNotEmpty = false;
        int valueC5Color = 0;
        boolean expanded = mExpanded;
        int valueSelectorListItemBgB1 = 0;
        boolean isContentItemAdditionalContentExternalLinkImageNotEmpty = false;

        // 0xd1 covers theme (0x1), item (0x10), highlight keys (0x40) and full invalidation
        // (0x80), the inputs of the highlighted summary text.
        if ((dirtyFlags & 0xd1L) != 0) {

                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registered on each of these passes so that replacing the value in the shared
                // theme holder triggers onThemeChanged.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    value = themeHolder.get();
                }
                // read contentItem != null ? contentItem.itemModel : null
                contentItemModel = contentItem != null ? contentItem.contentItem : null;

            // Theme-only values are read when 0x1 or 0x80 is set; with no theme they stay 0.
            if ((dirtyFlags & 0x81L) != 0) {

                if (value != null) {
                    // read value.b6Color
                    valueTextColorB6 = value.b6Color;
                    // read value.imgNoImageWithoutBorder
                    valueImgNoImageWithoutBorder = value.imgNoImageWithoutBorder;
                    // read value.t2Color
                    valueT2Color = value.t2Color;
                    // read value.selectorListItemBgB1
                    valueSelectorListItemBgB1 = value.selectorListItemBgB1;
                }
            }
                // c5Color is read whenever the outer block runs, because the summary highlight
                // below needs it even when only the keys changed.
                if (value != null) {
                    // read value.c5Color
                    valueC5Color = value.c5Color;
                }
                // read contentItem.itemModel != null ? contentItem.itemModel.additionalContent : null
                contentItemAdditionalContent = contentItemModel != null ? contentItemModel.additionalContent : null;

            // Link fields are read only for an item change or full pass; with no item or no
            // additional content they stay null.
            if ((dirtyFlags & 0x90L) != 0) {

                if(contentItemAdditionalContent != null) {
                    // read contentItem.itemModel.additionalContent.externalLinkTitle
                    contentItemAdditionalContentExternalLinkTitle = contentItemAdditionalContent.externalLinkTitle;
                    // read contentItem.itemModel.additionalContent.externalLinkSummary
                    contentItemAdditionalContentExternalLinkSummary = contentItemAdditionalContent.externalLinkSummary;
                    // read contentItem.itemModel.additionalContent.externalLinkImage
                    contentItemAdditionalContentExternalLinkImage = contentItemAdditionalContent.externalLinkImage;
                    // read contentItem.itemModel.additionalContent.getLinkTitle()
                    contentItemLinkTitle = contentItemAdditionalContent.getLinkTitle();
                }


                // read Util.isNotEmpty(contentItem.itemModel.additionalContent.externalLinkTitle)
                isContentItemAdditionalContentExternalLinkTitleNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(contentItemAdditionalContentExternalLinkTitle);
                // read Util.isNotEmpty(contentItem.itemModel.additionalContent.externalLinkSummary)
                isContentItemAdditionalContentExternalLinkSummaryNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(contentItemAdditionalContentExternalLinkSummary);
                // read Util.isNotEmpty(contentItem.itemModel.additionalContent.externalLinkImage)
                isContentItemAdditionalContentExternalLinkImageNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(contentItemAdditionalContentExternalLinkImage);
            }

                // The summary is rebuilt on every outer pass. For example, setHighlightKeys alone
                // gives dirty bits 0x40: this block and the textView rebind run, while the 0x90
                // and 0x81 blocks are skipped.
                if(contentItemAdditionalContent != null) {
                    // read contentItem.itemModel.additionalContent.externalLinkSummary_emoji
                    contentItemAdditionalContentExternalLinkSummary_emoji = contentItemAdditionalContent.externalLinkSummary_emoji;
                }
                // read FontUtils.highlightKeyword(valueC5Color, contentItem.itemModel.additionalContent.externalLinkSummary_emoji, highlightKeys)
                contentItemAdditionalContentExternalLinkSummaryText = cn.galvizo.acg.util.FontUtils.highlightKeyword(valueC5Color, contentItemAdditionalContentExternalLinkSummary_emoji, highlightKeys);
        }
        // Highlight keys reach the content text when the keys change (0x40) or on a full pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.contentText.setHighlightKeys(highlightKeys);
        }
        // The avatar shows the link image and is hidden unless the image string is non-empty. The
        // link container is hidden unless the summary is non-empty. The link text shows
        // getLinkTitle() but is hidden unless externalLinkTitle is non-empty.
        if ((dirtyFlags & 0x90L) != 0) {

            this.contentText.setItemModel(contentItemModel);
            this.footer.setItemModel(contentItemModel);
            this.header.setContentItem(contentItem);
            this.forwardHeader.setContentItem(contentItem);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.avatar, contentItemAdditionalContentExternalLinkImage);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.avatar, isContentItemAdditionalContentExternalLinkImageNotEmpty);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.linkContainer, isContentItemAdditionalContentExternalLinkSummaryNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, contentItemLinkTitle);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.linkText, isContentItemAdditionalContentExternalLinkTitleNotEmpty);
        }
        // For example, setExpanded alone gives 0x20: only the header's forward visibility is
        // updated.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read expanded
                this.header.setForwardVisible(expanded);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The same theme drawable serves as both the failure and the placeholder image.
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.avatar, valueImgNoImageWithoutBorder);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.avatar, valueImgNoImageWithoutBorder);
            // The b6 color int is wrapped in a drawable to become the link container background;
            // selectorListItemBgB1 is applied as a resource id.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linkContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(valueTextColorB6));
            this.container.setBackgroundResource(valueSelectorListItemBgB1);
            this.textView.setTextColor(valueT2Color);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindKankanText(this.textView, contentItemAdditionalContentExternalLinkSummaryText);
        }
        // Includes are executed on every pass, so their own pending changes flush together with
        // this binding.
        executeBindingsOn(header);
        executeBindingsOn(forwardHeader);
        executeBindingsOn(footer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
