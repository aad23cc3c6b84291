/*
 * Binds one row of a hot-sector list. It takes the goods at mIndex from the sector view model's
 * displayGoods list and shows its name, its value text in a per-goods color and a formatted change
 * text, styles the row from the global theme, and sends row clicks to a goods click listener.
 * Setters and observable callbacks each set a bit in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the lock so it updates only the views
 * whose inputs changed. Three observables are watched through registration slots: the theme field
 * (0), displayGoods (1) and tabIndex (2); a nonzero tabIndex switches the value view's size and
 * shows the second inner layout.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.act.market.business.sector.SectorViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implementing ViewClickCallback lets the ClickListener in mCallback1 route row clicks back to
 * onItemClick with source id 1.
 */
public class ItemHotSectorBindingImpl extends ItemHotSectorBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 theme, 0x2 displayGoods list, 0x4 tabIndex, 0x8 sectorInfo, 0x10 sectorItem,
     * 0x20 index and 0x40 full invalidate; the initial -1 has every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemHotSectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns its 7 bound views in an array indexed
        // the same way the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHotSectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots, matching the three cases handled
        // in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that data binding placed on each view to find it, so the tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Calling invalidateAll here makes the first executeBindings fill every view and attach
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full rebind because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable while the previous pass was running,
            // means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps generated variable ids to setters and returns false for an id this layout does not
        // use, so the caller can tell the variable was ignored.
        if (287 == variableId) {
            setSectorInfo((cn.galvizo.acg.act.market.business.sector.SectorViewModel) variable);
        }
        else if (56 == variableId) {
            setSectorItem((GoodsClickListener) variable);
        }
        else if (101 == variableId) {
            // setIndex takes an int, so the Integer passed here is unboxed and must not be null.
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration for that observable, so the
        // case order must match those calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSectorInfoDisplayGoods((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 2 :
                return onChangeSectorInfoTabIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-object change reported as BR._all marks the theme dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectorInfoDisplayGoods(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> changedObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectorInfoTabIndex(androidx.databinding.ObservableInt changedObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSectorInfo(@Nullable cn.galvizo.acg.act.market.business.sector.SectorViewModel SectorInfo) {
        this.mSectorInfo = SectorInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets anything observing this binding see the new view model before
        // the views are rebound.
        notifyPropertyChanged(287);
        super.requestRebind();
    }
    @Override
    public void setSectorItem(@Nullable GoodsClickListener SectorItem) {
        // No mask in executeBindings tests 0x10; the listener is read only when a click arrives,
        // so changing it updates no view.
        this.mSectorItem = SectorItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        // Setting the index marks 0x20, which falls inside the 0x6a mask, so the row re-reads its
        // goods from the list at the new position.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectorViewModel sectorInfo = mSectorInfo;
        int index = mIndex;
        int themeT1Color;
        int themeT3Color;
        Drawable themeSelectorListItemDrawable;
        // Theme values are read on a theme change or a full invalidate; with no theme object, both
        // colors become 0 and resource 0 is passed to getDrawble.
        if ((dirtyFlags & 0x41L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Registering the field in slot 0 each pass keeps later theme changes arriving through
            // onFieldChange.
            updateRegistration(0, themeField);
            ThemeColors theme;
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            int themeSelectorListItem;
            if (theme != null) {
                themeT1Color = theme.t1Color;
                themeT3Color = theme.t3Color;
                themeSelectorListItem = theme.selectorListItem;
            } else {
                themeSelectorListItem = 0;
                themeT1Color = 0;
                themeT3Color = 0;
            }
            themeSelectorListItemDrawable = ThemeUtil.getDrawble(themeSelectorListItem);
        } else {
            themeSelectorListItemDrawable = null;
            themeT1Color = 0;
            themeT3Color = 0;
        }
        ObservableArrayList<Goods> displayGoods;
        float valueTextSize;
        float valueDimension;
        boolean sectorInfoTabIndexBoolean;
        // 0x6e is the union of the two masks below, so a pass where only the theme or the click
        // listener changed skips reading the view model entirely.
        if ((dirtyFlags & 0x6eL) != 0) {
            // 0x6a is 0x40, 0x20, 0x8 and 0x2, so the list is re-read on a full invalidate, a new
            // index, a new view model or a list change; setIndex alone sets 0x20 and still lands
            // here.
            if ((dirtyFlags & 0x6aL) != 0) {
                if (sectorInfo != null) {
                    displayGoods = sectorInfo.displayGoods;
                } else {
                    displayGoods = null;
                }
                // Passing a null list drops any earlier registration in slot 1, so an old view
                // model's list stops triggering rebinds.
                updateRegistration(1, displayGoods);
            } else {
                displayGoods = null;
            }
            // 0x4c is 0x40, 0x8 and 0x4: the tab-dependent sizes are recomputed on a full
            // invalidate, a new view model or a tabIndex change.
            long tabIndexFlags = dirtyFlags & 0x4cL;
            if (tabIndexFlags != 0) {
                ObservableInt sectorInfoTabIndex;
                if (sectorInfo != null) {
                    sectorInfoTabIndex = sectorInfo.tabIndex;
                } else {
                    sectorInfoTabIndex = null;
                }
                updateRegistration(2, sectorInfoTabIndex);
                // A missing tabIndex counts as 0, and any nonzero value counts as true; for
                // example, tabIndex 2 gives true.
                sectorInfoTabIndexBoolean = (sectorInfoTabIndex != null ? sectorInfoTabIndex.get() : 0) != 0;
                if (tabIndexFlags != 0) {
                    if (sectorInfoTabIndexBoolean) {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                // Both the view dimension and the text size are picked from dimension resources by
                // the tabIndex flag, using the value view's resources.
                valueDimension = sectorInfoTabIndexBoolean ? this.mboundView3.getResources().getDimension(2131166541) : this.mboundView3.getResources().getDimension(2131167320);
                valueTextSize = this.mboundView3.getResources().getDimension(sectorInfoTabIndexBoolean ? 2131167635 : 2131167625);
            } else {
                sectorInfoTabIndexBoolean = false;
                valueDimension = 0.0f;
                valueTextSize = 0.0f;
            }
        } else {
            sectorInfoTabIndexBoolean = false;
            valueDimension = 0.0f;
            displayGoods = null;
            valueTextSize = 0.0f;
        }
        long goodsFlags = dirtyFlags & 0x6aL;
        java.lang.String sectorInfoGoodsValueText;
        int sectorInfoGoodsColor;
        java.lang.String goodsZdfText;
        java.lang.String sectorInfoGoodsName;
        if (goodsFlags != 0) {
            if (sectorInfo != null) {
                // Name, color and value text all come from the view model, given the whole list
                // and the index; these values stay null and 0 when there is no view model.
                sectorInfoGoodsName = sectorInfo.getGoodsName(displayGoods, index);
                sectorInfoGoodsColor = sectorInfo.getGoodsColor(displayGoods, index);
                sectorInfoGoodsValueText = sectorInfo.getGoodsValueText(displayGoods, index);
            } else {
                sectorInfoGoodsValueText = null;
                sectorInfoGoodsName = null;
                sectorInfoGoodsColor = 0;
            }
            // getFromList returns null for a null list or an index outside it, so formatZDF then
            // receives a null goods item; the 85 is passed through unchanged.
            goodsZdfText = DataUtils.formatZDF(displayGoods != null ? ViewDataBinding.getFromList(displayGoods, index) : null, 85);
        } else {
            sectorInfoGoodsColor = 0;
            sectorInfoGoodsName = null;
            goodsZdfText = null;
            sectorInfoGoodsValueText = null;
        }
        // The row background and three text colors are applied together whenever the theme or
        // full-invalidate bit is set, using t1 for the name and t3 for views 5 and 6.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, themeSelectorListItemDrawable);
            this.mboundView2.setTextColor(themeT1Color);
            this.mboundView5.setTextColor(themeT3Color);
            this.mboundView6.setTextColor(themeT3Color);
        }
        // The click listener never changes after construction, so it is attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if (goodsFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, sectorInfoGoodsName);
            TextViewBindingAdapter.setText(this.mboundView3, sectorInfoGoodsValueText);
            // The value view's color follows the goods (from getGoodsColor) rather than the theme,
            // so it is set alongside the goods text.
            this.mboundView3.setTextColor(sectorInfoGoodsColor);
            TextViewBindingAdapter.setText(this.mboundView6, goodsZdfText);
        }
        // The inner layout in mboundView4 is forced visible only while tabIndex is nonzero, and
        // hidden otherwise.
        if ((dirtyFlags & 0x4cL) != 0) {
            VisibilityUtils.setViewDimension(this.mboundView3, valueDimension);
            TextViewBindingAdapter.setTextSize(this.mboundView3, valueTextSize);
            VisibilityUtils.setViewVisibleForce(this.mboundView4, sectorInfoTabIndexBoolean);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SectorViewModel sectorInfo = mSectorInfo;
        int index = mIndex;
        GoodsClickListener sectorItem = mSectorItem;
        // A click does nothing until both the listener and the view model are set; an index
        // outside the list reaches onGoodsClick as a null goods item.
        if (sectorItem != null && sectorInfo != null) {
            ObservableArrayList<Goods> sectorInfoDisplayGoods = sectorInfo.displayGoods;
            if (sectorInfoDisplayGoods != null) {
                sectorItem.onGoodsClick(callbackArg_0, ViewDataBinding.getFromList(sectorInfoDisplayGoods, index));
            }
        }
    }
}
