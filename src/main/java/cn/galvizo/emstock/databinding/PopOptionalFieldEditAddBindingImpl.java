/*
 * Colours the edit-add popup's header from the app-wide ThemeUtil.theme field and holds no
 * variables of its own. executeBindings reads the theme only when bit 0x1 (theme changed) or 0x2
 * (invalidate-all) is set, and registers it as local field 0. It then writes text colours,
 * selector backgrounds and background colours to the header, the title, the dividers and three
 * text views. A set() on the theme comes back through onChangeState, sets bit 0x1 and triggers the
 * next pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PopOptionalFieldEditAddBindingImpl extends PopOptionalFieldEditAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views without binding expressions are mapped by id into slots 7 and 8, which the
        // constructor hands to the base class as listView and container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(2131297426, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout header;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final View split1;
    @NonNull
    private final View split2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PopOptionalFieldEditAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 for views carrying bindings, 7 and 8 for the two mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopOptionalFieldEditAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], [6], [8], [7] and [1] go to actionText, primaryText, container, listView
        // and secondaryText in the base constructor's order; local field count 1 is the theme.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            );
        this.actionText.setTag(null);
        this.primaryText.setTag(null);
        this.header = (ConstraintLayout) bindings[0];
        this.header.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.split1 = (View) bindings[3];
        this.split1.setTag(null);
        this.split2 = (View) bindings[5];
        this.split2.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks everything dirty; the 0x3 mask in executeBindings covers it.
                mDirtyFlags = 0x2L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> State, int fieldId) {
        // Only a whole-object change marks bit 0x1; other field ids return false and cause no
        // rebind.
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
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a theme change during the writes
            // below schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        long themeFlags = dirtyFlags & 0x3L;
        int textColor = 0;
        int backgroundColor;
        int accentColor;
        int dividerColor;
        int selectorListItem;
        int primaryTextColor;

        // Skipped when neither bit is set; themeColors then stays null, but nothing is written
        // either, since the writes below use the same mask.
        if (themeFlags != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
        }
        // A null theme gives 0 for every colour and resource, textColor included through its
        // initial value.
        if (themeColors != null) {
            selectorListItem = themeColors.selectorListItem;
            primaryTextColor = themeColors.primaryTextColor;
            backgroundColor = themeColors.backgroundColor;
            accentColor = themeColors.accentColor;
            textColor = themeColors.textColor;
            dividerColor = themeColors.dividerColor;
        } else {
            selectorListItem = 0;
            dividerColor = 0;
            backgroundColor = 0;
            accentColor = 0;
            primaryTextColor = 0;
        }
        // batch finished
        if (themeFlags != 0) {
            this.actionText.setTextColor(textColor);
            this.actionText.setBackgroundResource(selectorListItem);
            // primaryText uses accentColor and secondaryText uses primaryTextColor, while
            // actionText and tvTitle share textColor.
            this.primaryText.setTextColor(accentColor);
            this.primaryText.setBackgroundResource(selectorListItem);
            ViewBindingAdapter.setBackground(this.header, Converters.convertColorToDrawable(backgroundColor));
            this.tvTitle.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.split1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.split2, Converters.convertColorToDrawable(dividerColor));
            this.secondaryText.setTextColor(primaryTextColor);
        }
    }

}
