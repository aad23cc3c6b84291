/*
 * Renders a StrategyFiltModel into a locked filter panel. Six included item layouts each get one
 * Goods from the model's goodsList. The root FrameLayout goes to BindingAdapters.setVisible with
 * the inverse of the model's unlocked flag. Theme values from ThemeUtil.theme style the label,
 * line, hint text, divider and blur overlay. Three observables sit in slots 0 to 2, and each marks
 * its own dirty bit. executeBindings tests bit masks so that each group of views is recomputed
 * only when its inputs changed, then runs the six child bindings in the same pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.github.mmin18.widget.RealtimeBlurView;

public class IncludeStrategyFiltLockBindingImpl extends IncludeStrategyFiltLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots in all. The six item_strategy_filt layouts included inside view
        // 1 (layoutRight) become child bindings at indices 7 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
            , new String[] {"item_strategy_filt", "item_strategy_filt", "item_strategy_filt", "item_strategy_filt", "item_strategy_filt", "item_strategy_filt"}
            , new int[] {7, 8, 9, 10, 11, 12}
            , new int[] {cn.galvizo.emstock.R.layout.item_strategy_filt, cn.galvizo.emstock.R.layout.item_strategy_filt, cn.galvizo.emstock.R.layout.item_strategy_filt, cn.galvizo.emstock.R.layout.item_strategy_filt, cn.galvizo.emstock.R.layout.item_strategy_filt, cn.galvizo.emstock.R.layout.item_strategy_filt});
        sViewsWithIds = new SparseIntArray();
        // Slot 13 is found by id rather than by tag and becomes layoutLeft, which the parent also
        // exposes as tvOpen.
        sViewsWithIds.put(2131297336, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ItemStrategyFiltBinding mboundView7;
    @Nullable
    private final ItemStrategyFiltBinding mboundView8;
    @Nullable
    private final ItemStrategyFiltBinding mboundView9;
    @Nullable
    private final ItemStrategyFiltBinding mboundView10;
    @Nullable
    private final ItemStrategyFiltBinding mboundView11;
    @Nullable
    private final ItemStrategyFiltBinding mboundView12;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;

    public IncludeStrategyFiltLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeStrategyFiltLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme, 1 for the goods list and 2 for the unlocked
        // flag, matching onFieldChange. These casts fix which array index becomes which parent
        // field.
        super(bindingComponent, root, 3
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[1]
            , (View) bindings[3]
            , (RealtimeBlurView) bindings[2]
            );
        this.textLabel.setTag(null);
        this.layoutRight.setTag(null);
        // The root FrameLayout is the view whose lock state is pushed through
        // BindingAdapters.setVisible.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ItemStrategyFiltBinding) bindings[7];
        // setContainedBinding ties each child to this binding, so the child's rebinds are driven
        // from this binding's pass rather than scheduled on their own.
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ItemStrategyFiltBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ItemStrategyFiltBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ItemStrategyFiltBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (ItemStrategyFiltBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemStrategyFiltBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewDivider.setTag(null);
        this.blurView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone matches every mask in executeBindings (0x1e, 0x1a, 0x1c and
                // 0x11), so all groups are recomputed. The children keep separate dirty flags, so
                // they are invalidated as well.
                mDirtyFlags = 0x10L;
        }
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the six children has dirty flags, since
     * executeBindings also runs the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 163 is the id that setStrategyFilt passes to notifyPropertyChanged. Any other id
            // returns false, telling the caller the variable was not consumed.
            case 163 :
                setStrategyFilt((StrategyFiltModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x8. That bit is in masks 0x1a and 0x1c but not in 0x11, so the goods and the
     * lock state are re-read and re-registered while the theme colors stay as they are.
     */
    @Override
    public void setStrategyFilt(@Nullable StrategyFiltModel StrategyFilt) {
        this.mStrategyFilt = StrategyFilt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child keeps its own lifecycle owner, so without this forwarding the children would
        // keep their previous owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids come from the updateRegistration calls in executeBindings, and each handler
        // sets one bit: 0x1 for the theme, 0x2 for the list and 0x4 for the flag.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onListChanged((ObservableArrayList<Goods>) object, fieldId);
            case 2 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> t,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<Goods> list,
        int fieldId) {
        // List listeners report every add, remove or set with BR._all, so any change to goodsList
        // sets bit 0x2. Example: 0x2 matches mask 0x1a but not 0x1c, so the goods are refetched
        // but the lock flag is not re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean flag,
        int fieldId) {
        // ObservableBoolean notifies only when set actually changes the value, so setting the same
        // unlocked value twice causes no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot of the flags and clearing them under the lock keeps changes that
            // arrive during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods mGoods0 = null;
        Goods mGoods1 = null;
        Goods mGoods2 = null;
        Goods mGoods3 = null;
        Goods mGoods4 = null;
        Goods mGoods5 = null;
        boolean locked = false;
        int mThemeHighlightColor = 0;
        int mThemeBackgroundColor = 0;
        int mThemeDividerRes = 0;
        int mThemeTextColor = 0;
        int mThemeLineColor = 0;
        int blurOverlayColor = 0;
        // The model field is read once, so the whole pass works on one instance even if
        // setStrategyFilt runs meanwhile.
        StrategyFiltModel strategyFilt = mStrategyFilt;

        // 0x1e covers the list, flag, model and full-rebind bits. The two inner masks split this,
        // so a list change does not re-read the flag and a flag change does not refetch the goods.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableArrayList<Goods> strategyFiltGoods = null;
                if (strategyFilt != null) {
                    strategyFiltGoods = strategyFilt.goodsList;
                }
                // Registering slot 1 whenever the model or list bit is set moves the listener to
                // the current model's list, or drops it when the model or its list is null.
                updateRegistration(1, strategyFiltGoods);

                if (strategyFiltGoods != null) {
                    // getFromList gives null for an index past the end. A list of four goods
                    // therefore leaves mGoods4 and mGoods5 null, and a null list leaves all six
                    // null.
                    mGoods1 = getFromList(strategyFiltGoods, 1);
                    mGoods3 = getFromList(strategyFiltGoods, 3);
                    mGoods0 = getFromList(strategyFiltGoods, 0);
                    mGoods2 = getFromList(strategyFiltGoods, 2);
                    mGoods4 = getFromList(strategyFiltGoods, 4);
                    mGoods5 = getFromList(strategyFiltGoods, 5);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean strategyFiltUnlocked = null;
                if (strategyFilt != null) {
                    strategyFiltUnlocked = strategyFilt.unlocked;
                }
                updateRegistration(2, strategyFiltUnlocked);

                boolean unlocked = false;
                if (strategyFiltUnlocked != null) {
                    unlocked = strategyFiltUnlocked.get();
                }
                // A null model or a null flag counts as not unlocked, so locked becomes true.
                locked = !unlocked;
            }
        }

        // Theme values are read only on a theme change or a full rebind. With a null theme every
        // color and the divider resource stay 0, and formatColor still receives 0.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;

            updateRegistration(0, themeField);

            ThemeColors theme = null;
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                mThemeHighlightColor = theme.highlightColor;
                mThemeBackgroundColor = theme.backgroundColor;
                mThemeDividerRes = theme.dividerBackgroundRes;
                mThemeTextColor = theme.textColor;
                mThemeLineColor = theme.lineColor;
            }
            // half-transparent overlay for the blur view
            blurOverlayColor = ColorUtils.formatColor(50, mThemeBackgroundColor);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            int textLabelColor = getColorFromResource(this.textLabel, 2131100445);
            // The label background takes one color resource, one dimension resource and, as its
            // final argument, the theme highlight color. Every other argument is 0 or null.
            Drawables.setViewBackground(this.textLabel, 0, null, textLabelColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
                    this.textLabel.getResources().getDimension(2131166532), 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, mThemeHighlightColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mThemeLineColor));
            this.mboundView5.setTextColor(mThemeTextColor);
            // With no theme, mThemeDividerRes is 0, and setBackgroundResource with 0 removes the
            // divider's background.
            this.viewDivider.setBackgroundResource(mThemeDividerRes);
            BindingAdapters.setOverlayColor(this.blurView, blurOverlayColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // This mask matches the one under which locked was computed, so the false default of
            // locked is never applied by mistake.
            BindingAdapters.setVisible(this.mboundView0, locked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // List index i goes to child mboundView(7 + i). All six children are always set, so a
            // shorter list passes null to the surplus items instead of leaving their earlier
            // goods.
            this.mboundView7.setGoods(mGoods0);
            this.mboundView8.setGoods(mGoods1);
            this.mboundView9.setGoods(mGoods2);
            this.mboundView10.setGoods(mGoods3);
            this.mboundView11.setGoods(mGoods4);
            this.mboundView12.setGoods(mGoods5);
        }

        // The children run after setGoods, so they bind the new goods within this same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // bit 0: theme, bit 1: goods list, bit 2: unlocked flag, bit 3: strategyFilt, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
