/*
 * Binds a fund-pack management page's views to two observable sources: the shared theme colors in
 * ThemeUtil.themeColors and the indicator mode of a FundPackManageVM handler. Setters and observer
 * callbacks OR bits into mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings takes and clears those bits in one step and reapplies only the view groups whose
 * bits are set. Theme bits recolor backgrounds, texts, the title bar and two color-state lists.
 * Handler or mode bits swap the icon, the select-all label and the action's enabled state, while
 * clicks on two views are routed back to the handler.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackManageVM;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import cn.galvizo.emstock.listener.ClickListener;
import cn.galvizo.acg.helper.theme.ThemeColors;

/**
 * Implementing ViewClickCallback lets the two ClickListener instances built in the constructor
 * call back into onItemClick with their source id (1 or 2).
 */
public class PageFundpackManageBindingImpl extends PageFundpackManageBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one view is looked up by id rather than by binding tag; it lands in slot 14, which
        // the constructor hands to the base class as the RecyclerView.
        sViewsWithIds.put(2131298285, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final View divider;
    @NonNull
    private final RelativeLayout container;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    // dirty flags: 0x1 ThemeUtil.themeColors, 0x2 handler.indicatorMode, 0x4 handler, 0x8 initial bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array (indices 0 to 14) with the
     * tagged views plus the one id-mapped view; the private constructor then picks each view out
     * by index.
     */
    public PageFundpackManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PageFundpackManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots used by updateRegistration:
        // slot 0 for the theme colors, slot 1 for the indicator mode.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[14]
                , (TitleBar) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (View) bindings[7]
        );
        // Each view's tag is set to null once it has been captured, so no view keeps the tag it
        // was found by.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[11];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[6];
        this.valueText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.container = (RelativeLayout) bindings[9];
        this.container.setTag(null);
        this.titleBar.setTag(null);
        this.actionText.setTag(null);
        this.countText.setTag(null);
        // super.divider is the base class's field (slot 7), which this class's own divider field
        // (slot 8) hides; both are untagged here and both get the divider color in
        // executeBindings.
        super.divider.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // invalidateAll sets the initial-bind bit 0x8, which every mask in executeBindings (0x9,
        // 0xe, 0x8) contains, so the first pass applies theme, listeners and handler state
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x8 alone already selects every group
            // in executeBindings.
            mDirtyFlags = 8L;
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

    /**
     * Only id 300 is accepted, the same id setHandler passes to notifyPropertyChanged; any other
     * id leaves state untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (300 == variableId) {
            setHandler((FundPackManageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable FundPackManageVM Handler) {
        // The handler is stored before bit 0x4 is set, so the pass that follows reads the new
        // instance. Example: setHandler(vm) gives flags 0x4; 0x4 & 0xe is nonzero but 0x4 & 0x9 is
        // zero, so only the icon, label and action state are recomputed and the theme colors are
        // not reapplied.
        this.viewModel = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration in executeBindings; a true result
        // asks the framework to rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeUtilThemeColors((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandlerIndicatorMode((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeUtilThemeColors(ObservableField<ThemeColors> ThemeUtilThemeColors, int fieldId) {
        // Only a whole-value change (BR._all), as sent by ObservableField.set, marks the theme
        // bit; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIndicatorMode(ObservableInt HandlerIndicatorMode, int fieldId) {
        // Bit 0x2 falls only inside the 0xe mask, so a mode change redoes the icon, label and
        // enabled state but leaves the theme colors alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both source ids call the same handler method, which receives the clicked view; while no
        // handler is set, the click is dropped.
        switch (sourceId) {
            case 1: {
                FundPackManageVM handler = this.viewModel;
                if (handler != null) {
                    handler.onViewClick(view);
                }
                break;
            }
            case 2: {
                FundPackManageVM handler = this.viewModel;
                if (handler != null) {
                    handler.onViewClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every step of this pass sees the same instance even if
        // setHandler runs meanwhile.
        FundPackManageVM handler = this.viewModel;
        // These defaults stay 0 when the theme holder or its value is null, and
        // convertColorToDrawable then yields a fully transparent color.
        int themeUtilThemeColorsHeaderBgColor = 0;
        int themeUtilThemeColorsPageBgColor = 0;
        int themeUtilThemeColorsTextColor = 0;
        int themeUtilThemeColorsDividerColor = 0;
        int themeUtilThemeColorsPrimaryTextColor = 0;
        int themeUtilThemeColorsMenuBgColor = 0;
        ColorStateList toggleTextColors = null;
        ColorStateList actionTextColors = null;
        String toggleString = null;
        Drawable iconDrawable = null;
        boolean actionEnabled = false;

        // Mask 0x9 selects the theme bit 0x1 or the initial bind 0x8; registering slot 0 on every
        // such pass keeps onChangeThemeUtilThemeColors hearing later set calls.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeColors
            ObservableField<ThemeColors> ThemeUtilThemeColors = ThemeUtil.themeColors;
            updateRegistration(0, ThemeUtilThemeColors);
            // read ThemeUtil.themeColors.get()
            ThemeColors ThemeUtilThemeColorsGet = null;
            if (ThemeUtilThemeColors != null) {
                ThemeUtilThemeColorsGet = ThemeUtilThemeColors.get();
            }
            int toggleTextColorRes = 0;
            int actionTextColorRes = 0;
            if (ThemeUtilThemeColorsGet != null) {
                themeUtilThemeColorsHeaderBgColor = ThemeUtilThemeColorsGet.headerBgColor;
                themeUtilThemeColorsPageBgColor = ThemeUtilThemeColorsGet.pageBgColor;
                themeUtilThemeColorsTextColor = ThemeUtilThemeColorsGet.textColor;
                themeUtilThemeColorsDividerColor = ThemeUtilThemeColorsGet.dividerColor;
                themeUtilThemeColorsPrimaryTextColor = ThemeUtilThemeColorsGet.primaryTextColor;
                toggleTextColorRes = ThemeUtilThemeColorsGet.selectorBtnTxtC5T3;
                actionTextColorRes = ThemeUtilThemeColorsGet.selectorBtnTxtT1T3;
                themeUtilThemeColorsMenuBgColor = ThemeUtilThemeColorsGet.titleBarColor;
            }
            toggleTextColors = ThemeUtil.getColorStateList(toggleTextColorRes);
            actionTextColors = ThemeUtil.getColorStateList(actionTextColorRes);
        }
        // Mask 0xe selects mode 0x2, handler 0x4 or initial 0x8; slot 1 is re-registered against
        // the current handler's ObservableInt, so replacing the handler moves the observer to the
        // new mode field.
        if ((dirtyFlags & 0xeL) != 0) {
                // read vm != null ? vm.indicatorMode : null
                ObservableInt vmIndicatorMode = handler != null ? handler.getIndicatorMode() : null;
                updateRegistration(1, vmIndicatorMode);
                // read vm.indicatorMode.get()
                int indicatorMode = vmIndicatorMode != null ? vmIndicatorMode.get() : 0;
                // read vm.indicatorMode == 2
                boolean vmIndicatorModeEquals2 = indicatorMode == 2;
                // Worked cases: mode 2 gives the unselect_all label, the first drawable and an
                // enabled action; mode 1 gives select_all, the second drawable and enabled; mode
                // 0, a null handler or a null mode gives select_all, the second drawable and a
                // disabled action.
                actionEnabled = indicatorMode != 0;

                if((dirtyFlags & 0xeL) != 0) {
                    if(vmIndicatorModeEquals2) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                toggleString = countText.getResources().getString(vmIndicatorModeEquals2 ? cn.galvizo.emstock.R.string.unselect_all : cn.galvizo.emstock.R.string.select_all); // 取消全选 / 全选
                iconDrawable = AppCompatResources.getDrawable(icon.getContext(), vmIndicatorModeEquals2 ? 2131232160 : 2131232161);
        }
        // actionText and countText get color-state lists rather than plain colors, so their color
        // can follow view state such as the enabled flag set on actionText below.
        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeUtilThemeColorsHeaderBgColor));
                this.titleText.setTextColor(themeUtilThemeColorsTextColor);
                this.priceText.setTextColor(themeUtilThemeColorsTextColor);
                this.nameText.setTextColor(themeUtilThemeColorsTextColor);
                this.valueText.setTextColor(themeUtilThemeColorsTextColor);
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeUtilThemeColorsDividerColor));
                ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(themeUtilThemeColorsPageBgColor));
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeUtilThemeColorsMenuBgColor));
                // The title bar's bottom line reuses the divider color, matching both divider
                // views.
                this.titleBar.setTitle_bottom_color(themeUtilThemeColorsDividerColor);
                this.titleBar.setTitle_txt_color(themeUtilThemeColorsPrimaryTextColor);
                this.actionText.setTextColor(actionTextColors);
                this.countText.setTextColor(toggleTextColors);
                ViewBindingAdapter.setBackground(super.divider, Converters.convertColorToDrawable(themeUtilThemeColorsDividerColor));
        }
        // Bit 0x8 is set only by invalidateAll, so listeners are attached on the initial bind or
        // after a full invalidation and never swapped otherwise.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentLayout.setOnClickListener(firstClickListener);
            this.actionText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The drawable is applied as the icon's background, not as its image content.
            ViewBindingAdapter.setBackground(this.icon, iconDrawable);
            this.actionText.setEnabled(actionEnabled);
            TextViewBindingAdapter.setText(this.countText, toggleString);
        }
    }


    /**
     * Forwards to setHandler, so both names write the same field, set bit 0x4 and notify under id
     * 300.
     */
    public void setViewModel(@Nullable FundPackManageVM value) {
        setHandler(value);
    }
}
