/*
 * Binds the search layout to a Stock3MinTipsModel and to the app-wide theme. Each change source
 * sets one bit in mDirtyFlags: 0x1 when the shared ThemeUtil.theme changes, 0x2 when the model's
 * tips field changes, 0x4 when a new model is set, and 0x8 from invalidateAll. executeBindings
 * uses mask 0x9 to reapply theme colours and mask 0xe to update the title text's visibility from
 * the tips text. A theme change therefore never re-reads the model, and a model change never
 * repaints colours.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.emstock.R;
import cn.galvizo.acg.act.stock3minSearch.Stock3MinTipsModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class Act3minSearchBindingImpl extends Act3minSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 7 of the mapped views is registered by id and later becomes the icon field; no
        // included layouts are used.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;

    public Act3minSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 8 slots, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Act3minSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for the theme and slot 1 for the model's
        // tips.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[2]
            );
        // Clears the tags that were used to find these views while mapping.
        this.frameLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies in both masks 0x9 and 0xe, so the next pass
                // redoes every binding.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 287 is accepted; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (287 == variableId) {
            setViewModel((Stock3MinTipsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Stock3MinTipsModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies only in mask 0xe, so a new model refreshes the tips binding without
            // repainting theme colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number given to updateRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all) dirties the bindings; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextFieldChange(ObservableField<String> Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorFromResourceColorFrameLayoutStroke = 0;
        ThemeColors themetheme = null;
        int themetheme_b1Color = 0;
        int themetheme_c5Color = 0;
        boolean viewModelTexttips = false;
        int themetheme_c1Color = 0;
        int themetheme_t5Color = 0;
        int themetheme_l4Color = 0;
        String viewModelTexttips1 = null;
        ObservableField<String> viewModelTip = null;
        Stock3MinTipsModel viewModel = mViewModel;

        // Example: after a theme change the flags are 0x1; 0x1 & 0x9 is non-zero, so this block
        // runs, while 0x1 & 0xe is zero, so the tips block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registering slot 0 on the shared field keeps this binding listening for later
                // theme switches.
                updateRegistration(0, theme);

                if (theme != null) {
                    // read theme
                    themetheme = theme.get();
                }


                // With no theme value every colour stays 0, and the views below are painted with
                // those zeros.
                if (themetheme != null) {
                    // read theme.l4Color
                    themetheme_l4Color = themetheme.l4Color;
                    // read theme.b1Color
                    themetheme_b1Color = themetheme.b1Color;
                    // read theme.t5Color
                    themetheme_t5Color = themetheme.t5Color;
                    // read theme.c1Color
                    themetheme_c1Color = themetheme.c1Color;
                    // read theme.c5Color
                    themetheme_c5Color = themetheme.c5Color;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // With no model, viewModelTip stays null, slot 1 is registered with null and the
                // tips text stays null.
                if (viewModel != null) {
                    // read viewModel.tips
                    viewModelTip = viewModel.tips;
                }
                updateRegistration(1, viewModelTip);


                if (viewModelTip != null) {
                    // read viewModel.tips.get()
                    viewModelTexttips1 = viewModelTip.get();
                }


                // read Util.isNotEmpty(viewModel.tips.get())
                viewModelTexttips = Util.isNotEmpty(viewModelTexttips1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The resource colour and the theme's l4Color go into Drawables.setViewBackground with
            // a 4.0F value; most remaining arguments are zero or null.
            colorFromResourceColorFrameLayoutStroke = getColorFromResource(frameLayout, 2131100008);
            Drawables.setViewBackground(this.frameLayout, 0, colorFromResourceColorFrameLayoutStroke, themetheme_l4Color, 0.0F, 0, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themetheme_b1Color));
            this.mboundView3.setTextColor(themetheme_c5Color);
            this.mboundView5.setTextColor(themetheme_c5Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themetheme_c1Color));
            this.titleText.setTextColor(themetheme_t5Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themetheme_c1Color));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The title text's visibility follows the isNotEmpty result on the tips text, passed
            // to VisibilityUtils.bindInvisibleUnless.
            VisibilityUtils.bindInvisibleUnless(this.titleText, viewModelTexttips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
