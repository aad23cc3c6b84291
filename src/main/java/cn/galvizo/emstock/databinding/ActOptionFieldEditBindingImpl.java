/*
 * Binds the field-edit screen to the shared theme and to the edit model's add-enabled flag. Two
 * observables are watched: slot 0 holds the model's addEnabled ObservableBoolean and slot 1 the
 * theme holder, and each is re-registered in executeBindings. Setters and change callbacks only
 * set bits in mDirtyFlags (0x1 addEnabled, 0x2 theme, 0x4 model, 0x8 full) and request a rebind.
 * executeBindings then clears the bits and uses mask 0xa for theme colors and mask 0xd for the
 * action text's state, so each change refreshes only its own views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.option.fieldedit.OptionalFieldEditViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import cn.galvizo.emstock.R;

public class ActOptionFieldEditBindingImpl extends ActOptionFieldEditBinding {
	
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Only the recycler view is found by id, at slot 8; it is the one bound view that is not
        // tag-cleared in the constructor, and it is not themed here.
        viewIdToIndex.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView titleLabel;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final View dividerView;

    /**
     * Nine slots: 0 is the root, 1 the title bar, 2 to 6 the header row, its three labels and the
     * divider, 7 the action text and 8 the recycler view.
     */
    public ActOptionFieldEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private ActOptionFieldEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, matching the two updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (TitleBar) bindings[1]
            );
        this.actionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.titleLabel = (TextView) bindings[3];
        this.titleLabel.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.hintText = (TextView) bindings[5];
        this.hintText.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x8 is the full-rebind bit and appears in both masks 0xa and 0xd, so the first pass fills
     * the theme colors and the action text state together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * 287 is the only id accepted, and it is the same id setEditModel reports; any other id
     * returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setEditModel((OptionalFieldEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is only in mask 0xd, so a new model re-reads addEnabled and rebinds the action text
     * while leaving theme colors alone. null is allowed and leads to false being bound.
     */
    @Override
    public void setEditModel(@Nullable OptionalFieldEditViewModel EditModel) {
        this.mEditModel = EditModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * Slot numbers follow the updateRegistration calls: 0 for addEnabled and 1 for the theme; any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditModelAddEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * A toggle of addEnabled sets 0x1, which only mask 0xd contains. Example: with flags 0x1, 0x1
     * & 0xd = 0x1 and 0x1 & 0xa = 0, so only the action text's state is rebound.
     */
    private boolean onEditModelAddEnabled(ObservableBoolean EditModelAddEnabled, int fieldId) {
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
    /**
     * A theme change sets 0x2, which is inside mask 0xa but not 0xd, so only colors are refreshed.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads mEditModel once into a local, so the whole pass uses one model even if setEditModel is
     * called again mid-pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionalFieldEditViewModel editModel = mEditModel;
        int ThemeJavaLangObjectNullSelectorListItem = 0;
        int ThemeJavaLangObjectNullHeaderBgColor = 0;
        int ThemeJavaLangObjectNullC5Color = 0;
        ObservableField<ThemeColors> Theme = null;
        boolean editModelAddEnabledGet = false;
        int ThemeJavaLangObjectNullT3Color = 0;
        int ThemeJavaLangObjectNullTitleBarBgColor = 0;
        ThemeColors ThemeJavaLangObjectNull = null;
        int ThemeJavaLangObjectNullL2Color = 0;
        int ThemeJavaLangObjectNullT5Color = 0;
        ObservableBoolean editModelAddEnabled = null;

        // If the holder or its value is null, every theme value stays 0, including the
        // SelectorListItem resource id.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read Theme
                    Theme = ThemeUtil.themeHolder;
                    updateRegistration(1, Theme);

                    if (Theme != null) {
                        // read Theme.get()
                        ThemeJavaLangObjectNull = Theme.get();
                    }

                if((dirtyFlags & 0xaL) != 0) {
                    if(ThemeJavaLangObjectNull != null) {
                        // read Theme.get().SelectorListItem
                        ThemeJavaLangObjectNullSelectorListItem = ThemeJavaLangObjectNull.SelectorListItem;
                        // read Theme.get().headerBgColor
                        ThemeJavaLangObjectNullHeaderBgColor = ThemeJavaLangObjectNull.headerBgColor;
                        // read Theme.get().c5Color
                        ThemeJavaLangObjectNullC5Color = ThemeJavaLangObjectNull.c5Color;
                        // read Theme.get().t3Color
                        ThemeJavaLangObjectNullT3Color = ThemeJavaLangObjectNull.t3Color;
                        // read Theme.get().titleBarBgColor
                        ThemeJavaLangObjectNullTitleBarBgColor = ThemeJavaLangObjectNull.titleBarBgColor;
                        // read Theme.get().l2Color
                        ThemeJavaLangObjectNullL2Color = ThemeJavaLangObjectNull.l2Color;
                        // read Theme.get().t5Color
                        ThemeJavaLangObjectNullT5Color = ThemeJavaLangObjectNull.t5Color;
                    }
                }
        }
        // Runs for addEnabled, model or full changes. A null model gives a null observable, which
        // updateRegistration takes as removing the slot-0 listener, and the bound value stays
        // false.
        if ((dirtyFlags & 0xdL) != 0) {

                if (editModel != null) {
                    // read editModel.addEnabled
                    editModelAddEnabled = editModel.getAddEnabled();
                }
                updateRegistration(0, editModelAddEnabled);

                if (editModelAddEnabled != null) {
                    // read editModel.addEnabled.get()
                    editModelAddEnabledGet = editModelAddEnabled.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionText.setTextColor(ThemeJavaLangObjectNullC5Color);
            // SelectorListItem is applied as a background resource id, not a color like the other
            // theme values.
            this.actionText.setBackgroundResource(ThemeJavaLangObjectNullSelectorListItem);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(ThemeJavaLangObjectNullHeaderBgColor));
            this.titleLabel.setTextColor(ThemeJavaLangObjectNullT3Color);
            this.subtitleText.setTextColor(ThemeJavaLangObjectNullT3Color);
            this.hintText.setTextColor(ThemeJavaLangObjectNullT3Color);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(ThemeJavaLangObjectNullL2Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeJavaLangObjectNullTitleBarBgColor));
            this.titleBar.setTitle_bottom_color(ThemeJavaLangObjectNullL2Color);
            this.titleBar.setTitle_txt_color(ThemeJavaLangObjectNullT5Color);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // bindGoneUnless receives the current addEnabled value, which is false whenever the
            // model or its observable is null.
            BindingAdapters.bindGoneUnless(this.actionText, editModelAddEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editModel.addEnabled
        flag 1 (0x2L): Theme
        flag 2 (0x4L): editModel
        flag 3 (0x8L): null
    flag mapping end*/
}
