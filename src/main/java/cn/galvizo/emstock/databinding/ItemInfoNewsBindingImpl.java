/*
 * Binds one small-image news row. The item supplies the thumbnail URL, its visibility by item
 * type, the title, date, view count and an included tag layout, and the shared theme holder
 * supplies text colours, placeholder and failure images and the row background. Setters and the
 * theme listener OR bits into mDirtyFlags under the lock. executeBindings copies and clears them,
 * recomputes only the values whose masks match, writes them to the views and then runs the
 * included tag binding. Flag 0x4 marks a full invalidate.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemInfoNewsBindingImpl extends ItemInfoNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 7 is the include_news_tags layout, nested in slot 2, the contentLayout
        // RelativeLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_news_tags"},
            new int[] {7},
            new int[] {cn.galvizo.emstock.R.layout.include_news_tags});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeNewsTagsBinding newsTagsBinding;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView extraText;

    public ItemInfoNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, in the order that the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInfoNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the theme holder. Slots 1, 4 and 5
        // become imageView, dateView and viewCountView in the parent.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.newsTagsBinding = (cn.galvizo.emstock.databinding.IncludeNewsTagsBinding) bindings[7];
        // Registering the included binding ties it to this binding, so its bind runs through this
        // one's executeBindings.
        setContainedBinding(this.newsTagsBinding);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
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
                // 0x4 falls inside masks 0x7, 0x5 and 0x6, so a full pass follows. The 0x60 block
                // is reached through the checked bit set during the pass.
                mDirtyFlags = 0x4L;
        }
        // The tag layout is invalidated too, so a full rebind also redraws it.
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
            // 0x2 matches masks 0x7 and 0x6. Text, thumbnail, visibility and title colour are
            // redone, but the theme-only writes in the 0x5 block are skipped.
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
        java.lang.String TextViewBindingAdapter_setTextDirtyFlagsDateViewGetValue1 = null;
        boolean itemIsChecked = false;
        java.lang.String itemNewsGetTitle1 = null;
        java.lang.String itemNewsGetSmallImage = null;
        java.lang.String viewCountViewGetValue = null;
        int isTypeVisiInvisi = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeGetValue = null;
        int imageViewColorImgInfoNoImageTheme = 0;
        int imageViewColorImgLoadFailedTheme = 0;
        int rootLayoutColorSelectorListItemContextThemeItemBg = 0;
        int t3ColorThemeT3 = 0;
        int t1ColorT1 = 0;
        int titleViewColortra2Buy = 0;

        // 0x7 covers theme, item and full invalidate. All three need the checked state for the
        // title colour.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                int itemNewsItemType = 0;
                long itemNewsGetPublishTime = 0;

                if (item != null) {
                    // read item.news
                    item1 = item.getNews();
                    // read item.itemType
                    itemNewsItemType = item.getItemType();
                }
                // With no item or news, the thumbnail URL and title stay null and the publish time
                // stays 0. formatViewCount still receives the null news object, and formatDate
                // receives 0.
                if (item1 != null) {
                    // read item.news.smallImage
                    itemNewsGetSmallImage = item1.getSmallImage();
                    // read item.news.publishTime
                    itemNewsGetPublishTime = item1.getPublishTime();
                    // read item.news.title
                    itemNewsGetTitle1 = item1.getTitle();
                }
                // read InfoUtils.formatViewCount(item.news)
                viewCountViewGetValue = cn.galvizo.acg.util.InfoUtils.formatViewCount(item1);
                // A null item leaves the type at 0, so it takes the default branch. For example,
                // itemType 3 sets 0x8 and View.VISIBLE, while itemType 0 sets 0x10 and View.GONE,
                // which removes the image from layout instead of keeping its space.
                boolean isDefaultType = itemNewsItemType == 0;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isDefaultType ? 0x10L : 0x8L;
                }
                // read InfoUtils.formatDate(item.news.publishTime)
                TextViewBindingAdapter_setTextDirtyFlagsDateViewGetValue1 = cn.galvizo.acg.util.InfoUtils.formatDate(itemNewsGetPublishTime);
                // the image is hidden for the default item type
                isTypeVisiInvisi = isDefaultType ? android.view.View.GONE : android.view.View.VISIBLE;
            }

                // Read on every 0x7 change, so a theme-only pass still picks the right title
                // colour.
                if (item != null) {
                    // read item.checked
                    itemIsChecked = item.isChecked();
                }
            // Checked sets 0x40 and unchecked sets 0x20, on the local copy. For example, a
            // theme-only pass on an unchecked item gives 0x1 | 0x20 = 0x21, which enters the 0x60
            // block.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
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

                if (ThemeGetValue != null) {
                    imageViewColorImgInfoNoImageTheme = ThemeGetValue.imgInfoNoImage;
                    t3ColorThemeT3 = ThemeGetValue.t3Theme;
                    rootLayoutColorSelectorListItemContextThemeItemBg = ThemeGetValue.selectorListItem;
                    imageViewColorImgLoadFailedTheme = ThemeGetValue.imgLoadFailed1;
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // Read again because an item-only pass skips the block above and leaves
                // ThemeGetValue null. Registration is refreshed on that path as well.
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                cn.galvizo.acg.helper.theme.ThemeColors ThemeGetValue1 = themeHolder != null ? themeHolder.get() : ThemeGetValue;

                // Only the needed colour is read: t1 for unchecked, t3 for checked.
                if ((dirtyFlags & 0x20L) != 0 && ThemeGetValue1 != null) {
                    t1ColorT1 = ThemeGetValue1.t1Theme;
                }
                if ((dirtyFlags & 0x40L) != 0 && ThemeGetValue1 != null) {
                    t3ColorThemeT3 = ThemeGetValue1.t3Theme;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // checked items use the t3 colour, others the t1 colour
                titleViewColortra2Buy = itemIsChecked ? t3ColorThemeT3 : t1ColorT1;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Theme writes: the placeholder and failure images for the thumbnail, the row
            // background resource, and t3 for the extra, date and view-count text.
            cn.galvizo.acg.share.binding.BindingAdapters.bindPlaceholderImage(this.imageView, imageViewColorImgInfoNoImageTheme);
            cn.galvizo.acg.share.binding.BindingAdapters.bindFailureImage(this.imageView, imageViewColorImgLoadFailedTheme);
            rootLayout.setBackgroundResource(rootLayoutColorSelectorListItemContextThemeItemBg);
            extraText.setTextColor(t3ColorThemeT3);
            dateView.setTextColor(t3ColorThemeT3);
            viewCountView.setTextColor(t3ColorThemeT3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility and thumbnail change only on item changes, so a theme change keeps the
            // current visibility. The news object, which may be null, goes to the tag layout.
            imageView.setVisibility(isTypeVisiInvisi);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.imageView, itemNewsGetSmallImage);
            newsTagsBinding.setNews(item1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemNewsGetTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, TextViewBindingAdapter_setTextDirtyFlagsDateViewGetValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, viewCountViewGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title colour is written on both theme and item changes, using the checked choice
            // above.
            titleView.setTextColor(titleViewColortra2Buy);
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
        flag 3 (0x8L): item.itemType != 0
        flag 4 (0x10L): item.itemType == 0
        flag 5 (0x20L): item not checked
        flag 6 (0x40L): item checked
    flag mapping end*/
}
