/*
 * Binds one large-image news row. The news item supplies the title, large image URL, date, view
 * count and an included tag layout, and the shared theme holder supplies text colours, placeholder
 * and failure images and the row background drawable. Setters and the theme listener OR bits into
 * mDirtyFlags under the lock. executeBindings copies and clears them, recomputes only the values
 * whose masks match, writes them to the views and then runs the included tag binding. There is no
 * index variable, so flag 0x4 marks a full invalidate.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemInfoLargeImageBindingImpl extends ItemInfoLargeImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 7 is the include_news_tags layout, nested in the view at slot 3, the RelativeLayout
        // around the image.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"include_news_tags"},
            new int[] {7},
            new int[] {cn.galvizo.emstock.R.layout.include_news_tags});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    private final android.widget.RelativeLayout imageContainer;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeNewsTagsBinding newsTagsBinding;
    @NonNull
    private final android.widget.TextView extraText;

    public ItemInfoLargeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, in the same order that the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInfoLargeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the theme holder. Slots 4 and 5
        // become dateView and viewCountView in the parent.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.imageContainer = (android.widget.RelativeLayout) bindings[3];
        this.imageContainer.setTag(null);
        this.newsTagsBinding = (cn.galvizo.emstock.databinding.IncludeNewsTagsBinding) bindings[7];
        // Registering the included binding ties it to this binding, so its bind runs through this
        // one's executeBindings.
        setContainedBinding(this.newsTagsBinding);
        this.extraText = (android.widget.TextView) bindings[6];
        this.extraText.setTag(null);
        this.dateView.setTag(null);
        this.viewCountView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside masks 0x7, 0x5 and 0x6, so every value is recomputed. The 0x18
                // block is reached through the checked bit that the pass sets.
                mDirtyFlags = 0x4L;
        }
        // The tag layout is invalidated too, so it is redrawn in the same pass.
        newsTagsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the setters' lock. Pending work in the included binding also
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newsTagsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185, the id setItem passes to notifyPropertyChanged, is accepted. Any other id
        // returns false.
        if (185 == variableId) {
            setItem((cn.galvizo.acg.act.info.news.NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.galvizo.acg.act.info.news.NewsItem2 Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 matches masks 0x7 and 0x6. Texts, the image URL and the title colour are redone,
            // but the theme-only writes in the 0x5 block are skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newsTagsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the theme holder, is handled.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a BR._all notice sets 0x1. Returning true asks the caller for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass re-marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.info.news.NewsItem2 item = this.item;
        cn.galvizo.acg.data.protocol.webapi.info.News item1 = null;
        java.lang.String imageViewGetValue = null;
        java.lang.String itemNewsGetTitle = null;
        boolean itemIsChecked = false;
        java.lang.String viewCountViewGetValue = null;
        java.lang.String TextViewBindingAdapter_setTextDirtyFlagsDateViewGetValue2 = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeGetValue = null;
        android.graphics.drawable.Drawable rootLayoutColorItemBgEnsorConvertColorToDrawableConvertColorToDrawable = null;
        int imageViewColorImgInfoNoImage = 0;
        int imageViewColorImgLoadFailedTheme = 0;
        int t3ColorTheme = 0;
        int t1Color = 0;
        int titleViewColortra1PerTheme = 0;

        // 0x7 covers theme, item and full invalidate. Each one needs the checked state, because
        // the title colour depends on both item and theme.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                long itemNewsGetPublishTime2 = 0;

                if (item != null) {
                    // read item.news
                    item1 = item.getNews();
                }

                // With no item or news, the title and image URL stay null and the publish time
                // stays 0. formatViewCount still receives the null news object, and formatDate
                // receives 0.
                if (item1 != null) {
                    // read item.news.publishTime
                    itemNewsGetPublishTime2 = item1.getPublishTime();
                    // read item.news.title
                    itemNewsGetTitle = item1.getTitle();
                    // read item.news.largeImage
                    imageViewGetValue = item1.getLargeImage();
                }
                // read InfoUtils.formatViewCount(item.news)
                viewCountViewGetValue = cn.galvizo.acg.util.InfoUtils.formatViewCount(item1);
                // read InfoUtils.formatDate(item.news.publishTime)
                TextViewBindingAdapter_setTextDirtyFlagsDateViewGetValue2 = cn.galvizo.acg.util.InfoUtils.formatDate(itemNewsGetPublishTime2);
            }

                // Read on every 0x7 change, so a theme-only pass still picks the right title
                // colour.
                if (item != null) {
                    // read item.checked
                    itemIsChecked = item.isChecked();
                }
            // Checked sets 0x10 and unchecked sets 0x8, on the local copy. For example, an item
            // change for an unchecked item gives 0x2 | 0x8 = 0xa, which enters the 0x18 block
            // below.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // 0x5 covers theme and full invalidate. It re-registers slot 0 on ThemeUtil.themeHolder.
        // If the holder or its value is null, every theme value stays 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // local field 0 observes the shared theme holder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    ThemeGetValue = themeHolder.get();
                }

                int rootLayoutColorSelectorListItemContextThemeItemBgEnsor = 0;
                if (ThemeGetValue != null) {
                    t3ColorTheme = ThemeGetValue.t3Theme;
                    rootLayoutColorSelectorListItemContextThemeItemBgEnsor = ThemeGetValue.selectorListItem;
                    imageViewColorImgInfoNoImage = ThemeGetValue.imgInfoNoImageLarge;
                    imageViewColorImgLoadFailedTheme = ThemeGetValue.imgLoadFailedWide;
                }
                // getDrawble is called even when no theme value was read, and then it receives 0.
                rootLayoutColorItemBgEnsorConvertColorToDrawableConvertColorToDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(rootLayoutColorSelectorListItemContextThemeItemBgEnsor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Read again because an item-only pass skips the block above and leaves
                // ThemeGetValue null. Registration is refreshed on that path as well.
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                cn.galvizo.acg.helper.theme.ThemeColors ThemeGetValue1 = themeHolder != null ? themeHolder.get() : ThemeGetValue;

                // Only the needed colour is read: t1 for unchecked, t3 for checked.
                if ((dirtyFlags & 0x8L) != 0 && ThemeGetValue1 != null) {
                    t1Color = ThemeGetValue1.t1Theme;
                }
                if ((dirtyFlags & 0x10L) != 0 && ThemeGetValue1 != null) {
                    t3ColorTheme = ThemeGetValue1.t3Theme;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // checked items use the t3 colour, others the t1 colour
                titleViewColortra1PerTheme = itemIsChecked ? t3ColorTheme : t1Color;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Theme writes: the row background drawable, the large placeholder and wide failure
            // images for the image view, and t3 for the extra, date and view-count text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutColorItemBgEnsorConvertColorToDrawableConvertColorToDrawable);
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.imageView, imageViewColorImgInfoNoImage);
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.imageView, imageViewColorImgLoadFailedTheme);
            extraText.setTextColor(t3ColorTheme);
            dateView.setTextColor(t3ColorTheme);
            viewCountView.setTextColor(t3ColorTheme);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            titleView.setTextColor(titleViewColortra1PerTheme);
        }
        // Item writes. The image URL goes through bindImageUriExt, and the news object, which may
        // be null, goes to the tag layout.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemNewsGetTitle);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.imageView, imageViewGetValue);
            newsTagsBinding.setNews(item1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, TextViewBindingAdapter_setTextDirtyFlagsDateViewGetValue2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, viewCountViewGetValue);
        }
        // Runs the included binding last, so the news handed to it above is shown in this pass.
        executeBindingsOn(newsTagsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item not checked
        flag 4 (0x10L): item checked
    flag mapping end*/
}
