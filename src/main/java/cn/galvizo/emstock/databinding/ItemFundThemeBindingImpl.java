package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/item_fund_theme: one outstanding subject of the fund home (name, change coloured by its sign, subtitle).
 */
public class ItemFundThemeBindingImpl extends ItemFundThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemFundThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four plain views and no includes. Slots 0 to 3 are the root, name, change and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the single variable and the full rebind.
                mDirtyFlags = 0x1L;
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
        return false;
    }

    /**
     * Only schedules a rebind; no property-change notification is sent.
     */
    public void setSubject(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject subject) {
        this.subject = subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock, so a setter called mid-pass schedules a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject subject = this.subject;
        String subjectName = null;
        String subjectChange = null;
        int subjectChangeColor = 0;
        String subjectSubTitle = null;
        // With a null subject all three texts become null and the change colour becomes 0.
        if ((dirtyFlags & 0x1L) != 0) {
            if (subject != null) {
                // read subject.subjectName, subject.changeRatio and subject.subTitle (the summary when empty)
                subjectName = subject.subjectName;
                // Locale.US keeps '.' as the separator. For example, 1.234 gives "+1.23%", -0.5
                // gives "-0.50%", 0 gives "+0.00%" and null gives "--".
                subjectChange = subject.changeRatio == null ? "--" : String.format(java.util.Locale.US, "%+.2f%%", subject.changeRatio);
                // A null ratio is coloured as a change of 0.
                subjectChangeColor = cn.galvizo.acg.util.ColorUtils.getZDPColor(subject.changeRatio == null ? 0f : subject.changeRatio.floatValue());
                // The summary is used when subTitle is null or empty.
                subjectSubTitle = android.text.TextUtils.isEmpty(subject.subTitle) ? subject.summary : subject.subTitle;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subjectChange);
            this.mboundView2.setTextColor(subjectChangeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subjectSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
