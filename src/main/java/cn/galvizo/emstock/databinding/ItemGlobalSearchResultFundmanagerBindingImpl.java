/*
 * Binds a fund manager search result row: the name of the manager's company, the manager name
 * highlighted against the keyword list, an indicator line, and theme colours from the shared
 * holder. The manager and keyword setters and theme notifications set dirty bits (0x1 theme, 0x2
 * manager, 0x8 keywords, 0x10 full refresh) and request a rebind. executeBindings snapshots and
 * clears the bits, then updates each view only when its mask matches: 0x11 for colours, 0x12 for
 * the company text and 0x1b for the name text.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.fund.FundManager;
import cn.galvizo.emstock.BR;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemGlobalSearchResultFundmanagerBindingImpl extends ItemGlobalSearchResultFundmanagerBinding {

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

    public ItemGlobalSearchResultFundmanagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 root LinearLayout, 1 name TextView, 2 company TextView and 3
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGlobalSearchResultFundmanagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.companyText.setTag(null);
        this.nameText.setTag(null);
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all three masks, so this call from the constructor refreshes every view
            // on the first pass.
            mDirtyFlags = 0x10L;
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
        // Id 185 maps to the manager, 129 to the selection flag and 88 to the keywords. A value
        // for 129 must be a non-null Boolean, because the cast unboxes it.
        if (185 == variableId) {
            setManager((FundManager) variable);
        } else if (129 == variableId) {
            setSelected((boolean) variable);
        } else if (88 == variableId) {
            setKeywords((java.util.List<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
    public void setManager(@Nullable FundManager manager) {
        this.mManager = manager;
        synchronized (this) {
            // 0x2 matches 0x12 and 0x1b, so a new manager refreshes both the company text and the
            // highlighted name, but not the colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeywords(@Nullable java.util.List<java.lang.String> keywords) {
        this.mKeywords = keywords;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        // A whole-object change on the holder sets 0x1; returning true lets the base class
        // schedule a rebind.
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
            // Taking and clearing the bits under the lock keeps any bit a setter sets during the
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundManager manager = mManager;
        java.util.List<java.lang.String> keywords = mKeywords;
        cn.galvizo.acg.data.protocol.webapi.fund.FundCompany managerCompany = null;
        java.lang.String managerCompanyName = null;
        int l2Color = 0;
        int t1Color = 0;
        int selectorListItem = 0;
        java.lang.String managerName = null;
        int t3Color = 0;
        android.text.SpannableString nameTextAndroidStringManagerName = null;
        int c5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil = null;

        if ((dirtyFlags & 0x1bL) != 0) {




                // read ThemeUtil.themeHolder
                ThemeUtil = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registered as local field 0, the only case onFieldChange handles.
                updateRegistration(0, ThemeUtil);
                // read the current theme
                ThemeUtilTheme = (ThemeUtil != null) ? ThemeUtil.get() : null;


                // Without a theme these values stay 0, so the root background is cleared and the
                // text colours become 0.
                if((dirtyFlags & 0x11L) != 0) {

                        if(ThemeUtilTheme != null) {
                            // read theme.l2Color
                            l2Color = ThemeUtilTheme.l2Color;
                            // read theme.t1Color
                            t1Color = ThemeUtilTheme.t1Color;
                            // read theme.selectorListItem
                            selectorListItem = ThemeUtilTheme.selectorListItem;
                            // read theme.t3Color
                            t3Color = ThemeUtilTheme.t3Color;
                        }
                }

                // The company name is read through two null checks. A null manager or a null
                // managerCompany leaves managerCompanyName null, which is then set on companyText
                // as null text.
                if ((dirtyFlags & 0x12L) != 0) {

                        if (manager != null) {
                            // read manager.managerCompany
                            managerCompany = manager.managerCompany;
                        }


                        if (managerCompany != null) {
                            // read manager.managerCompany.name
                            managerCompanyName = managerCompany.name;
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (manager != null) {
                            // read manager.name
                            managerName = manager.name;
                        }
                }
            // c5Color is read under the text mask because highlightKeyword takes it. Example: a
            // theme change sets 0x1, which passes 0x1b and 0x11 but not 0x12, so the name and
            // colours refresh while companyText keeps its text.
            if((dirtyFlags & 0x1bL) != 0) {


                    // read theme.c5Color
                    c5Color = (ThemeUtilTheme != null) ? ThemeUtilTheme.c5Color : 0;
                // read cn.galvizo.acg.util.FontUtils.highlightKeyword(theme.c5Color, manager.name, keywords)
                nameTextAndroidStringManagerName = cn.galvizo.acg.util.FontUtils.highlightKeyword(c5Color, managerName, keywords);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {


            this.mboundView0.setBackgroundResource(selectorListItem);
            // The company text uses t3Color, the name text t1Color, and the indicator a
            // ColorDrawable made from l2Color.
            this.companyText.setTextColor(t3Color);
            this.nameText.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicator, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Example: setKeywords sets 0x8, and 0x8 & 0x12 is zero, so companyText is left alone
            // and only nameText below is highlighted again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, managerCompanyName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringManagerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): manager
        flag 3 (0x8L): keywords
        flag 4 (0x10L): null
    flag mapping end*/
}
