/*
 * Binds a header row of two auto-shrinking text views to a QuoteHeaderViewModel and to the static
 * theme holder in ThemeUtil. setQuoteModel, setVariable, invalidateAll and the two watched
 * observables each OR a bit into mDirtyFlags under the lock and then ask for a rebind.
 * executeBindings takes and clears those bits, reads the model's currentGoods2 field and the
 * theme, and then writes the price text, the change text, the gravity and the text color. It
 * writes only the groups whose bits are set.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits are 0x1 for a theme holder change, 0x2 for a goods field change, 0x4 for a replaced
 * model and 0x8 for a full invalidation. 0x10 and 0x20 are set only on the local copy inside
 * executeBindings.
 */
public class IncludeQuoteHeaderZdBindingImpl extends IncludeQuoteHeaderZdBinding  {

    /**
     * There are no included layouts and no id-only views here, so mapBindings gets null for both
     * tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView2;

    public IncludeQuoteHeaderZdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers bindings[0] to bindings[2]: the root LinearLayout and the two text
        // views that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderZdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, slot 0 for the theme holder and slot 1 for the
        // goods field, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Construction ends with one full pass scheduled, and invalidateAll replaces the all-ones
        // initial mDirtyFlags with the single 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setters and observable callbacks can reach it while
        // executeBindings is reading and clearing it.
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone passes both masks in executeBindings
                // (0xf and 0xe), so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a bit from a change whose scheduled
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted and routed to setQuoteModel. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (284 == variableId) {
            setQuoteModel((cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel QuoteModel) {
        // The reference is stored before the bit is set, so a rebind that sees 0x4 reads the new
        // model.
        this.quoteModel = QuoteModel;
        synchronized(this) {
            // Bit 0x4 passes the 0xe mask, so replacing the model rewrites text, gravity and
            // color. executeBindings also moves slot 1 onto the new model's currentGoods2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. An
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteModelGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField sends when set, marks
        // the theme dirty. Any other field id returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteModelGoodsField(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteModelGoodsField, int fieldId) {
        // A new Goods sets 0x2, which passes both 0xf and 0xe, so text, gravity and color are all
        // recomputed.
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
        // The bits are snapshotted and cleared in one locked step. A change that lands while the
        // views are being written then sets a fresh bit and gets its own pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quoteModelGoodsFieldFormatPriceGoodsDigit = null;
        int textViewTextColor = 0;
        java.lang.String quoteModelGoodsFieldFormatPriceGoodsDigit2 = null;
        cn.galvizo.acg.share.model.Goods quoteModelGoodsFieldGet = null;
        cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel quoteModel = this.quoteModel;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> quoteModelGoodsField = null;
        boolean quoteModelGoodsFieldGetIsSuspension = false;
        int quoteModelGoodsFieldGetIsSuspensionGravity = 0;

        // Any of the four input bits enters this block. Text color depends on both the theme and
        // the goods, so it is recomputed for each bit.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read ThemeHolder
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // read QuoteModel.goodsField
                    if (quoteModel != null) {
                        // read QuoteModel.goodsField
                        quoteModelGoodsField = quoteModel.currentGoods2;
                    }
                    // Registration is redone on every pass so that slots 0 and 1 follow whichever
                    // ObservableField the static holder and the current model hold now. With a
                    // null model, slot 1 is handed null.
                    updateRegistration(0, themeHolder);
                    updateRegistration(1, quoteModelGoodsField);


                    if (themeHolder != null) {
                        // read ThemeHolder.get()
                        themeHolderGet = themeHolder.get();
                    }
                    if (quoteModelGoodsField != null) {
                        // read QuoteModel.goodsField.get()
                        quoteModelGoodsFieldGet = quoteModelGoodsField.get();
                    }


                    // read cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeHolder.get(),QuoteModel.goodsField.get(),84)
                    textViewTextColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeHolderGet, quoteModelGoodsFieldGet, 84);

            // Worked case: a theme-only change gives dirtyFlags 0x1, and 0x1 & 0xe is 0. This
            // block and the text writes are skipped, while the color from the 0xf block is still
            // updated.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read cn.galvizo.acg.util.DataUtils.formatZDAndZDF(QuoteModel.goodsField.get())
                    quoteModelGoodsFieldFormatPriceGoodsDigit2 = cn.galvizo.acg.util.DataUtils.formatZDAndZDF(quoteModelGoodsFieldGet);
                    // read cn.galvizo.acg.util.DataUtils.formatPrice(QuoteModel.goodsField.get(), 6)
                    quoteModelGoodsFieldFormatPriceGoodsDigit = cn.galvizo.acg.util.DataUtils.formatPrice(quoteModelGoodsFieldGet, 6);
                    // With no goods, isSuspension stays false, so the gravity falls back to
                    // CENTER_VERTICAL.
                    if (quoteModelGoodsFieldGet != null) {
                        // read QuoteModel.goodsField.get().isSuspension()
                        quoteModelGoodsFieldGetIsSuspension = quoteModelGoodsFieldGet.isSuspension();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(quoteModelGoodsFieldGetIsSuspension) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // suspended goods are centered, others only vertically
                    quoteModelGoodsFieldGetIsSuspensionGravity = ((quoteModelGoodsFieldGetIsSuspension) ? (android.view.Gravity.CENTER) : (android.view.Gravity.CENTER_VERTICAL));
            }
        }
        // Text and gravity are written only when the goods, the model or a full invalidation is
        // dirty.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, quoteModelGoodsFieldFormatPriceGoodsDigit);
            this.mboundView2.setGravity(quoteModelGoodsFieldGetIsSuspensionGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quoteModelGoodsFieldFormatPriceGoodsDigit2);
        }
        // Both text views get the same color, computed from the theme and the goods together.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView1.setTextColor(textViewTextColor);
            this.mboundView2.setTextColor(textViewTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
