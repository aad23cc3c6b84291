/*
 * Colours the speed picker. The title follows the theme's t5Color; the option whose index equals
 * speed gets c1Color and the others get t5Color. setSpeed sets bit 0x2, a theme change sets 0x1
 * and invalidateAll sets 0x4. executeBindings snapshots the bits, reads ThemeUtil.themeHolder,
 * works out which of the four options is selected and writes the colours. The theme holder is the
 * only observable, registered in slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class VideoSpeedBindingImpl extends VideoSpeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the six slots without looking any view up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    // dirty flag: 0x1 theme holder, 0x2 speed, 0x4 invalidate all, higher bits branch states
    private long dirtyFlags = -1L;

    public VideoSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the title and four options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 become, in order, the half, normal, one-and-half and double options.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.speedHalfText.setTag(null);
        this.speedNormalText.setTag(null);
        this.speedOneAndHalfText.setTag(null);
        this.speedDoubleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
            // 202 is the same id setSpeed notifies; the value is unboxed from Integer, and any
            // other id returns false.
            if (202 == variableId) {
                setSpeed((java.lang.Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpeed(int Speed) {
        this.speed = Speed;
        synchronized(this) {
            // 0x2 lies only in mask 0x7, so a speed change recolours the four options but not the
            // title, which uses 0x5.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelT5Color, int fieldId) {
        // Only a whole-object theme change marks bit 0x1; other field ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the snapshot, so all four comparisons use the same index.
        int speedValue = this.speed;
        boolean isSpeed3 = false;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelT5ColorGet = null;
        boolean isSpeed0 = false;
        boolean isSpeed2 = false;
        boolean isSpeed1 = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> viewModelT5Color = null;
        int c1ColorValue = 0;
        int t5ColorValue = 0;
        int speed0Color = 0;
        int speed1Color = 0;
        int speed2Color = 0;
        int speed3Color = 0;

        // Title branch, run for a theme change or a full invalidation; a null holder or value
        // leaves t5ColorValue at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.themeHolder
                viewModelT5Color = ThemeUtil.themeHolder;
                updateRegistration(0, viewModelT5Color);
                if (viewModelT5Color != null) {
                    viewModelT5ColorGet = viewModelT5Color.get();
                }
                if (viewModelT5ColorGet != null) {
                    t5ColorValue = viewModelT5ColorGet.t5Color;
                }
        }
        // Any low bit runs all four comparisons. A speed outside 0 to 3 makes each of them false,
        // so every option gets t5Color.
        if ((dirtyFlags & 0x7L) != 0) {



                    isSpeed1 = (speedValue) == (1);
                    isSpeed0 = (speedValue) == (0);
                    isSpeed2 = (speedValue) == (2);
                    isSpeed3 = (speedValue) == (3);
                if((dirtyFlags & 0x7L) != 0) {
                    // Each comparison records its outcome as a pair of bits: selected sets 0x400,
                    // 0x10, 0x100 or 0x40; unselected sets 0x200, 0x8, 0x80 or 0x20. Example:
                    // speed 2 sets 0x200, 0x8, 0x100 and 0x20.
                    if(isSpeed1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(isSpeed0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(isSpeed2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(isSpeed3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // 0x7f8 covers all eight outcome bits, so the theme is read here whenever the comparisons
        // ran. That includes a speed-only change, where the 0x5 block was skipped.
        if ((dirtyFlags & 0x7f8L) != 0) {


                    // read ThemeUtil.themeHolder
                    viewModelT5Color = ThemeUtil.themeHolder;

                    updateRegistration(0, viewModelT5Color);


                    if(viewModelT5Color != null) {
                        // read ThemeUtil.themeHolder.get()
                        viewModelT5ColorGet = viewModelT5Color.get();
                    }
            // 0x550 is the four selected bits, so c1Color is read only when some option matches
            // the index.
            if((dirtyFlags & 0x550L) != 0) {

                    if (viewModelT5ColorGet != null) {
                        c1ColorValue = viewModelT5ColorGet.c1Color;
                    }
            }
            // 0x2a8 is the four unselected bits; with four options and one index, at least three
            // are unselected, so t5Color is read here whenever this block runs.
            if((dirtyFlags & 0x2a8L) != 0) {

                    if (viewModelT5ColorGet != null) {
                        t5ColorValue = viewModelT5ColorGet.t5Color;
                    }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // the selected speed uses c1Color, the others t5Color
                speed0Color = (isSpeed0) ? (c1ColorValue) : (t5ColorValue);
                speed3Color = (isSpeed3) ? (c1ColorValue) : (t5ColorValue);
                speed2Color = (isSpeed2) ? (c1ColorValue) : (t5ColorValue);
                // Example: with speed 1, speed1Color is c1Color and goes to speedNormalText, while
                // the other three options get t5Color.
                speed1Color = (isSpeed1) ? (c1ColorValue) : (t5ColorValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The title's t5ColorValue may come from either theme read; both read the same holder.
            this.titleText.setTextColor(t5ColorValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.speedHalfText.setTextColor(speed0Color);
            this.speedNormalText.setTextColor(speed1Color);
            this.speedOneAndHalfText.setTextColor(speed2Color);
            this.speedDoubleText.setTextColor(speed3Color);
        }
    }
}
