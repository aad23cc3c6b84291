/*
 * Binds a layout of a title bar, a scroll view, four text views and a RecyclerView to two sources.
 * The first is the app-wide theme in ThemeUtil.themeHolder, which sets view colors. The second is
 * a TraderListViewModel, whose adapter and observable traders list reach the RecyclerView through
 * BindingAdapters. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits and reapplies only the parts they cover. The
 * theme holder and the traders list are both watched observables, and the list is registered again
 * whenever the view model changes.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.trade.TraderListAdapter;
import cn.galvizo.acg.act.trade.TraderListViewModel;
import cn.galvizo.acg.data.protocol.webapi.trade.TraderInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActTraderListBindingImpl extends ActTraderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActTraderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are found by id, so all 8 slots come from tags: 0 root, 1 title bar, 2 scroll
        // view, 3 and 4 the first and second text, 5 recycler view, 6 the third text, 7 the public
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    private ActTraderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the traders list and 1 for the theme holder.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[5]
                , (TitleBar) bindings[1]
                , (TextView) bindings[7]
        );
        // -1 sets every bit until invalidateAll narrows the flags to the full-rebind bit.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.firstText = (TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[6];
        this.thirdText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit value 4 marks the view model as changed, so the next pass re-reads its adapter and
     * traders list but leaves theme colors alone; notifyPropertyChanged uses the same id 284 that
     * setVariable accepts.
     */
    public void setViewModel(@Nullable TraderListViewModel TraderListViewModel) {
        this.viewModel = TraderListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(284);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 8 appears in every mask in executeBindings (10, 12 and 13), so a full pass
            // redoes the colors, the adapter and the list.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 284 is routed to setViewModel; any other id returns false.
        if (284 == variableId) {
            this.setViewModel((TraderListViewModel) variable);
        } else {
            return false;
        }

        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the traders list and slot 1 the theme holder, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTraders((ObservableList) object, fieldId);
            case 1:
                return this.onChangeTheme((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTraders(ObservableList<TraderInfo> TraderListViewModelTraders, int fieldId) {
        // Only a BR._all notification sets bit value 1 and asks for a rebind; other ids return
        // false and are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A new ThemeColors value notifies with BR._all and sets bit value 2, which selects the color
     * block in executeBindings.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets a new bit for the next one instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // All colors default to 0 and stay 0 when the theme holder or its value is null, giving
        // transparent backgrounds and zero text colors.
        int ThemeUtil_themeHolderB1Color = 0;
        int ThemeUtil_themeHolderT1Color = 0;
        int ThemeUtil_themeHolderB2Color = 0;
        int ThemeUtil_themeHolderC5Color = 0;
        int ThemeUtil_themeHolderTitleBgColor = 0;
        TraderListAdapter ViewModelAdapter = null;
        TraderListViewModel ViewModel = this.viewModel;
        int ThemeUtil_themeHolderT3Color = 0;
        ObservableList<TraderInfo> ViewModelTraders = null;
        int ThemeUtil_themeHolderL2Color = 0;
        ThemeColors ThemeUtil_themeHolder_get = null;
        ObservableField<ThemeColors> ThemeUtil_themeHolder = ThemeUtil.themeHolder;
        int ThemeUtil_themeHolderT5Color = 0;

        // bit 0: traders list, bit 1: theme, bit 2: view model, bit 3: full rebind
        if ((dirtyFlags & 10L) != 0) {
            // Registering again on each theme or full pass keeps slot 1 on the object
            // ThemeUtil.themeHolder refers to now.
            this.updateRegistration(1, ThemeUtil_themeHolder);
            if (ThemeUtil_themeHolder != null) {
                ThemeUtil_themeHolder_get = ThemeUtil_themeHolder.get();
            }

            if (ThemeUtil_themeHolder_get != null) {
                ThemeUtil_themeHolderB1Color = ThemeUtil_themeHolder_get.b1Color;
                ThemeUtil_themeHolderT1Color = ThemeUtil_themeHolder_get.t1Color;
                ThemeUtil_themeHolderB2Color = ThemeUtil_themeHolder_get.b2Color;
                ThemeUtil_themeHolderC5Color = ThemeUtil_themeHolder_get.c5Color;
                ThemeUtil_themeHolderTitleBgColor = ThemeUtil_themeHolder_get.titleBgColor;
                ThemeUtil_themeHolderL2Color = ThemeUtil_themeHolder_get.l2Color;
                ThemeUtil_themeHolderT5Color = ThemeUtil_themeHolder_get.t5Color;
                ThemeUtil_themeHolderT3Color = ThemeUtil_themeHolder_get.t3Color;
            }
        }

        // Mask 12 means a view model change or a full rebind, the only cases in which the adapter
        // can differ; a null view model leaves the adapter null and that null is passed on.
        if ((dirtyFlags & 12L) != 0) {
            if (ViewModel != null) {
                ViewModelAdapter = ViewModel.adapter;
            }
        }

        // Mask 13 adds the list-change bit, so a change inside the list also re-reads it;
        // registering slot 0 again moves the listener to the current list, or drops it when the
        // view model is null.
        if ((dirtyFlags & 13L) != 0) {
            if (ViewModel != null) {
                ViewModelTraders = ViewModel.traders;
            }

            this.updateRegistration(0, ViewModelTraders);
        }

        if ((dirtyFlags & 10L) != 0) {
            // Example: a theme change gives flags 2; 2 & 10 is nonzero, so every color here is
            // reapplied, while 2 & 12 and 2 & 13 are zero, so the adapter and data are left alone.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(ThemeUtil_themeHolderB2Color));
            ViewBindingAdapter.setBackground(this.firstText, Converters.convertColorToDrawable(ThemeUtil_themeHolderB1Color));
            this.firstText.setTextColor(ThemeUtil_themeHolderT1Color);
            this.secondText.setTextColor(ThemeUtil_themeHolderT3Color);
            this.thirdText.setTextColor(ThemeUtil_themeHolderT3Color);
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(ThemeUtil_themeHolderB1Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeUtil_themeHolderTitleBgColor));
            this.titleBar.setTitle_bottom_color(ThemeUtil_themeHolderL2Color);
            this.titleBar.setTitle_txt_color(ThemeUtil_themeHolderT5Color);
            this.textView.setTextColor(ThemeUtil_themeHolderC5Color);
        }

        if ((dirtyFlags & 12L) != 0) {
            // This runs before the data binding below, so on a full or view-model pass the
            // RecyclerView already has its new adapter when the list is bound.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, ViewModelAdapter);
        }

        if ((dirtyFlags & 13L) != 0) {
            // Example: a change to the traders list gives flags 1; only 1 & 13 is nonzero, so just
            // this call runs, with the list read again from the view model.
            BindingAdapters.bindRecyclerData(this.recyclerView, ViewModelTraders);
        }

    }
}
