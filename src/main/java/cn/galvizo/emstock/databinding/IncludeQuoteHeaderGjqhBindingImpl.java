/*
 * Binds a quote header layout to a QuoteHeaderViewModel. It fills digital text views with values
 * formatted from the view model's current goods. It tints them from the shared theme and from how
 * the goods stand against last close. It shows or hides an image button based on the goods'
 * exchange and category and on the view model's guessingVisible flag. Setters, invalidateAll and
 * observable callbacks only record bits in mDirtyFlags; executeBindings later snapshots those
 * bits, updates just the views they cover, then runs the included header binding held in slot 11.
 * Both click targets forward to the view model's HeaderClickListener.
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

public class IncludeQuoteHeaderGjqhBindingImpl extends IncludeQuoteHeaderGjqhBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 12 slots; the included layout is inflated inside view 1, and its
        // child binding lands in slot 11, which the constructor reads as mboundView11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"include_quote_header_zd"},
                new int[]{11},
                new int[]{R.layout.include_quote_header_zd});
        // No views are captured by id alone, so mapBindings has nothing to look up through this
        // table.
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 theme, 0x2 guessingVisible, 0x4 current goods, 0x8 component, 0x10 full rebind.
     * Bits 0x20 to 0x400 are only set on the local copy inside executeBindings, to remember which
     * visibility branch was taken. The -1 start value is replaced by 0x10 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView10;
    /**
     * Child binding of the included layout; this binding forwards the component, lifecycle owner,
     * invalidation and pending-binding checks to it.
     */
    @Nullable
    private final IncludeQuoteHeaderZdBinding mboundView11;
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
    /**
     * Click forwarders. mCallback7 carries source id 2 and is set on the image view mboundView10;
     * mCallback6 carries id 1 and is set on the root layout. Both call back into onItemClick with
     * that id.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;

    public IncludeQuoteHeaderGjqhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array, which the private constructor
        // casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderGjqhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can register: 0 for theme, 1 for
        // guessingVisible, 2 for current goods, the same ids onFieldChange switches on.
        super(bindingComponent, root, 3
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view; the same is
        // done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (IncludeQuoteHeaderZdBinding) bindings[11];
        setContainedBinding(this.mboundView11);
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
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.mCallback7 = new ClickListener(this, 2);
        this.mCallback6 = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, which is also when the click
        // listeners get attached, since only the 0x10 bit does that.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags. 0x10 alone matches every mask in executeBindings, so a
     * full pass recomputes and rewrites all views. The child binding is invalidated before the
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included child still has
     * unbound changes; the lock guards the read against setters running on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 284 is accepted and routed to setComponent. Any other id leaves the variable unused
     * and returns false. A value of another type for id 284 makes the cast throw
     * ClassCastException.
     */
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
     * Stores the view model, sets bit 0x8 and notifies id 284 before scheduling a rebind. 0x8 is
     * in every mask that depends on the component, so the next pass re-reads currentGoods2 and
     * guessingVisible from the new object and moves the observable registrations onto them.
     */
    public void setComponent(@Nullable QuoteHeaderViewModel component) {
        this.mComponent = component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included child so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable fires. The local id picks which bit to
     * set, and any id outside 0 to 2 is ignored. A true result lets the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangePanKou((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, what ObservableField.set sends) counts; any other
     * property id returns false and leaves the flags alone. The same rule holds in the two
     * handlers below, which set 0x2 and 0x4.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanKou(ObservableBoolean panKou, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(ObservableField<Goods> goods, int fieldId) {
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
        long dirtyFlags;
        // Snapshot then clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuoteHeaderViewModel component = mComponent;
        ThemeColors themeColors;
        int themeT2;
        int themeT1;
        int themeB1;
        // 0x1d covers theme, goods, component and full rebind. The theme is needed both for the
        // plain text colors and as input to the tone colors computed from the goods further down,
        // so a goods-only change (0x4) still reads it.
        if ((dirtyFlags & 0x1dL) != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            // Registering slot 0 on the static ThemeUtil.currentTheme means any later set on it
            // reaches onChangeTheme and sets bit 0x1.
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            // t1, t2 and b1 are taken only on a theme or full change. With no theme object they
            // stay 0, which the views receive as a fully transparent color.
            if ((dirtyFlags & 0x11L) != 0L && themeColors != null) {
                themeT2 = themeColors.t2;
                themeT1 = themeColors.t1;
                themeB1 = themeColors.b1;
            } else {
                themeT2 = 0;
                themeT1 = 0;
                themeB1 = 0;
            }
        } else {
            themeColors = null;
            themeT2 = 0;
            themeT1 = 0;
            themeB1 = 0;
        }

        String goodsLastUpFormatPrice;
        boolean showPanKou;
        int goodsToneColorCloseColor;
        int goodsToneColorCloseColor2;
        String goodsZdLastUpFormatPrice;
        String goodsYingledFormatZdf;
        String goodsVolFormatPrice;
        int goodsToneColorCloseColor1;
        // 0x1f lets every dirty bit into this block, since even a theme-only change needs the
        // goods for the tone colors. A null component leaves currentGoods and goods null, and
        // those nulls are passed on to DataUtils and ColorUtils as they are.
        if ((dirtyFlags & 0x1fL) != 0L) {
            ObservableField<Goods> currentGoods;
            if (component != null) {
                currentGoods = component.currentGoods2;
            } else {
                currentGoods = null;
            }
            // Slot 2 follows the component's currentGoods2; passing null or a different object
            // moves or drops the earlier registration, so an old component's goods stop triggering
            // rebinds.
            updateRegistration(2, currentGoods);
            Goods goods;
            if (currentGoods != null) {
                goods = currentGoods.get();
            } else {
                goods = null;
            }
            // Text only changes with goods, component or a full pass, so a theme-only change skips
            // formatting. The second argument selects what DataUtils formats for each view.
            if ((dirtyFlags & 0x1cL) != 0L) {
                goodsZdLastUpFormatPrice = DataUtils.formatPrice(goods, 4);
                goodsYingledFormatZdf = DataUtils.formatPrice(goods, 3);
                goodsVolFormatPrice = DataUtils.formatPrice(goods, 5);
                goodsLastUpFormatPrice = DataUtils.formatPrice(goods, 119);
            } else {
                goodsLastUpFormatPrice = null;
                goodsZdLastUpFormatPrice = null;
                goodsYingledFormatZdf = null;
                goodsVolFormatPrice = null;
            }
            // 0x1e adds bit 0x2, so a guessingVisible change also reruns the button logic. Without
            // goods, isShowPanKou gets exchange 0 and category 0. The result is kept as local bit
            // 0x100 when true or 0x80 when false.
            long panKouDirty = dirtyFlags & 0x1eL;
            if (panKouDirty != 0L) {
                long category;
                int exchange;
                if (goods != null) {
                    category = goods.getCategory();
                    exchange = goods.getExchange();
                } else {
                    category = 0L;
                    exchange = 0;
                }
                showPanKou = DataUtils.isShowPanKou(exchange, category);
                if (panKouDirty != 0L) {
                    if (showPanKou) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                showPanKou = false;
            }
            // Tone colors depend on both theme and goods, so they rerun on either; a
            // guessingVisible-only change (0x2) skips them.
            if ((dirtyFlags & 0x1dL) != 0L) {
                goodsToneColorCloseColor = ColorUtils.getColorByLastClose(themeColors, goods, 4);
                goodsToneColorCloseColor1 = ColorUtils.getColorByLastClose(themeColors, goods, 5);
                goodsToneColorCloseColor2 = ColorUtils.getColorByLastClose(themeColors, goods, 3);
            } else {
                goodsToneColorCloseColor2 = 0;
                goodsToneColorCloseColor = 0;
                goodsToneColorCloseColor1 = 0;
            }
        } else {
            showPanKou = false;
            goodsToneColorCloseColor2 = 0;
            goodsZdLastUpFormatPrice = null;
            goodsYingledFormatZdf = null;
            goodsToneColorCloseColor = 0;
            goodsToneColorCloseColor1 = 0;
            goodsLastUpFormatPrice = null;
            goodsVolFormatPrice = null;
        }

        ObservableBoolean panKou;
        boolean panKouGet;
        boolean showButton;
        // guessingVisible is read here only when isShowPanKou was true (0x100), and showButton
        // becomes its negation. Otherwise panKou stays null and panKouGet false.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (component != null) {
                panKou = component.guessingVisible;
            } else {
                panKou = null;
            }
            updateRegistration(1, panKou);
            if (panKou != null) {
                panKouGet = panKou.get();
            } else {
                panKouGet = false;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                if (panKouGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            showButton = !panKouGet;
        } else {
            panKou = null;
            panKouGet = false;
            showButton = false;
        }
        long showButtonDirty = dirtyFlags & 0x1eL;
        // A false isShowPanKou forces showButton off, whatever guessingVisible says. showButton
        // true records 0x40 and false records 0x20; 0x20 decides below whether the hidden
        // visibility is worked out.
        if (showButtonDirty != 0L) {
            if (!showPanKou) {
                showButton = false;
            }
            if (showButtonDirty != 0L) {
                if (showButton) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            showButton = false;
        }
        // guessingVisible is read again here because, when isShowPanKou was false, the block above
        // left panKou null. Example: isShowPanKou false and guessingVisible false gives GONE;
        // isShowPanKou true and guessingVisible true gives showButton false, then INVISIBLE.
        long hiddenDirty = dirtyFlags & 0x20L;
        int hiddenVisibility;
        if (hiddenDirty != 0L) {
            if (component != null) {
                panKou = component.guessingVisible;
            }
            updateRegistration(1, panKou);
            if (panKou != null) {
                panKouGet = panKou.get();
            }
            if (hiddenDirty != 0L) {
                if (panKouGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            hiddenVisibility = panKouGet ? View.INVISIBLE : View.GONE;
        } else {
            hiddenVisibility = 0;
        }
        // visible while pan kou applies and panKou is false; otherwise INVISIBLE if panKou is set, else GONE
        long buttonDirty = dirtyFlags & 0x1eL;
        // The 0 fallback is never applied, because the view is only updated under the same 0x1e
        // mask.
        int buttonVisibility = buttonDirty != 0L ? showButton ? View.VISIBLE : hiddenVisibility : 0;

        // Background and plain text colors come only from the theme; mboundView5 takes t1 while
        // the other four take t2.
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeB1));
            this.mboundView2.setTextColor(themeT2);
            this.mboundView3.setTextColor(themeT2);
            this.mboundView5.setTextColor(themeT1);
            this.mboundView6.setTextColor(themeT2);
            this.mboundView7.setTextColor(themeT2);
        }
        // The listeners are final, so they only need attaching on a full pass (0x10), such as the
        // first bind after construction.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
        }
        if (buttonDirty != 0L) {
            this.mboundView10.setVisibility(buttonVisibility);
        }
        // 0x18: the included header gets a new model only when the component changes or on a full
        // pass; its own views are bound at the end through executeBindingsOn.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.mboundView11.setQuoteModel(component);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, goodsYingledFormatZdf);
            TextViewBindingAdapter.setText(this.mboundView5, goodsLastUpFormatPrice);
            TextViewBindingAdapter.setText(this.mboundView8, goodsZdLastUpFormatPrice);
            TextViewBindingAdapter.setText(this.mboundView9, goodsVolFormatPrice);
        }
        // Each tone color uses the same selector as the formatter for that view's text: 3 for
        // mboundView4, 4 for mboundView8, 5 for mboundView9.
        if ((dirtyFlags & 0x1dL) != 0L) {
            this.mboundView4.setTextColor(goodsToneColorCloseColor2);
            this.mboundView8.setTextColor(goodsToneColorCloseColor);
            this.mboundView9.setTextColor(goodsToneColorCloseColor1);
        }
        // The child's pending bindings run last, after setQuoteModel, so it binds against the
        // current component.
        executeBindingsOn(mboundView11);
    }

    /**
     * Both source ids act the same way. They read the component at click time and, if it and its
     * HeaderClickListener are non-null, call onDepthClick with the clicked view; a null at either
     * step makes the click do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
                case 2: {
                    QuoteHeaderViewModel component = mComponent;
                    if (component != null) {
                        QuoteHeaderViewModel.HeaderClickListener clickListener = component.getClickListener();
                        if (clickListener != null) {
                            clickListener.onDepthClick(view);
                        }
                    }
                    break;
                }
                case 1: {
                    QuoteHeaderViewModel component1 = mComponent;
                    if (component1 != null) {
                        QuoteHeaderViewModel.HeaderClickListener clickListener1 = component1.getClickListener();
                        if (clickListener1 != null) {
                            clickListener1.onDepthClick(view);
                        }
                    }
                    break;
                }
        }
    }
}
