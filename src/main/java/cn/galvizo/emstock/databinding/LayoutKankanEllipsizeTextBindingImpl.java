/*
 * Colours the ellipsized text layout from the shared theme. The constructor maps five slots, gives
 * three views to the base class, keeps the root and one extra label, and schedules a first pass.
 * Each executeBindings pass takes and clears the dirty bits, then registers ThemeUtil.themeHolder
 * as local field 0. It sets the two labels to c5Color and the body text to t1Color. A later theme
 * change comes back through onFieldChange, which sets bit 0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.EllipsizeEndTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutKankanEllipsizeTextBindingImpl extends LayoutKankanEllipsizeTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView extraLabel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the container is reached by resource ID, in slot 4. Slots 0 to 3 are found by their
        // binding tags.
        sparseIntArray.put(R.id.ellipsis_container, 4);
    }

    public LayoutKankanEllipsizeTextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 slots cover indexes 0 to 4, matching the highest index used in the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private boolean onChangeThemeHolder(ObservableField<ThemeColors> observableField, int fieldId) {
        // Property IDs other than BR._all are ignored. Only BR._all sets bit 0 and asks for a
        // rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int textColor;
        int labelColor;
        long flags;
        // Copies and resets the flags under one lock, so bits set during this pass survive to the
        // next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        // Either bit triggers recolouring: 1 after a theme change, 2 after invalidateAll.
        long themeDirty = flags & 3;
        // Starts at 0, so a missing theme gives both labels colour 0, transparent, just as
        // textColor gets 0 in the else branches.
        labelColor = 0;
        if (themeDirty != 0) {
            ObservableField observableField = ThemeUtil.themeHolder;
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                themeColors = (ThemeColors)observableField.get();
            }
            if (themeColors != null) {
                labelColor = themeColors.c5Color;
                textColor = themeColors.t1Color;
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
        }
        if (themeDirty != 0) {
            this.extraLabel.setTextColor(labelColor);
            this.ellipsisLabel.setTextColor(labelColor);
            this.ellipsisText.setTextColor(textColor);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which the mask 3 check turns into a full recolour on the next pass.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return this.onChangeThemeHolder((ObservableField)object, fieldId);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    private LayoutKankanEllipsizeTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot 4 (container), slot 2 (label) and slot 1 (text) go to the base class. Slot 0 is the
        // RelativeLayout root kept here.
        super(dataBindingComponent, view, 1, (LinearLayout)objectArray[4], (TextView)objectArray[2], (EllipsizeEndTextView)objectArray[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.extraLabel = (TextView)objectArray[3];
        this.extraLabel.setTag(null);
        this.ellipsisLabel.setTag(null);
        this.ellipsisText.setTag(null);
        // Links this binding to its root view so it can be found from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
