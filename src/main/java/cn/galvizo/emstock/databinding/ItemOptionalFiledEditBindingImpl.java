/*
 * Binds one row of the optional-field editor. An OptionalFieldItem gives the field name and
 * whether the field is fixed, and the shared theme gives the text, background and line colors. Bit
 * 0x1 is the theme observable, 0x2 the edit model and 0x4 a full invalidation; setEditModel and
 * theme notifications OR their bit and request a rebind. executeBindings takes and clears the
 * flags under the lock, then updates the icons and the name for model changes and the colors for
 * theme changes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.act.market.option.fieldedit.OptionalFieldItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemOptionalFiledEditBindingImpl extends ItemOptionalFiledEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used; mapBindings fills seven slots, of which 5 and 4 are the select and
        // drag icons passed to the base class.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final View view;

    public ItemOptionalFiledEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOptionalFiledEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the theme holder registered in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            );
        this.selectIcon.setTag(null);
        this.dragIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.layout = (LinearLayout) bindings[2];
        this.layout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.view = (View) bindings[6];
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests (0x5 and 0x6), so a full invalidation
                // refreshes the theme and the model views alike.
                mDirtyFlags = 0x4L;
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
            // Only variable id 155 is accepted; the cast expects an OptionalFieldItem or null.
            if (155 == variableId) {
                setEditModel((OptionalFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditModel(@Nullable OptionalFieldItem EditModel) {
        this.mEditModel = EditModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OptionalFieldItem editModel = mEditModel;
        // 0x5 means the theme or a full refresh; the colors are derived only then.
        long themeFlags = 0x5L & dirtyFlags;
        String fieldName = null;
        boolean fixedNot = false;
        int selectorListItem;
        int themeT1Color;
        int themeB1Color;
        int lineColor;
        if (themeFlags != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            ThemeColors themeGetValue;
            if (theme != null) {
                themeGetValue = theme.get();
            } else {
                themeGetValue = null;
            }
            int l2Color;
            if (themeGetValue != null) {
                selectorListItem = themeGetValue.selectorListItem;
                themeT1Color = themeGetValue.t1Color;
                themeB1Color = themeGetValue.b1Color;
                l2Color = themeGetValue.l2Color;
            } else {
                l2Color = 0;
                selectorListItem = 0;
                themeT1Color = 0;
                themeB1Color = 0;
            }
            // The color for the divider and the bottom view is derived from the theme's l2Color by
            // ColorUtils.formatColor; a missing theme gives l2Color 0.
            lineColor = ColorUtils.formatColor(50, l2Color);
        } else {
            lineColor = 0;
            selectorListItem = 0;
            themeT1Color = 0;
            themeB1Color = 0;
        }
        // 0x6 means the edit model or a full refresh.
        long editModelFlags = dirtyFlags & 0x6L;
        if (editModelFlags != 0L) {
            FieldModel editModelField;
            if (editModel != null) {
                // Example: a fixed field leaves fixedNot false after the flip below, so both icon
                // visibility bindings get false; an editable field gives true for both.
                fixedNot = editModel.getFixed();
                editModelField = editModel.getField();
            } else {
                editModelField = null;
            }
            // a missing model counts as not fixed
            fixedNot ^= true;
            if (editModelField != null) {
                fieldName = editModelField.getName();
            }
        }
        if (editModelFlags != 0L) {
            VisibilityUtils.bindGoneUnless(this.selectIcon, fixedNot);
            VisibilityUtils.bindInvisibleUnless(this.dragIcon, fixedNot);
            TextViewBindingAdapter.setText(this.nameText, fieldName);
        }
        if (themeFlags != 0L) {
            // The drag icon takes the theme's list selector as its background, the divider and the
            // bottom view share lineColor, and the inner layout takes b1Color.
            this.dragIcon.setBackgroundResource(selectorListItem);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.layout, Converters.convertColorToDrawable(themeB1Color));
            this.nameText.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.view, Converters.convertColorToDrawable(lineColor));
        }
    }
}
