/*
 * Binds one hot-stock news row. A news item and an index drive the icon, stock code, goods name,
 * news title, date and an included tag layout, and a shared observable theme supplies the colours
 * and backgrounds. Setters and the theme listener OR bits into mDirtyFlags under the object's
 * lock. executeBindings copies and clears those bits, recomputes only the values whose masks
 * match, writes them to the views and then runs the included tag binding. The constructor ends
 * with invalidateAll so that the first pass fills every view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemInfoHotStockBindingImpl extends ItemInfoHotStockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots, 0 to 7. Slot 7 is the include_news_tags layout, nested
        // inside the view at slot 0, which is the root ConstraintLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_news_tags"},
            new int[] {7},
            new int[] {cn.galvizo.emstock.R.layout.include_news_tags});
        // With no id table, mapBindings finds every view by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * This receives item.news in executeBindings. hasPendingBindings also checks its pending
     * state, and invalidateAll invalidates it too.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeNewsTagsBinding newsTagsBinding;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView codeView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView dateView;
    @NonNull
    private final android.view.View backgroundView;

    public ItemInfoHotStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-slot array in the same slot order that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInfoHotStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings registers on
        // the theme holder. Slots 1, 4 and 2 go to the parent constructor in that order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2]
            );
        // Each view's tag is cleared after lookup, which drops the marker that mapBindings matched
        // on.
        this.icon.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.newsTagsBinding = (cn.galvizo.emstock.databinding.IncludeNewsTagsBinding) bindings[7];
        // Registering the included binding ties it to this binding, so its bind runs through this
        // one's executeBindings.
        setContainedBinding(this.newsTagsBinding);
        this.codeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.codeView.setTag(null);
        this.dateView = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.dateView.setTag(null);
        this.backgroundView = (android.view.View) bindings[6];
        this.backgroundView.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 falls inside every base mask
                // that executeBindings tests: 0x8 & 0xb, 0x8 & 0x9, 0x8 & 0xa and 0x8 & 0xc are
                // all nonzero. The 0x30 block is then reached through the checked bit that the
                // pass itself sets.
                mDirtyFlags = 0x8L;
        }
        // The tag layout is invalidated as well, so a full rebind also redraws its views.
        newsTagsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use. Pending work in the included
            // binding also counts.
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
        // 185 is the id setItem passes to notifyPropertyChanged, and 173 is the one setIndex
        // passes. Any other id returns false, so the caller knows the variable was not taken.
        if (185 == variableId) {
            setItem((cn.galvizo.acg.act.info.news.NewsItem2) variable);
        }
        else if (173 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 matches masks 0xb and 0xa. The next pass rereads news, goods, date and checked
     * state, but it skips the theme-only writes and the icon image.
     */
    public void setItem(@Nullable cn.galvizo.acg.act.info.news.NewsItem2 Item) {
        this.mNewsItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included tag binding observes the same lifecycle.
        newsTagsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme holder, is observed, so any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a BR._all notice sets flag 0x1. Returning true tells the caller that a rebind is
        // needed.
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
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // re-marks its bit for the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.info.news.NewsItem2 item = mNewsItem;
        int index = this.mIndex;
        java.lang.String dateViewGetValue = null;
        int iconColorT2Theme = 0;
        cn.galvizo.acg.data.protocol.webapi.info.News itemNews = null;
        java.lang.String itemNewsGetTitle = null;
        java.lang.String itemNewsGetCode = null;
        java.lang.String itemNewsGetName = null;
        boolean itemIsChecked = false;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeGetValue = null;
        int constraintLayoutColorItemBg = 0;
        int t3ColorTheme = 0;
        int t1ColorT1 = 0;
        int l2ColorTheme = 0;
        int nameTextColortra1Per = 0;

        // 0xb covers theme, item and full invalidate. All three need the checked state, because
        // the title colour depends on both the item and the theme.
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xa covers item and full invalidate, so a theme-only change skips these reads.
            if ((dirtyFlags & 0xaL) != 0) {
                cn.galvizo.acg.share.model.Goods itemGoods = null;
                long itemNewsGetPublishTime = 0;

                if (item != null) {
                    // read item.news
                    itemNews = item.getNews();
                    // read item.goods
                    itemGoods = item.getGoods();
                }
                // With no item or news, the title stays null and the publish time stays 0, and
                // formatDate is still called with 0. With no goods, the code and name stay null.
                if (itemNews != null) {
                    // read item.news.publishTime
                    itemNewsGetPublishTime = itemNews.getPublishTime();
                    // read item.news.title
                    itemNewsGetTitle = itemNews.getTitle();
                }
                if (itemGoods != null) {
                    // read item.goods.code
                    itemNewsGetCode = itemGoods.getCode();
                    // read item.goods.name
                    itemNewsGetName = itemGoods.getName();
                }
                // read InfoUtils.formatDate(item.news.publishTime)
                dateViewGetValue = cn.galvizo.acg.util.InfoUtils.formatDate(itemNewsGetPublishTime);
            }

                // Read on every 0xb change, so that a theme-only pass still knows which colour the
                // title needs.
                if (item != null) {
                    // read item.checked
                    itemIsChecked = item.isChecked();
                }
            // Sets 0x20 for checked or 0x10 for unchecked, on the local copy only. For example, a
            // theme-only pass on a checked item gives 0x1 | 0x20 = 0x21, which enters the 0x30
            // block below.
            if((dirtyFlags & 0xbL) != 0) {
                if(itemIsChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // 0x9 covers theme and full invalidate. It re-registers observer slot 0 on
        // ThemeUtil.themeHolder and reads the colours. If the holder or its value is null, every
        // colour stays 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // local field 0 observes the shared theme holder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    ThemeGetValue = themeHolder.get();
                }

                if (ThemeGetValue != null) {
                    iconColorT2Theme = ThemeGetValue.rippleForegroundClick;
                    t3ColorTheme = ThemeGetValue.t3Theme;
                    l2ColorTheme = ThemeGetValue.l2Theme;
                    constraintLayoutColorItemBg = ThemeGetValue.selectorListItem;
                }
        }
        // The holder is read again here because an item-only pass such as 0x2 | 0x10 skips the
        // block above, which leaves ThemeGetValue null. Registration is refreshed on that path
        // too.
        if ((dirtyFlags & 0x30L) != 0) {

                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                cn.galvizo.acg.helper.theme.ThemeColors ThemeGetValue1 = themeHolder != null ? themeHolder.get() : ThemeGetValue;

                // Only the colour the title needs is read: t1 when unchecked, t3 when checked.
                if ((dirtyFlags & 0x10L) != 0 && ThemeGetValue1 != null) {
                    t1ColorT1 = ThemeGetValue1.t1Theme;
                }
                if ((dirtyFlags & 0x20L) != 0 && ThemeGetValue1 != null) {
                    t3ColorTheme = ThemeGetValue1.t3Theme;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // checked items use the t3 colour, others the t1 colour
                nameTextColortra1Per = itemIsChecked ? t3ColorTheme : t1ColorT1;
        }
        // 0xc covers index and full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.icon, index);
        }
        // Theme writes: icon foreground, root background resource, date text colour and a colour
        // drawable on the background view.
        if ((dirtyFlags & 0x9L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindForeground(this.icon, iconColorT2Theme);
            constraintLayout.setBackgroundResource(constraintLayoutColorItemBg);
            dateView.setTextColor(t3ColorTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
        }
        // nameText receives the news title and titleText the goods name, while codeView gets the
        // goods code. The tag layout receives the news object, which may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            newsTagsBinding.setNews(itemNews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, itemNewsGetCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateViewGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNewsGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemNewsGetName);
        }
        // The title colour is written on both theme and item changes, using the checked choice
        // made above.
        if ((dirtyFlags & 0xbL) != 0) {

            nameText.setTextColor(nameTextColortra1Per);
        }
        // Runs the included tag binding last, so the news passed to it above reaches its views in
        // this same pass.
        executeBindingsOn(newsTagsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): item
        flag 2 (0x4L): index
        flag 3 (0x8L): null
        flag 4 (0x10L): item not checked
        flag 5 (0x20L): item checked
    flag mapping end*/
}
