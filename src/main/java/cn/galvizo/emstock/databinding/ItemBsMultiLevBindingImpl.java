/*
 * Binds one row of three digit text views to a quote, a format position and flags, a selected
 * state and the shared theme, and redraws only what changed. Each setter, and the theme listener,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and updates each view whose inputs are among them. Bit 0x1 is the theme, 0x2 the quote, 0x4
 * the position, 0x8 the flags, 0x10 selected and 0x20 a full refresh. Higher bits are set during a
 * pass to record which branch of a derived value was taken. The theme is ThemeUtil.theme, held as
 * local field 0.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemBsMultiLevBindingImpl extends ItemBsMultiLevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBsMultiLevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views under root into an array: index 0 is the root
        // layout, 1 is changeView, 2 is percentView and 3 is priceView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBsMultiLevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single theme registration, which uses slot 0.
        super(bindingComponent, root, 1, (cn.galvizo.acg.widget.DigitalTextView) bindings[3], (cn.galvizo.acg.widget.DigitalTextView) bindings[1], (cn.galvizo.acg.widget.DigitalTextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.percentView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask executeBindings tests, so the next pass rewrites all
            // text, colors and sizes.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are matched as plain ints and an unknown id returns false. Passing null or a wrongly
        // typed value to the int, long or boolean setters throws when it is cast or unboxed.
        if (155 == variableId) {
            setQuote((cn.galvizo.acg.act.quote.GoodsInfo) variable);
        } else if (58 == variableId) {
            setPosition((int) variable);
        } else if (12 == variableId) {
            setFlags((long) variable);
        } else if (154 == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuote(@Nullable cn.galvizo.acg.act.quote.GoodsInfo Quote) {
        this.mViewModel = Quote;
        synchronized (this) {
            // Bit 0x2 drives the reads of code, volume and category in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setFlags(long Flags) {
        this.mFlags = Flags;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the ThemeUtil.theme field registered in executeBindings.
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the theme bit; other property ids return false and
            // cause no rebind.
            case BR._all: {
                synchronized (this) {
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
        // Taking and zeroing the mask under the lock means a setter called during this pass marks
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.GoodsInfo quote = mViewModel;
        int position = mPosition;
        long flags = mFlags;
        boolean selected = mSelected;
        int priceColor = 0;
        int quoteTint = 0;
        int colorByLastClose = 0;
        int quoteLastClose = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = (cn.galvizo.acg.helper.theme.ThemeColors) null;
        boolean lastClosePositive = false;
        java.lang.String quoteGetCode = null;
        java.lang.String formatVolumeForDetail = null;
        java.lang.String formatPrice = null;
        boolean volumePositive = false;
        long volume = 0;
        float changeViewGetResourcesGetDimen = 0f;
        float percentViewGetResourcesGetDimen = 0f;
        java.lang.String maths = null;
        java.lang.String random = null;
        float priceViewGetResourcesGetDimen = 0f;

        // On a theme change or full refresh the theme is read again and re-registered, which keeps
        // the listener on the current field.
        if ((dirtyFlags & 0x21L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {

                    theme = themeField.get();
                }
        }
        if ((dirtyFlags & 0x2fL) != 0) {

                    // Volume decides whether priceView shows the formatted volume (0x8000) or the
                    // no-data text (0x4000).
                    if ((dirtyFlags & 0x2eL) != 0) {
                        if (quote != null) {
                            // read quote.volume
                            volume = quote.volume;
                        }


                        volumePositive = (volume) > (0);
                        if((dirtyFlags & 0x2eL) != 0) {
                            if(volumePositive) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    }
            if ((dirtyFlags & 0x22L) != 0) {


                    if (quote != null) {
                        // read quote.code
                        quoteGetCode = quote.code;
                    }
            }

                    // category is read for any quote, position, flags or theme change. Its sign
                    // picks the text of percentView (0x200 formatted, 0x100 no data) and also its
                    // color (0x800 colorByLastClose, 0x400 plain t1Color).
                    if (quote != null) {
                        // read quote.category
                        quoteLastClose = quote.category;
                    }


                    lastClosePositive = (quoteLastClose) > (0);
                    if((dirtyFlags & 0x2eL) != 0) {
                        if(lastClosePositive) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    if((dirtyFlags & 0x23L) != 0) {
                        if(lastClosePositive) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
        }
        // The selected state chooses between two dimension resources for all three text sizes.
        if ((dirtyFlags & 0x30L) != 0) {

                if((dirtyFlags & 0x30L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                if (theme != null) {
                    // read theme.t2Color
                    quoteTint = theme.t2Color;
                    // read theme.t1Color
                    priceColor = theme.t1Color;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if(selected) {
                changeViewGetResourcesGetDimen = changeView.getResources().getDimension(2131167631);
                percentViewGetResourcesGetDimen = percentView.getResources().getDimension(2131167631);
                priceViewGetResourcesGetDimen = priceView.getResources().getDimension(2131167631);
            }
            else {
                changeViewGetResourcesGetDimen = changeView.getResources().getDimension(2131167633);
                percentViewGetResourcesGetDimen = percentView.getResources().getDimension(2131167633);
                priceViewGetResourcesGetDimen = priceView.getResources().getDimension(2131167633);
            }
        }
        // When category is not positive and only the quote changed, the theme block above was
        // skipped and priceColor would still be 0. Reading the theme here gives percentView the
        // t1Color fallback. The 0x800 branch also needs theme for getColorByLastClose.
        if ((dirtyFlags & 0xc00L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {

                    theme = themeField.get();
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (theme != null) {
                        // read theme.t1Color
                        priceColor = theme.t1Color;
                    }
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {



                // Decimals default to 0 when quote is null.
                colorByLastClose = ColorUtils.getColorByLastClose(theme, quoteLastClose, quote != null ? quote.decimals : 0);
        }
        // Runs only when volume is positive, since 0x8000 is required; with volume 0, random falls
        // back to the no-data string below.
        if ((dirtyFlags & 0x8200L) != 0 && (dirtyFlags & 0x8000L) != 0) {



                formatVolumeForDetail = DataUtils.formatVolumeForDetail(volume, position, flags);
        }
        if ((dirtyFlags & 0x200L) != 0) {



                // category is turned into a decimal string, and position and flags are passed
                // straight through to formatPrice.
                formatPrice = DataUtils.formatPrice(String.valueOf(quoteLastClose), position, flags);
        }
        // Example: setQuote alone sets mask 0x2. With volume 0 and category 5, bits 0x4000, 0x200
        // and 0x800 are added. priceView gets the no-data text and percentView gets the formatted
        // category in colorByLastClose. Text sizes are left alone because 0x2 misses 0x30.
        if ((dirtyFlags & 0x2eL) != 0) {

                maths = lastClosePositive ? (formatPrice) : percentView.getResources().getString(R.string.common_no_data_text);
                random = (volumePositive) ? (formatVolumeForDetail) : priceView.getResources().getString(R.string.common_no_data_text);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                colorByLastClose = (lastClosePositive) ? colorByLastClose : priceColor;
        }
        if ((dirtyFlags & 0x2eL) != 0) {

                TextViewBindingAdapter.setText(this.priceView, random);
                TextViewBindingAdapter.setText(this.percentView, maths);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // If theme is null both colors stay 0, which as an ARGB value is fully
                // transparent.
                this.priceView.setTextColor(priceColor);
                this.changeView.setTextColor(quoteTint);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                TextViewBindingAdapter.setTextSize(this.priceView, priceViewGetResourcesGetDimen);
                TextViewBindingAdapter.setTextSize(this.changeView, changeViewGetResourcesGetDimen);
                TextViewBindingAdapter.setTextSize(this.percentView, percentViewGetResourcesGetDimen);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // changeView shows quote.code, or null when quote is null.
                TextViewBindingAdapter.setText(this.changeView, quoteGetCode);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                this.percentView.setTextColor(colorByLastClose);
        }
    }

    /**
     * Forwards to setQuote, so it marks the same bit and notifies id 155.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.GoodsInfo value) {
        setQuote(value);
    }
}
