/*
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, adds more bits to its local copy based on the model, and
 * writes only the view groups whose bits are set. Model changes drive the text, the visibility and
 * the Goods handed to the three included row bindings. Theme changes, observed through
 * ThemeUtil.currentTheme, drive only colours and the score drawable. The included bindings are
 * invalidated, given the lifecycle owner and executed together with this one, so the row and its
 * stock rows update in one pass.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.util.List;

/**
 * Binds one PickStockModel row: a name, up to three title tags, up to three included stock rows
 * and a score line, all coloured from the shared theme. Dirty bits: 0x1 stockView1, 0x2 theme, 0x4
 * stockView3, 0x8 stockView2, 0x10 model, 0x20 everything. Higher bits exist only inside executeBindings.
 */
public class ItemMyL2stockselectionBindingImpl extends ItemMyL2stockselectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the slot count passed to mapBindings; index 0 in setIncludes is the
        // root layout that hosts the three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All three includes inflate the same layout, so stockView1, stockView2 and stockView3 are separate
        // instances of one binding type in slots 6, 7 and 8.
        sIncludes.setIncludes(0, 
            new String[] {"item_my_l2stockselection_stock", "item_my_l2stockselection_stock", "item_my_l2stockselection_stock"},
            new int[] {6, 7, 8},
            new int[] {R.layout.item_my_l2stockselection_stock,
                R.layout.item_my_l2stockselection_stock,
                R.layout.item_my_l2stockselection_stock});
        // Only the divider and the extra layout are found by id; they land in slots 9 and 10 and
        // go to the superclass constructor instead of fields here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l2sel_divider, 9);
        sViewsWithIds.put(R.id.l2msel_extra, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the model name, and mboundView2 to mboundView4 are the three title tags
     * taken from slots 3, 4 and 5, because slot 2 holds scoreView.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Collects all views and included bindings of root into one array of 11 slots and hands it to
     * the private constructor.
     */
    public ItemMyL2stockselectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyL2stockselectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 local observable fields, and onFieldChange maps them to dirty bits: 0
        // stockView1, 1 theme, 2 stockView3, 3 stockView2.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding) bindings[6]
            , (cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding) bindings[7]
            , (cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding) bindings[8]
            , (DigitalTextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        // Each included row binding gets this binding as its container, so the rows are driven
        // through this one.
        setContainedBinding(this.stockView1);
        setContainedBinding(this.stockView2);
        setContainedBinding(this.stockView3);
        this.scoreView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled before use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, since 0x20 alone selects every model and theme
        // group in executeBindings; the included rows keep their own flags, so they are
        // invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        stockView1.invalidateAll();
        stockView2.invalidateAll();
        stockView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row counts as pending here, because this binding's
        // executeBindings is what runs theirs.
        if (stockView1.hasPendingBindings()) {
            return true;
        }
        if (stockView2.hasPendingBindings()) {
            return true;
        }
        if (stockView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 155 is recognised and routed to setModel; any other id returns false to tell the
        // caller the variable was not set.
        if (155 == variableId) {
            setModel((cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel Model) {
        // The model is stored before bit 0x10 is set, so a rebind that sees the bit reads the new
        // model; the lock guards only the flags.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // frame collapse into one executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each included row, so all four bindings follow one
        // lifecycle.
        stockView1.setLifecycleOwner(lifecycleOwner);
        stockView2.setLifecycleOwner(lifecycleOwner);
        stockView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; a true result means a dirty bit
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStock1((cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeStock3((cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding) object, fieldId);
            case 3 :
                return onChangeStock2((cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock1(cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding Stock1, int fieldId) {
        // Only a whole-object change (BR._all) marks the row; a change reported for a single
        // property returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Any new value in the theme field arrives as BR._all and sets 0x2, which executeBindings
        // treats as a recolour without touching model-driven views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStock3(cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding Stock3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStock2(cn.galvizo.emstock.databinding.ItemMyL2stockselectionStockBinding Stock2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set while this pass runs stay in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        PickStockModel model = this.model;
        List<String> appTitleList;
        List<Goods> goodsList;
        String nameText;
        String scoreText;
        boolean hasTitleList;
        boolean hasGoodsList;

        // 0x30 means a model change or a full invalidate. A null model gives null lists and a
        // total of 0, so the score line still shows, with 0.
        if ((dirtyFlags & 0x30L) != 0) {
                int total;
                if (model != null) {
                    // read model.appTitleList
                    appTitleList = model.appTitleList;
                    // read model.totalSize
                    total = model.totalSize;
                    // read model.goodsList
                    goodsList = model.goodsList;
                    // read model.name
                    nameText = model.name;
                }
                else {
                    nameText = null;
                    appTitleList = null;
                    total = 0;
                    goodsList = null;
                }

                hasTitleList = (appTitleList) != null;
                // The score text is a resource format string whose only argument is the total.
                scoreText = this.scoreView.getResources().getString(R.string.stock_sel_total, Integer.valueOf(total));
                hasGoodsList = (goodsList) != null;
            // The present and absent bits go only into the local copy and tell later blocks
            // whether to read a list size at all. For example, a null appTitleList adds 0x400,
            // 0x1000000 and 0x400000000, so the title-size mask stays clear and all three tags end
            // up hidden.
            if((dirtyFlags & 0x30L) != 0) {
                if(hasTitleList) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(hasGoodsList) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            nameText = null;
            scoreText = null;
            hasGoodsList = false;
            appTitleList = null;
            goodsList = null;
            hasTitleList = false;
        }

        int colorTheme2;
        int colorTheme4;
        int colorTSB;
        int colorT1;
        int colorTC;
        Drawable imgL2More;
        // 0x22 means a theme change or a full invalidate. Registering the theme as local field 1
        // here is what makes later theme changes reach onChangeTheme. With no theme value, every
        // colour and the drawable id fall to 0.
        if ((dirtyFlags & 0x22L) != 0) {
                // read Theme
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                updateRegistration(1, theme);
                ThemeColors themeGet;
                if (theme != null) {
                    // read Theme.get()
                    themeGet = theme.get();
                }
                else {
                    themeGet = null;
                }

                int imgL2MoreVar;
                if (themeGet != null) {
                    // read Theme.get().backgroundColor
                    colorTheme2 = themeGet.backgroundColor;
                    // read Theme.get().scoreTextColor
                    colorTheme4 = themeGet.scoreTextColor;
                    // read Theme.get().imgL2More
                    imgL2MoreVar = themeGet.imgL2More;
                    // read Theme.get().shapeL2MystockselClassBg
                    colorTSB = themeGet.shapeL2MystockselClassBg;
                    // read Theme.get().textColor
                    colorT1 = themeGet.textColor;
                    // read Theme.get().tagTextColor
                    colorTC = themeGet.tagTextColor;
                }
                else {
                    imgL2MoreVar = 0;
                    colorTSB = 0;
                    colorTC = 0;
                    colorT1 = 0;
                    colorTheme2 = 0;
                    colorTheme4 = 0;
                }
                imgL2More = ThemeUtil.getDrawble(imgL2MoreVar);
        }
        else {
            imgL2More = null;
            colorTSB = 0;
            colorTC = 0;
            colorT1 = 0;
            colorTheme2 = 0;
            colorTheme4 = 0;
        }

        boolean isShowoneStock;
        boolean isShowtwoStock;
        boolean isShowthreeStock;
        // 0x200800080 covers the three "goods list present" bits. Each slot needs its own bit and
        // enough entries: slot one needs size > 0, slot two > 1, slot three > 2. For example, size
        // 2 shows stockView1 and stockView2 and hides stockView3.
        if ((dirtyFlags & 0x200800080L) != 0) {
                int sumSize;
                if (goodsList != null) {
                    // read model.goodsList.size()
                    sumSize = goodsList.size();
                }
                else {
                    sumSize = 0;
                }

                // read model.goodsList.size() > 0
                isShowoneStock = (dirtyFlags & 0x80L) != 0 && sumSize > 0;
                // read model.goodsList.size() > 2
                isShowthreeStock = (dirtyFlags & 0x200000000L) != 0 && sumSize > 2;
                // read model.goodsList.size() > 1
                isShowtwoStock = (dirtyFlags & 0x800000L) != 0 && sumSize > 1;
        }
        else {
            isShowtwoStock = false;
            isShowthreeStock = false;
            isShowoneStock = false;
        }

        boolean isShowoneStockTitle;
        boolean isShowtwoStockTitle;
        boolean isShowthreeStockTitle;
        // The title tags follow the same scheme: tag three needs size > 2 under 0x800, tag two
        // needs > 1 under 0x2000000, and tag one needs > 0 under 0x800000000.
        if ((dirtyFlags & 0x802000800L) != 0) {
                int sumSize;
                if (appTitleList != null) {
                    // read model.appTitleList.size()
                    sumSize = appTitleList.size();
                }
                else {
                    sumSize = 0;
                }

                // read model.appTitleList.size() > 2
                isShowthreeStockTitle = (dirtyFlags & 0x800L) != 0 && sumSize > 2;
                // read model.appTitleList.size() > 1
                isShowtwoStockTitle = (dirtyFlags & 0x2000000L) != 0 && sumSize > 1;
                // read model.appTitleList.size() > 0
                isShowoneStockTitle = (dirtyFlags & 0x800000000L) != 0 && sumSize > 0;
        }
        else {
            isShowthreeStockTitle = false;
            isShowtwoStockTitle = false;
            isShowoneStockTitle = false;
        }

        int oneStockSizVar;
        int twoStockSizVar;
        int threeStockSizVar;
        int oneStockTitleVisibility;
        int twoStockTitleVisibility;
        int threeStockTitleVisibility;
        if ((dirtyFlags & 0x30L) != 0) {
                // a slot is only shown when its list exists and holds enough entries
                if (!hasGoodsList) {
                    isShowoneStock = false;
                }
                if (!hasTitleList) {
                    isShowthreeStockTitle = false;
                }
                if (!hasGoodsList) {
                    isShowtwoStock = false;
                }
                if (!hasTitleList) {
                    isShowtwoStockTitle = false;
                }
                if (!hasGoodsList) {
                    isShowthreeStock = false;
                }
                if (!hasTitleList) {
                    isShowoneStockTitle = false;
                }
            // Each final show flag adds a bit that guards the matching list read below, so
            // get(index) runs only after the size check passed. For example, three goods set
            // 0x8000000 and read get(2), while two goods set 0x4000000 and leave thirdGoods null.
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowoneStock) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowthreeStockTitle) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowtwoStock) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowtwoStockTitle) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowthreeStock) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isShowoneStockTitle) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000000L;
                }
            }

                // Hidden slots use GONE, so they take no space in the row.
                oneStockSizVar = isShowoneStock ? android.view.View.VISIBLE : android.view.View.GONE;
                threeStockTitleVisibility = isShowthreeStockTitle ? android.view.View.VISIBLE : android.view.View.GONE;
                twoStockSizVar = isShowtwoStock ? android.view.View.VISIBLE : android.view.View.GONE;
                twoStockTitleVisibility = isShowtwoStockTitle ? android.view.View.VISIBLE : android.view.View.GONE;
                threeStockSizVar = isShowthreeStock ? android.view.View.VISIBLE : android.view.View.GONE;
                oneStockTitleVisibility = isShowoneStockTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // These defaults are never applied, because every model-driven setter below checks the
            // same 0x30 bits.
            threeStockTitleVisibility = 0;
            oneStockTitleVisibility = 0;
            twoStockTitleVisibility = 0;
            isShowtwoStockTitle = false;
            isShowthreeStock = false;
            isShowtwoStock = false;
            isShowoneStockTitle = false;
            isShowoneStock = false;
            oneStockSizVar = 0;
            twoStockSizVar = 0;
            threeStockSizVar = 0;
        }

        Goods thirdGoods;
        if ((dirtyFlags & 0x8000000L) != 0 && goodsList != null) {
            // read model.goodsList.get(2)
            thirdGoods = goodsList.get(2);
        }
        else {
            thirdGoods = null;
        }
        String oneStockTitle;
        if ((dirtyFlags & 0x200L) != 0 && appTitleList != null) {
            // read model.appTitleList.get(0)
            oneStockTitle = appTitleList.get(0);
        }
        else {
            oneStockTitle = null;
        }
        Goods firstGoods;
        if ((dirtyFlags & 0x200000L) != 0 && goodsList != null) {
            // read model.goodsList.get(0)
            firstGoods = goodsList.get(0);
        }
        else {
            firstGoods = null;
        }
        String twoStockTitle;
        if ((dirtyFlags & 0x20000L) != 0 && appTitleList != null) {
            // read model.appTitleList.get(1)
            twoStockTitle = appTitleList.get(1);
        }
        else {
            twoStockTitle = null;
        }
        Goods secondGoods;
        if ((dirtyFlags & 0x20000000L) != 0 && goodsList != null) {
            // read model.goodsList.get(1)
            secondGoods = goodsList.get(1);
        }
        else {
            secondGoods = null;
        }

        long modelDirtyFlags = dirtyFlags & 0x30L;
        Goods oneStockGoods;
        Goods twoStockGoods;
        Goods threeStockGoods;
        // Hidden first and second tags still receive the no-data text even though they are GONE. A
        // hidden stock slot gets null Goods, which leaves its included row to show its empty
        // state.
        if (modelDirtyFlags != 0) {
                if (!isShowoneStockTitle) {
                    oneStockTitle = this.mboundView2.getResources().getString(R.string.common_no_data_text);
                }
                if (!isShowtwoStockTitle) {
                    twoStockTitle = this.mboundView3.getResources().getString(R.string.common_no_data_text);
                }
                oneStockGoods = isShowoneStock ? firstGoods : null;
                twoStockGoods = isShowtwoStock ? secondGoods : null;
                threeStockGoods = isShowthreeStock ? thirdGoods : null;
        }
        else {
            oneStockTitle = null;
            twoStockTitle = null;
            oneStockGoods = null;
            twoStockGoods = null;
            threeStockGoods = null;
        }

        // The tag backgrounds take shapeL2MystockselClassBg as a resource id, while the root
        // background is built from the backgroundColor colour int.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorTheme2));
            this.mboundView1.setTextColor(colorT1);
            this.mboundView2.setBackgroundResource(colorTSB);
            this.mboundView2.setTextColor(colorTC);
            this.mboundView3.setBackgroundResource(colorTSB);
            this.mboundView3.setTextColor(colorTC);
            this.mboundView4.setBackgroundResource(colorTSB);
            this.mboundView4.setTextColor(colorTC);
            TextViewBindingAdapter.setDrawableRight(this.scoreView, imgL2More);
            this.scoreView.setTextColor(colorTheme4);
        }
        // The name, two tag texts, all visibilities, the Goods for each row and the score are
        // written together; the third tag only has its visibility set.
        if (modelDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, oneStockTitle);
            this.mboundView2.setVisibility(oneStockTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, twoStockTitle);
            this.mboundView3.setVisibility(twoStockTitleVisibility);
            this.mboundView4.setVisibility(threeStockTitleVisibility);
            this.stockView1.getRoot().setVisibility(oneStockSizVar);
            this.stockView1.setGoods(oneStockGoods);
            this.stockView2.getRoot().setVisibility(twoStockSizVar);
            this.stockView2.setGoods(twoStockGoods);
            this.stockView3.getRoot().setVisibility(threeStockSizVar);
            this.stockView3.setGoods(threeStockGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, scoreText);
        }
        // The included rows run their bindings after receiving the Goods above, so their new data
        // appears in this same pass.
        executeBindingsOn(stockView1);
        executeBindingsOn(stockView2);
        executeBindingsOn(stockView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
