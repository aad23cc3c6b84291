/*
 * Binds this screen's layout to a PkViewModel and to the app-wide theme, and drives three included
 * stock panels. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits and clears them, reads only the
 * sources whose bits are set, re-registers listeners on them, and writes the results to the views.
 * Each of the eight local observable ids maps to bit 1 << id, 0x100 marks a new view model and
 * 0x200 a full invalidation, and every mask tested in executeBindings contains 0x200. The three
 * included bindings are invalidated, given the lifecycle owner and flushed together with this
 * binding.
 */
package cn.galvizo.emstock.databinding;

import android.content.res.Resources;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.pk.PkViewModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

import java.util.List;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;

public class ActQuotePkBindingImpl extends ActQuotePkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 16 binding slots. The view in slot 2 holds three includes of the same
        // stock layout, which land in slots 11, 12 and 13 and reach the base constructor as child
        // bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2,
                new String[]{"include_quote_pk_stock", "include_quote_pk_stock", "include_quote_pk_stock"},
                new int[]{11, 12, 13},
                new int[]{cn.galvizo.emstock.R.layout.include_quote_pk_stock, cn.galvizo.emstock.R.layout.include_quote_pk_stock, cn.galvizo.emstock.R.layout.include_quote_pk_stock});
        // Slots 14 and 15 are views that have ids but no binding expressions, so they are only
        // looked up and handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_header_container, 14);
        sViewsWithIds.put(R.id.recycle_view, 15);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    // runtime
    private long mDirtyFlags = -1L;

    public ActQuotePkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-element array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActQuotePkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (TextView) bindings[10]
                , (cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding) bindings[11]
                , (cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding) bindings[12]
                , (cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding) bindings[13]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[15]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // Clearing the tags the layout put on bound views leaves setRootTag as the only binding
        // tag on the tree.
        this.buttonAction.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.stockLeft);
        setContainedBinding(this.stockRight);
        setContainedBinding(this.stockCenter);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.tvPkTimeLeft.setTag(null);
        this.tvPkTimeRight.setTag(null);
        setRootTag(root);
        // Ends construction by scheduling the first complete bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x200, so any partial bits are replaced by the catch-all bit. Every
     * mask in executeBindings includes that bit, so the next pass recomputes everything. The
     * includes are invalidated too, because their own dirty state is separate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        stockLeft.invalidateAll();
        stockRight.invalidateAll();
        stockCenter.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts if this binding has dirty bits or if any one of the three includes still
     * reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stockLeft.hasPendingBindings()) {
            return true;
        }
        if (stockRight.hasPendingBindings()) {
            return true;
        }
        if (stockCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 303 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (303 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.pk.PkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is in every mask except the theme mask 0x204. Swapping the view model therefore
     * rebinds the pk time and goods sections but does not re-read theme colors, which come from
     * ThemeUtil rather than the view model.
     */
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.pk.PkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    /**
     * The includes must get the same owner, or their LiveData-style bindings would not follow this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stockLeft.setLifecycleOwner(lifecycleOwner);
        stockRight.setLifecycleOwner(lifecycleOwner);
        stockCenter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id n sets bit 1 << n. For example, id 3 sets 0x8 and id 7 sets 0x80. Returning true
     * tells ViewDataBinding to schedule a rebind. Only whole-object (BR._all) notifications are
     * counted; others return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onchangeStockLeft((cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding) object, fieldId);
            case 1:
                return onchangeViewModelPkTime((androidx.databinding.ObservableLong) object, fieldId);
            case 2:
                return onchangeViewModelTheme((ObservableField<ThemeColors>) object, fieldId);
            case 3:
                return onchangeViewModelGoodsLists((ObservableField<Goods>) object, fieldId);
            case 4:
                return onchangeStockRight((cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding) object, fieldId);
            case 5:
                return onchangeStockCenter((cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding) object, fieldId);
            case 6:
                return onchangeViewModelGoodsLists1((ObservableField<Goods>) object, fieldId);
            case 7:
                return onchangeViewModelGoodsLists2((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onchangeStockLeft(cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding StockLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeViewModelPkTime(androidx.databinding.ObservableLong ViewModelPkTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeViewModelTheme(ObservableField<ThemeColors> ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is registered in executeBindings for element 1 of goodsLists, so bit 0x8 ends up
     * driving stockRight, whatever this method's parameter name says.
     */
    private boolean onchangeViewModelGoodsLists(ObservableField<Goods> ViewModelGoodsLists1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeStockRight(cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding StockRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeStockCenter(cn.galvizo.emstock.databinding.IncludeQuotePkStockBinding StockCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeViewModelGoodsLists1(ObservableField<Goods> ViewModelGoodsLists0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeViewModelGoodsLists2(ObservableField<Goods> ViewModelGoodsLists2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock. A change that arrives while views are being
     * written sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkViewModel viewModel = mViewModel;
        int textPrimary = 0;
        int textInfo = 0;
        int backgroundAssist = 0;
        int actionColor = 0;
        int dividerColor = 0;
        int textTitle = 0;
        int backgroundSurface = 0;

        // Runs on a theme change (0x4) or a full invalidation (0x200). If ThemeUtil.theme or its
        // value is null, every color stays 0.
        if ((dirtyFlags & 0x204L) != 0) {
            // read ThemeUtil.theme
            ObservableField<ThemeColors> viewModelTheme = ThemeUtil.theme;
            // Ties the observable to local field 2 so later changes reach onchangeViewModelTheme.
            // Passing null removes any listener registered earlier for that id.
            updateRegistration(2, viewModelTheme);
            ThemeColors themeColors = viewModelTheme != null ? viewModelTheme.get() : null;
            if (themeColors != null) {
                textPrimary = themeColors.textPrimary;
                textInfo = themeColors.t2Color;
                backgroundAssist = themeColors.b2Color;
                actionColor = themeColors.accentColor;
                dividerColor = themeColors.dividerColor;
                textTitle = themeColors.textTitle;
                backgroundSurface = themeColors.titleBarColor;
            }
        }

        Spannable pkTimeText = null;
        float tvPkTimeLeftTextSize = 0.0F;
        float tvPkTimeRightTextSize = 0.0F;
        boolean pkTimeLeftVisible = false;
        boolean pkTimeRightVisible = false;
        Goods goodsLeft = null;
        Goods goodsRight = null;
        Goods goodsCenter = null;

        // 0x3ca is the union of the pk time mask 0x302 and the goods mask 0x3c8, so this block is
        // skipped when only the theme or an include changed.
        if ((dirtyFlags & 0x3caL) != 0) {
            // The pk time part runs on a pkTime change (0x2), a new view model (0x100) or a full
            // invalidation (0x200).
            long pkTimeFlags = dirtyFlags & 0x302L;
            if (pkTimeFlags != 0) {
                ObservableLong viewModelPkTime;
                long selectedTime;
                // Without a view model both pkTime and selectedTime fall back to 0.
                if (viewModel != null) {
                    // read viewModel.pkTime
                    viewModelPkTime = viewModel.getPkTime();
                    selectedTime = viewModel.getSelectedTime();
                } else {
                    selectedTime = 0L;
                    viewModelPkTime = null;
                }
                updateRegistration(1, viewModelPkTime);
                long pkTime = viewModelPkTime != null ? viewModelPkTime.get() : 0L;
                // Example: pkTime 5 with selectedTime 5 shows the left text at dimension
                // 2131167638 and hides the right view. pkTime -2 hides the left view and shows the
                // right one at 2131167638. pkTime -1 hides both. With no view model, 0 equals 0,
                // so the left view is shown with null text.
                boolean isSelectedTime = pkTime == selectedTime;
                pkTimeLeftVisible = pkTime >= 0L;
                pkTimeRightVisible = pkTime == -2L;
                if (pkTimeFlags != 0) {
                    dirtyFlags |= isSelectedTime ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= pkTimeRightVisible ? 0x2000L : 0x1000L;
                }
                // The text is built by the view model from the current pkTime and is null when
                // there is no view model.
                pkTimeText = viewModel != null ? viewModel.getPkTimeText(pkTime) : null;
                // Both views get a size every time this block runs, even when hidden, so a later
                // visibility flip already has the right size.
                Resources resources = tvPkTimeLeft.getResources();
                tvPkTimeLeftTextSize = isSelectedTime ? resources.getDimension(2131167638) : resources.getDimension(2131167637);
                if (pkTimeRightVisible) {
                    tvPkTimeRightTextSize = tvPkTimeRight.getResources().getDimension(2131167638);
                } else {
                    tvPkTimeRightTextSize = tvPkTimeRight.getResources().getDimension(2131167637);
                }
            }
            if ((dirtyFlags & 0x3c8L) != 0) {
                // read ViewModel.goodsLists
                List<ObservableField<Goods>> viewModelGoodsLists = viewModel != null ? viewModel.getGoodsLists() : null;
                if ((dirtyFlags & 0x308L) != 0) {
                    // getFromList returns null when the list is too short for the index, so a list
                    // with fewer than three entries leaves the missing panels with null goods.
                    ObservableField<Goods> viewModelGoodsLists1 =
                            viewModelGoodsLists != null ? getFromList(viewModelGoodsLists, 1) : null;
                    // Re-registering on each pass moves the listener to the element now at that
                    // index, dropping the one from the previous list.
                    updateRegistration(3, viewModelGoodsLists1);
                    goodsRight = viewModelGoodsLists1 != null ? viewModelGoodsLists1.get() : null;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<Goods> viewModelGoodsLists0 =
                            viewModelGoodsLists != null ? getFromList(viewModelGoodsLists, 0) : null;
                    updateRegistration(6, viewModelGoodsLists0);
                    goodsLeft = viewModelGoodsLists0 != null ? viewModelGoodsLists0.get() : null;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    ObservableField<Goods> viewModelGoodsLists2 =
                            viewModelGoodsLists != null ? getFromList(viewModelGoodsLists, 2) : null;
                    updateRegistration(7, viewModelGoodsLists2);
                    goodsCenter = viewModelGoodsLists2 != null ? viewModelGoodsLists2.get() : null;
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x204L) != 0) {
            // Divider color goes to mboundView3, mboundView4 and mboundView9, the assist
            // background to mboundView5, and the title bar gets the surface color with title text
            // color.
            BindingAdapters.applyTint(this.buttonAction, actionColor);
            this.buttonAction.setTextColor(textTitle);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(backgroundAssist));
            this.mboundView8.setTextColor(textPrimary);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(backgroundSurface));
            this.title.setTitle_txt_color(textTitle);
            this.tvPkTimeLeft.setTextColor(textInfo);
            this.tvPkTimeRight.setTextColor(textInfo);
        }
        // Each panel receives goods only when its own section was recomputed, so an unrelated
        // change does not reset it to null.
        if ((dirtyFlags & 0x340L) != 0) {
            this.stockLeft.setGoods(goodsLeft);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.stockRight.setGoods(goodsRight);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.stockCenter.setGoods(goodsCenter);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setVisible(this.tvPkTimeLeft, pkTimeLeftVisible);
            TextViewBindingAdapter.setText(this.tvPkTimeLeft, pkTimeText);
            TextViewBindingAdapter.setTextSize(this.tvPkTimeLeft, tvPkTimeLeftTextSize);
            BindingAdapters.setVisible(this.tvPkTimeRight, pkTimeRightVisible);
            TextViewBindingAdapter.setTextSize(this.tvPkTimeRight, tvPkTimeRightTextSize);
        }
        // Flushing the includes here makes the goods just pushed appear in the same frame instead
        // of waiting for their own scheduled pass.
        executeBindingsOn(stockLeft);
        executeBindingsOn(stockRight);
        executeBindingsOn(stockCenter);
    }
}
