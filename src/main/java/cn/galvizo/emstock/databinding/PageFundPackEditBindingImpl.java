/*
 * Binds an edit page to a FundPackEditVM and the shared theme. Two inputs are bound both ways:
 * nameInput shows vm.remark and drives a "count/500" label, while descriptionInput shows vm.name,
 * and each user edit is written back through an InverseBindingListener. The action button takes
 * its text color and background from the theme accent, switching to a faded variant while vm.name
 * is empty; every other label, input and card is colored from the theme. Changes to the view
 * model, theme, remark or name each set their own dirty bit, and executeBindings uses bit masks to
 * recompute and apply only the affected groups.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackEditVM;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class PageFundPackEditBindingImpl extends PageFundPackEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galvizo.acg.R.id.imageGrid, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final DigitalTextView wordCount;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final EditText descriptionInput;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final FrameLayout inputContainer;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits nameInput and copies its text into vm.remark; with no view
        // model or a null remark field the edit goes nowhere. Setting the field fires
        // onChangeVmRemark, so the next pass writes the same text back and refreshes the counter.
        @Override
        public void onChange() {
            // Inverse of vm.remark.get()
            //         is vm.remark.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.remark != null
            boolean vmRemarkJavaLangObjectNull = false;
            // vm
            FundPackEditVM vm = mViewModel;
            // vm.remark
            ObservableField<String> vmRemark = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmRemark = vm.getRemark();

                vmRemarkJavaLangObjectNull = (vmRemark) != (null);
                if (vmRemarkJavaLangObjectNull) {

                    vmRemark.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the listener above for descriptionInput, writing into vm.name. That change sets the
     * name bit, so it also re-evaluates the action button colors.
     */
    private InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name.get()
            //         is vm.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm
            FundPackEditVM vm = mViewModel;
            // vm.name
            ObservableField<String> vmName = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmName = vm.getName();

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {

                    vmName.set(callbackArg_0);
                }
            }
        }
    };

    public PageFundPackEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are filled: the layout's bound views by index, plus imageGrid, which has
        // no bound values and is located by its id into slot 13 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageFundPackEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved: 0 for the theme, 1 for vm.remark and 2 for
        // vm.name, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (EditText) bindings[10]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.nameInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.wordCount = (DigitalTextView) bindings[11];
        this.wordCount.setTag(null);
        this.nameLabel = (TextView) bindings[2];
        this.nameLabel.setTag(null);
        this.descriptionInput = (EditText) bindings[3];
        this.descriptionInput.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.inputContainer = (FrameLayout) bindings[9];
        this.inputContainer.setTag(null);
        this.actionView.setTag(null);
        this.descriptionLabel.setTag(null);
        this.hintView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x10, which every first-level mask in executeBindings
        // includes, so the first pass computes and applies everything, including attaching the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only this variable id is accepted, and the value must be a FundPackEditVM or null,
        // otherwise the cast throws ClassCastException.
        if (303 == variableId) {
            setViewModel((FundPackEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundPackEditVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit 0x8 is in masks 0x1a, 0x1c and 0x1d, so a new view model reloads
            // remark, name and the action button but not the static theme colors.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that the view-model property changed, then schedules a
        // pass to apply the new values.
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeVmRemark((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the remark and name handlers below, only whole-field changes (BR._all) set a bit; other
     * property ids return false.
     */
    private boolean onChangeVmTheme(ObservableField<ThemeColors> VmTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemark(ObservableField<String> VmRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so the whole pass works from one instance even
        // if setViewModel replaces it meanwhile.
        FundPackEditVM vm = mViewModel;
        ThemeColors vmThemeGet = null;
        int actionBackground = 0;
        int textPrimary = 0;
        int pageBackground = 0;
        int cardBackground = 0;
        int textHint = 0;
        int buttonStateColor = 0;
        int inputBackground = 0;

        // 0x1d covers theme, name, view model and full rebind. The theme is read not only for the
        // static colors but because a name change needs the accent to recolor the action button.
        if ((dirtyFlags & 0x1dL) != 0) {
            ObservableField<ThemeColors> vmTheme = ThemeUtil.theme;
            updateRegistration(0, vmTheme);

            if (vmTheme != null) {
                vmThemeGet = vmTheme.get();
            }

            // Static colors are copied only for theme or full-rebind changes (0x11); for a
            // name-only change they stay 0 and are not applied, since the block that applies them
            // uses the same mask.
            if ((dirtyFlags & 0x11L) != 0 && vmThemeGet != null) {
                inputBackground = vmThemeGet.b2Color;
                textPrimary = vmThemeGet.textPrimary;
                pageBackground = vmThemeGet.pageBackground;
                cardBackground = vmThemeGet.b1Color;
                textHint = vmThemeGet.t3Color;
            }
            buttonStateColor = vmThemeGet != null ? vmThemeGet.accentColor : 0;
        }

        String vmRemarkGet = null;
        String vmRemarkGetLengthX500 = null;
        String vmNameGet = null;
        boolean vmNameIsEmpty = false;
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> vmRemark = null;
                if (vm != null) {
                    // read vm.remark
                    vmRemark = vm.getRemark();
                }
                updateRegistration(1, vmRemark);

                if (vmRemark != null) {
                    // read vm.remark.get()
                    vmRemarkGet = vmRemark.get();
                }

                // read vm.remark.get().length() + "/500"
                vmRemarkGetLengthX500 = (vmRemarkGet != null ? vmRemarkGet.length() : 0) + "/500";
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                ObservableField<String> vmName = null;
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                updateRegistration(2, vmName);

                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }

                // read vm.name.get().length() == 0
                vmNameIsEmpty = (vmNameGet != null ? vmNameGet.length() : 0) == 0;
                // The branch bits are set only in the local copy, never in mDirtyFlags. An empty
                // name sets 0x40 and 0x100 so the faded text and background are computed; a
                // non-empty name sets 0x20 and 0x80 for the plain accent.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(vmNameIsEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // text color of the action button; faded while the name is empty
        int accentText = 0;
        int disabledAccentText = 0;
        // 0x60 holds either text-color branch bit, so the accent is read whenever a branch was
        // chosen; the faded value is derived from it with ColorUtils.formatColor only on the empty
        // branch.
        if ((dirtyFlags & 0x60L) != 0) {
            if (vmThemeGet != null) {
                accentText = vmThemeGet.accentColor;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                disabledAccentText = ColorUtils.formatColor(40, accentText);
            }
        }

        // background of the action button; faded while the name is empty
        int accentColor = 0;
        int disabledAccentColor = 0;
        if ((dirtyFlags & 0x180L) != 0) {
            if (vmThemeGet != null) {
                accentColor = vmThemeGet.accentColor;
            }
            // The background follows the same pattern: 0x180 means a branch was chosen, and the
            // faded background is computed only when 0x100 is set.
            disabledAccentColor = (dirtyFlags & 0x100L) != 0 ? ColorUtils.formatColor(40, accentColor) : 0;
        }

        int actionTextColor = 0;
        if ((dirtyFlags & 0x1dL) != 0) {
            // With an empty name the button gets disabledAccentText and disabledAccentColor.
            // Typing into descriptionInput changes vm.name, which sets bit 0x4, and the next pass
            // picks accentText and accentColor. When no 0x1d bit is set neither value is computed,
            // and the apply block below uses the same mask, so nothing is written.
            actionTextColor = vmNameIsEmpty ? disabledAccentText : accentText;
            actionBackground = vmNameIsEmpty ? disabledAccentColor : accentColor;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo from the inverse listener does not reset the cursor.
            TextViewBindingAdapter.setText(this.nameInput, vmRemarkGet);
            TextViewBindingAdapter.setText(this.wordCount, vmRemarkGetLengthX500);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.nameInput.setTextColor(textPrimary);
            this.nameInput.setHintTextColor(textHint);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(pageBackground));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(cardBackground));
            this.wordCount.setTextColor(textHint);
            this.nameLabel.setTextColor(textPrimary);
            this.descriptionInput.setTextColor(textPrimary);
            this.descriptionInput.setHintTextColor(textHint);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(cardBackground));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(cardBackground));
            // Only inputBackground and the dimension read from the container's own resources vary
            // here; all other arguments are fixed constants.
            Drawables.setViewBackground(this.inputContainer, 0, inputBackground, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.inputContainer.getResources().getDimension(2131166544), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.descriptionLabel.setTextColor(textPrimary);
            this.hintView.setTextColor(textHint);
            this.titleView.setTextColor(textPrimary);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only when the full-rebind bit is set. They read mViewModel at
            // the moment of each edit, so swapping the view model later needs no re-attachment.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // 0x1c covers name, view model and full rebind but not the theme, so a theme change
            // does not rewrite descriptionInput's text.
            TextViewBindingAdapter.setText(this.descriptionInput, vmNameGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.actionView.setTextColor(actionTextColor);
            // The last argument passes the plain accent as buttonStateColor, while
            // actionBackground may be its faded variant.
            Drawables.setViewBackground(this.actionView, 0, actionBackground, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.actionView.getResources().getDimension(2131166922), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, buttonStateColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): vm.remark
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): name not empty, action text color
        flag 6 (0x40L): name empty, action text color
        flag 7 (0x80L): name not empty, action background
        flag 8 (0x100L): name empty, action background
    flag mapping end*/
}
