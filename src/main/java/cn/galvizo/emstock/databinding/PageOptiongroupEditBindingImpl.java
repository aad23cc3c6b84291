/*
 * Applies theme colors to the option-group edit page and shows the name of group 0 in its included
 * fixed-item row. Colors come from the static ThemeUtil.color observable, registered as local
 * field 0; its change sets bit 0 of dirtyFlags, and bit 3 marks a full rebind. executeBindings
 * snapshots the bits and recolors the container, labels, title bar and dividers when bit 0 or 3 is
 * set. It reads the group name from OptionGoodsManager only on a full rebind. The included
 * fixed-item binding is invalidated with this one, gets the same lifecycle owner and is executed
 * in the same pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionGroupEditModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageOptiongroupEditBindingImpl extends PageOptiongroupEditBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(10);
        // Ten slots: the fixed-item include sits directly in the root (slot 0), and its binding
        // lands in slot 8.
        includedLayouts.setIncludes(0,
                new String[]{"item_optiongroup_edit_fixed"},
                new int[]{8},
                new int[]{R.layout.item_optiongroup_edit_fixed});
        viewIdMap = new SparseIntArray();
        // The option list has no binding tag and is found by id into slot 9.
        viewIdMap.put(R.id.option_list, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    @NonNull
    private final TextView thirdLabel;

    // bit 0: theme colors changed, bit 1: fixed item changed, bit 3: full rebind
    private long dirtyFlags = -1L;

    public PageOptiongroupEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private PageOptiongroupEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, with slot 0 taking the theme observable. The divider order is
        // reversed: slot 7 becomes dividerTop and slot 6 dividerBottom.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (TitleBar) bindings[1]
                , (ItemOptiongroupEditFixedBinding) bindings[8]
                , (View) bindings[7]
                , (View) bindings[6]
        );
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel = (TextView) bindings[3];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[4];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[5];
        this.thirdLabel.setTag(null);
        this.titleBar.setTag(null);
        setContainedBinding(this.fixedItem);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone passes both the 0x9 and 0x8 masks, so the first pass sets the colors and
            // the group name.
            dirtyFlags = 0x8L;
        }
        // The included row is invalidated too, so it also rebinds from scratch.
        fixedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the fixed-item row counts as pending here, since it runs inside this
        // binding's pass.
        if (fixedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 284 is the only id accepted; any other id returns false.
        if (284 == variableId) {
            setViewModel((OptionGroupEditModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionGroupEditModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fixedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onFixedItemChanged((ItemOptiongroupEditFixedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(ObservableField<ThemeColors> ThemeUtilColor, int fieldId) {
        // Only whole-value notifications mark the colors dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFixedItemChanged(ItemOptiongroupEditFixedBinding FixedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock so a color change that arrives during this pass
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        int colorB2Color = 0;
        String fixedItemGroupName = null;
        ObservableField<ThemeColors> colorFlag0 = null;
        ThemeColors colorFlag0AsGet = null;
        int colorT3Color = 0;
        int colorTitleBarBgColor = 0;
        int colorLine2Color = 0;
        int colorLine2ColorGetColorFormatColor50 = 0;
        int colorT5Color = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // Registered again on every pass so local field 0 follows the object the static
                // field holds now.
                colorFlag0 = ThemeUtil.color;

            updateRegistration(0, colorFlag0);

                    if (colorFlag0 != null) {
                        colorFlag0AsGet = colorFlag0.get();
                    }

                // With a null observable or value, every color stays 0.
                if (colorFlag0AsGet != null) {
                    colorB2Color = colorFlag0AsGet.b2Color;
                    colorT3Color = colorFlag0AsGet.t3Color;
                    colorLine2Color = colorFlag0AsGet.l2Color;
                    colorT5Color = colorFlag0AsGet.t5Color;
                    colorTitleBarBgColor = colorFlag0AsGet.titleBarBgColor;
                }

                // The top divider's color is derived from the line color through
                // ColorUtils.formatColor with 50; it is computed even when the theme value is
                // null, from a line color of 0.
                colorLine2ColorGetColorFormatColor50 = ColorUtils.formatColor(50, colorLine2Color);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Reads group 0 from the shared manager on every full rebind; findGroup(0L) must not
            // return null here.
            fixedItemGroupName = OptionGoodsManager.getInstance().findGroup(0L).groupName;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: a theme change leaves dirtyFlags at 0x1. Since 0x1 & 0x9 is nonzero, every
            // color below is reapplied, while 0x1 & 0x8 is 0, so the group name is not read again.
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(colorB2Color));
            this.firstLabel.setTextColor(colorT3Color);
            this.secondLabel.setTextColor(colorT3Color);
            this.thirdLabel.setTextColor(colorT3Color);
            // The title bar takes its background from titleBarBgColor, its bottom line from
            // l2Color and its text from t5Color.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(colorTitleBarBgColor));
            this.titleBar.setTitle_bottom_color(colorLine2Color);
            this.titleBar.setTitle_txt_color(colorT5Color);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(colorLine2ColorGetColorFormatColor50));
            // The bottom divider uses the line color directly, unlike the top one.
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(colorLine2Color));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set before executeBindingsOn below so the row shows the new name in this same pass.
            this.fixedItem.setGroupName(fixedItemGroupName);
        }
        executeBindingsOn(fixedItem);
    }
}
