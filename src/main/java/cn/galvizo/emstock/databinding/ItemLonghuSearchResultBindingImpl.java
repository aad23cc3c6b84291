/*
 * Renders one search hit as a single text line: the stock name or the department name, chosen by
 * item.isStock, with the keyword highlighted in the theme's c5Color. Item, keyword and theme
 * changes each set their own bit in mDirtyFlags and request a rebind. executeBindings rebuilds the
 * highlighted text on any of them, but it rewrites the background and text color only on theme or
 * full refreshes.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.longhubang.LongHuSearchResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemLonghuSearchResultBindingImpl extends ItemLonghuSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped separately; the root at slot 0 and the text at slot 1 both come from
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView contentText;

    public ItemLonghuSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLonghuSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xf text mask and the 0x9 color mask, so a full refresh
                // redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 185 and 87 match the ids reported by setItem and setKeyword; any other id returns
        // false.
        if (185 == variableId) {
            setItem((LongHuSearchResponse.SearchResultItem) variable);
        }
        else if (87 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable LongHuSearchResponse.SearchResultItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            // For example, a keyword change alone gives 0x4, which hits mask 0xf (new highlight)
            // but not mask 0x9, so the colors are not touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only a whole-object change marks the theme dirty; other field ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LongHuSearchResponse.SearchResultItem item = this.item;
        int selectorListItem = 0;
        int t3Color = 0;
        String keyword = this.keyword;
        int c5Color = 0;
        String itemDepartName = null;
        String itemStockName = null;
        boolean itemIsStock = false;
        ThemeColors themeHolderColor = null;
        SpannableString fontUtilsHighlightKeywordTe = null;
        ObservableField<ThemeColors> ThemeUtil_themeHolder = null;

        // Any of the four input bits rebuilds the text, because the highlight depends on item,
        // keyword and c5Color together.
        if ((dirtyFlags & 0xfL) != 0) {

            // read ThemeUtil.themeHolder
            ThemeUtil_themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtil_themeHolder);

            // A null item leaves isStock false, so the department path is taken; with no item to
            // read, a null name reaches highlightKeyword.
            if(item != null) {
                // read item.isStock
                itemIsStock = item.isStock;
            }

            if ((dirtyFlags & 0xfL) != 0) {
                // The branch bit decides which name is read below: 0x20 reads stockName and 0x10
                // reads departName, and the other name stays null.
                if(itemIsStock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if (ThemeUtil_themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderColor = ThemeUtil_themeHolder.get();
            }
            // The selector and t3Color are needed only on theme or full refreshes (mask 0x9).
            if((dirtyFlags & 0x9L) != 0) {
                if(themeHolderColor != null) {
                    // read themeHolderColor.selectorListItem
                    selectorListItem = themeHolderColor.selectorListItem;
                    // read themeHolderColor.t3Color
                    t3Color = themeHolderColor.t3Color;
                }
            }
            // c5Color is read on every pass of this block because the highlight needs it even when
            // only the item or keyword changed.
            if(themeHolderColor != null) {
                // read themeHolderColor.c5Color
                c5Color = themeHolderColor.c5Color;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            if(item != null) {
                // read item.departName
                itemDepartName = item.departName;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if(item != null) {
                // read item.stockName
                itemStockName = item.stockName;
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, with isStock true, stockName, the keyword and c5Color go in; with
            // isStock false, departName is used instead.
            fontUtilsHighlightKeywordTe = FontUtils.highlightKeyword(c5Color, itemIsStock ? itemStockName : itemDepartName, keyword);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no theme colors, selectorListItem is 0, and setBackgroundResource(0) removes
            // the background.
            this.rootLayout.setBackgroundResource(selectorListItem);
            this.contentText.setTextColor(t3Color);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.contentText, fontUtilsHighlightKeywordTe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): keyword
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): item.isStock is false
        flag 5 (0x20L): item.isStock is true
    flag mapping end*/
}
