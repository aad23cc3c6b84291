/*
 * Keeps a list row's root background, a name text view and a divider in step with a FundCompany, a
 * keyword list and the shared theme holder. Setters and theme notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, reads the theme's
 * colours, passes c5Color, the company abbr and the keywords to FontUtils.highlightKeyword, and
 * pushes the results to the views. The bits are 0x1 theme, 0x2 company, 0x4 keywords and 0x8 full
 * refresh, and a mask over them gates each view update.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;
import cn.galvizo.emstock.BR;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemGlobalSearchResultFundconpanyBindingImpl extends ItemGlobalSearchResultFundconpanyBinding {

    // Both static tables are null because the layout has no included layouts and no views looked
    // up by id, so mapBindings finds every view through its binding tag.
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGlobalSearchResultFundconpanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-slot array: slot 0 is the root LinearLayout, slot 1 the name
        // TextView and slot 2 the divider View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGlobalSearchResultFundconpanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views once the
        // mapping is done.
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the row shows its data and colours even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone passes both the 0x9 and 0xf masks, so every view
            // is refreshed on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell that the variable does not
        // belong to this layout.
        if (185 == variableId) {
            setCompany((FundCompany) variable);
        } else if (88 == variableId) {
            setKeywords((java.util.List<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCompany(@Nullable FundCompany company) {
        this.mCompany = company;
        synchronized (this) {
            // The bit has to be set before requestRebind, because the scheduled executeBindings
            // only updates views whose mask includes a set bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeywords(@Nullable java.util.List<java.lang.String> keywords) {
        this.mKeywords = keywords;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        // Only whole-object changes of the holder count; returning true tells the base class that
        // the change affects bindings, so it schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundCompany company = mCompany;
        java.util.List<java.lang.String> keywords = mKeywords;
        java.lang.String companyAbbr = null;
        int c5Color = 0;
        int selectorListItem = 0;
        int t1Color = 0;
        android.text.SpannableString NameViewAndroidStringCompanyAbbr = null;
        int l2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil = null;

        if ((dirtyFlags & 0xfL) != 0) {




                // read company.abbr
                companyAbbr = (company) != null ? company.abbr : null;
                // read ThemeUtil.themeHolder
                ThemeUtil = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering on every pass keeps the observer attached to whatever holder the
                // static field references at that moment.
                updateRegistration(0, ThemeUtil);
                // read the current theme
                ThemeUtilTheme = (ThemeUtil != null) ? ThemeUtil.get() : null;


                if((dirtyFlags & 0xfL) != 0) {

                        if(ThemeUtilTheme != null) {
                            // read theme.c5Color
                            c5Color = ThemeUtilTheme.c5Color;
                        }
                }
                // Colours and the list-item selector are read only on a theme change or full
                // refresh (0x9). A company or keyword change alone leaves them at 0, but the code
                // below then also skips applying them.
                if((dirtyFlags & 0x9L) != 0) {

                        if(ThemeUtilTheme != null) {
                            // read theme.selectorListItem
                            selectorListItem = ThemeUtilTheme.selectorListItem;
                            // read theme.t1Color
                            t1Color = ThemeUtilTheme.t1Color;
                            // read theme.l2Color
                            l2Color = ThemeUtilTheme.l2Color;
                        }
                }
            // Example: setKeywords sets 0x4. That passes 0xf, so the name is highlighted again,
            // but fails 0x9, so the background and colours stay as they were.
            if((dirtyFlags & 0xfL) != 0) {


                // read cn.galvizo.acg.util.FontUtils.highlightKeyword(theme.c5Color, company.abbr, keywords)
                NameViewAndroidStringCompanyAbbr = cn.galvizo.acg.util.FontUtils.highlightKeyword(c5Color, companyAbbr, keywords);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // If no theme was available, selectorListItem is 0, and setBackgroundResource(0)
            // removes the root's background.
            this.mboundView0.setBackgroundResource(selectorListItem);
            this.nameView.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, NameViewAndroidStringCompanyAbbr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): company
        flag 2 (0x4L): keywords
        flag 3 (0x8L): null
    flag mapping end*/
}
