/*
 * Binds a single date row to a DailyCourseInfo and the shared theme: the title goes into dateView,
 * the theme's b2 color becomes the root background, and its t4 color the text color. setCourseInfo
 * and theme changes set bits 0x2 and 0x1 in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears the bits and applies only the parts whose mask is hit.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemDailyDateBindingImpl extends ItemDailyDateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 0x4 through invalidateAll, and
     * 0x4 still hits both masks used in executeBindings.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    public ItemDailyDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root LinearLayout and slot 1 is dateView, which is
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDailyDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the theme holder, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 185 is the only accepted variable id, and setCourseInfo sends the same id to
            // notifyPropertyChanged; other ids return false.
            if (185 == variableId) {
                setCourseInfo((cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo CourseInfo) {
        this.courseInfo = CourseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeousTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeousTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> TouristsTheme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit and asks for a rebind.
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
        // The flags are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyCourseInfo courseInfo = this.courseInfo;
        ThemeColors tourists1Theme = null;
        // The title is read only when 0x6 is hit (new info or full invalidation) and the info is
        // non-null; a null info passes null to setText.
        String courseInfoTitle = (dirtyFlags & 0x6L) != 0 && courseInfo != null ? courseInfo.title : null;
        int tourists1ThemeB2Color = 0;
        int tourists1ThemeT4Color;
        // 0x5 means theme or full invalidation; registering slot 0 keeps theme changes coming
        // back. When the holder or the theme is null, both colors stay 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> touristsTheme = ThemeUtil.themeHolder;
            updateRegistration(0, touristsTheme);
            if (touristsTheme != null) {
                tourists1Theme = touristsTheme.get();
            }
            if (tourists1Theme != null) {
                tourists1ThemeB2Color = tourists1Theme.b2Color;
                tourists1ThemeT4Color = tourists1Theme.t4Color;
            } else {
                tourists1ThemeT4Color = 0;
            }
        } else {
            tourists1ThemeT4Color = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // convertColorToDrawable wraps the int color in a drawable because setBackground
                // takes a Drawable; with a null theme the color is 0.
                ViewBindingAdapter.setBackground(this.rootLayout2, Converters.convertColorToDrawable(tourists1ThemeB2Color));
                this.dateView.setTextColor(tourists1ThemeT4Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.dateView, courseInfoTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): courseInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
