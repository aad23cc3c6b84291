/*
 * Binds a feed content item to its views: title, expandable summary, either one large image or a
 * three-row grid of up to nine cells, and the included header and footer. Setters and observed
 * changes set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * then snapshots and clears those bits and updates only the views whose inputs changed. Theme
 * colors come from a shared observable field that is registered during each pass, so a theme
 * change also schedules a rebind. A click on the large image reaches onItemClick through a
 * ClickListener and is forwarded to the handler with the first image URL.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.kankan.OnClickActionListener;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.listener.ClickListener;

import java.util.List;

public class ItemKankanContentNormalBindingImpl extends ItemKankanContentNormalBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the header at slot 8 and the footer at slot 18. Grid rows at
        // slots 5, 6 and 7 each include three cells: slots 9-11, 12-14 and 15-17.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"header_item_kankan_content", "footer_item_kankan_content"},
            new int[] {8, 18},
            new int[] {R.layout.header_item_kankan_content,
                R.layout.footer_item_kankan_content});
        sIncludes.setIncludes(5, 
            new String[] {"include_kankan_multi_img", "include_kankan_multi_img", "include_kankan_multi_img"},
            new int[] {9, 10, 11},
            new int[] {R.layout.include_kankan_multi_img,
                R.layout.include_kankan_multi_img,
                R.layout.include_kankan_multi_img});
        sIncludes.setIncludes(6, 
            new String[] {"include_kankan_multi_img", "include_kankan_multi_img", "include_kankan_multi_img"},
            new int[] {12, 13, 14},
            new int[] {R.layout.include_kankan_multi_img,
                R.layout.include_kankan_multi_img,
                R.layout.include_kankan_multi_img});
        sIncludes.setIncludes(7, 
            new String[] {"include_kankan_multi_img", "include_kankan_multi_img", "include_kankan_multi_img"},
            new int[] {15, 16, 17},
            new int[] {R.layout.include_kankan_multi_img,
                R.layout.include_kankan_multi_img,
                R.layout.include_kankan_multi_img});
        sViewsWithIds = null;
    }
    /**
     * The root and the four grid containers have no public fields, so they are kept here for
     * toggling visibility and setting the background.
     */
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mMultiImageLayout;
    @NonNull
    private final LinearLayout mImageRowOne;
    @NonNull
    private final LinearLayout mImageRowTwo;
    @NonNull
    private final LinearLayout mImageRowThree;
    /**
     * A single listener set on the large image. The 1 given to ClickListener is the source id
     * later passed back to onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mImageClickListener;

    public ItemKankanContentNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 19 slots. The private constructor reads
        // fixed indices from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemKankanContentNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observed local fields, matching cases 0 to 11 in onFieldChange. Slot
        // 1 is the title, slot 2 the ellipsize layout, slot 3 the large image, and slots 8 to 18
        // the included bindings.
        super(bindingComponent, root, 12
            , (cn.galvizo.acg.act.kankan.KankanEllipsizeTextLayout) bindings[2]
            , (cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) bindings[18]
            , (cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[9]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[10]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[11]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[12]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[13]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[14]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[15]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[16]
            , (cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) bindings[17]
            , (android.widget.TextView) bindings[1]
            );
        // Each found view has its tag cleared. Each include is registered with setContainedBinding
        // so it is attached to this binding.
        this.ellipsizeLayout.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.image.setTag(null);
        setContainedBinding(this.imageOne);
        setContainedBinding(this.imageTwo);
        setContainedBinding(this.imageThree);
        setContainedBinding(this.imageFour);
        setContainedBinding(this.imageFive);
        setContainedBinding(this.imageSix);
        setContainedBinding(this.imageSeven);
        setContainedBinding(this.imageEight);
        setContainedBinding(this.imageNine);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mMultiImageLayout = (android.widget.LinearLayout) bindings[4];
        this.mMultiImageLayout.setTag(null);
        this.mImageRowOne = (android.widget.LinearLayout) bindings[5];
        this.mImageRowOne.setTag(null);
        this.mImageRowTwo = (android.widget.LinearLayout) bindings[6];
        this.mImageRowTwo.setTag(null);
        this.mImageRowThree = (android.widget.LinearLayout) bindings[7];
        this.mImageRowThree.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass can attach it to the large image.
        mImageClickListener = new ClickListener(this, 1);
        // Field initializers run before this point, so this replaces the all-ones initial value of
        // mDirtyFlags with just the full-refresh bit 0x10000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 is part of every mask executeBindings tests (0x11000, 0x12000,
                // 0x10020, 0x14000, 0x18000), so a full invalidation refreshes every view group.
                // The included bindings keep their own flags and are invalidated separately.
                mDirtyFlags = 0x10000L;
        }
        header.invalidateAll();
        imageOne.invalidateAll();
        imageTwo.invalidateAll();
        imageThree.invalidateAll();
        imageFour.invalidateAll();
        imageFive.invalidateAll();
        imageSix.invalidateAll();
        imageSeven.invalidateAll();
        imageEight.invalidateAll();
        imageNine.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or any of the eleven included
            // bindings does. The checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (imageOne.hasPendingBindings()) {
            return true;
        }
        if (imageTwo.hasPendingBindings()) {
            return true;
        }
        if (imageThree.hasPendingBindings()) {
            return true;
        }
        if (imageFour.hasPendingBindings()) {
            return true;
        }
        if (imageFive.hasPendingBindings()) {
            return true;
        }
        if (imageSix.hasPendingBindings()) {
            return true;
        }
        if (imageSeven.hasPendingBindings()) {
            return true;
        }
        if (imageEight.hasPendingBindings()) {
            return true;
        }
        if (imageNine.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 155 is the item, 88 the highlight keys, 233 expanded and 96
        // the handler. Any other id changes nothing and returns false. For 233 the cast unboxes
        // the value, so passing null throws NullPointerException.
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.kankan.KankanItemEntity) variable);
        }
        else if (88 == variableId) {
            setHighlightKeys((java.util.List<java.lang.String>) variable);
        }
        else if (233 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (96 == variableId) {
            setHandler((cn.galvizo.acg.act.kankan.OnClickActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable KankanItemEntity Item) {
        // Each setter stores its value, sets its own bit (item 0x1000, highlight keys 0x2000,
        // expanded 0x4000, handler 0x8000), notifies observers under the same id and schedules a
        // rebind. Several calls made before the next pass therefore collapse into one
        // executeBindings run.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setHighlightKeys(@Nullable java.util.List<java.lang.String> HighlightKeys) {
        this.mHighlightKeys = HighlightKeys;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable OnClickActionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every included binding so they all follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        imageOne.setLifecycleOwner(lifecycleOwner);
        imageTwo.setLifecycleOwner(lifecycleOwner);
        imageThree.setLifecycleOwner(lifecycleOwner);
        imageFour.setLifecycleOwner(lifecycleOwner);
        imageFive.setLifecycleOwner(lifecycleOwner);
        imageSix.setLifecycleOwner(lifecycleOwner);
        imageSeven.setLifecycleOwner(lifecycleOwner);
        imageEight.setLifecycleOwner(lifecycleOwner);
        imageNine.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names which observed object changed: slots 0-4 and 6-11 are included
        // bindings, and slot 5 is the theme field registered in executeBindings. Each handler sets
        // bit 1 << localFieldId, so slot 5 sets 0x20. It returns true only for a whole-object
        // change (BR._all), and ViewDataBinding then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImageOne((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 1 :
                return onChangeImageTwo((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 2 :
                return onChangeImageThree((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 3 :
                return onChangeImageFour((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 4 :
                return onChangeImageFive((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 5 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 6 :
                return onChangeHeader((cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding) object, fieldId);
            case 7 :
                return onChangeImageSeven((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 8 :
                return onChangeImageNine((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 9 :
                return onChangeFooter((cn.galvizo.emstock.databinding.FooterItemKankanContentBinding) object, fieldId);
            case 10 :
                return onChangeImageSix((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
            case 11 :
                return onChangeImageEight((cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageOne(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageTwo(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageThree(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageFour(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageFive(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Bit 0x20 falls inside the theme mask 0x10020 in executeBindings, so a theme change
        // recolors this item on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(cn.galvizo.emstock.databinding.HeaderItemKankanContentBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageSeven(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageSeven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageNine(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageNine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(cn.galvizo.emstock.databinding.FooterItemKankanContentBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageSix(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageEight(cn.galvizo.emstock.databinding.IncludeKankanMultiImgBinding ImageEight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called while views update sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so one pass works from a consistent set of values.
        KankanItemEntity item = mItem;
        List<String> highlightKeys = mHighlightKeys;
        boolean expanded = mExpanded;
        OnClickActionListener handler = mHandler;
        // Item-derived values are recomputed when the item changed (0x1000) or on a full refresh
        // (0x10000).
        long itemDirtyFlags = dirtyFlags & 0x11000L;
        boolean isFourImages;
        boolean hasSummary;
        String imageUrl0;
        int singleImageWidth;
        boolean isSingleImage;
        boolean hasMoreThanOneImage;
        String imageUrl7;
        boolean hasTitle;
        int imageFourPosition;
        String imageUrl6;
        boolean hasMoreThanSixImages;
        String imageUrl8;
        CharSequence titleEmoji;
        List<String> imageUrls;
        ContentItemModel contentItem;
        boolean hasImages;
        String imageUrl1;
        boolean hasMoreThanThreeImages;
        int imageThreePosition;
        String imageUrl5;
        int imageFivePosition;
        if (itemDirtyFlags != 0L) {
            int screenWidth = DataModule.SCREEN_WIDTH;
            if (item != null) {
                contentItem = item.contentItem;
            } else {
                contentItem = null;
            }
            // The large image width is screen width less 34dp in pixels. For example, if
            // dip2px(34) returns 102 on a 1080-pixel screen, the width is 978.
            singleImageWidth = screenWidth - ResUtil.dip2px(34.0F);
            String summary;
            String title;
            if (contentItem != null) {
                summary = contentItem.summary;
                title = contentItem.title;
                imageUrls = contentItem.imageUrl;
                titleEmoji = contentItem.title_emoji;
            } else {
                summary = null;
                imageUrls = null;
                title = null;
                titleEmoji = null;
            }
            hasSummary = Util.isNotEmpty(summary);
            hasTitle = Util.isNotEmpty(title);
            // The count sets the flags passed to bindGoneUnless below. A count of exactly 1 sets
            // isSingleImage for the large image; above 1 sets the grid container flag; above 0 row
            // one; above 3 row two; above 6 row three.
            int imageCount = Util.lengthEx(imageUrls);
            if (imageUrls != null) {
                // getFromList yields null for an index past the end of the list. With three URLs,
                // entries 5 to 8 come out null, so those cells receive no URL.
                imageUrl0 = ViewDataBinding.getFromList(imageUrls, 0);
                imageUrl8 = ViewDataBinding.getFromList(imageUrls, 8);
                imageUrl7 = ViewDataBinding.getFromList(imageUrls, 7);
                imageUrl6 = ViewDataBinding.getFromList(imageUrls, 6);
                imageUrl5 = ViewDataBinding.getFromList(imageUrls, 5);
                imageUrl1 = ViewDataBinding.getFromList(imageUrls, 1);
            } else {
                imageUrl1 = null;
                imageUrl0 = null;
                imageUrl8 = null;
                imageUrl7 = null;
                imageUrl6 = null;
                imageUrl5 = null;
            }
            hasMoreThanThreeImages = imageCount > 3;
            isSingleImage = imageCount == 1;
            hasMoreThanSixImages = imageCount > 6;
            hasMoreThanOneImage = imageCount > 1;
            isFourImages = imageCount == 4;
            hasImages = imageCount > 0;
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= isSingleImage ? 0x10000000L : 0x8000000L;
            }
            // These extra bits record which grid branch was taken, so the later lookups of URL
            // indices 2, 3 and 4 run only where a cell uses them. 0x200000 (index 4) is set only
            // without four images. Index 3 is covered by 0x400000 or 0x2000000, and index 2 by
            // 0x4000000 or 0x20000000, so those two are read in both cases.
            if ((dirtyFlags & 0x11000L) != 0L) {
                if (isFourImages) {
                    dirtyFlags |= 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x20000000L;
                }
            }
            // A cell's position follows the URL index it shows. With four images, cell three is
            // blank at -1, cell four shows index 2 and cell five shows index 3. Otherwise the
            // three cells show indices 2, 3 and 4.
            imageFivePosition = isFourImages ? 3 : 4;
            imageThreePosition = isFourImages ? -1 : 2;
            imageFourPosition = isFourImages ? 2 : 3;
        } else {
            // Without an item change these are placeholders. None of them is applied, because
            // every item view update below is guarded by the same mask.
            imageUrl0 = null;
            imageUrl5 = null;
            contentItem = null;
            imageUrls = null;
            imageUrl1 = null;
            titleEmoji = null;
            imageUrl8 = null;
            imageUrl7 = null;
            imageUrl6 = null;
            isFourImages = false;
            singleImageWidth = 0;
            isSingleImage = false;
            imageFourPosition = 0;
            hasSummary = false;
            imageThreePosition = 0;
            imageFivePosition = 0;
            hasTitle = false;
            hasMoreThanSixImages = false;
            hasMoreThanThreeImages = false;
            hasImages = false;
            hasMoreThanOneImage = false;
        }
        // Highlight keys refresh on their own change (0x2000) or on a full refresh.
        long highlightKeysDirtyFlags = dirtyFlags & 0x12000L;
        long themeDirtyFlags = dirtyFlags & 0x10020L;
        int textColor;
        int noImageRes;
        int itemBackground;
        if (themeDirtyFlags != 0L) {
            // The shared theme is registered as local field 5 on each pass, so a later change to
            // it reaches onChangeTheme. Without this call, a theme switch would not recolor the
            // item.
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(5, theme);
            ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                noImageRes = themeColors.imgNoImageWithoutBorder;
                textColor = themeColors.t1Color;
                itemBackground = themeColors.selectorListItemBgB1;
            } else {
                // With no theme value, the background, text color and image resource all fall back
                // to 0.
                itemBackground = 0;
                noImageRes = 0;
                textColor = 0;
            }
        } else {
            itemBackground = 0;
            noImageRes = 0;
            textColor = 0;
        }
        // Expanded uses bit 0x4000 and the handler uses 0x8000, each combined with the
        // full-refresh bit.
        long expandedDirtyFlags = dirtyFlags & 0x14000L;
        long handlerDirtyFlags = dirtyFlags & 0x18000L;
        String imageUrl4;
        if ((dirtyFlags & 0x200000L) != 0L && imageUrls != null) {
            imageUrl4 = ViewDataBinding.getFromList(imageUrls, 4);
        } else {
            imageUrl4 = null;
        }
        String imageUrl3;
        if ((dirtyFlags & 0x2400000L) != 0L && imageUrls != null) {
            imageUrl3 = ViewDataBinding.getFromList(imageUrls, 3);
        } else {
            imageUrl3 = null;
        }
        String imageUrl2;
        if ((dirtyFlags & 0x24000000L) != 0L && imageUrls != null) {
            imageUrl2 = ViewDataBinding.getFromList(imageUrls, 2);
        } else {
            imageUrl2 = null;
        }
        // The large image gets a URL only when exactly one image exists. With two or more it is
        // given null.
        String singleImageUrl = itemDirtyFlags != 0L && isSingleImage ? imageUrl0 : null;
        // with exactly four images the grid is laid out two by two, so the cells shift
        String imageFourUrl;
        String imageThreeUrl;
        String imageFiveUrl;
        // For example, with five URLs cells three, four and five get indices 2, 3 and 4. With four
        // URLs cell three gets null, and cells four and five take indices 2 and 3.
        if (itemDirtyFlags != 0L) {
            imageFourUrl = isFourImages ? imageUrl2 : imageUrl3;
            imageThreeUrl = !isFourImages ? imageUrl2 : null;
            imageFiveUrl = isFourImages ? imageUrl3 : imageUrl4;
        } else {
            imageFiveUrl = null;
            imageThreeUrl = null;
            imageFourUrl = null;
        }

        if (itemDirtyFlags != 0L) {
            BindingAdapters.bindGoneUnless(this.ellipsizeLayout, hasSummary);
            this.ellipsizeLayout.setItemModel(contentItem);
            this.footer.setItemModel(contentItem);
            this.header.setContentItem(item);
            BindingAdapters.bindGoneUnless(this.image, isSingleImage);
            BindingAdapters.bindControllerUri(this.image, singleImageUrl, singleImageWidth, this.image.getResources().getDimension(2131167088));
            // Cells one, two and six to nine always take a fixed URL index. Only cells three to
            // five shift in the four-image case.
            this.imageOne.setImageUrl(imageUrl0);
            this.imageTwo.setImageUrl(imageUrl1);
            this.imageThree.setImageUrl(imageThreeUrl);
            this.imageThree.setPosition(imageThreePosition);
            this.imageFour.setImageUrl(imageFourUrl);
            this.imageFour.setPosition(imageFourPosition);
            this.imageFive.setImageUrl(imageFiveUrl);
            this.imageFive.setPosition(imageFivePosition);
            this.imageSix.setImageUrl(imageUrl5);
            this.imageSeven.setImageUrl(imageUrl6);
            this.imageEight.setImageUrl(imageUrl7);
            this.imageNine.setImageUrl(imageUrl8);
            BindingAdapters.bindGoneUnless(this.mMultiImageLayout, hasMoreThanOneImage);
            BindingAdapters.bindGoneUnless(this.mImageRowOne, hasImages);
            BindingAdapters.bindGoneUnless(this.mImageRowTwo, hasMoreThanThreeImages);
            BindingAdapters.bindGoneUnless(this.mImageRowThree, hasMoreThanSixImages);
            BindingAdapters.bindGoneUnless(this.title, hasTitle);
            // The shown text is title_emoji, while the visibility flag comes from title being
            // non-empty.
            TextViewBindingAdapter.setText(this.title, titleEmoji);
        }
        if (highlightKeysDirtyFlags != 0L) {
            this.ellipsizeLayout.setHighlightKeys(highlightKeys);
        }
        if (expandedDirtyFlags != 0L) {
            // The expanded state is handed to the header as setForwardVisible.
            this.header.setForwardVisible(expanded);
        }
        if (themeDirtyFlags != 0L) {
            // The same theme resource is passed as both the failure and the placeholder image.
            BindingAdapters.bindFailureImage(this.image, noImageRes);
            BindingAdapters.bindPlaceholderImage(this.image, noImageRes);
            this.mRootLayout.setBackgroundResource(itemBackground);
            this.title.setTextColor(textColor);
        }
        // Runs only on a full refresh. These values never depend on the item: the large image
        // listener and the fixed positions of cells one, two and six to nine.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.image.setOnClickListener(mImageClickListener);
            this.imageOne.setPosition(0);
            this.imageTwo.setPosition(1);
            this.imageSix.setPosition(5);
            this.imageSeven.setPosition(6);
            this.imageEight.setPosition(7);
            this.imageNine.setPosition(8);
        }
        if (handlerDirtyFlags != 0L) {
            // Every grid cell gets the same handler, which may be null. The large image instead
            // goes through mImageClickListener and onItemClick.
            this.imageOne.setClickListener(handler);
            this.imageTwo.setClickListener(handler);
            this.imageThree.setClickListener(handler);
            this.imageFour.setClickListener(handler);
            this.imageFive.setClickListener(handler);
            this.imageSix.setClickListener(handler);
            this.imageSeven.setClickListener(handler);
            this.imageEight.setClickListener(handler);
            this.imageNine.setClickListener(handler);
        }
        // Included bindings run their own pending work after receiving this pass's values, so they
        // bind with those values in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(imageOne);
        executeBindingsOn(imageTwo);
        executeBindingsOn(imageThree);
        executeBindingsOn(imageFour);
        executeBindingsOn(imageFive);
        executeBindingsOn(imageSix);
        executeBindingsOn(imageSeven);
        executeBindingsOn(imageEight);
        executeBindingsOn(imageNine);
        executeBindingsOn(footer);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // The item and handler are read at click time, so later setItem or setHandler calls take
        // effect without resetting the listener. The click is forwarded with the first URL and
        // index 0 only when the handler, item, contentItem and URL list are all non-null;
        // otherwise it does nothing.
        cn.galvizo.acg.act.kankan.KankanItemEntity item = mItem;
        cn.galvizo.acg.act.kankan.OnClickActionListener handler = mHandler;
        if (handler != null && item != null) {
            cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel itemContentItem = item.contentItem;
            if (itemContentItem != null) {
                java.util.List<java.lang.String> itemContentItemImageUrl = itemContentItem.imageUrl;
                if (itemContentItemImageUrl != null) {
                    handler.onClickAction(view, ViewDataBinding.getFromList(itemContentItemImageUrl, 0), 0);
                }
            }
        }
    }
    /**
     * Bits 0x1-0x800 belong to the observed local fields, 0x1000-0x8000 to the four variables and
     * 0x10000 to a full refresh. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
