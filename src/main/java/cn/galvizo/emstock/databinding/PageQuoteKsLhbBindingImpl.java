/*
 * Binds a page of five ranked rows to an LhbViewModel. A frame and a linear layout take theme
 * colours, a title TextView takes a buy or sell string, and five included item bindings each take
 * one entry from either the buy or the sale top list of the story detail's longHuBoard. Three
 * observables are watched: the static theme holder, the model's storyDetail and its expanded flag.
 * Setting the model, a field change or invalidateAll only records bits in dirtyFlags and requests
 * a rebind. executeBindings later reads those bits, recomputes only the affected values, pushes
 * them into the views and rows, and then runs each row's own bindings.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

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

import cn.galvizo.acg.act.quote.component.klinestory.lhb.LhbViewModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.LongHuBoardModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.LongHuSaleDepModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.List;

public class PageQuoteKsLhbBindingImpl extends PageQuoteKsLhbBinding {

    /**
     * Declares five includes of item_quote_ks_lhb inside the view at binding slot 1, filling slots
     * 3 to 7; the constructor casts exactly those slots to the five row bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"item_quote_ks_lhb", "item_quote_ks_lhb", "item_quote_ks_lhb", "item_quote_ks_lhb", "item_quote_ks_lhb"},
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.item_quote_ks_lhb,
                        R.layout.item_quote_ks_lhb,
                        R.layout.item_quote_ks_lhb,
                        R.layout.item_quote_ks_lhb,
                        R.layout.item_quote_ks_lhb});
        // No view is looked up by id; every bound view is reached through its slot in the array
        // that mapBindings fills.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    /**
     * The five rows in display order; executeBindings gives them the fixed ranks 0 to 4 and one
     * list entry each.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding itemFirst;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding itemSecond;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding itemThird;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding itemFourth;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding itemFifth;
    @NonNull
    private final TextView textView;

    // dirty flag
    private long dirtyFlags = -1;

    public PageQuoteKsLhbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 8 slots: 0 the frame, 1 the linear layout, 2 the
        // text view, 3 to 7 the included row bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PageQuoteKsLhbBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 3 is the number of local observable fields, matching the ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The tag was needed only so mapBindings could find the view; it is cleared once the
        // reference is held.
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.itemFirst = (cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding) bindings[3];
        // Registers the row as a child binding of this one, which the row-forwarding in
        // setLifecycleOwner and executeBindingsOn builds on.
        this.setContainedBinding(this.itemFirst);
        this.itemSecond = (cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding) bindings[4];
        this.setContainedBinding(this.itemSecond);
        this.itemThird = (cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding) bindings[5];
        this.setContainedBinding(this.itemThird);
        this.itemFourth = (cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding) bindings[6];
        this.setContainedBinding(this.itemFourth);
        this.itemFifth = (cn.galvizo.emstock.databinding.ItemQuoteKsLhbBinding) bindings[7];
        this.setContainedBinding(this.itemFifth);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings writes every view and every row.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 theme changed, 0x2 storyDetail changed, 0x4 expanded changed, 0x8 model set,
     * 0x10 everything. Assigning 0x10 instead of OR-ing is enough, because every mask tested in
     * executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The rows are invalidated as well so that their own views are rewritten when
        // executeBindingsOn runs them.
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        itemFourth.invalidateAll();
        itemFifth.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of the five rows still has unapplied changes; the own flags
     * are read under the same lock their writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 287 is the id setLhbModel passes to notifyPropertyChanged; any other id is reported as
        // not handled by returning false.
        if (287 == variableId) {
            setLhbModel((cn.galvizo.acg.act.quote.component.klinestory.lhb.LhbViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLhbModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.lhb.LhbViewModel LhbModel) {
        // Only marks bit 0x8; the views change on the next executeBindings, which reads expanded
        // and storyDetail from the new model and moves registrations 1 and 2 onto them.
        this.mLhbModel = LhbModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to every row so the children observe with it too.
        super.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
        itemFourth.setLifecycleOwner(lifecycleOwner);
        itemFifth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are the ids given to updateRegistration: 0 theme holder, 1
        // storyDetail, 2 expanded. Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onStoryDetailChanged((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel>) object, fieldId);
            case 2:
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; any other fieldId is ignored and
        // returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStoryDetailChanged(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> storyDetailField, int fieldId) {
        // A whole-value change sets bit 0x2, which refreshes the row entries but not the title or
        // positive flags.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFlagChanged(androidx.databinding.ObservableBoolean flag, int fieldId) {
        // A whole-value change sets bit 0x4, which affects the title, the positive flags and which
        // list feeds the rows.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while this runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null model leaves expanded false and every row entry null.
        LhbViewModel lhbModel = this.mLhbModel;

        int themeHolderGetB1Color = 0;
        int themeHolderGetImgBgKsLhb = 0;
        ObservableField<ThemeColors> themeHolder = null;
        ThemeColors themeHolderGet = null;
        ObservableBoolean lhbModelExpanded = null;
        boolean lhbModelExpandedGet = false;
        String lhbModelExpandedTitle = null;
        ObservableField<KStoryDetailPackModel> lhbModelStoryDetail = null;
        KStoryDetailPackModel lhbModelStoryDetailGet = null;
        LongHuBoardModel lhbModelStoryLongHuData = null;
        List<LongHuSaleDepModel> lhbModelStoryLongHuDataSaleTopList = null;
        List<LongHuSaleDepModel> lhbModelStoryLongHuDataBuyTopList = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataSaleTopList0 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataSaleTopList1 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataSaleTopList2 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataSaleTopList3 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataSaleTopList4 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataBuyTopList0 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataBuyTopList1 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataBuyTopList2 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataBuyTopList3 = null;
        LongHuSaleDepModel lhbModelStoryLongHuDataBuyTopList4 = null;
        LongHuSaleDepModel firstDepModel = null;
        LongHuSaleDepModel secondDepModel = null;
        LongHuSaleDepModel thirdDepModel = null;
        LongHuSaleDepModel fourthDepModel = null;
        LongHuSaleDepModel fifthDepModel = null;

        // Mask 0x11 means a theme change or a full invalidate. Registering on every such pass
        // keeps the listener on the current static holder; a null holder or value leaves both
        // colours at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ThemeUtil.themeHolder
            themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderGet = themeHolder.get();
            }

            if (themeHolderGet != null) {
                themeHolderGetB1Color = themeHolderGet.b1Color;
                themeHolderGetImgBgKsLhb = themeHolderGet.imgBgKsLhb;
            }
        }
        // Mask 0x1e covers everything except a theme-only change; a null model or null expanded
        // leaves the flag false.
        if ((dirtyFlags & 0x1eL) != 0) {

            if (lhbModel != null) {
                // read lhbModel.expanded
                lhbModelExpanded = lhbModel.expanded;
            }
            updateRegistration(2, lhbModelExpanded);

            if (lhbModelExpanded != null) {
                // read lhbModel.expanded.get()
                lhbModelExpandedGet = lhbModelExpanded.get();
            }

            // Derived bits record which list entries are needed. True selects 0x400, 0x4000,
            // 0x10000, 0x40, 0x100 (buy indices 0 to 4); false selects 0x200, 0x2000, 0x8000,
            // 0x20, 0x80 (sale indices 0 to 4). For example, after invalidateAll with expanded
            // true, the 0xa2a0 test below fails, so saleTopList is never read.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (lhbModelExpandedGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }

            // Mask 0x1c leaves out the storyDetail bit 0x2, since the title and positive flags
            // depend only on expanded.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (lhbModelExpandedGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                lhbModelExpandedTitle = textView.getResources().getString(lhbModelExpandedGet ? R.string.quote_ks_lhb_buy_title : R.string.quote_ks_lhb_sell_title);
            }
        }
        // 0x1e7e0 is the union of the ten per-entry bits, so the detail is read only when some
        // entry was selected above; registration 1 follows the current model's field.
        if ((dirtyFlags & 0x1e7e0L) != 0) {

            if (lhbModel != null) {
                // read lhbModel.storyDetail
                lhbModelStoryDetail = lhbModel.storyDetail;
            }
            updateRegistration(1, lhbModelStoryDetail);

            if (lhbModelStoryDetail != null) {
                // read lhbModel.storyDetail.get()
                lhbModelStoryDetailGet = lhbModelStoryDetail.get();
            }

            if (lhbModelStoryDetailGet != null) {
                // read lhbModel.storyDetail.get().longHuBoard
                lhbModelStoryLongHuData = lhbModelStoryDetailGet.longHuBoard;
            }

            // 0xa2a0 is the five sale bits; a missing detail, board or list leaves every sale
            // entry null.
            if ((dirtyFlags & 0xa2a0L) != 0) {
                if (lhbModelStoryLongHuData != null) {
                    // read lhbModel.storyDetail.get().longHuBoard.saleTopList
                    lhbModelStoryLongHuDataSaleTopList = lhbModelStoryLongHuData.saleTopList;
                }
                if (lhbModelStoryLongHuDataSaleTopList != null) {
                    if ((dirtyFlags & 0x20L) != 0) {
                        // getFromList returns null for an index outside the list, so a list with
                        // fewer than five entries leaves the later rows null.
                        lhbModelStoryLongHuDataSaleTopList3 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataSaleTopList, 3);
                    }
                    if ((dirtyFlags & 0x2000L) != 0) {
                        lhbModelStoryLongHuDataSaleTopList1 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataSaleTopList, 1);
                    }
                    if ((dirtyFlags & 0x80L) != 0) {
                        lhbModelStoryLongHuDataSaleTopList4 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataSaleTopList, 4);
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                        lhbModelStoryLongHuDataSaleTopList2 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataSaleTopList, 2);
                    }
                    if ((dirtyFlags & 0x200L) != 0) {
                        lhbModelStoryLongHuDataSaleTopList0 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataSaleTopList, 0);
                    }
                }
            }
            // 0x14540 is the five buy bits, so this block runs only when expanded was true.
            if ((dirtyFlags & 0x14540L) != 0) {
                if (lhbModelStoryLongHuData != null) {
                    // read lhbModel.storyDetail.get().longHuBoard.buyTopList
                    lhbModelStoryLongHuDataBuyTopList = lhbModelStoryLongHuData.buyTopList;
                }
                if (lhbModelStoryLongHuDataBuyTopList != null) {
                    if ((dirtyFlags & 0x100L) != 0) {
                        lhbModelStoryLongHuDataBuyTopList4 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataBuyTopList, 4);
                    }
                    if ((dirtyFlags & 0x4000L) != 0) {
                        lhbModelStoryLongHuDataBuyTopList1 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataBuyTopList, 1);
                    }
                    if ((dirtyFlags & 0x40L) != 0) {
                        lhbModelStoryLongHuDataBuyTopList3 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataBuyTopList, 3);
                    }
                    if ((dirtyFlags & 0x400L) != 0) {
                        lhbModelStoryLongHuDataBuyTopList0 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataBuyTopList, 0);
                    }
                    if ((dirtyFlags & 0x10000L) != 0) {
                        lhbModelStoryLongHuDataBuyTopList2 = ViewDataBinding.getFromList(lhbModelStoryLongHuDataBuyTopList, 2);
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // the flag selects the buy entries when set, the sale entries otherwise
            firstDepModel = lhbModelExpandedGet ? lhbModelStoryLongHuDataBuyTopList0 : lhbModelStoryLongHuDataSaleTopList0;
            secondDepModel = lhbModelExpandedGet ? lhbModelStoryLongHuDataBuyTopList1 : lhbModelStoryLongHuDataSaleTopList1;
            thirdDepModel = lhbModelExpandedGet ? lhbModelStoryLongHuDataBuyTopList2 : lhbModelStoryLongHuDataSaleTopList2;
            fourthDepModel = lhbModelExpandedGet ? lhbModelStoryLongHuDataBuyTopList3 : lhbModelStoryLongHuDataSaleTopList3;
            fifthDepModel = lhbModelExpandedGet ? lhbModelStoryLongHuDataBuyTopList4 : lhbModelStoryLongHuDataSaleTopList4;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // With no theme value both resources are 0, giving a colour of 0 and a background
            // resource of 0.
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(themeHolderGetB1Color));
            this.linearLayout.setBackgroundResource(themeHolderGetImgBgKsLhb);
        }
        // Ranks are constants, so they are written only on a full invalidate (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemFirst.setRank(0);
            this.itemSecond.setRank(1);
            this.itemThird.setRank(2);
            this.itemFourth.setRank(3);
            this.itemFifth.setRank(4);
        }
        // Every row gets the same flag, and the title is written alongside it on the same bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.itemFirst.setPositive(lhbModelExpandedGet);
            this.itemSecond.setPositive(lhbModelExpandedGet);
            this.itemThird.setPositive(lhbModelExpandedGet);
            this.itemFourth.setPositive(lhbModelExpandedGet);
            this.itemFifth.setPositive(lhbModelExpandedGet);
            TextViewBindingAdapter.setText(this.textView, lhbModelExpandedTitle);
        }
        // A row gets null whenever the model, detail, board or chosen list is missing or too
        // short.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.itemFirst.setDepModel(firstDepModel);
            this.itemSecond.setDepModel(secondDepModel);
            this.itemThird.setDepModel(thirdDepModel);
            this.itemFourth.setDepModel(fourthDepModel);
            this.itemFifth.setDepModel(fifthDepModel);
        }
        // Rows run after their variables were set in this pass so they render the new values now;
        // this runs on every pass because each row checks its own dirty state.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
        executeBindingsOn(itemFourth);
        executeBindingsOn(itemFifth);
    }
}
