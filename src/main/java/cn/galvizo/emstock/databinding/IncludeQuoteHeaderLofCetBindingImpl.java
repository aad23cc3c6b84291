/*
 * Binds a QuoteHeaderViewModel's current goods, its guessingVisible flag and the shared
 * ThemeUtil.theme colors onto the views of a header layout, and hands the view model itself to a
 * nested IncludeQuoteHeaderZdBinding. Setters and observable callbacks OR bits into mDirtyFlags.
 * executeBindings takes a snapshot of those bits, recomputes only the values whose inputs changed,
 * and runs the nested binding last. The ImageView's visibility is decided in steps that set extra
 * bits on the local copy of the flags, so a later step runs only when an earlier one chose its
 * branch. Clicks on the root and on the ImageView both call the view model's onDepthClick.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderLofCetBindingImpl extends IncludeQuoteHeaderLofCetBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 binding slots; the include inside the RelativeLayout at slot 1 is bound as a separate
        // binding object stored at slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_quote_header_zd"},
            new int[] {15},
            new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView10;
    /**
     * Nested binding for the included layout; it receives the whole view model through
     * setQuoteModel, not just the goods.
     */
    @Nullable
    private final IncludeQuoteHeaderZdBinding mboundView15;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView13;
    /**
     * The only view whose visibility is bound; it also carries the second click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * The two listeners are built with ids 1 (root) and 2 (image), the same values onItemClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flags: 0x1 theme, 0x2 showTradeView, 0x4 goods, 0x8 component, 0x10 full rebind;
    // higher bits are set while evaluating the depth icon visibility
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeQuoteHeaderLofCetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderLofCetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for the theme, 1 for the view model's guessingVisible
        // flag, 2 for its currentGoods2 field.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (IncludeQuoteHeaderZdBinding) bindings[15];
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView15);
        this.mboundView11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickListener(this, 1);
        mCallback17 = new ClickListener(this, 2);
        // invalidateAll replaces the all-ones initial flags with 0x10, so the first pass is a
        // plain full rebind.
        invalidateAll();
    }

    /**
     * Resets the flags to the full-rebind bit alone and also invalidates the nested binding, which
     * tracks its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setComponent((QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x1c, 0x1d, 0x1e, 0x1f and 0x18, so a new view model refreshes the goods
     * texts, price colors, icon visibility and the nested binding, but not the theme-only colors
     * under 0x11.
     */
    public void setComponent(@Nullable QuoteHeaderViewModel Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeShowTradeView((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComponentTheme(ObservableField<ThemeColors> ComponentTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A guessingVisible change sets 0x2, which only masks 0x1e and 0x1f contain, so it recomputes
     * the icon visibility without touching texts or colors.
     */
    private boolean onChangeShowTradeView(ObservableBoolean ShowTradeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the other observables, only BR._all counts; it sets the goods bit 0x4.
     */
    private boolean onChangeComponentGoods(ObservableField<Goods> ComponentGoods, int fieldId) {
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
        // Snapshot and clear under the lock, so changes made during this pass schedule another
        // pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteHeaderViewModel component = mComponent;
        ThemeColors theme;
        int labelColor;
        int valueColor;
        int backgroundColor;
        // 0x1d is theme, goods, component and full rebind; the theme is read under this mask
        // because the price colors further down need it, not only the 0x11 colors.
        if ((dirtyFlags & 0x1dL) != 0) {
            ObservableField<ThemeColors> componentTheme = ThemeUtil.theme;
            updateRegistration(0, componentTheme);
            if (componentTheme != null) {
                theme = componentTheme.get();
            } else {
                theme = null;
            }
            // Label, value and background colors depend only on the theme; a null theme leaves
            // them at 0, which for the background becomes a transparent ColorDrawable.
            if ((dirtyFlags & 0x11L) != 0 && theme != null) {
                labelColor = theme.labelTextColor;
                valueColor = theme.valueTextColor;
                backgroundColor = theme.backgroundColor;
            } else {
                labelColor = 0;
                valueColor = 0;
                backgroundColor = 0;
            }
        } else {
            theme = null;
            labelColor = 0;
            valueColor = 0;
            backgroundColor = 0;
        }
        boolean showPanKou;
        int price3Color;
        int ratioColor;
        int price4Color;
        String price4Text;
        String price3Text;
        String ratioText;
        String amountText;
        String price5Text;
        String tradeValueText;
        int price5Color;
        // 0x1f covers every input bit, since the goods feed the texts, the colors and the icon
        // decision alike.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<Goods> componentGoods;
            if (component != null) {
                componentGoods = component.currentGoods2;
            } else {
                componentGoods = null;
            }
            // Registering slot 2 on each pass keeps the subscription on the current view model's
            // field; a null field drops it.
            updateRegistration(2, componentGoods);
            Goods goods;
            if (componentGoods != null) {
                goods = componentGoods.get();
            } else {
                goods = null;
            }
            // Texts depend on goods only, under 0x1c (goods, component, full rebind).
            if ((dirtyFlags & 0x1cL) != 0) {
                price4Text = DataUtils.formatPrice(goods, 4);
                tradeValueText = DataUtils.formatValueDivide10000(goods, 1033);
                price3Text = DataUtils.formatPrice(goods, 3);
                ratioText = DataUtils.formatValueRatio(goods, 109);
                amountText = DataUtils.formatAmount(goods, 8);
                price5Text = DataUtils.formatPrice(goods, 5);
            } else {
                tradeValueText = null;
                price4Text = null;
                price3Text = null;
                ratioText = null;
                amountText = null;
                price5Text = null;
            }
            // The icon decision depends on goods and guessingVisible, so 0x1e (guessingVisible,
            // goods, component, full) gates it. Missing goods are treated as exchange 0 and
            // category 0.
            long panKouDirty = dirtyFlags & 0x1eL;
            if (panKouDirty != 0) {
                int exchange;
                long category;
                if (goods != null) {
                    category = goods.getCategory();
                    exchange = goods.getExchange();
                } else {
                    exchange = 0;
                    category = 0L;
                }
                // Sets 0x100 when isShowPanKou is true and 0x80 otherwise; only 0x100 is read
                // below, to decide whether guessingVisible is consulted in this step.
                showPanKou = DataUtils.isShowPanKou(exchange, category);
                if (panKouDirty != 0) {
                    if (showPanKou) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                showPanKou = false;
            }
            // Colors need both theme and goods, so they share mask 0x1d with the theme read; the
            // ratio color uses getColorByPoM with the same 109 as its text.
            if ((dirtyFlags & 0x1dL) != 0) {
                price4Color = ColorUtils.getColorByLastClose(theme, goods, 4);
                price5Color = ColorUtils.getColorByLastClose(theme, goods, 5);
                price3Color = ColorUtils.getColorByLastClose(theme, goods, 3);
                ratioColor = ColorUtils.getColorByPoM(theme, goods, 109);
            } else {
                price3Color = 0;
                ratioColor = 0;
                price4Color = 0;
                price5Color = 0;
            }
        } else {
            // These defaults only satisfy definite assignment; every setter that would use them is
            // guarded by a mask that is a subset of 0x1f.
            showPanKou = false;
            price3Color = 0;
            ratioColor = 0;
            price4Color = 0;
            price5Color = 0;
            price4Text = null;
            tradeValueText = null;
            price3Text = null;
            ratioText = null;
            amountText = null;
            price5Text = null;
        }
        boolean showTradeViewGet;
        boolean showDepthIcon;
        ObservableBoolean showTradeView;
        // Only when isShowPanKou is true is guessingVisible read and registered here; the icon is
        // then wanted exactly when guessingVisible is false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (component != null) {
                showTradeView = component.guessingVisible;
            } else {
                showTradeView = null;
            }
            updateRegistration(1, showTradeView);
            if (showTradeView != null) {
                showTradeViewGet = showTradeView.get();
            } else {
                showTradeViewGet = false;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (showTradeViewGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            showDepthIcon = !showTradeViewGet;
        } else {
            showDepthIcon = false;
            showTradeViewGet = false;
            showTradeView = null;
        }
        // When isShowPanKou is false, the icon is forced off whatever guessingVisible says.
        // Choosing the icon sets 0x40; otherwise 0x20 sends control to the next step, which works
        // out how the icon is hidden.
        long depthIconDirty = dirtyFlags & 0x1eL;
        if (depthIconDirty != 0) {
            if (!showPanKou) {
                showDepthIcon = false;
            }
            if (depthIconDirty != 0) {
                if (showDepthIcon) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            showDepthIcon = false;
        }
        // Reached only when the icon is not shown. guessingVisible is read and registered here
        // too, so its changes are still observed when isShowPanKou was false and the read above
        // was skipped.
        long hiddenIconDirty = dirtyFlags & 0x20L;
        int hiddenIconVisibility;
        if (hiddenIconDirty != 0) {
            if (component != null) {
                showTradeView = component.guessingVisible;
            }
            updateRegistration(1, showTradeView);
            if (showTradeView != null) {
                showTradeViewGet = showTradeView.get();
            }
            if (hiddenIconDirty != 0) {
                if (showTradeViewGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // View.INVISIBLE while the trade view shows, else View.GONE
            hiddenIconVisibility = showTradeViewGet ? View.INVISIBLE : View.GONE;
        } else {
            hiddenIconVisibility = 0;
        }
        long iconVisibilityDirty = dirtyFlags & 0x1eL;
        // Worked cases: isShowPanKou true with guessingVisible false gives VISIBLE, and with it
        // true gives INVISIBLE; isShowPanKou false gives INVISIBLE or GONE as guessingVisible is
        // true or false. The result is applied only under 0x1e, so a theme-only change leaves the
        // icon as it was.
        int depthIconVisibility = iconVisibilityDirty != 0 ? showDepthIcon ? View.VISIBLE : hiddenIconVisibility : 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // Background and text colors are refreshed for theme or full rebind only; views 5 and
            // 12 take the value color, and the other views listed here take the label color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView10.setTextColor(labelColor);
            this.mboundView11.setTextColor(labelColor);
            this.mboundView12.setTextColor(valueColor);
            this.mboundView2.setTextColor(labelColor);
            this.mboundView3.setTextColor(labelColor);
            this.mboundView5.setTextColor(valueColor);
            this.mboundView6.setTextColor(labelColor);
            this.mboundView7.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners never change, so they are attached on a full rebind only.
            this.mboundView0.setOnClickListener(mCallback16);
            this.mboundView14.setOnClickListener(mCallback17);
        }
        // 0x18 is component or full rebind: the nested binding receives the whole view model
        // rather than the goods.
        if ((dirtyFlags & 0x18L) != 0) {
                this.mboundView15.setQuoteModel(component);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Views 4, 8 and 9 show the formatPrice texts for 3, 4 and 5, view 5 the amount, view
            // 12 the divided trade value and view 13 the ratio.
            TextViewBindingAdapter.setText(this.mboundView12, tradeValueText);
            TextViewBindingAdapter.setText(this.mboundView13, ratioText);
            TextViewBindingAdapter.setText(this.mboundView4, price3Text);
            TextViewBindingAdapter.setText(this.mboundView5, amountText);
            TextViewBindingAdapter.setText(this.mboundView8, price4Text);
            TextViewBindingAdapter.setText(this.mboundView9, price5Text);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mboundView13.setTextColor(ratioColor);
            this.mboundView4.setTextColor(price3Color);
            this.mboundView8.setTextColor(price4Color);
            this.mboundView9.setTextColor(price5Color);
        }
        if (iconVisibilityDirty != 0) {
            this.mboundView14.setVisibility(depthIconVisibility);
        }
        // The nested binding runs last, after setQuoteModel above, within this same pass.
        executeBindingsOn(mboundView15);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the root layout and source 2 the ImageView; both cases call onDepthClick,
        // and nothing happens when the view model or its listener is null.
        switch(sourceId) {
            case 1: {
                QuoteHeaderViewModel component = mComponent;
                if (component != null) {
                    QuoteHeaderViewModel.HeaderClickListener componentClickListenerValue = component.getClickListener();
                    if (componentClickListenerValue != null) {
                        componentClickListenerValue.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                QuoteHeaderViewModel component = mComponent;
                if (component != null) {
                    QuoteHeaderViewModel.HeaderClickListener componentClickListenerValue = component.getClickListener();
                    if (componentClickListenerValue != null) {
                        componentClickListenerValue.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
