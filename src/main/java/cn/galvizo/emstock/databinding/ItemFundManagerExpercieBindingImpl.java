/*
 * Binds one FundManagerExperience to a row of three text views: begin date, end date and company
 * name, all colored with the theme holder's t1Color. Setting the experience, or a change in the
 * theme holder, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits and refreshes only the affected views. The end date shows a fixed literal when it is 0
 * and a converted date otherwise. Two extra local bits record which of these cases needs
 * computing.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerExperience;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

/**
 * Fund Manager Experience Item
 */
public class ItemFundManagerExpercieBindingImpl extends ItemFundManagerExpercieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bits are 0x1 for the theme, 0x2 for the experience and 0x4 for a full refresh. Bits 0x8 and
     * 0x10 appear only in the local copy inside executeBindings and are never stored here.
     */
    private long mDirtyFlags = -1L;

    public ItemFundManagerExpercieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views; indexes 0 to 3 match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFundManagerExpercieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers every block, because the masks 0x5 and 0x6 both contain it.
            mDirtyFlags = 0x4L;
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
        // Id 155 is the one setExperience announces through notifyPropertyChanged; other ids
        // return false.
        if (155 == variableId) {
            setExperience((FundManagerExperience) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExperience(@Nullable FundManagerExperience Experience) {
        this.experience = Experience;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object set on the theme holder (BR._all) sets the theme bit.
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
        // Reading and clearing under the lock means a change made during this pass triggers a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ExperienceEndDate = 0;
        int themeHolderGetT1Color = 0;
        int experienceBeginDate = 0;
        java.lang.String beginDateText = null;
        java.lang.String experienceCompanyName = null;
        FundManagerExperience Experience = experience;
        java.lang.String beginDate = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        java.lang.String endDate = null;
        java.lang.String endDateText = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetT1Color1 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        boolean experienceEndDateIsZero = false;

        // Mask 0x5 leaves out the experience bit, because the text colors depend only on the
        // theme; an experience-only pass does not register or read the holder again.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeHolder
                ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);


            if (ThemeHolder != null) {
                // read ThemeHolder.get()
                themeHolderGet = ThemeHolder.get();
            }
            if (themeHolderGet != null) {
                // read ThemeHolder.get().t1Color
                themeHolderGetT1Color1 = themeHolderGet;
                themeHolderGetT1Color = themeHolderGetT1Color1.t1Color;
            }
        }
        // beginDate is the int turned into a string, so 20190315 becomes "20190315" before
        // DateUtils.convert receives it with yyyyMMdd and yyyy-MM-dd. The result gets " —— "
        // appended as a separator before the end text.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null experience, endDate stays 0 and selects the fixed literal, the begin
            // date converted is "0", and the company name is null.
            if (Experience != null) {
                // read Experience.endDate
                ExperienceEndDate = Experience.endDate;
                // read Experience.companyName
                experienceCompanyName = Experience.companyName;
                // read Experience.beginDate
                experienceBeginDate = Experience.beginDate;
            }


                // read Experience.endDate==0
                experienceEndDateIsZero = (ExperienceEndDate == 0);
                // read (String.valueOf(Experience.beginDate)) + ("")
                beginDate = "" + experienceBeginDate;
                // The chosen bit lives only in this pass's local copy; 0x8 lets the block below
                // convert the end date only when it is nonzero.
                if (experienceEndDateIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read (DateUtils.convert((String.valueOf(Experience.beginDate)) + (""),"yyyyMMdd","yyyy-MM-dd")) + (" —— ")
                beginDateText = DateUtils.convert(beginDate, "yyyyMMdd", "yyyy-MM-dd") + (" —— ");
        }

        // Reached only when the experience block ran and endDate was nonzero, so convert never
        // gets "0" for the end date.
        if ((dirtyFlags & 0x8L) != 0) {

                // read DateUtils.convert((String.valueOf(Experience.endDate)) + (""),"yyyyMMdd","yyyy-MM-dd")
                endDate = DateUtils.convert("" + ExperienceEndDate, "yyyyMMdd", "yyyy-MM-dd");
        }
        // An endDate of 0 picks the fixed literal; otherwise the converted date from the 0x8 block
        // is used.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (Experience.endDate==0)?("至今"):(DateUtils.convert((String.valueOf(Experience.endDate)) + (""),"yyyyMMdd","yyyy-MM-dd"))
                endDateText = experienceEndDateIsZero ? ("至今") : (endDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(themeHolderGetT1Color);
            this.mboundView2.setTextColor(themeHolderGetT1Color);
            this.mboundView3.setTextColor(themeHolderGetT1Color);
        }
        // All three texts change together on experience or full-refresh passes; a theme-only pass
        // only recolors them.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beginDateText);
            TextViewBindingAdapter.setText(this.mboundView2, endDateText);
            TextViewBindingAdapter.setText(this.mboundView3, experienceCompanyName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): experience
        flag 2 (0x4L): null
        flag 3 (0x8L): experience.endDate is set
        flag 4 (0x10L): experience.endDate is 0
    flag mapping end*/
}
