/*
 * Binds the quick-attack detail screen's views to the shared theme and to a date held by an
 * L2QuickAttackDetailViewModel. Changes only set bits in mDirtyFlags: 0x1 when the theme
 * observable changes, 0x2 when the view model's date observable changes, 0x4 from setQuickAttack
 * and 0x8 from invalidateAll, and each of these then requests a rebind. executeBindings takes and
 * clears those bits under the lock and re-reads only the sources whose masks match. It
 * re-registers the observables it reads, then writes colours to backgrounds, the title bar and
 * three text views, and the formatted date to one text view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.market.l2.stockselection.quickattack.L2QuickAttackDetailViewModel;
import cn.galvizo.emstock.BR;

public class ActL2QuickattackDetailBindingImpl extends ActL2QuickattackDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found by resource id instead of by layout tag. They fill binding slots 8
        // and 9, which the constructor passes to the superclass as the ImageView and the
        // RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297148, 8);
        sViewsWithIds.put(2131298181, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.view.View mboundView7;

    public ActL2QuickattackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array with one slot per bound view, numbered 0 to 9, and
        // the private constructor then casts and hands out those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActL2QuickattackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding tracks: slot 0 is the theme
        // and slot 1 is the date, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Views located through their layout tags have the tag cleared with setTag(null), while
        // slots 8 and 9, found by id, are left alone.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        this.tvText1.setTag(null);
        this.tvText2.setTag(null);
        this.tvText3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, but 0x8 overlaps both
                // executeBindings masks (0x8 & 0x9 and 0x8 & 0xe are both nonzero), so the theme
                // block and the date block both run on the next pass.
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
        // Variable id 284 is the only id accepted, and any other id returns false with nothing
        // changed. A value of the wrong type fails the cast with ClassCastException.
        if (284 == variableId) {
            setQuickAttack((L2QuickAttackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickAttack(@Nullable L2QuickAttackDetailViewModel QuickAttack) {
        // The reference is stored before the flag is set, so the pass requested here reads the new
        // view model. Null is accepted, and with null the date is formatted from 0.
        this.mQuickAttack = QuickAttack;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from a registered observable is routed by its local slot, where 0 is the theme
        // and 1 is the date. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeInfoDate((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a change reported as BR._all sets the theme bit; any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoDate(androidx.databinding.ObservableLong InfoDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a bit set by another thread after
            // this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MDdate = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeGetValue = null;
        androidx.databinding.ObservableLong infoDate = null;
        long infoDateGet = 0;
        int tbColor = 0;
        int tbBlockColor = 0;
        int mainColor = 0;
        int titleBackgroundColor = 0;
        int titleColor = 0;
        int itemTextcolor = 0;
        cn.galvizo.acg.act.market.l2.stockselection.quickattack.L2QuickAttackDetailViewModel quickAttack = mQuickAttack;

        // Mask 0x9 is the theme bit or the invalidate bit. After only setQuickAttack the flags are
        // 0x4, 0x4 & 0x9 is 0, and so the theme is neither re-read nor re-applied.
        if ((dirtyFlags & 0x9L) != 0) {

                // read cn.galvizo.acg.util.ThemeUtil.theme
                theme = cn.galvizo.acg.util.ThemeUtil.theme;
            // Registering local field 0 here is what later routes theme changes to onChangeTheme.
            // It runs before the null check, so a null theme still updates the registration, and
            // with no theme value every colour stays 0 but is still applied.
            updateRegistration(0, theme);


                if (theme != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get()
                    themeGetValue = theme.get();
                }


                if (themeGetValue != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get().b1Color
                    tbColor = themeGetValue.b1Color;
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get().b2Color
                    tbBlockColor = themeGetValue.b2Color;
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get().t3Color
                    mainColor = themeGetValue.t3Color;
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get().l2Color
                    titleBackgroundColor = themeGetValue.l2Color;
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get().t5Color
                    titleColor = themeGetValue.t5Color;
                    // read cn.galvizo.acg.util.ThemeUtil.theme.get().titleBarColor
                    itemTextcolor = themeGetValue.titleBarColor;
                }
        }
        // Mask 0xe covers the date bit, the view-model bit and the invalidate bit, so replacing
        // the view model also moves the slot 1 registration to the new model's tradeDate
        // observable.
        if ((dirtyFlags & 0xeL) != 0) {

                if (quickAttack != null) {
                    // read quickAttack.infoDate
                    infoDate = quickAttack.tradeDate;
                }
                updateRegistration(1, infoDate);


                // When the view model or its date is missing, infoDateGet stays 0, and 0 is still
                // passed to formatInfoDate.
                if (infoDate != null) {
                    // read quickAttack.infoDate.get()
                    infoDateGet = infoDate.get();
                }
            // read cn.galvizo.acg.util.DateUtils.formatInfoDate(quickAttack.infoDate.get(),cn.galvizo.acg.util.DateUtils.mFormatDayY_M_D)
            MDdate = cn.galvizo.acg.util.DateUtils.formatInfoDate(infoDateGet, cn.galvizo.acg.util.DateUtils.mFormatDayY_M_D);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tbColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(tbBlockColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBackgroundColor));
            // The title bar's background uses titleBarColor, while its bottom line and text use
            // the l2 and t5 colours. The l2 colour also paints the background of the view in slot
            // 7.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTextcolor));
            this.title.setTitle_bottom_color(titleBackgroundColor);
            this.title.setTitle_txt_color(titleColor);
            this.tvText1.setTextColor(mainColor);
            this.tvText2.setTextColor(mainColor);
            this.tvText3.setTextColor(mainColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This text is written under the same 0xe mask as its read, so a theme-only change
            // (flags 0x1, 0x1 & 0xe = 0) leaves the date untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, MDdate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): quickAttack.infoDate
        flag 2 (0x4L): quickAttack
        flag 3 (0x8L): null
    flag mapping end*/
}
