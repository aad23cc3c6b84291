/*
 * Binds a three-value row: entries 0, 1 and 2 of the texts array go to the price, change and
 * amount texts. The mode picks one of two text sizes and one of two theme text colours, shared by
 * all three texts. The selected flag is passed with view 10 to a project binding adapter. The
 * theme's b6Color and l2Color paint the backgrounds. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind, and the theme holder is watched as local field 0. executeBindings takes and
 * clears the bits, works out only the values whose inputs changed, then applies them to the views.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemCmfbXsBindingImpl extends ItemCmfbXsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public ItemCmfbXsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, receive the tagged views; slots 3 to 7 go to the parent's public
        // fields and the rest to the private mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCmfbXsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is declared, slot 0, for the theme holder.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.bgView.setTag(null);
        this.dividerView.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets the all bit so that the first binding fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit; every mask tested in executeBindings includes it, so a full
                // rebind refreshes every group.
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
        // Each id maps to one setter. The casts unbox Integer and Boolean, so a null or wrongly
        // typed value for 202 or 126 throws. Unknown ids return false.
        if (155 == variableId) {
            setTexts((java.lang.String[]) variable);
        }
        else if (202 == variableId) {
            setMode((int) variable);
        }
        else if (126 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTexts(@Nullable java.lang.String[] Texts) {
        // Bit 0x2 marks texts, which refreshes only the text contents and not sizes or colours.
        this.mTexts = Texts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        // Bit 0x4 marks mode, which drives the text sizes and, through the colour choice, the text
        // colours.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x8 marks selected; together with the all bit it forms mask 0x18, the only mask
        // under which selected is passed along with view 10.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder registered in executeBindings; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme,
        int fieldId) {
        switch (fieldId) {
            // Only whole-object notices set the theme bit; other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so bits set while binding
            // is running survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] texts = mTexts;
        int theme0B6Color = 0;
        int mode = mMode;
        boolean mode0 = false;
        int theme0L2Color = 0;
        boolean selected = mSelected;
        float textSizeChangeTextFloat = 0;
        java.lang.String textsPriceText3 = null;
        float textSizeAmountTextFloat = 0;
        int modeTextColor = 0;
        java.lang.String textsChangeText1 = null;
        java.lang.String textsAmountText2 = null;
        int themeT1Color = 0;
        ObservableField<ThemeColors> theme = null;
        int themeT3Color = 0;
        float textSizePriceTextFloat = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme0 = null;

        // 0x11 means theme or all: this reads b6Color and l2Color for the backgrounds and leaves
        // them at 0 when the holder or its value is null.
        if ((dirtyFlags & 0x11L) != 0) {
                theme = ThemeUtil.themeHolder;
                updateRegistration(0, theme);
                if (theme != null) {
                    // read theme.get()
                    theme0 = theme.get();
                }
                if (theme0 != null) {
                    // read theme.b6Color
                    theme0B6Color = theme0.b6Color;
                    // read theme.l2Color
                    theme0L2Color = theme0.l2Color;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // getFromArray returns null for an index outside the array, so a texts array with
                // fewer than three entries leaves the missing texts empty instead of throwing.
                if (texts != null) {
                    // read texts[1]
                    textsChangeText1 = ViewDataBinding.getFromArray(texts, 1);
                    // read texts[0]
                    textsPriceText3 = ViewDataBinding.getFromArray(texts, 0);
                    // read texts[2]
                    textsAmountText2 = ViewDataBinding.getFromArray(texts, 2);
                }
        }
        // 0x15 means theme, mode or all, which are the inputs of the text colour. Bit 0x40 marks
        // mode == 0 and 0x20 marks any other mode, so the later theme block reads only the colour
        // that mode needs.
        if ((dirtyFlags & 0x15L) != 0) {
                // read mode == 0
                mode0 = mode == 0;
                if((dirtyFlags & 0x15L) != 0) {
                    if(mode0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(mode0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // 0x14 means mode or all. Mode 0 picks the first dimension resource for all three
            // texts and any other mode picks the second; getDimension returns the size in pixels.
            if((dirtyFlags & 0x14L) != 0) {
                Resources priceResources = this.priceText.getResources();
                textSizePriceTextFloat = mode0 ? priceResources.getDimension(2131167633) : priceResources.getDimension(2131167634);
                Resources changeResources = this.changeText.getResources();
                textSizeChangeTextFloat = mode0 ? changeResources.getDimension(2131167633) : changeResources.getDimension(2131167634);
                textSizeAmountTextFloat = mode0 ? this.amountText.getResources().getDimension(2131167633) : this.amountText.getResources().getDimension(2131167634);
            }
        }
        // The theme is read again here because the earlier read ran only for theme or all, while a
        // change of mode alone also needs a colour from it.
        if ((dirtyFlags & 0x60L) != 0) {
                theme = ThemeUtil.themeHolder;
                updateRegistration(0, theme);
                if (theme != null) {
                    // read theme.get()
                    theme0 = theme.get();
                }
            if ((dirtyFlags & 0x20L) != 0) {
                if (theme0 != null) {
                    // read theme.t1Color
                    themeT1Color = theme0.t1Color;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (theme0 != null) {
                    // read theme.t3Color
                    themeT3Color = theme0.t3Color;
                }
            }
        }
        // Example: mode 0 sets 0x40, so t3Color is read and used; mode 2 sets 0x20, so t1Color is
        // used. A null theme leaves the colour at 0.
        if ((dirtyFlags & 0x15L) != 0) {
                // read mode == 0 ? theme.t3Color : theme.t1Color
                modeTextColor = mode0 ? themeT3Color : themeT1Color;
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // Colours are converted to drawables: view 1 gets b6Color, and views 2, 8, 9 and
                // 10, bgView and dividerView get l2Color.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0B6Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0L2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0L2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0L2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0L2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0L2Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(theme0L2Color));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.bindGoneUnless(this.mboundView10, selected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, textsPriceText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, textsChangeText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, textsAmountText2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.priceText.setTextColor(modeTextColor);
                this.changeText.setTextColor(modeTextColor);
                this.amountText.setTextColor(modeTextColor);
            }
        if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.priceText, textSizePriceTextFloat);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.changeText, textSizeChangeTextFloat);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.amountText, textSizeAmountTextFloat);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: theme
        0x2L: texts
        0x4L: mode
        0x8L: selected
        0x10L: all
        0x20L: mode != 0
        0x40L: mode == 0
        0x80L..0x1000L: text size picked by mode
    */
}
