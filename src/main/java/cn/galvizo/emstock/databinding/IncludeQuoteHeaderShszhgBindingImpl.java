/*
 * Binds a QuoteHeaderViewModel's observable currentGoods2 and guessingVisible, plus the shared
 * ThemeUtil.theme colors, onto a quote header: formatted texts, theme and last-close colors, a
 * root background, click listeners and the visibility of a toggle icon. Setters and change
 * callbacks OR bits into mDirtyFlags (0x1 theme, 0x2 guessingVisible, 0x4 currentGoods2, 0x8
 * component, 0x10 full refresh) and request a rebind. executeBindings snapshots them, sets higher
 * bits in its local copy to record branch choices, and uses those bits to decide what to compute
 * and write. The model also goes to an included header binding, and both clicks route through
 * onItemClick to the model's click listener.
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

public class IncludeQuoteHeaderShszhgBindingImpl extends IncludeQuoteHeaderShszhgBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The RelativeLayout at index 1 includes one layout, bound in slot 15 of the 16-slot
        // array; no view is bound by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_quote_header_zd"},
            new int[] {15},
            new int[] {R.layout.include_quote_header_zd});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final DigitalTextView mboundView10;
    /**
     * Included header binding; it receives the whole view model through setQuoteModel and runs its
     * pending work at the end of executeBindings.
     */
    @Nullable
    private final IncludeQuoteHeaderZdBinding mboundView15;
    @NonNull
    private final DigitalTextView mboundView11;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final DigitalTextView mboundView6;
    @NonNull
    private final DigitalTextView mboundView7;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public IncludeQuoteHeaderShszhgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderShszhgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme, 1 for guessingVisible and 2 for currentGoods2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        // Registered as contained so it is invalidated and executed with this binding.
        this.mboundView15 = (IncludeQuoteHeaderZdBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView11 = (DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Each ClickListener carries the source id that onItemClick switches on, 1 for the root
        // layout and 2 for the icon; both exist before invalidateAll schedules the first bind that
        // attaches them.
        mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every input mask tested later contains 0x10, so this single bit recomputes and
                // writes everything, including the click listeners that only 0x10 attaches.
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
        // Pending work in the included header binding counts as well.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted; any other id returns false.
        if (284 == variableId) {
            setComponent((QuoteHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable QuoteHeaderViewModel Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x8 falls into every input mask except 0x11 and the 0x10 listener step, so a new
            // model re-reads its fields, texts and toggle state but the theme-only colors and
            // background are not rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's lifecycle in step with this one.
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration: 0 theme, 1 guessingVisible, 2
        // currentGoods2.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeComponentGuessingVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeComponentCurrentGoods2((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change sets the bit and returns true to schedule a rebind; other
            // property ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComponentGuessingVisible(ObservableBoolean ComponentGuessingVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 affects masks 0x1f and 0x1e but not 0x1c, so a change of
                        // guessingVisible recomputes the icon visibility without reformatting any
                        // text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComponentCurrentGoods2(ObservableField<Goods> ComponentCurrentGoods2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 means currentGoods2 holds a new Goods, so texts, last-close
                        // colors and the icon visibility are recomputed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock; bits set during this pass wait for the
            // next one, and the higher branch bits below live only in the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuoteHeaderViewModel component = mComponent;
        // Mask 0x1d leaves out guessingVisible but includes goods and component, because the
        // last-close colors below need themeColors as well as the goods.
        long themeDirty = dirtyFlags & 0x1dL;
        ThemeColors themeColors;
        int componentTextColorT;
        int componentTextColor;
        int componentBackgroundColor;
        if (themeDirty != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            // bUnderscore1Color feeds the root background; with a null theme all three colors are
            // 0, and those zeros are still applied when bit 0x1 or 0x10 is set.
            if ((dirtyFlags & 0x11L) != 0L && themeColors != null) {
                componentTextColorT = themeColors.t2Color;
                componentTextColor = themeColors.t1Color;
                componentBackgroundColor = themeColors.bUnderscore1Color;
            } else {
                componentTextColor = 0;
                componentBackgroundColor = 0;
                componentTextColorT = 0;
            }
        } else {
            componentTextColor = 0;
            componentBackgroundColor = 0;
            themeColors = null;
            componentTextColorT = 0;
        }
        String unitValueText;
        String fundsAvailableDateText;
        String titleText;
        boolean componentShowPanKou;
        String repoPriceText;
        String price4Text;
        int colorByLastClose5;
        String amountText;
        int colorByLastClose4;
        String price5Text;
        // 0x1f is any input bit; inside, narrower masks decide which derived values are worth
        // computing.
        if ((dirtyFlags & 0x1fL) != 0L) {
            ObservableField<Goods> componentCurrentGoods2;
            if (component != null) {
                componentCurrentGoods2 = component.currentGoods2;
            } else {
                componentCurrentGoods2 = null;
            }
            // Registering on every pass moves slot 2 onto the currentGoods2 field of whichever
            // model is current.
            updateRegistration(2, componentCurrentGoods2);
            Goods componentCurrentGoods2Goods;
            if (componentCurrentGoods2 != null) {
                componentCurrentGoods2Goods = componentCurrentGoods2.get();
            } else {
                componentCurrentGoods2Goods = null;
            }
            // goodsDirty (0x1c) is the goods, component or full-refresh bits; a pass caused only
            // by the theme or guessingVisible skips all formatting.
            long goodsDirty = dirtyFlags & 0x1cL;
            if (goodsDirty != 0L) {
                price4Text = DataUtils.formatPrice(componentCurrentGoods2Goods, 4);
                amountText = DataUtils.formatAmount(componentCurrentGoods2Goods, 8);
                // The unit text is given the quote_day string resource, read through mboundView5's
                // resources, as its last argument.
                unitValueText = DataUtils.formateValueOfUnit(componentCurrentGoods2Goods, 1026, mboundView5.getResources().getString(R.string.quote_day));
                fundsAvailableDateText = DataUtils.formatFundsAvailableDate(componentCurrentGoods2Goods, 1025);
                price5Text = DataUtils.formatPrice(componentCurrentGoods2Goods, 5);
            } else {
                unitValueText = null;
                fundsAvailableDateText = null;
                price5Text = null;
                price4Text = null;
                amountText = null;
            }
            if (themeDirty != 0L) {
                colorByLastClose5 = ColorUtils.getColorByLastClose(themeColors, componentCurrentGoods2Goods, 5);
                colorByLastClose4 = ColorUtils.getColorByLastClose(themeColors, componentCurrentGoods2Goods, 4);
            } else {
                colorByLastClose5 = 0;
                colorByLastClose4 = 0;
            }
            // Mask 0x1e adds guessingVisible because the toggle visibility needs showPanKou even
            // when only that flag changed; null goods give exchange 0 and category 0.
            if ((dirtyFlags & 0x1eL) != 0L) {
                int componentExchange;
                long componentCategory;
                if (componentCurrentGoods2Goods != null) {
                    componentCategory = componentCurrentGoods2Goods.getCategory();
                    componentExchange = componentCurrentGoods2Goods.getExchange();
                } else {
                    componentCategory = 0L;
                    componentExchange = 0;
                }
                if (goodsDirty != 0L) {
                    // isSHHG chooses both the title resource (quote_earnings_per100000shares or
                    // quote_earnings_per1000shares) and the DataUtils price argument, 61 or 63;
                    // the local bits set next record which branch was taken.
                    boolean componentIsShhg = DataUtils.isSHHG(componentExchange, componentCategory);
                    if (goodsDirty != 0L) {
                        if (componentIsShhg) {
                            dirtyFlags |= 0x40L | 0x1000L;
                        } else {
                            dirtyFlags |= 0x20L | 0x800L;
                        }
                    }
                    titleText = mboundView10.getResources().getString(componentIsShhg ? R.string.quote_earnings_per100000shares : R.string.quote_earnings_per1000shares);
                    repoPriceText = DataUtils.formatPrice(componentCurrentGoods2Goods, componentIsShhg ? 61 : 63);
                } else {
                    titleText = null;
                    repoPriceText = null;
                }
                // showPanKou sets local bit 0x4000 when true or 0x2000 when false, and only 0x4000
                // lets the next block read guessingVisible.
                componentShowPanKou = DataUtils.isShowPanKou(componentExchange, componentCategory);
                if ((dirtyFlags & 0x1eL) != 0L) {
                    if (componentShowPanKou) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                componentShowPanKou = false;
                titleText = null;
                repoPriceText = null;
            }
        } else {
            unitValueText = null;
            fundsAvailableDateText = null;
            price5Text = null;
            amountText = null;
            componentShowPanKou = false;
            colorByLastClose4 = 0;
            titleText = null;
            repoPriceText = null;
            price4Text = null;
            colorByLastClose5 = 0;
        }
        boolean showToggle;
        ObservableBoolean componentGuessingVisible;
        boolean componentGuessingVisibleBoolean;
        // guessingVisible is read and listened to here only when showPanKou is true, and
        // showToggle becomes its negation; otherwise showToggle starts false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (component != null) {
                componentGuessingVisible = component.guessingVisible;
            } else {
                componentGuessingVisible = null;
            }
            updateRegistration(1, componentGuessingVisible);
            if (componentGuessingVisible != null) {
                componentGuessingVisibleBoolean = componentGuessingVisible.get();
            } else {
                componentGuessingVisibleBoolean = false;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (componentGuessingVisibleBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            showToggle = !componentGuessingVisibleBoolean;
        } else {
            componentGuessingVisibleBoolean = false;
            showToggle = false;
            componentGuessingVisible = null;
        }
        // Whenever the icon's inputs changed, a false showPanKou forces showToggle false, and the
        // result sets bit 0x100 to show the icon or 0x80 to hide it.
        long visibilityDirty = dirtyFlags & 0x1eL;
        if (visibilityDirty != 0L) {
            if (!componentShowPanKou) {
                showToggle = false;
            }
            if (visibilityDirty != 0L) {
                if (showToggle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            showToggle = false;
        }
        // Bit 0x80 means the icon is hidden, so guessingVisible is read again, or for the first
        // time when showPanKou was false, to choose how it is hidden.
        long hiddenDirty = dirtyFlags & 0x80L;
        int hiddenVisibility;
        if (hiddenDirty != 0L) {
            if (component != null) {
                componentGuessingVisible = component.guessingVisible;
            }
            updateRegistration(1, componentGuessingVisible);
            if (componentGuessingVisible != null) {
                componentGuessingVisibleBoolean = componentGuessingVisible.get();
            }
            if (hiddenDirty != 0L) {
                if (componentGuessingVisibleBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // INVISIBLE keeps the icon's space in the layout while guessing is visible; GONE
            // removes it otherwise.
            hiddenVisibility = componentGuessingVisibleBoolean ? View.INVISIBLE : View.GONE;
        } else {
            hiddenVisibility = 0;
        }
        // For example, showPanKou true and guessingVisible true give showToggle false, bit 0x80,
        // hiddenVisibility INVISIBLE and an invisible icon; showPanKou false with guessingVisible
        // false ends in GONE.
        long toggleDirty = dirtyFlags & 0x1eL;
        // the toggle icon is visible only while the pan-kou is shown and guessing is off
        int toggleVisibility = toggleDirty != 0L ? showToggle ? View.VISIBLE : hiddenVisibility : 0;
        if ((dirtyFlags & 0x11L) != 0L) {
                // Converters.convertColorToDrawable wraps the theme background color in a drawable
                // for the root layout.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(componentBackgroundColor));
                this.mboundView10.setTextColor(componentTextColorT);
                this.mboundView11.setTextColor(componentTextColorT);
                this.mboundView12.setTextColor(componentTextColor);
                this.mboundView13.setTextColor(componentTextColor);
                this.mboundView2.setTextColor(componentTextColorT);
                this.mboundView3.setTextColor(componentTextColorT);
                this.mboundView4.setTextColor(componentTextColor);
                this.mboundView5.setTextColor(componentTextColor);
                this.mboundView6.setTextColor(componentTextColorT);
                this.mboundView7.setTextColor(componentTextColorT);
        }
        // The click listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0L) {
                this.mboundView0.setOnClickListener(mCallback2);
                this.mboundView14.setOnClickListener(mCallback3);
        }
        // The 0x1c guard matches the one that filled these strings, so null placeholders are never
        // written.
        if ((dirtyFlags & 0x1cL) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView10, titleText);
                TextViewBindingAdapter.setText(this.mboundView12, repoPriceText);
                TextViewBindingAdapter.setText(this.mboundView13, fundsAvailableDateText);
                TextViewBindingAdapter.setText(this.mboundView4, amountText);
                TextViewBindingAdapter.setText(this.mboundView5, unitValueText);
                TextViewBindingAdapter.setText(this.mboundView8, price4Text);
                TextViewBindingAdapter.setText(this.mboundView9, price5Text);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
                // 0x18 is the component or full-refresh bit; the included binding gets the whole
                // model, not a single Goods.
                this.mboundView15.setQuoteModel(component);
        }
        // toggleDirty (0x1e) is the same mask that decided showToggle and its hidden variant.
        if (toggleDirty != 0L) {
                this.mboundView14.setVisibility(toggleVisibility);
        }
        // Last-close colors depend on theme and goods, hence mask 0x1d rather than 0x11.
        if ((dirtyFlags & 0x1dL) != 0L) {
                this.mboundView8.setTextColor(colorByLastClose4);
                this.mboundView9.setTextColor(colorByLastClose5);
        }
        // Runs the included binding's pending updates, such as setQuoteModel above, in this same
        // pass.
        executeBindingsOn(mboundView15);
    }
    // click callbacks
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Both source ids read the model's click listener at click time and call onDepthClick with
        // the clicked view; nothing happens if the model or its listener is null.
        switch(sourceId) {
            case 1: {
                QuoteHeaderViewModel component = mComponent;
                boolean componentJavaLangObjectNull = false;
                QuoteHeaderViewModel.HeaderClickListener componentMClickListener = null;

                componentJavaLangObjectNull = (component) != (null);
                if (componentJavaLangObjectNull) {

                    componentMClickListener = component.getClickListener();

                    componentJavaLangObjectNull = (componentMClickListener) != (null);
                    if (componentJavaLangObjectNull) {
                        componentMClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                QuoteHeaderViewModel component = mComponent;
                boolean componentJavaLangObjectNull = false;
                QuoteHeaderViewModel.HeaderClickListener componentMClickListener = null;

                componentJavaLangObjectNull = (component) != (null);
                if (componentJavaLangObjectNull) {

                    componentMClickListener = component.getClickListener();

                    componentJavaLangObjectNull = (componentMClickListener) != (null);
                    if (componentJavaLangObjectNull) {
                        componentMClickListener.onDepthClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
