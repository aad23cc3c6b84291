/*
 * Binds a caption string, an expanded flag and theme colors from ThemeUtil.themeHolder onto a
 * FrameLayout that holds a TextView and a plain View. Each setter stores its value, ORs one bit
 * into mDirtyFlags, notifies listeners and asks for a rebind. A theme change reaches onFieldChange
 * on observable slot 0 and sets bit 0x1. executeBindings then takes a snapshot of the bits, clears
 * them and rewrites only the views those bits cover. The constructor calls invalidateAll, so the
 * first pass writes every view.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteFooterbarPopBindingImpl extends ItemQuoteFooterbarPopBinding {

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
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;

    public ItemQuoteFooterbarPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are 3 bound views, so the array holds indices 0 to 2. Both
        // lookup tables are null, which means no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFooterbarPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots. executeBindings uses slot 0 for the
        // theme holder.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x8. Every mask in executeBindings (0x9, 0xc and 0xa)
        // contains 0x8, so this one bit makes the first pass write all three outputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x8 alone already covers every branch
                // that any other bit could trigger.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value of
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 126 goes to setExpanded and id 264 goes to setCaption. Any other id returns false.
        // The boolean is unboxed by the cast, so passing null for id 126 throws
        // NullPointerException.
        if (126 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (264 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Bit 0x2 feeds only the mask 0xa, so changing expanded touches nothing but
            // mboundView2's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.caption = Caption;
        synchronized(this) {
            // Bit 0x4 feeds only the mask 0xc, so changing the caption rewrites only the
            // TextView's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    private boolean observeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only the catch-all change id marks the theme dirty. A change reported with a specific
        // property id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers, so a change on any other slot is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return observeTheme((ObservableField<ThemeColors>) object, fieldId);
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass then
        // raises a fresh bit for the next rebind, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        java.lang.String caption = this.caption;
        ThemeColors themeColors = null;
        int textColor = 0;
        // read !Expanded
        boolean notExpanded = (dirtyFlags & 0xaL) != 0 ? !expanded : false;
        int lineColor;

        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 0 on every theme read keeps listening to whatever holder is
            // current. A later change to it comes back through onFieldChange with slot 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            // When no theme is available, both colors stay 0. That applies a fully transparent
            // text color and a fully transparent background to the line view.
            if (themeColors != null) {
                    // read ThemeUtil.themeHolder.T1Color
                textColor = themeColors.T1Color;
                    // read ThemeUtil.themeHolder.L2Color
                lineColor = themeColors.L2Color;
            } else {
                lineColor = 0;
            }
        } else {
            lineColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: after only setCaption, dirtyFlags is 0x4. Then 0x4 & 0x9 is 0, so the
            // colors are skipped, while 0x4 & 0xc is nonzero, so only the text is rewritten.
            this.mboundView1.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(lineColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, caption);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mboundView2's visibility is handed to BindingAdapters.bindGoneUnless with the
            // negation of expanded.
            BindingAdapters.bindGoneUnless(this.mboundView2, notExpanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): Expanded
        flag 2 (0x4L): Caption
        flag 3 (0x8L): null
    flag mapping end*/
}
