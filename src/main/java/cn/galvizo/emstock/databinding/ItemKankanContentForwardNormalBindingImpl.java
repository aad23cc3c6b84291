/*
 * Binds one forwarded feed item into a layout with a header, a forward header, a title, an
 * ellipsized body, a single large image, up to nine grid images and a footer, and recolours it
 * from the shared theme. Setters store a variable, set its bit in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits and pushes only the affected values into
 * views and child bindings, then runs the children. Four images are laid out two-and-two by
 * blanking the third cell. A tap on the single image is routed through onItemClick to the click
 * handler with the first image URL.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.OnClickActionListener;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemKankanContentForwardNormalBindingImpl extends ItemKankanContentForwardNormalBinding implements ClickListener.ViewClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 22 slots match the array mapBindings returns: the root (0) holds the header at 10
        // and the footer at 21, slot 2 holds the forward header at 11, and slots 7, 8 and 9 each
        // hold three multi-image includes at 12–14, 15–17 and 18–20.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
                0,
                new String[]{"header_item_kankan_content", "footer_item_kankan_content"},
                new int[]{10, 21},
                new int[]{R.layout.header_item_kankan_content, R.layout.footer_item_kankan_content});
        sIncludes.setIncludes(
                2,
                new String[]{"header_item_kankan_content_forward"},
                new int[]{11},
                new int[]{R.layout.header_item_kankan_content_forward});
        // The same include layout is repeated, so each grid cell gets its own
        // IncludeKankanMultiImgBinding instance even though the layout resource is identical.
        sIncludes.setIncludes(
                7,
                new String[]{"include_kankan_multi_img", "include_kankan_multi_img", "include_kankan_multi_img"},
                new int[]{12, 13, 14},
                new int[]{R.layout.include_kankan_multi_img, R.layout.include_kankan_multi_img,
                        R.layout.include_kankan_multi_img});
        sIncludes.setIncludes(
                8,
                new String[]{"include_kankan_multi_img", "include_kankan_multi_img", "include_kankan_multi_img"},
                new int[]{15, 16, 17},
                new int[]{R.layout.include_kankan_multi_img, R.layout.include_kankan_multi_img,
                        R.layout.include_kankan_multi_img});
        sIncludes.setIncludes(
                9,
                new String[]{"include_kankan_multi_img", "include_kankan_multi_img", "include_kankan_multi_img"},
                new int[]{18, 19, 20},
                new int[]{R.layout.include_kankan_multi_img, R.layout.include_kankan_multi_img,
                        R.layout.include_kankan_multi_img});
        // No views are looked up by id alone; every view used here comes from a tagged slot or an
        // include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView contentText;
    /**
     * The four image rows have their visibility set from the image count in executeBindings;
     * imageRowOne is bindings[6] and the others are the include holders 7, 8 and 9.
     */
    @NonNull
    private final android.widget.LinearLayout imageRowOne;
    @NonNull
    private final android.widget.LinearLayout imageRowTwo;
    @NonNull
    private final android.widget.LinearLayout imageRowThree;
    @NonNull
    private final android.widget.LinearLayout imageRowFour;
    /**
     * Created once in the constructor with source id 1 and attached only to imageView, so
     * onItemClick fires only for taps on the single image.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits 0x1–0x1000 mark child or theme changes (local fields 0–12), 0x2000 item, 0x4000 click
     * handler, 0x8000 highlight keys, 0x10000 showBottom, and 0x20000 means rebind everything;
     * higher bits are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the 22 views and include bindings in the
     * slot order declared in the static block.
     */
    public ItemKankanContentForwardNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The 13 passed to super is the number of observable slots, matching the cases 0–12 in
     * onFieldChange; the casts rely on the layout putting the declared type in each slot.
     */
    private ItemKankanContentForwardNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent,
                root,
                13,
                (KankanEllipsizeTextLayout) bindings[1],
                (FooterItemKankanContentBinding) bindings[21],
                (HeaderItemKankanContentBinding) bindings[10],
                (HeaderItemKankanContentForwardBinding) bindings[11],
                (SimpleDraweeView) bindings[5],
                (IncludeKankanMultiImgBinding) bindings[12],
                (IncludeKankanMultiImgBinding) bindings[13],
                (IncludeKankanMultiImgBinding) bindings[14],
                (IncludeKankanMultiImgBinding) bindings[15],
                (IncludeKankanMultiImgBinding) bindings[16],
                (IncludeKankanMultiImgBinding) bindings[17],
                (IncludeKankanMultiImgBinding) bindings[18],
                (IncludeKankanMultiImgBinding) bindings[19],
                (IncludeKankanMultiImgBinding) bindings[20],
                (android.widget.LinearLayout) bindings[2]
        );
        // Clearing the tags removes the markers that mapBindings used, so the views can carry
        // ordinary tags afterwards.
        this.ellipsizeLayout.setTag(null);
        // Registering each child as contained lets the child's changes and rebind requests reach
        // this binding through onFieldChange.
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.forwardHeaderBinding);
        this.imageView.setTag(null);
        setContainedBinding(this.multiImg1);
        setContainedBinding(this.multiImg2);
        setContainedBinding(this.multiImg3);
        setContainedBinding(this.multiImg4);
        setContainedBinding(this.multiImg5);
        setContainedBinding(this.multiImg6);
        setContainedBinding(this.multiImg7);
        setContainedBinding(this.multiImg8);
        setContainedBinding(this.multiImg9);
        this.rootLayout.setTag(null);
        // Slot 0 is the root LinearLayout; it receives the list-item background resource from the
        // theme.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.imageRowOne = (android.widget.LinearLayout) bindings[6];
        this.imageRowOne.setTag(null);
        this.imageRowTwo = (android.widget.LinearLayout) bindings[7];
        this.imageRowTwo.setTag(null);
        this.imageRowThree = (android.widget.LinearLayout) bindings[8];
        this.imageRowThree.setTag(null);
        this.imageRowFour = (android.widget.LinearLayout) bindings[9];
        this.imageRowFour.setTag(null);
        // Tagging the root with this binding is what lets the binding be found again from the
        // view, for example when a recycled item view is rebound.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs last, after every field is assigned, so the first pass sees all views and
        // listeners; it replaces the initial -1 flags with the rebind-everything bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock that setters use; children are polled only when
        // nothing is pending here, in the order header, forward header, the nine grid cells,
        // footer.
        synchronized (this) {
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
        if (multiImg1.hasPendingBindings()) {
            return true;
        }
        if (multiImg2.hasPendingBindings()) {
            return true;
        }
        if (multiImg3.hasPendingBindings()) {
            return true;
        }
        if (multiImg4.hasPendingBindings()) {
            return true;
        }
        if (multiImg5.hasPendingBindings()) {
            return true;
        }
        if (multiImg6.hasPendingBindings()) {
            return true;
        }
        if (multiImg7.hasPendingBindings()) {
            return true;
        }
        if (multiImg8.hasPendingBindings()) {
            return true;
        }
        if (multiImg9.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any single-variable bits, since 0x20000 alone
            // already makes every section of executeBindings run.
            mDirtyFlags = 131072;
        }
        // Children are invalidated too so their own views refresh in the same pass that
        // executeBindingsOn triggers.
        headerBinding.invalidateAll();
        forwardHeaderBinding.invalidateAll();
        multiImg1.invalidateAll();
        multiImg2.invalidateAll();
        multiImg3.invalidateAll();
        multiImg4.invalidateAll();
        multiImg5.invalidateAll();
        multiImg6.invalidateAll();
        multiImg7.invalidateAll();
        multiImg8.invalidateAll();
        multiImg9.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is matched against one setter; an unknown id returns false so the caller can
        // tell the layout does not declare that variable. For 233 the value is unboxed to boolean,
        // so it must be a non-null Boolean.
        if (155 == variableId) {
            setItemModel((KankanItemEntity) variable);
        }
        else if (95 == variableId) {
            setClickHandler((OnClickActionListener) variable);
        }
        else if (88 == variableId) {
            setHighlightKeys((List<String>) variable);
        }
        else if (233 == variableId) {
            setShowBottom((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like the other setters: store, mark the bit under the lock, notify observers of the
     * property, then schedule a rebind; several calls before the frame collapse into one
     * executeBindings pass.
     */
    public void setHighlightKeys(@Nullable List<String> highlightKeys) {
        this.mHighlightKeys = highlightKeys;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setItemModel(@Nullable KankanItemEntity itemModel) {
        this.mItem = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * The stored flag is not shown in this layout's own views; executeBindings forwards it to the
     * header's forward-visibility setter whenever bit 0x10000 or 0x20000 is set.
     */
    public void setShowBottom(boolean showBottom) {
        this.mExpanded = showBottom;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable OnClickActionListener clickHandler) {
        this.mCallback = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is handed to every child as well, so LiveData inside the includes follows the
        // same lifecycle as this item.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        forwardHeaderBinding.setLifecycleOwner(lifecycleOwner);
        multiImg1.setLifecycleOwner(lifecycleOwner);
        multiImg2.setLifecycleOwner(lifecycleOwner);
        multiImg3.setLifecycleOwner(lifecycleOwner);
        multiImg4.setLifecycleOwner(lifecycleOwner);
        multiImg5.setLifecycleOwner(lifecycleOwner);
        multiImg6.setLifecycleOwner(lifecycleOwner);
        multiImg7.setLifecycleOwner(lifecycleOwner);
        multiImg8.setLifecycleOwner(lifecycleOwner);
        multiImg9.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects which dirty bit to set; case 6 is the theme holder registered
        // in executeBindings, the rest are child bindings. Ids outside 0–12 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMultiImgOne((IncludeKankanMultiImgBinding) object, fieldId);
            case 1 :
                return onChangeForwardHeader((HeaderItemKankanContentForwardBinding) object, fieldId);
            case 2 :
                return onChangeMultiImgTwo((IncludeKankanMultiImgBinding) object, fieldId);
            case 3 :
                return onChangeMultiImgThree((IncludeKankanMultiImgBinding) object, fieldId);
            case 4 :
                return onChangeMultiImgFour((IncludeKankanMultiImgBinding) object, fieldId);
            case 5 :
                return onChangeMultiImgFive((IncludeKankanMultiImgBinding) object, fieldId);
            case 6 :
                return onChangeThemeField((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 7 :
                return onChangeHeader((HeaderItemKankanContentBinding) object, fieldId);
            case 8 :
                return onChangeMultiImgEight((IncludeKankanMultiImgBinding) object, fieldId);
            case 9 :
                return onChangeMultiImgNine((IncludeKankanMultiImgBinding) object, fieldId);
            case 10 :
                return onChangeMultiImgTen((IncludeKankanMultiImgBinding) object, fieldId);
            case 11 :
                return onChangeFooter((FooterItemKankanContentBinding) object, fieldId);
            case 12 :
                return onChangeMultiImgTwelve((IncludeKankanMultiImgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMultiImgOne(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        // Only a whole-object change (BR._all) from the child counts; a change to a single
        // property returns false and sets no bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
    private boolean onChangeForwardHeader(HeaderItemKankanContentForwardBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }
    private boolean onChangeMultiImgTwo(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }
    private boolean onChangeMultiImgThree(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }
    private boolean onChangeMultiImgFour(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }
    private boolean onChangeMultiImgFive(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }
    /**
     * Bit 0x40 set here is part of the masks 0x2a040 and 0x20040, so a theme switch recomputes the
     * colours and summary text without touching image data.
     */
    private boolean onChangeThemeField(androidx.databinding.ObservableField<ThemeColors> themeField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }
    private boolean onChangeHeader(HeaderItemKankanContentBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }
    private boolean onChangeMultiImgEight(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }
    private boolean onChangeMultiImgNine(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }
    private boolean onChangeMultiImgTen(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }
    private boolean onChangeFooter(FooterItemKankanContentBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }
    private boolean onChangeMultiImgTwelve(IncludeKankanMultiImgBinding ViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called while binding runs sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KankanItemEntity itemModel = this.mItem;
        OnClickActionListener clickHandler = this.mCallback;
        List<String> highlightKeys = this.mHighlightKeys;
        boolean showBottom = this.mExpanded;
        ContentItemModel itemModelContentItem = null;
        List<String> itemModelAdditionalContentImageUrl = null;
        CharSequence itemModelAdditionalContentTitleEmoji = null;
        SpannableString summaryText = null;
        String imgMultiImgZero = null;
        String imgMultiImgOne = null;
        String imgMultiImgFive = null;
        String imgMultiImgSix = null;
        String imgMultiImgSeven = null;
        String imgMultiImgEight = null;
        boolean showTitle = false;
        boolean showSingleImage = false;
        boolean isFourImages = false;
        boolean showImageRowOne = false;
        boolean showImageRowTwo = false;
        boolean showImageRowThree = false;
        boolean showImageRowFour = false;
        int positionIndex2 = 0;
        int positionIndex3 = 0;
        int positionIndex4 = 0;
        int contentColor = 0;
        int imgNoImage = 0;
        int bgColor = 0;
        int textColor = 0;
        int listItemBgColor = 0;

        // item, highlight keys, theme or everything changed
        if ((dirtyFlags & 0x2a040L) != 0) {
            // Registering slot 6 on every pass keeps a listener on the current theme holder, so a
            // later change to it comes back through onChangeThemeField.
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(6, themeField);
            if (itemModel != null) {
                itemModelContentItem = itemModel.contentItem;
            }
            ThemeColors themeFieldGet = null;
            if (themeField != null) {
                themeFieldGet = themeField.get();
            }
            ContentItemModel itemModelAdditionalContent = null;
            if (itemModelContentItem != null) {
                itemModelAdditionalContent = itemModelContentItem.additionalContent;
            }
            // Used only as the highlight colour for keywords in the summary; without a theme it
            // falls back to 0.
            int defaultColor = themeFieldGet != null ? themeFieldGet.defaultColor : 0;
            // Item data (title, URLs, counts, positions) is derived only when the item changed or
            // everything is invalid; a highlight or theme change alone skips this block and the
            // URL locals stay null.
            long itemChanged = dirtyFlags & 0x22000L;
            if (itemChanged != 0) {
                String itemModelAdditionalContentTitle = null;
                if (itemModelAdditionalContent != null) {
                    itemModelAdditionalContentTitleEmoji = itemModelAdditionalContent.title_emoji;
                    itemModelAdditionalContentImageUrl = itemModelAdditionalContent.imageUrl;
                    itemModelAdditionalContentTitle = itemModelAdditionalContent.title;
                }
                if (itemModelAdditionalContentImageUrl != null) {
                    imgMultiImgSeven = getFromList(itemModelAdditionalContentImageUrl, 7);
                    imgMultiImgSix = getFromList(itemModelAdditionalContentImageUrl, 6);
                    imgMultiImgFive = getFromList(itemModelAdditionalContentImageUrl, 5);
                    imgMultiImgOne = getFromList(itemModelAdditionalContentImageUrl, 1);
                    imgMultiImgEight = getFromList(itemModelAdditionalContentImageUrl, 8);
                    imgMultiImgZero = getFromList(itemModelAdditionalContentImageUrl, 0);
                }
                // lengthEx handles a null list here, since imageUrl may be absent; the flags below
                // are all derived from this one count.
                int imageCount = Util.lengthEx(itemModelAdditionalContentImageUrl);
                showTitle = Util.isNotEmpty(itemModelAdditionalContentTitle);
                // Example counts: 1 image shows imageView and imageRowTwo only; 4 shows rows one,
                // two and three; 7 or more also shows imageRowFour.
                showImageRowOne = imageCount > 1;
                isFourImages = imageCount == 4;
                showImageRowTwo = imageCount > 0;
                showSingleImage = imageCount == 1;
                showImageRowThree = imageCount > 3;
                showImageRowFour = imageCount > 6;
                if (itemChanged != 0) {
                    // These are local-only bits that pick which URLs are fetched below: 0x40000
                    // and 0x80000 are covered by 0x20040000 and 0x480000 in either case, so URLs 2
                    // and 3 are always fetched, while 0x10000000 only comes with the non-four
                    // branch, so URL 4 is fetched only when the count is not 4.
                    if (isFourImages) {
                        dirtyFlags |= 0x80000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x22000L) != 0) {
                    dirtyFlags |= showSingleImage ? 0x200000L : 0x100000L;
                }
                // with four images the second row holds images 2 and 3 only
                positionIndex2 = isFourImages ? -1 : 2;
                // With four images the middle cell shows nothing at position -1, and the next two
                // cells show URLs 2 and 3 with positions 2 and 3; otherwise positions run 2, 3, 4
                // in order.
                positionIndex4 = isFourImages ? 3 : 4;
                positionIndex3 = isFourImages ? 2 : 3;
            }
            summaryText = FontUtils.highlightKeyword(defaultColor,
                    itemModelAdditionalContent != null ? itemModelAdditionalContent.summary_emoji : null, highlightKeys);
            // Colours stay 0 unless the theme or everything changed, and they are applied only
            // under the same mask below, so the zeros are never written to views.
            if ((dirtyFlags & 0x20040L) != 0 && themeFieldGet != null) {
                contentColor = themeFieldGet.t2Color;
                imgNoImage = themeFieldGet.imgNoImageWithoutBorder;
                bgColor = themeFieldGet.b6Color;
                textColor = themeFieldGet.t1Color;
                listItemBgColor = themeFieldGet.selectorListItemBgB1;
            }
        }
        // Each mask pairs one variable bit with 0x20000, so a full invalidation refreshes every
        // section.
        long clickHandlerDirty = dirtyFlags & 0x24000L;
        long showBottomDirty = dirtyFlags & 0x30000L;
        long itemDirty = dirtyFlags & 0x22000L;
        int contentWidth = 0;
        if (itemDirty != 0) {
            // The available width is the screen width minus 84 dp converted to pixels; loadImage
            // uses it to size the single image.
            contentWidth = DataModule.SCREEN_WIDTH - ResUtil.dip2px(84.0F);
        }
        String imageOneUrl = null;
        if (itemDirty != 0) {
            // The large image only gets a URL when exactly one image exists; for any other count
            // it is given null and hidden.
            imageOneUrl = showSingleImage ? imgMultiImgZero : null;
        }
        String imageUrlThree = null;
        // getFromList from ViewDataBinding returns null for an index beyond the list, so short
        // lists simply leave later cells empty.
        if ((dirtyFlags & 0x20040000L) != 0 && itemModelAdditionalContentImageUrl != null) {
            imageUrlThree = getFromList(itemModelAdditionalContentImageUrl, 3);
        }
        String imageUrlTwo = null;
        if ((dirtyFlags & 0x480000L) != 0 && itemModelAdditionalContentImageUrl != null) {
            imageUrlTwo = getFromList(itemModelAdditionalContentImageUrl, 2);
        }
        String imageUrlFour = null;
        if ((dirtyFlags & 0x10000000L) != 0 && itemModelAdditionalContentImageUrl != null) {
            imageUrlFour = getFromList(itemModelAdditionalContentImageUrl, 4);
        }
        String imgMultiImgTwo = null;
        String imgMultiImgThree = null;
        String imgMultiImgFour = null;
        if (itemDirty != 0) {
            // Example with URLs a, b, c, d (count 4): multiImg3 gets null, multiImg4 gets c and
            // multiImg5 gets d; with five URLs a–e they get c, d and e.
            imgMultiImgThree = isFourImages ? imageUrlTwo : imageUrlThree;
            imgMultiImgFour = isFourImages ? imageUrlThree : imageUrlFour;
            imgMultiImgTwo = !isFourImages ? imageUrlTwo : null;
        }
        // The ellipsized body text gets the keywords on its own path, separate from summaryText.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.ellipsizeLayout.setHighlightKeys(highlightKeys);
        }
        // Children receive the whole entity or its contentItem and bind their own parts; they
        // render when executeBindingsOn runs at the end of this method.
        if (itemDirty != 0) {
            this.ellipsizeLayout.setItemModel(itemModelContentItem);
            this.footerBinding.setItemModel(itemModelContentItem);
            this.headerBinding.setContentItem(itemModel);
            this.forwardHeaderBinding.setContentItem(itemModel);
            BindingAdapters.setVisible(this.imageView, showSingleImage);
            BindingAdapters.loadImage(this.imageView, imageOneUrl, contentWidth,
                    this.imageView.getResources().getDimension(2131167044));
            this.multiImg1.setImageUrl(imgMultiImgZero);
            this.multiImg2.setImageUrl(imgMultiImgOne);
            this.multiImg3.setImageUrl(imgMultiImgTwo);
            this.multiImg3.setPosition(positionIndex2);
            this.multiImg4.setImageUrl(imgMultiImgThree);
            this.multiImg4.setPosition(positionIndex3);
            this.multiImg5.setImageUrl(imgMultiImgFour);
            this.multiImg5.setPosition(positionIndex4);
            this.multiImg6.setImageUrl(imgMultiImgFive);
            this.multiImg7.setImageUrl(imgMultiImgSix);
            this.multiImg8.setImageUrl(imgMultiImgSeven);
            this.multiImg9.setImageUrl(imgMultiImgEight);
            TextViewBindingAdapter.setText(this.titleText, itemModelAdditionalContentTitleEmoji);
            BindingAdapters.setVisible(this.titleText, showTitle);
            BindingAdapters.setVisible(this.imageRowOne, showImageRowOne);
            BindingAdapters.setVisible(this.imageRowTwo, showImageRowTwo);
            BindingAdapters.setVisible(this.imageRowThree, showImageRowThree);
            BindingAdapters.setVisible(this.imageRowFour, showImageRowFour);
        }
        // Only the plain header receives this flag; the forward header is never told about it.
        if (showBottomDirty != 0) {
            this.headerBinding.setForwardVisible(showBottom);
        }
        // The placeholder and failure images share one theme drawable, and the root background is
        // converted from a colour int to a drawable.
        if ((dirtyFlags & 0x20040L) != 0) {
            BindingAdapters.setPlaceholderImage(this.imageView, imgNoImage);
            BindingAdapters.setFailureImage(this.imageView, imgNoImage);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(bgColor));
            this.layoutRoot.setBackgroundResource(listItemBgColor);
            this.titleText.setTextColor(textColor);
            this.contentText.setTextColor(contentColor);
        }
        // Fixed cell positions and the click listener are set only on a full rebind because they
        // never depend on the item; cells 3–5 get their positions in the item block instead.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.multiImg1.setPosition(0);
            this.multiImg2.setPosition(1);
            this.multiImg6.setPosition(5);
            this.multiImg7.setPosition(6);
            this.multiImg8.setPosition(7);
            this.multiImg9.setPosition(8);
        }
        // The same handler is shared by all nine cells; each cell reports its own position when
        // tapped.
        if (clickHandlerDirty != 0) {
            this.multiImg1.setClickListener(clickHandler);
            this.multiImg2.setClickListener(clickHandler);
            this.multiImg3.setClickListener(clickHandler);
            this.multiImg4.setClickListener(clickHandler);
            this.multiImg5.setClickListener(clickHandler);
            this.multiImg6.setClickListener(clickHandler);
            this.multiImg7.setClickListener(clickHandler);
            this.multiImg8.setClickListener(clickHandler);
            this.multiImg9.setClickListener(clickHandler);
        }
        // Recomputed under the same mask that built summaryText, so it is reapplied when the item,
        // the keywords or the theme changes.
        if ((dirtyFlags & 0x2a040L) != 0) {
            BindingAdapters.setSpannableText(this.contentText, summaryText);
        }
        // Children run after this binding has set their variables, so they render the new values
        // in the same frame; calling this on a child with nothing pending is harmless.
        executeBindingsOn(headerBinding);
        executeBindingsOn(forwardHeaderBinding);
        executeBindingsOn(multiImg1);
        executeBindingsOn(multiImg2);
        executeBindingsOn(multiImg3);
        executeBindingsOn(multiImg4);
        executeBindingsOn(multiImg5);
        executeBindingsOn(multiImg6);
        executeBindingsOn(multiImg7);
        executeBindingsOn(multiImg8);
        executeBindingsOn(multiImg9);
        executeBindingsOn(footerBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnClickActionListener clickHandler = mCallback;
        KankanItemEntity itemModel = mItem;
        // The handler and item are read once into locals, then every link from the item down to
        // imageUrl is checked; any null link means the tap is ignored.
        if (clickHandler != null && itemModel != null) {
            ContentItemModel itemModelContentItem = itemModel.contentItem;
            if (itemModelContentItem != null) {
                ContentItemModel itemModelContentItemAdditionalContent = itemModelContentItem.additionalContent;
                if (itemModelContentItemAdditionalContent != null) {
                    List<String> itemModelContentItemAdditionalContentImageUrl = itemModelContentItemAdditionalContent.imageUrl;
                    if (itemModelContentItemAdditionalContentImageUrl != null) {
                        // A tap on the single image always reports index 0 and the first URL,
                        // which is the only image present when that view is visible.
                        clickHandler.onClickAction(callbackArg_0, getFromList(itemModelContentItemAdditionalContentImageUrl, 0), 0);
                    }
                }
            }
        }
    }

    /**
     * Delegates so that both entry points set the same bit and notify the same property id.
     */
    public void setCallback(@Nullable OnClickActionListener value) {
        setClickHandler(value);
    }
}
