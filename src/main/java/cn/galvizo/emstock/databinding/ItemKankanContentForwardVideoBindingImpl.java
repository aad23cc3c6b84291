/*
 * Binds one forward-video list item: a KankanItemEntity, an expanded flag, highlight keys and the
 * shared ThemeUtil.theme observable are pushed into the root layout, a title TextView, an avatar
 * image, a content container, an ellipsizing text layout and three included bindings (header,
 * forward header, footer). Each setter stores its value, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears the flags under the lock and refreshes only the
 * view groups whose bits are set. The included bindings are invalidated, given the lifecycle owner
 * and executed together with this one, so hasPendingBindings also reports their pending work.
 * Theme changes come back through onFieldChange after executeBindings registers the observable in
 * slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemKankanContentForwardVideoBindingImpl extends ItemKankanContentForwardVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the binding indices 0 to 7 used by the constructor. The root at index
        // 0 holds the header at 5 and the footer at 7, and the content container at index 2 holds
        // the forward header at 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_item_kankan_content", "footer_item_kankan_content"},
            new int[] {5, 7},
            new int[] {cn.galvizo.emstock.R.layout.header_item_kankan_content, cn.galvizo.emstock.R.layout.footer_item_kankan_content});
        sIncludes.setIncludes(2, 
            new String[] {"header_item_kankan_content_forward"},
            new int[] {6},
            new int[] {cn.galvizo.emstock.R.layout.header_item_kankan_content_forward});
        // Null means no view is looked up by id, so every view must come from an index in the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemKankanContentForwardVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 8-slot array by binding index. The
        // private constructor then casts its entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemKankanContentForwardVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and matches the four slots that onFieldChange handles: 0
        // for the theme, 1 to 3 for the included bindings.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout) bindings[1]
            , (cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) bindings[7]
            , (cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) bindings[5]
            , (cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each mapped view has its tag cleared once it has been found. setContainedBinding links
        // each included binding to this one so that its changes reach onFieldChange.
        this.ellipsizeText.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.forwardHeaderBinding);
        this.avatarView.setTag(null);
        this.contentContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because it touches the included bindings and
        // sets the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since 0x80 is the full-rebind bit. Every mask
                // tested in executeBindings (0x81, 0x90, 0xc0, 0xa0) includes 0x80, so every view
                // group refreshes.
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        forwardHeaderBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks each included
            // binding in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (forwardHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that this layout does not declare that
        // variable. A value of the wrong type for a known id fails the cast, and a null for 233
        // fails the unboxing.
        if (155 == variableId) {
            setKankanItem((cn.galvizo.acg.act.kankan.KankanItemEntity) variable);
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

    public void setKankanItem(@Nullable cn.galvizo.acg.act.kankan.KankanItemEntity KankanItem) {
        this.itemModel = KankanItem;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x90. That refreshes the title, image and visibility bindings
            // and the item models given to the ellipsizing text, header, forward header and
            // footer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.showBottom = Expanded;
        synchronized(this) {
            // Bit 0x20 only reaches mask 0xa0, which passes the flag to the header's
            // setForwardVisible.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setHighlightKeys(@Nullable java.util.List<java.lang.String> HighlightKeys) {
        this.highlightKeys = HighlightKeys;
        synchronized(this) {
            // Bit 0x40 only reaches mask 0xc0, which hands the keys to the ellipsizing text
            // layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that each included binding observes with the same lifecycle owner as this
        // one.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        forwardHeaderBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of the changed observable. Slots outside 0 to 3 are ignored and
        // return false, so they trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) object, fieldId);
            case 2 :
                return onChangeForwardHeaderBinding((cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding) object, fieldId);
            case 3 :
                return onChangeFooterBinding((cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1 and returns true. Notifications
        // for a single property return false and request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the theme handler: a whole-object change from the header binding sets its
     * own bit and returns true so that a rebind follows.
     */
    private boolean onChangeHeaderBinding(cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForwardHeaderBinding(cn.galvizo.emstock.databinding.HeaderItemKankanContentForwardBinding ForwardHeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(cn.galvizo.emstock.databinding.FooterItemKankanContentBinding FooterBinding, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KankanItemEntity kankanItem = itemModel;
        boolean expanded = showBottom;
        List<String> highlightKeys = this.highlightKeys;
        int themeB3Color = 0;
        int themeImgNoImage = 0;
        int themeB2Color = 0;
        int themeSelectorListItemBg = 0;
        ContentItemModel kankanItemContentItem = null;
        String externalLinkTitle = null;
        String externalLinkImage = null;
        boolean externalLinkTitleNotEmpty = false;
        boolean externalLinkImageNotEmpty = false;

        // Runs on a theme change (0x1) or a full rebind (0x80). updateRegistration re-subscribes
        // slot 0 to whatever ThemeUtil.theme holds now. If the observable or its value is null,
        // the four colors stay 0.
        if ((dirtyFlags & 0x81L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors themeGetValue = null;
            if (theme != null) {
                themeGetValue = theme.get();
            }
            if (themeGetValue != null) {
                themeB3Color = themeGetValue.b3Color;
                themeImgNoImage = themeGetValue.imgNoImage;
                themeB2Color = themeGetValue.b2Color;
                themeSelectorListItemBg = themeGetValue.selectorListItemBg;
            }
        }
        // Walks item, contentItem and additionalContent with null checks. Any null step leaves the
        // title and image null, so both NotEmpty flags come out false.
        if ((dirtyFlags & 0x90L) != 0) {
            if (kankanItem != null) {
                kankanItemContentItem = kankanItem.contentItem;
            }
            ContentItemModel kankanItemContentItemAdditionalContent = null;
            if (kankanItemContentItem != null) {
                kankanItemContentItemAdditionalContent = kankanItemContentItem.additionalContent;
            }
            if (kankanItemContentItemAdditionalContent != null) {
                externalLinkTitle = kankanItemContentItemAdditionalContent.externalLinkTitle;
                externalLinkImage = kankanItemContentItemAdditionalContent.externalLinkImage;
            }
            externalLinkTitleNotEmpty = Util.isNotEmpty(externalLinkTitle);
            externalLinkImageNotEmpty = Util.isNotEmpty(externalLinkImage);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            this.ellipsizeText.setHighlightKeys(highlightKeys);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.ellipsizeText.setItemModel(kankanItemContentItem);
            this.footerBinding.setItemModel(kankanItemContentItem);
            this.headerBinding.setContentItem(kankanItem);
            this.forwardHeaderBinding.setContentItem(kankanItem);
            // Example: an additional content with title "Clip" and no image hides the avatar and
            // shows the container and the title view with "Clip". The image URI is bound even when
            // it is null.
            BindingAdapters.bindGoneUnless(this.avatarView, externalLinkImageNotEmpty);
            BindingAdapters.bindImageUriExt(this.avatarView, externalLinkImage);
            BindingAdapters.bindGoneUnless(this.contentContainer, externalLinkTitleNotEmpty);
            BindingAdapters.bindGoneUnless(this.titleView, externalLinkTitleNotEmpty);
            TextViewBindingAdapter.setText(this.titleView, externalLinkTitle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.headerBinding.setForwardVisible(expanded);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The failure and placeholder images use the same theme value. The b3 color becomes a
            // ColorDrawable for the container. If no theme was read, every value is 0, and
            // setBackgroundResource(0) clears the root background.
            BindingAdapters.bindFailureImage(this.avatarView, themeImgNoImage);
            BindingAdapters.bindPlaceholderImage(this.avatarView, themeImgNoImage);
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(themeB3Color));
            this.rootLayout.setBackgroundResource(themeSelectorListItemBg);
            this.titleView.setTextColor(themeB2Color);
        }
        // Included bindings run after their inputs were set above, so they bind the new item and
        // flag in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(forwardHeaderBinding);
        executeBindingsOn(footerBinding);
    }
    // dirty flags: 0x1 theme, 0x2 header, 0x4 forward header, 0x8 footer,
    // 0x10 kankan item, 0x20 expanded, 0x40 highlight keys, 0x80 full rebind
    private  long mDirtyFlags = -1L;
}
