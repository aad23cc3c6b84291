/*
 * Binds the landscape quote header to a GoodsComponent. It shows formatted figures of the model's
 * goods, colours labels from the global theme, colours up/down figures from theme plus goods, and
 * hands the goods to an included zd price layout. Dirty bits come from setQuoteModel,
 * invalidateAll and the two observed fields (theme, goods), and one executeBindings pass consumes
 * them before the included binding runs its own. Unlike IncludeQuoteHeaderWhBindingImpl, it
 * attaches no click listeners and has no pan kou image.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public class IncludeQuoteHeaderWhLandscapeBindingImpl extends IncludeQuoteHeaderWhLandscapeBinding  {

    /**
     * One include: the zd price layout sits under the root at index 0, and its binding is stored
     * at slot 13 of the 14 mapped entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"include_quote_price_zd_landscape"}, new int[]{13}, new int[]{R.layout.include_quote_price_zd_landscape});
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Receives the goods object directly rather than the model, and shares this binding's
     * invalidation and lifecycle owner.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding zdBinding;
    @NonNull
    private final AutoShrinkDigitalTextView closeTextView;
    @NonNull
    private final DigitalTextView lowTextView;
    @NonNull
    private final AutoShrinkDigitalTextView changeTextView;
    @NonNull
    private final DigitalTextView highTextView;
    @NonNull
    private final AutoShrinkDigitalTextView pbTextView;
    @NonNull
    private final AutoShrinkDigitalTextView openTextView;
    @NonNull
    private final AutoShrinkDigitalTextView turnoverTextView;
    @NonNull
    private final DigitalTextView peTextView;
    @NonNull
    private final DigitalTextView ratioTextView;
    @NonNull
    private final DigitalTextView volumeTextView;
    @NonNull
    private final AutoShrinkDigitalTextView capTextView;
    @NonNull
    private final DigitalTextView amountTextView;

    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Maps all 14 tagged views in one pass; the private constructor then casts each slot.
     */
    public IncludeQuoteHeaderWhLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private IncludeQuoteHeaderWhLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 theme, 1 goods.
        super(bindingComponent, root, 2);

        this.zdBinding = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[13];
        setContainedBinding(this.zdBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.closeTextView = (AutoShrinkDigitalTextView) bindings[12];
        this.closeTextView.setTag(null);
        this.lowTextView = (DigitalTextView) bindings[10];
        this.lowTextView.setTag(null);
        this.changeTextView = (AutoShrinkDigitalTextView) bindings[3];
        this.changeTextView.setTag(null);
        this.highTextView = (DigitalTextView) bindings[1];
        this.highTextView.setTag(null);
        this.pbTextView = (AutoShrinkDigitalTextView) bindings[7];
        this.pbTextView.setTag(null);
        this.openTextView = (AutoShrinkDigitalTextView) bindings[11];
        this.openTextView.setTag(null);
        this.turnoverTextView = (AutoShrinkDigitalTextView) bindings[4];
        this.turnoverTextView.setTag(null);
        this.peTextView = (DigitalTextView) bindings[6];
        this.peTextView.setTag(null);
        this.ratioTextView = (DigitalTextView) bindings[5];
        this.ratioTextView.setTag(null);
        this.volumeTextView = (DigitalTextView) bindings[2];
        this.volumeTextView.setTag(null);
        this.capTextView = (AutoShrinkDigitalTextView) bindings[8];
        this.capTextView.setTag(null);
        this.amountTextView = (DigitalTextView) bindings[9];
        this.amountTextView.setTag(null);

        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask of executeBindings, so a full refresh runs every branch.
            dirtyFlags = 0x10L;
        }
        zdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also covers work still queued in the included binding.
        if (zdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.zdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 theme, 1 goods; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onGoodsFieldChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeFieldChanged(ObservableField<ThemeColors> theme, int fieldId) {
        // Only whole-object theme changes (BR._all) set bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsFieldChanged(ObservableField<Goods> goods, int fieldId) {
        // Goods changes set bit 0x2; in this binding 0x2 means goods, not header visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 76 sets the listener and id 284 sets the model; any other id returns false.
        if (76 == variableId) {
            setLandscapeListener((QuoteLandscapePage.GoodsNavListener) variable);
        } else if (284 == variableId) {
            setQuoteModel((GoodsComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLandscapeListener(@Nullable QuoteLandscapePage.GoodsNavListener landscapeListener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.landscapeListener = landscapeListener;
    }

    public void setQuoteModel(@Nullable GoodsComponent quoteModel) {
        // Sets bit 0x8 so the goods and all derived texts and colours rebind, then notifies id 284
        // and schedules a pass.
        this.quoteModel = quoteModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. The bits are 0x1 theme, 0x2 goods, 0x8 model
        // and 0x10 full refresh.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsComponent model = quoteModel;

        // theme colors
        ThemeColors tc = null;
        int t1 = 0;
        int t2 = 0;
        int zColor = 0;
        int rColor = 0;
        int fColor = 0;
        Goods goods = null;
        String changeStr = null;
        String turnOver = null;
        String pb = null;
        String cap = null;
        String openStr = null;
        // The theme and goods are both read and re-registered whenever theme, goods, model or full
        // refresh is dirty (0x1b).
        if ((dirtyFlags & 0x1bL) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                tc = themeField.get();
            }
            ObservableField<Goods> goodsObj = null;
            if (model != null) {
                goodsObj = model.goods;
            }
            updateRegistration(1, goodsObj);
            // Label colours need only the theme (0x11); a null theme leaves them at 0.
            if ((dirtyFlags & 0x11L) != 0) {
                if(tc != null) {
                    t1 = tc.t1Color;
                    t2 = tc.t2Color;
                }
            }
            if (goodsObj != null) {
                goods = goodsObj.get();
            }
            // Texts skip pure theme changes because 0x1a excludes 0x1. For example, if only 0x1 is
            // set, the colours recompute but the texts keep their old values.
            if ((dirtyFlags & 0x1aL) != 0) {
                pb = DataUtils.formatPrice(goods, 4);
                turnOver = DataUtils.formatPrice(goods, 106);
                changeStr = DataUtils.formatPrice(goods, 3);
                openStr = DataUtils.formatZDF(goods, 98);
                cap = DataUtils.formatPrice(goods, 5);
            }
            // Up/down colours are recomputed on every entry to this block because they depend on
            // both the theme and the goods.
            rColor = ColorUtils.getColorByLastClose(tc, goods, 4);
            fColor = ColorUtils.getColorByLastClose(tc, goods, 5);
            zColor = ColorUtils.getColorByLastClose(tc, goods, 3);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The included layout is given the goods under the same bits as the texts.
            this.zdBinding.setGoods(goods);
            TextViewBindingAdapter.setText(this.openTextView, openStr);
            TextViewBindingAdapter.setText(this.changeTextView, changeStr);
            TextViewBindingAdapter.setText(this.turnoverTextView, turnOver);
            TextViewBindingAdapter.setText(this.pbTextView, pb);
            TextViewBindingAdapter.setText(this.capTextView, cap);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.highTextView.setTextColor(t2);
            this.lowTextView.setTextColor(t2);
            this.openTextView.setTextColor(t1);
            this.closeTextView.setTextColor(t1);


            this.volumeTextView.setTextColor(t2);
            this.amountTextView.setTextColor(t2);
            this.turnoverTextView.setTextColor(t1);
            this.ratioTextView.setTextColor(t2);
            this.peTextView.setTextColor(t2);
        }
        // These three views take only the up/down colours, never t1 or t2.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.changeTextView.setTextColor(zColor);
            this.pbTextView.setTextColor(rColor);
            this.capTextView.setTextColor(fColor);
        }

        // The included binding's pending work runs last, after it has received the goods.
        ViewDataBinding.executeBindingsOn(this.zdBinding);
    }
}
