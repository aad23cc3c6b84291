/*
 * Binds a screen with a left and a right choice frame to the app's current theme colours and to a
 * global observable flag, DataModule.G_TAB_BAR_MODE_IS_DYNAMIC. Callbacks from either observable
 * only set dirty bits and request a rebind. executeBindings takes and clears those bits under the
 * lock and re-registers on whichever source is dirty. On a theme change it recolours the frames,
 * labels, titles, icon tints and title bar. On a mode change it swaps the two icon drawables and
 * moves the selected state between two marker images. All displayed data comes from those two
 * static observable fields.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import pl.droidsonroids.gif.GifImageView;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActMenuSwitchBindingImpl extends ActMenuSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131299830, 15);
        sViewsWithIds.put(2131299825, 16);
    }
    /**
     * The mboundView fields are views that carry bindings but are not exposed on the superclass.
     * They are reached only by slot index.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final GifImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;

    public ActMenuSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-entry array, one slot per view that has a binding or an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActMenuSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 registration slots are 0 for the theme field and 1 for the dynamic-mode flag.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TitleBar) bindings[1]
            , (View) bindings[16]
            , (View) bindings[15]
            );
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (GifImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.leftTitle.setTag(null);
        this.rightTitle.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to the invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both masks tested in executeBindings (0x5 and 0x6)
                // contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no contained binding, so pending state depends only on this binding's own bits.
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
        // The slot numbers match the updateRegistration calls in executeBindings. Returning true
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onDynamicModeChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts. Bit 0x1 matches mask 0x5, so only the theme block and its view
     * updates rerun.
     */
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
    /**
     * Bit 0x2 matches mask 0x6, so only the mode block reruns: icon drawables and selection
     * markers.
     */
    private boolean onDynamicModeChanged(ObservableBoolean DynamicMode, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the pass triggers
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int borderColor = 0;
        int textColorPrimary = 0;
        int pageBackground = 0;
        int headerBackground = 0;
        int textColorTertiary = 0;
        int highlightTint = 0;
        int iconTint = 0;
        int titleBarBackground = 0;
        boolean dynamicMode = false;
        boolean fixedMode = false;
        Drawable leftIconDrawable = null;
        Drawable rightIconDrawable = null;

        // 0x5 is the theme bit plus the invalidate bit. A null theme or field leaves every colour
        // at 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.currentColors;
                // Points slot 0 at the field currently held by ThemeUtil.currentColors, so later
                // theme swaps call onThemeChanged.
                updateRegistration(0, themeField);
                ThemeColors theme = null;
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    borderColor = theme.borderColor;
                    textColorPrimary = theme.textColorPrimary;
                    pageBackground = theme.pageBackground;
                    headerBackground = theme.headerBackground;
                    textColorTertiary = theme.textColorTertiary;
                    highlightTint = theme.c1Color;
                    iconTint = theme.t2Color;
                    titleBarBackground = theme.titleBarBackground;
                }
        }
        // 0x6 is the mode bit plus the invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {
                ObservableBoolean dynamicModeField = DataModule.G_TAB_BAR_MODE_IS_DYNAMIC;
                // Slot 1 is registered on the global flag. If the flag is null, dynamicMode stays
                // false and the fixed-mode state is shown.
                updateRegistration(1, dynamicModeField);
                if (dynamicModeField != null) {
                    dynamicMode = dynamicModeField.get();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dynamicMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // Both icons use the same two drawable resources in opposite order. With
                // dynamicMode true, the right icon gets the first resource and the left icon the
                // second. With false the order flips, so the left and right icons never show the
                // same drawable.
                Context context = rightIcon.getContext();
                rightIconDrawable = ((dynamicMode) ? (AppCompatResources.getDrawable(context, 2131232236)) : (AppCompatResources.getDrawable(context, 2131232237)));
                // fixedMode is the exact negation of dynamicMode, so exactly one of the two marker
                // images is selected at a time.
                fixedMode = !dynamicMode;
                leftIconDrawable = ((dynamicMode) ? (AppCompatResources.getDrawable(leftIcon.getContext(), 2131232237)) : (AppCompatResources.getDrawable(leftIcon.getContext(), 2131232236)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Draws the left frame's background through Drawables.setViewBackground. It passes
                // the theme's borderColor and one dimension read from the frame's own resources,
                // and leaves every other argument at zero or null.
                Drawables.setViewBackground(this.leftFrame, 0, borderColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.leftFrame.getResources().getDimension(2131166614), 0.0F, 0.0F,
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
                // The right frame gets the same call and arguments, so both frames look the same
                // apart from their contents.
                Drawables.setViewBackground(this.rightFrame, 0, borderColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.rightFrame.getResources().getDimension(2131166614), 0.0F, 0.0F,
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
                // The page background goes on the root layout, and the header background goes on
                // the constraint container.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(pageBackground));
                this.mboundView2.setTextColor(textColorTertiary);
                ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(headerBackground));
                // Two images are tinted with iconTint and the middle GIF view with highlightTint,
                // so the highlighted image stands out from the other two in any theme.
                BindingAdapters.setImageTint(this.mboundView5,
                    iconTint);

                BindingAdapters.setImageTint(this.mboundView7,
                    highlightTint);

                BindingAdapters.setImageTint(this.mboundView8,
                    iconTint);

                // Labels use the tertiary text colour and titles the primary one, so titles stand
                // out more than labels.
                this.leftLabel.setTextColor(textColorTertiary);
                this.rightLabel.setTextColor(textColorTertiary);
                this.leftTitle.setTextColor(textColorPrimary);
                this.rightTitle.setTextColor(textColorPrimary);
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackground));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Applied only for mode changes or full invalidation, so theme-only passes do not
                // reload the drawables.
                ViewBindingAdapter.setBackground(this.leftIcon,
                    leftIconDrawable);

                ViewBindingAdapter.setBackground(this.rightIcon,
                    rightIconDrawable);

                // The GIF view is selected in dynamic mode and mboundView8 in fixed mode.
                BindingAdapters.setSelected(this.mboundView7,
                    dynamicMode);

                BindingAdapters.setSelected(this.mboundView8,
                    fixedMode);

        }
    }
    /**
     * The all-ones start makes every test pass until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): dynamicMode
        flag 2 (0x4L): invalidate all
        flags 3-6 (0x8L-0x40L): dynamicMode branches
    flag mapping end*/
}
