/*
 * Tints the settings panel from the shared theme holder, registered as the only observable in slot
 * 0. A whole-object theme change sets bit 0x1 and invalidateAll sets 0x2. Either bit makes
 * executeBindings read t5Color and c5Color once. t5Color goes to qualityText and titleText;
 * c5Color goes to valueText and the volume bar's progress.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class VideoSettingsBindingImpl extends VideoSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids of views that carry no expression to slots 5 to 11; slots 1 to 4 hold the views
        // this class colours.
        sViewsWithIds.put(2131297611, 5);
        sViewsWithIds.put(2131298101, 6);
        sViewsWithIds.put(2131297321, 7);
        sViewsWithIds.put(2131297610, 8);
        sViewsWithIds.put(2131298099, 9);
        sViewsWithIds.put(2131297320, 10);
        sViewsWithIds.put(2131297658, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView qualityText;
    // dirty flag: 0x1 theme holder, 0x2 invalidate all
    private long dirtyFlags = -1L;

    public VideoSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 and views in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the theme holder. Views are passed in the base class's
        // parameter order, not slot order; for example slot 10 becomes closeIcon and slot 5
        // becomes qualityContainer.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.galvizo.video.widget.ParamsProgrossBar) bindings[9]
            , (cn.galvizo.video.widget.ParamsProgrossBar) bindings[4]
            , (cn.galvizo.video.widget.ParamsProgrossBar) bindings[6]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // qualityText has no field in the base class, so this class keeps it.
        this.qualityText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.qualityText.setTag(null);
        this.volumeBar.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so a full invalidation re-reads and re-applies the
                // theme colours.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, the theme holder.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelT5Color, int fieldId) {
        // Only a whole-object change marks the theme bit; other field ids return false and cause
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a theme change during the pass sets the
        // bit again and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int c5ColorValue = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> viewModelT5Color = null;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelT5ColorGet = null;
        int t5ColorValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // read ThemeUtil.themeHolder
                viewModelT5Color = ThemeUtil.themeHolder;

                // Registering on every pass follows whatever object ThemeUtil.themeHolder
                // currently holds; a null holder drops the listener.
                updateRegistration(0, viewModelT5Color);


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelT5Color != null) {
                        // read ThemeUtil.themeHolder.get()
                        viewModelT5ColorGet = viewModelT5Color.get();
                    }
                }
                // If the holder or its value is null, both colours stay 0 and are still applied
                // below.
                if (viewModelT5ColorGet != null) {
                    c5ColorValue = viewModelT5ColorGet.c5Color;
                    t5ColorValue = viewModelT5ColorGet.t5Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.qualityText.setTextColor(t5ColorValue);
            // The volume bar takes c5Color like valueText, not the t5Color used for the titles.
            this.volumeBar.setProgressColor(c5ColorValue);
            this.valueText.setTextColor(c5ColorValue);
            this.titleText.setTextColor(t5ColorValue);
        }
    }
}
