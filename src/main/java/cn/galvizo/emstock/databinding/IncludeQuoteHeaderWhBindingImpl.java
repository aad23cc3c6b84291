/*
 * Binds a quote header layout to a QuoteHeaderViewModel. It fills figure text views from the
 * model's current goods, colours them from the global theme, shows or hides a pan kou image, and
 * forwards taps to the model's click listener. Changes arrive as dirty bits from setViewModel,
 * invalidateAll or the three observed fields (theme, header visibility, goods). executeBindings
 * consumes those bits in one pass and reads only what the set bits require. The included zd header
 * binding gets the same model, lifecycle owner and invalidation, and its own pending bindings run
 * at the end of each pass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderWhBindingImpl extends IncludeQuoteHeaderWhBinding implements ClickListener.ViewClickCallback {

    /**
     * Describes one include: the zd header sits under the view at index 1, and its binding is
     * stored at slot 15 of the 16 mapped entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * No extra views are mapped by id alone; every captured view comes from the bindings array.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(1, new String[]{"include_quote_header_zd"}, new int[]{15}, new int[]{R.layout.include_quote_header_zd});
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout bodyLayout;
    /**
     * Binding of the included zd header; invalidation, pending checks, lifecycle owner and the
     * view model are all forwarded to it.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding zdBinding;
    @NonNull
    private final DigitalTextView highTextView;
    @NonNull
    private final DigitalTextView lowTextView;
    @NonNull
    private final AutoShrinkDigitalTextView openTextView;
    @NonNull
    private final AutoShrinkDigitalTextView closeTextView;
    @NonNull
    private final DigitalTextView volumeTextView;
    @NonNull
    private final AutoShrinkDigitalTextView turnoverTextView;
    @NonNull
    private final DigitalTextView peTextView;
    @NonNull
    private final AutoShrinkDigitalTextView capTextView;
    @NonNull
    private final AutoShrinkDigitalTextView changeTextView;
    @NonNull
    private final AutoShrinkDigitalTextView pbTextView;
    @NonNull
    private final DigitalTextView amountTextView;
    @NonNull
    private final DigitalTextView ratioTextView;
    @NonNull
    private final ImageView panKouImage;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    /**
     * Both listeners are built in the constructor with source ids 1 (container) and 2 (pan kou
     * image) and are attached only when the full-refresh bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;

    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Maps all 16 tagged views, including the included binding at slot 15, in one pass and hands
     * the array to the private constructor.
     */
    public IncludeQuoteHeaderWhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private IncludeQuoteHeaderWhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used: 0 theme, 1 header visibility, 2 goods, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);

        this.containerLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured from the mapped
        // array.
        this.containerLayout.setTag(null);
        this.bodyLayout = (RelativeLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.highTextView = (DigitalTextView) bindings[10];
        this.highTextView.setTag(null);
        this.zdBinding = (cn.galvizo.emstock.databinding.IncludeQuoteHeaderZdBinding) bindings[15];
        // Links the included binding to this one as its container.
        setContainedBinding(this.zdBinding);
        this.lowTextView = (DigitalTextView) bindings[11];
        this.lowTextView.setTag(null);
        this.openTextView = (AutoShrinkDigitalTextView) bindings[12];
        this.openTextView.setTag(null);
        this.closeTextView = (AutoShrinkDigitalTextView) bindings[13];
        this.closeTextView.setTag(null);
        this.panKouImage = (ImageView) bindings[14];
        this.panKouImage.setTag(null);
        this.volumeTextView = (DigitalTextView) bindings[2];
        this.volumeTextView.setTag(null);
        this.amountTextView = (DigitalTextView) bindings[3];
        this.amountTextView.setTag(null);
        this.changeTextView = (AutoShrinkDigitalTextView) bindings[4];
        this.changeTextView.setTag(null);
        this.turnoverTextView = (AutoShrinkDigitalTextView) bindings[5];
        this.turnoverTextView.setTag(null);
        this.ratioTextView = (DigitalTextView) bindings[6];
        this.ratioTextView.setTag(null);
        this.peTextView = (DigitalTextView) bindings[7];
        this.peTextView.setTag(null);
        this.pbTextView = (AutoShrinkDigitalTextView) bindings[8];
        this.pbTextView.setTag(null);
        this.capTextView = (AutoShrinkDigitalTextView) bindings[9];
        this.capTextView.setTag(null);

        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // The ids passed here come back as sourceId in onItemClick.
        this.clickListenerOne = new ClickListener(this, 1);
        this.clickListenerTwo = new ClickListener(this, 2);

        // Marks everything dirty and schedules the first pass, so views are filled even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-refresh bit and appears in every mask that tests input bits, so
            // every branch runs; it replaces the initial -1 instead of being OR-ed in.
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its views refresh in the same cycle.
        zdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any local bit is set or the included binding still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (zdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings then observe with the same owner.
        this.zdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // reports no change and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onHeaderVisibleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onGoodsFieldChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeFieldChanged(ObservableField<ThemeColors> theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty with bit 0x1; any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderVisibleChanged(ObservableBoolean headerVisible, int fieldId) {
        // Header visibility sets bit 0x2, which is part of masks 0x1e and 0x1f, so only the pan
        // kou image visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsFieldChanged(ObservableField<Goods> goods, int fieldId) {
        // Goods changes set bit 0x4, which reaches the text, colour and pan kou branches.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 284 is accepted and routed to setViewModel; any other id leaves state
        // untouched and returns false.
        if (284 == variableId) {
            setViewModel((QuoteHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x8 so every model-dependent branch reruns, notifies id 284 and
     * schedules a rebind.
     */
    public void setViewModel(@Nullable QuoteHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next one. Input bits are 0x1 theme, 0x2 header visibility, 0x4
        // goods, 0x8 view model and 0x10 full refresh; higher bits are set only inside this pass
        // to carry decisions between steps.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuoteHeaderViewModel model = mViewModel;

        // theme colors
        ThemeColors tc = null;
        int t1 = 0;
        int t2 = 0;
        int bUnderScore = 0;
        // The theme is read for theme, goods, model or full refresh (0x1d) because the up/down
        // colours below need it as well as the label colours; registering slot 0 makes later theme
        // changes reach onFieldChange.
        if ((dirtyFlags & 0x1dL) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                tc = themeField.get();
            }
        }
        // Label colours and the background depend on the theme alone (0x11); a null theme leaves
        // all three at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            if(tc != null) {
                t1 = tc.t1Color;
                t2 = tc.t2Color;
                bUnderScore = tc.bUnderscore1Color;
            }
        }

        int zColor = 0;
        int rColor = 0;
        int fColor = 0;
        String zdfStr = null;
        String changeStr = null;
        String turnOver = null;
        String pb = null;
        String cap = null;
        boolean showPanKou = false;

        // Any input bit gets here. Registering slot 2 with the current model's currentGoods2 makes
        // goods changes on that field reach onFieldChange.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<Goods> goodsObj = null;
            if (model != null) {
                goodsObj = model.currentGoods2;
            }
            updateRegistration(2, goodsObj);
            Goods goods = null;
            if (goodsObj != null) {
                goods = goodsObj.get();
            }
            // Texts depend on goods, model or full refresh (0x1c), not on the theme or visibility;
            // a null goods is still passed to DataUtils.
            if ((dirtyFlags & 0x1cL) != 0) {
                pb = DataUtils.formatPrice(goods, 4);
                turnOver = DataUtils.formatPrice(goods, 106);
                changeStr = DataUtils.formatPrice(goods, 3);
                zdfStr = DataUtils.formatZDF(goods, 98);
                cap = DataUtils.formatPrice(goods, 5);
            }
            // Eligibility uses the goods' exchange and category, which default to 0 and 0L when
            // goods is null; the result is carried forward as bit 0x100 (eligible) or 0x80 (not).
            if ((dirtyFlags & 0x1eL) != 0) {
                int exchange = 0;
                long category = 0L;
                if (goods != null) {
                    category = goods.getCategory();
                    exchange = goods.getExchange();
                }
                showPanKou = DataUtils.isShowPanKou(exchange, category);
                if (showPanKou) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Up/down colours combine the theme and the goods, so any bit in 0x1d recomputes them.
            if ((dirtyFlags & 0x1dL) != 0) {
                rColor = ColorUtils.getColorByLastClose(tc, goods, 4);
                fColor = ColorUtils.getColorByLastClose(tc, goods, 5);
                zColor = ColorUtils.getColorByLastClose(tc, goods, 3);
            }
        }

        ObservableBoolean headerVisibleObj = null;
        boolean headerVisible = false;
        boolean tRefreshing = false;
        // Only for eligible goods is visibility read here and slot 1 registered; tRefreshing
        // becomes true while the header is hidden.
        if ((dirtyFlags & 0x100L) != 0) {
            if (model != null) {
                headerVisibleObj = model.headerVisible;
            }
            updateRegistration(1, headerVisibleObj);
            if (headerVisibleObj != null) {
                headerVisible = headerVisibleObj.get();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (headerVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            tRefreshing = !headerVisible;
        }

        // the image is shown only for goods with a pan kou while the header is collapsed
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: eligible goods with the header hidden keep tRefreshing true and set 0x40;
            // eligible goods with the header shown, or any non-eligible goods, end false and set
            // 0x20.
            if (!showPanKou) {
                tRefreshing = false;
            }
            if (tRefreshing) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            // Without any of 0x1e the image visibility is not touched in this pass.
            tRefreshing = false;
        }

        int markerVisible = 0;
        // Reached when the image is not forced visible. Visibility is read again, and slot 1 is
        // registered even for non-eligible goods, giving INVISIBLE when the header is shown and
        // GONE when it is hidden.
        if ((dirtyFlags & 0x20L) != 0) {
            if (model != null) {
                headerVisibleObj = model.headerVisible;
            }
            updateRegistration(1, headerVisibleObj);
            if (headerVisibleObj != null) {
                headerVisible = headerVisibleObj.get();
            }
            if (headerVisible) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            markerVisible = headerVisible ? View.INVISIBLE : View.GONE;
        }

        int tRefresh = 0;
        if ((dirtyFlags & 0x1eL) != 0) {
            // Resulting cases: eligible and hidden gives VISIBLE, eligible and shown gives
            // INVISIBLE, not eligible and shown gives INVISIBLE, not eligible and hidden gives
            // GONE.
            tRefresh = tRefreshing ? View.VISIBLE : markerVisible;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The background becomes a ColorDrawable of the theme's bUnderscore1Color; t1 and t2
            // split the static labels between two text colours.
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(bUnderScore));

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
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full refresh, which happens at construction and on
            // each invalidateAll.
            this.containerLayout.setOnClickListener(this.clickListenerOne);
            this.panKouImage.setOnClickListener(this.clickListenerTwo);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The included binding receives the same view model whenever the model changes or on a
            // full refresh.
            this.zdBinding.setQuoteModel(model);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // openTextView shows the formatZDF result, and the other four views show formatPrice
            // results with their own codes.
            TextViewBindingAdapter.setText(this.openTextView, zdfStr);
            TextViewBindingAdapter.setText(this.changeTextView, changeStr);
            TextViewBindingAdapter.setText(this.turnoverTextView, turnOver);
            TextViewBindingAdapter.setText(this.pbTextView, pb);
            TextViewBindingAdapter.setText(this.capTextView, cap);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.panKouImage.setVisibility(tRefresh);
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // These three views are absent from the theme-only block above, so the up/down colours
            // are the only colours they get.
            this.changeTextView.setTextColor(zColor);
            this.pbTextView.setTextColor(rColor);
            this.capTextView.setTextColor(fColor);
        }
        // The included binding's pending work runs last, after setQuoteModel above, so it binds
        // the model that was just passed.
        ViewDataBinding.executeBindingsOn(zdBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each ClickListener was built with: 1 for the container and 2 for the
        // pan kou image. Both read the current model at click time and call onDepthClick; a null
        // model or listener makes the tap do nothing.
        switch (sourceId) {
            case 1: {
                QuoteHeaderViewModel model = mViewModel;
                if (model != null) {
                    QuoteHeaderViewModel.HeaderClickListener clickListener = model.getClickListener();
                    if (clickListener != null) {
                        clickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                QuoteHeaderViewModel model = mViewModel;
                if (model != null) {
                    QuoteHeaderViewModel.HeaderClickListener clickListener = model.getClickListener();
                    if (clickListener != null) {
                        clickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
