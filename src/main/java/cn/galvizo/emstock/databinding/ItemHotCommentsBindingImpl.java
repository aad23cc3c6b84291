/*
 * Binds one hot-comments list row to a NewsItem2. The news title and formatted publish time go
 * into two text views, and the first three Goods of the item's goods list go into three included
 * goods-tag bindings. Colors come from the shared ThemeUtil.themeHolder. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they cover: 0x1 marks a theme
 * change, 0x2 to 0x8 the three tags, 0x10 a new item, and 0x20 a full refresh that redoes every
 * view.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemHotCommentsBindingImpl extends ItemHotCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20 and
     * schedules the first full bind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    static {
        // Seven slots hold the root, the three bound views inside it and the three includes, at
        // indexes 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three includes sit inside the view at index 2 (mboundView2) and are stored at
        // indexes 4, 5 and 6, which the private constructor casts to
        // IncludeHotCommentsGoodsTagBinding in that order.
        sIncludes.setIncludes(2, 
            new String[] {"include_hot_comments_goods_tag", "include_hot_comments_goods_tag", "include_hot_comments_goods_tag"},
            new int[] {4, 5, 6},
            new int[] {R.layout.include_hot_comments_goods_tag, R.layout.include_hot_comments_goods_tag, R.layout.include_hot_comments_goods_tag});
        // No view is reached by id alone, so there is no id-to-index table.
        sViewsWithIds = null;
    }


    public ItemHotCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns views and includes in an array indexed as
        // sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHotCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved: slot 0 for the theme field and slots 1 to 3, which
        // onFieldChange routes to the three goods tags.
        super(bindingComponent, root, 4
            , (IncludeHotCommentsGoodsTagBinding) bindings[4]
            , (IncludeHotCommentsGoodsTagBinding) bindings[5]
            , (IncludeHotCommentsGoodsTagBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find that bound view;
        // setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the includes as children of this binding, so their rebind requests are handled
        // through it.
        setContainedBinding(this.goodsTagBinding1);
        setContainedBinding(this.goodsTagBinding2);
        setContainedBinding(this.goodsTagBinding3);
        setRootTag(root);
        // Schedules the first bind with every view marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x20 already selects every branch
                // in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The tags keep their own dirty state, so each is invalidated separately.
        goodsTagBinding1.invalidateAll();
        goodsTagBinding2.invalidateAll();
        goodsTagBinding3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if any of the three tags
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goodsTagBinding1.hasPendingBindings()) {
            return true;
        }
        if (goodsTagBinding2.hasPendingBindings()) {
            return true;
        }
        if (goodsTagBinding3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the id that setNewsItem reports through notifyPropertyChanged. Any other id
        // leaves state untouched and returns false. A non-null value that is not a NewsItem2 fails
        // the cast with ClassCastException, while null is accepted.
        if (185 == variableId) {
            setNewsItem((cn.galvizo.acg.act.info.news.NewsItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsItem(@Nullable cn.galvizo.acg.act.info.news.NewsItem2 NewsItem) {
        // Stores the item in the superclass field item, which executeBindings reads. Bit 0x10
        // makes the next pass rebuild the texts, the goods tags and the title color. Null is
        // allowed and clears those views.
        this.item = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each tag gets the same lifecycle owner as this binding.
        goodsTagBinding1.setLifecycleOwner(lifecycleOwner);
        goodsTagBinding2.setLifecycleOwner(lifecycleOwner);
        goodsTagBinding3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        // An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemMFirstGoodsTag((IncludeHotCommentsGoodsTagBinding) object, fieldId);
            case 2 :
                return onChangeItemMSecondGoodsTag((IncludeHotCommentsGoodsTagBinding) object, fieldId);
            case 3 :
                return onChangeItemMThirdGoodsTag((IncludeHotCommentsGoodsTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-field change (BR._all) counts; any other field id returns false and sets
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMFirstGoodsTag(IncludeHotCommentsGoodsTagBinding ItemMFirstGoodsTag, int fieldId) {
        // Same rule as the theme: a BR._all change of the first tag sets 0x2, and the next two
        // handlers set 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSecondGoodsTag(IncludeHotCommentsGoodsTagBinding ItemMSecondGoodsTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMThirdGoodsTag(IncludeHotCommentsGoodsTagBinding ItemMThirdGoodsTag, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.info.news.NewsItem2 newsItem = item;
        // 0x31 covers the theme, a new item and a full refresh, since any of them can change the
        // title color.
        long newsItemOrThemeFlags = dirtyFlags & 0x31L;
        int titleColor = 0;
        Goods secondGoods;
        Goods thirdGoods;
        Goods firstGoods;
        boolean itemChecked;
        String newsTitle;
        String itemPublishTime;
        if (newsItemOrThemeFlags != 0L) {
            // Texts and goods are recomputed only for a new item or a full refresh (0x30). A
            // theme-only pass leaves them null, and they are not written below.
            if ((dirtyFlags & 0x30L) != 0L) {
                News newsItemNews;
                List<Goods> newsItemGoodsList;
                if (newsItem != null) {
                    newsItemGoodsList = newsItem.getGoodsList();
                    newsItemNews = newsItem.getNews();
                } else {
                    newsItemGoodsList = null;
                    newsItemNews = null;
                }
                if (newsItemGoodsList != null) {
                    // getFromList yields null for a null list or an index past the end. For
                    // example, a list of two goods binds goodsTagBinding3 to null, and the list
                    // order is kept across the three tags.
                    secondGoods = ViewDataBinding.getFromList(newsItemGoodsList, 1);
                    thirdGoods = ViewDataBinding.getFromList(newsItemGoodsList, 2);
                    firstGoods = ViewDataBinding.getFromList(newsItemGoodsList, 0);
                } else {
                    firstGoods = null;
                    secondGoods = null;
                    thirdGoods = null;
                }
                long newsItemNewsPublishTime;
                if (newsItemNews != null) {
                    newsItemNewsPublishTime = newsItemNews.getPublishTime();
                    newsTitle = newsItemNews.getTitle();
                } else {
                    // Missing news still yields a formatted date, computed from publish time 0.
                    newsItemNewsPublishTime = 0L;
                    newsTitle = null;
                }
                itemPublishTime = InfoUtils.formatDate(newsItemNewsPublishTime);
            } else {
                firstGoods = null;
                secondGoods = null;
                thirdGoods = null;
                newsTitle = null;
                itemPublishTime = null;
            }
            if (newsItem != null) {
                // isChecked is read on every pass that touches the title color, including
                // theme-only passes, because the color choice depends on it.
                itemChecked = newsItem.isChecked();
            } else {
                itemChecked = false;
            }
            if (newsItemOrThemeFlags != 0L) {
                // Local bits 0x80 (checked) and 0x40 (unchecked) exist only in this pass's copy
                // and decide which theme color the block at 281 reads.
                if (itemChecked) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            itemChecked = false;
            firstGoods = null;
            newsTitle = null;
            itemPublishTime = null;
            secondGoods = null;
            thirdGoods = null;
        }
        // 0x21 means the theme changed or a full refresh is due. Field v is then read as
        // checkedColor, which is also used at 309 for the publish-time text.
        long themeFlags = dirtyFlags & 0x21L;
        ThemeColors themeColors;
        int checkedColor;
        if (themeFlags != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            // Registers the static theme field in slot 0 so a theme switch triggers onChangeTheme.
            // This runs again on each pass, because ThemeUtil.themeHolder may be a different instance.
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                checkedColor = themeColors.v;
            } else {
                checkedColor = 0;
            }
        } else {
            themeColors = null;
            checkedColor = 0;
        }
        int uncheckedColor;
        // Runs whenever a checked branch was chosen above, and re-reads the theme because a pass
        // with only 0x10 skips the previous block. Example: setNewsItem on an unchecked item gives
        // dirtyFlags 0x10, then 0x40 is added, so uncheckedColor becomes field t and titleColor
        // takes it.
        if ((dirtyFlags & 0xc0L) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            uncheckedColor = (dirtyFlags & 0x40L) != 0L && themeColors != null ? themeColors.t : 0;
            if ((dirtyFlags & 0x80L) != 0L && themeColors != null) {
                checkedColor = themeColors.v;
            }
        } else {
            uncheckedColor = 0;
        }
        long titleColorFlags = dirtyFlags & 0x31L;
        if (titleColorFlags != 0L) {
            // The title color is written on every pass covered by 0x31: checkedColor for a checked
            // item, uncheckedColor otherwise.
            titleColor = itemChecked ? checkedColor : uncheckedColor;
        }
        if (titleColorFlags != 0L) {
            this.mboundView1.setTextColor(titleColor);
        }
        // Texts and goods are pushed only for a new item or a full refresh, so a theme switch
        // never clears them.
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, newsTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemPublishTime);
            this.goodsTagBinding1.setGoods(firstGoods);
            this.goodsTagBinding2.setGoods(secondGoods);
            this.goodsTagBinding3.setGoods(thirdGoods);
        }
        // The publish-time text takes field v whenever the theme or a full refresh is dirty,
        // whatever the checked state.
        if (themeFlags != 0L) {
            this.mboundView3.setTextColor(checkedColor);
        }
        // The tags run their pending bindings now, so the Goods set above reach their views in
        // this same pass.
        executeBindingsOn(goodsTagBinding1);
        executeBindingsOn(goodsTagBinding2);
        executeBindingsOn(goodsTagBinding3);
    }

}
