/*
 * Binds a stock-story page's theme colors and two four-step rank rows to its views, and passes the
 * recycler view at binding index 16 to the base class. Changes arrive as dirty bits: setItem,
 * invalidateAll and the listeners on ThemeUtil.themeHolder and item.detailPack set them,
 * requestRebind schedules executeBindings, and executeBindings snapshots and clears the bits
 * before it computes values. For each of the eight rank views, the bonus and give-stock ranks in
 * the detail pack's bonusStock pick either the C1 color with bold text or the T3 color with plain
 * text. The separators, frames and titles take L2, B6 and T1 straight from the theme.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsFhzsVm;
import cn.galvizo.acg.data.protocol.webapi.kstory.BonusStockModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageQuoteKsFhzsBindingImpl extends PageQuoteKsFhzsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler view is looked up by id, at index 16, which is the slot the private
        // constructor hands to the base class; the other views fill positions 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    /**
     * All bits start set, so nothing reads as clean before the constructor's invalidateAll narrows
     * them to 0x8. The low bits mean: 0x1 theme holder changed, 0x2 item.detailPack changed, 0x4
     * item replaced, 0x8 full rebind. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final FrameLayout mboundView9;

    public PageQuoteKsFhzsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 17 views into an array indexed by binding position, and the private
        // constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PageQuoteKsFhzsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields: slot 0 is ThemeUtil.themeHolder and slot 1 is
        // item.detailPack, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate each view leaves the view's tag unset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // 0x8 falls inside every low mask that executeBindings tests (0x9, 0xe, 0xf), so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already passes every low-bit
                // test, so earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from setItem or a field change until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the same property id that setItem passes to notifyPropertyChanged. For any other
        // id the variable is left alone and false is returned.
        if (287 == variableId) {
            setItem((QuoteKsFhzsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable QuoteKsFhzsVm Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 makes the next pass re-read item.detailPack, move the slot-1 listener to the new
            // item's field, and redo the rank colors and bold text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration. A true result tells the
                // base class that a rebind is needed.
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemDetailPack((ObservableField<KStoryDetailPackModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the bit.
        // Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailPack(ObservableField<KStoryDetailPackModel> ItemDetailPack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies inside 0xf and 0xe, so a new detail pack redoes the rank colors and
                    // bold text but not the backgrounds gated by 0x9.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change raised during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteKsFhzsVm item = mItem;
        ThemeColors themeColors = null;
        int themeB6Color = 0;
        int themeT1Color = 0;
        int themeL2Color = 0;
        int themeC1Color = 0;
        int themeT3Color = 0;
        KStoryDetailPackModel itemDetailPack = null;
        boolean hasDetailPack = false;
        boolean bonusRank0 = false;
        boolean bonusRank1 = false;
        boolean bonusRank2 = false;
        boolean bonusRank3 = false;
        boolean giveRank0 = false;
        boolean giveRank1 = false;
        boolean giveRank2 = false;
        boolean giveRank3 = false;
        int bonusRank0Color = 0;
        int bonusRank1Color = 0;
        int bonusRank2Color = 0;
        int bonusRank3Color = 0;
        int giveRank0Color = 0;
        int giveRank1Color = 0;
        int giveRank2Color = 0;
        int giveRank3Color = 0;

        // 0x9 means the theme changed or a full rebind is due. If the holder or its value is null,
        // L2, B6 and T1 stay 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 0 makes a later set on themeHolder reach onChangeThemeHolder.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            if (themeColors != null) {
                themeB6Color = themeColors.B6Color;
                themeT1Color = themeColors.T1Color;
                themeL2Color = themeColors.L2Color;
            }
        }
        // 0xf also covers a theme-only change, so the rank colors are recomputed whenever C1 or T3
        // may differ.
        if ((dirtyFlags & 0xfL) != 0) {
            // read item.detailPack
            ObservableField<KStoryDetailPackModel> itemDetailPackField = null;
            if (item != null) {
                itemDetailPackField = item.detailPack;
            }
            // With a null item this registers null on slot 1, which drops any listener left on a
            // previous item's field.
            updateRegistration(1, itemDetailPackField);
            if (itemDetailPackField != null) {
                itemDetailPack = itemDetailPackField.get();
            }
            hasDetailPack = itemDetailPack != null;
            if ((dirtyFlags & 0xfL) != 0) {
                // mark which rank comparisons have to be evaluated
                if (hasDetailPack) {
                    // Only these bits open the comparison block below, so without a detail pack no
                    // rank is compared and all eight stay false.
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x8000L | 0x800000L | 0x20000000L | 0x80000000L | 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x4000L | 0x400000L | 0x10000000L | 0x40000000L | 0x100000000L;
                }
            }
        }
        // 0x2a08082a0 is exactly the union of the eight bits set above for a present detail pack.
        if ((dirtyFlags & 0x2a08082a0L) != 0) {
            BonusStockModel itemDetailPackBonusStock = null;
            if (itemDetailPack != null) {
                itemDetailPackBonusStock = itemDetailPack.bonusStock;
            }
            if ((dirtyFlags & 0x280008200L) != 0) {
                int latentBonusProbRank = 0;
                // If the detail pack has no bonusStock, both ranks stay 0, so rank 0 is
                // highlighted in both rows.
                if (itemDetailPackBonusStock != null) {
                    latentBonusProbRank = itemDetailPackBonusStock.latentBonusProbRank;
                }
                // For example, a latentBonusProbRank of 2 makes only bonusRank2 true, and a value
                // outside 0 to 3 highlights none of the four.
                bonusRank0 = (dirtyFlags & 0x8000L) != 0 && latentBonusProbRank == 0;
                bonusRank2 = (dirtyFlags & 0x200L) != 0 && latentBonusProbRank == 2;
                bonusRank1 = (dirtyFlags & 0x200000000L) != 0 && latentBonusProbRank == 1;
                bonusRank3 = (dirtyFlags & 0x80000000L) != 0 && latentBonusProbRank == 3;
            }
            if ((dirtyFlags & 0x208000a0L) != 0) {
                int latentGiveStockProbRank = 0;
                if (itemDetailPackBonusStock != null) {
                    latentGiveStockProbRank = itemDetailPackBonusStock.latentGiveStockProbRank;
                }
                giveRank0 = (dirtyFlags & 0x20000000L) != 0 && latentGiveStockProbRank == 0;
                giveRank2 = (dirtyFlags & 0x800000L) != 0 && latentGiveStockProbRank == 2;
                giveRank1 = (dirtyFlags & 0x80L) != 0 && latentGiveStockProbRank == 1;
                giveRank3 = (dirtyFlags & 0x20L) != 0 && latentGiveStockProbRank == 3;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // without a detail pack nothing is highlighted
            if (!hasDetailPack) {
                giveRank3 = false;
                giveRank1 = false;
                bonusRank2 = false;
                bonusRank0 = false;
                giveRank2 = false;
                giveRank0 = false;
                bonusRank3 = false;
                bonusRank1 = false;
            }
            // mark which theme colors have to be read
            if ((dirtyFlags & 0xfL) != 0) {
                // Each rank adds one of two bits: the higher one when it is highlighted (C1) and
                // the lower one when it is plain (T3). The theme block below then reads only the
                // colors some view will use. With no detail pack only the lower bits are set, so
                // C1 is not read.
                dirtyFlags |= giveRank3 ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= giveRank1 ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= bonusRank2 ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= bonusRank0 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= giveRank2 ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= giveRank0 ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= bonusRank3 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= bonusRank1 ? 0x2000000L : 0x1000000L;
            }
        }
        else {
            // This is reached only when none of the low four bits is set, and then the color and
            // bold blocks below are skipped as well.
            bonusRank0 = false;
            giveRank0 = false;
            giveRank2 = false;
            giveRank3 = false;
            bonusRank3 = false;
            giveRank1 = false;
            bonusRank1 = false;
            bonusRank2 = false;
        }
        if ((dirtyFlags & 0xc0f3f3c00L) != 0) {
            // The holder is read again because this path also runs without 0x9, for example after
            // setItem alone. A null value leaves both colors 0.
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            // 0x405151400 gathers the eight plain-rank bits, and 0x80a2a2800 on the next test
            // gathers the eight highlighted-rank bits.
            if ((dirtyFlags & 0x405151400L) != 0 && themeColors != null) {
                themeT3Color = themeColors.T3Color;
            }
            if ((dirtyFlags & 0x80a2a2800L) != 0 && themeColors != null) {
                themeC1Color = themeColors.C1Color;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // highlighted ranks use C1, the others T3
            giveRank3Color = giveRank3 ? themeC1Color : themeT3Color;
            giveRank0Color = giveRank0 ? themeC1Color : themeT3Color;
            bonusRank0Color = bonusRank0 ? themeC1Color : themeT3Color;
            giveRank2Color = giveRank2 ? themeC1Color : themeT3Color;
            bonusRank3Color = bonusRank3 ? themeC1Color : themeT3Color;
            bonusRank1Color = bonusRank1 ? themeC1Color : themeT3Color;
            giveRank1Color = giveRank1 ? themeC1Color : themeT3Color;
            bonusRank2Color = bonusRank2 ? themeC1Color : themeT3Color;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Frames 2 and 9 take B6, views 1, 8 and 15 take L2, and texts 3 and 10 take T1. These
            // change only on a theme change or a full rebind.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeL2Color));
            this.mboundView10.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeB6Color));
            this.mboundView3.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeB6Color));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Views 11 to 14 show give-stock ranks 3 down to 0, and views 4 to 7 show bonus ranks
            // 3 down to 0.
            this.mboundView11.setTextColor(giveRank3Color);
            this.mboundView12.setTextColor(giveRank2Color);
            this.mboundView13.setTextColor(giveRank1Color);
            this.mboundView14.setTextColor(giveRank0Color);
            this.mboundView4.setTextColor(bonusRank3Color);
            this.mboundView5.setTextColor(bonusRank2Color);
            this.mboundView6.setTextColor(bonusRank1Color);
            this.mboundView7.setTextColor(bonusRank0Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xe leaves out a theme-only change, because bold depends only on the ranks, while
            // the colors above must follow the theme.
            BindingAdapters.binTextBold(this.mboundView11, giveRank3);
            BindingAdapters.binTextBold(this.mboundView12, giveRank2);
            BindingAdapters.binTextBold(this.mboundView13, giveRank1);
            BindingAdapters.binTextBold(this.mboundView14, giveRank0);
            BindingAdapters.binTextBold(this.mboundView4, bonusRank3);
            BindingAdapters.binTextBold(this.mboundView5, bonusRank2);
            BindingAdapters.binTextBold(this.mboundView6, bonusRank1);
            BindingAdapters.binTextBold(this.mboundView7, bonusRank0);
        }
    }
}
