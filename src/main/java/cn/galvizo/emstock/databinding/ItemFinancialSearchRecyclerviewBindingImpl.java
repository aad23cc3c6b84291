/*
 * Shows one search result: the fund abbreviation and the fund code in brackets, each with the
 * search keyword highlighted in the theme's c5Color. The row also gets the list selector
 * background and themed text colors. setKeyword and setGoods set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, and the static ThemeUtil.theme field is registered
 * as local field 0 so that theme changes come back through onFieldChange.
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

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFinancialSearchRecyclerviewBindingImpl extends ItemFinancialSearchRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final DigitalTextView codeText;

    /**
     * Bit 0x2 is set, and id 87 is notified, the same id that setVariable matches for keyword. The
     * highlight is redone because mask 0xf contains 0x2.
     */
    @Override
    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is set, and id 71 is notified, which setVariable matches for goods.
     */
    @Override
    public void setGoods(@Nullable FinancialListGoods goods) {
        this.goods = goods;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public ItemFinancialSearchRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root, the container, the name and the code at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }

    private ItemFinancialSearchRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.codeText = (DigitalTextView) bindings[3];
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the initial bit. It is inside masks 0xf and 0x9, so it redraws everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (87 == variableId) {
            setKeyword((String) variable);
        }
        else if (71 == variableId) {
            setGoods((FinancialListGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change of the theme field marks bit 0x1 and requests a rebind.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so setter bits that arrive during
            // the pass survive for the next one.
            mDirtyFlags = 0;
        }
        String keyword = this.keyword;
        FinancialListGoods goods = this.goods;
        int containerBackground = 0;
        String goodsFundCode = null;
        int themeC5Color = 0;
        CharSequence fundAbbrHighlighted = null;
        String goodsFundAbbr = null;
        int themeT1Color = 0;
        ThemeColors themeThemeColors = null;
        int themeT3Color = 0;
        SpannableString fundCodeHighlighted = null;

        // 0xf matches every bit. The highlighted texts depend on the theme, the keyword and the
        // goods together, so any change rebuilds them.
        if ((dirtyFlags & 0xfL) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);
                if (themeField != null) {
                    themeThemeColors = themeField.get();
                }
            if(goods != null) {
                goodsFundCode = goods.fundCode;
                goodsFundAbbr = goods.fundAbbr;
            }
                // 0x9 means theme or initial. With no theme colors, the background resource and
                // both colors stay 0.
                if((dirtyFlags & 0x9L) != 0) {
                    if(themeThemeColors != null) {
                        containerBackground = themeThemeColors.selectorListItem;
                        themeT1Color = themeThemeColors.t1Color;
                        themeT3Color = themeThemeColors.t3Color;
                    }
                }
            // The highlight color is read on every pass, since each pass rebuilds the highlighted
            // texts.
            if(themeThemeColors != null) {
                themeC5Color = themeThemeColors.c5Color;
            }
                // the keyword is highlighted in both the name and the bracketed code
                String goodsFundCodeOpenParen = "(" + goodsFundCode;
                fundAbbrHighlighted = FontUtils.highlightKeyword(themeC5Color, goodsFundAbbr, keyword);
                // The code is wrapped in brackets before highlighting. A fundCode of "ABC" becomes
                // "(ABC)", and null goods give "(null)" through string concatenation.
                fundCodeHighlighted = FontUtils.highlightKeyword(themeC5Color, goodsFundCodeOpenParen + ")", keyword);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The background and the colors change only on a theme pass or the initial pass.
            this.container.setBackgroundResource(containerBackground);
            this.nameText.setTextColor(themeT1Color);
            this.codeText.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The texts are set on every pass, because any input can change them.
            TextViewBindingAdapter.setText(this.nameText, fundAbbrHighlighted);
            TextViewBindingAdapter.setText(this.codeText, fundCodeHighlighted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): keyword
        flag 2 (0x4L): goods
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
