/*
 * Binds one list-item layout to an HkNorthBuyViewModel. It shows the stock name and code from the
 * item's StockInfo, a signed change figure and its colour from the observed Goods, and theme
 * colours from the shared ThemeUtil.themeHolder. The item's zan state sets the visibility of
 * leftDivider. Setters and observable change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose bits are set, while clicks on the root and on container reach the leftList or
 * rightList callback through onItemClick.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.flowrecommend.viewmodel.HkNorthBuyViewModel;
import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.HkNorthBuy;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

/**
 * Implements ViewClickCallback so the two ClickListener instances built in the constructor can
 * call back into onItemClick with their id.
 */
public class ItemChildFlowRecommendHknorthBindingImpl extends ItemChildFlowRecommendHknorthBinding implements ClickListener.ViewClickCallback {

    /**
     * Both tables stay null, so mapBindings gets no include table and no extra id table for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AutoShrinkDigitalTextView nameText;
    @NonNull
    private final DigitalTextView codeText;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView3;
    /**
     * Receives the signed change text and, separately, the change colour, since the two are
     * refreshed under different dirty masks.
     */
    @NonNull
    private final View leftDivider;
    @NonNull
    private final View rightDivider;
    /**
     * Only its text colour is bound, to the theme's c1Color.
     */
    @NonNull
    private final TextView tagText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) is attached to the root FrameLayout and mCallback2 (id 2) to container;
     * the id picks the branch in onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Maps the eight views of the inflated root into an array whose indexes the private
     * constructor relies on.
     */
    public ItemChildFlowRecommendHknorthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChildFlowRecommendHknorthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots, matching the ids 0 to 2 handled in onFieldChange, and
        // hands bindings[4] to the superclass as container.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[4]
            );
        // Clears the tag each view carried in the layout so mapBindings could find it.
        this.container.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (AutoShrinkDigitalTextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (DigitalTextView) bindings[2];
        this.codeText.setTag(null);
        this.mboundView3 = (AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.leftDivider = (View) bindings[5];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) bindings[6];
        this.rightDivider.setTag(null);
        this.tagText = (TextView) bindings[7];
        this.tagText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Each ClickListener reports its id to onItemClick; the listeners are attached during the
        // first executeBindings pass because invalidateAll sets 0x40.
        mCallback2 = new ClickListener(this, 2);
        // Replaces the initial all-ones mask with 0x40 so the first pass runs every branch.
        invalidateAll();
    }

    /**
     * Every mask tested in executeBindings contains 0x40, so this forces every view to be rebound;
     * overwriting the other bits loses nothing because the 0x40 branches redo their work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or change callback until executeBindings zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter. The cast is unchecked, so a value of the
     * wrong type throws ClassCastException, and any id this layout does not declare returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((HkNorthBuyViewModel) variable);
        }
        else if (200 == variableId) {
            setRightList((ValueCallback2<HkNorthBuyViewModel>) variable);
        }
        else if (156 == variableId) {
            setLeftList((ValueCallback2<HkNorthBuyViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its field, sets its bit (item 0x8, rightList 0x10, leftList 0x20),
     * notifies with the same id setVariable uses, and asks for a rebind.
     */
    @Override
    public void setItem(@Nullable HkNorthBuyViewModel ItemData) {
        this.item = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings contains 0x20 or 0x10, so a new callback takes effect through
     * onItemClick, which reads leftList and rightList at click time.
     */
    @Override
    public void setLeftList(@Nullable ValueCallback2<HkNorthBuyViewModel> ClickListener) {
        this.leftList = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setRightList(@Nullable ValueCallback2<HkNorthBuyViewModel> AltClickListener) {
        this.rightList = AltClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    /**
     * Routes a change on observable slot 0, 1 or 2 to its handler; the slots are the ones passed
     * to updateRegistration in executeBindings, so the numbering here must match.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
            case 2 :
                return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id reported when an ObservableField or
     * ObservableBoolean changes. It sets theme 0x1, goods 0x2 or flag 0x4, and returning true
     * makes the framework schedule a rebind.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(ObservableField<Goods> GoodsOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads item and both callbacks at click time. Id 1, from the root, goes to leftList and id 2,
     * from container, goes to rightList, each receiving the current item, which may be null; a
     * null callback makes the click do nothing.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        HkNorthBuyViewModel itemData = item;
        ValueCallback2<HkNorthBuyViewModel> clickListener = leftList;
        ValueCallback2<HkNorthBuyViewModel> altClickListener = rightList;

        switch(sourceId) {
            case 2: {
                if (altClickListener != null) {
                    altClickListener.onValueReceived(itemData);
                }
                break;
            }
            case 1: {
                if (clickListener != null) {
                    clickListener.onValueReceived(itemData);
                }
                break;
            }
        }
    }

    /**
     * Copies and zeroes the mask under the lock, so a change that arrives during this pass sets
     * fresh bits for the next one. The bits are 0x1 theme, 0x2 goods, 0x4 zan flag, 0x8 item and
     * 0x40 full rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HkNorthBuyViewModel itemData = item;
        // 0x4b covers theme, goods, item or full rebind, and each of these re-reads the theme
        // holder because the change colour needs themeColors. For example, a goods change alone
        // gives 0x2 here, so themeColors is read but the colour fields stay 0 because 0x41 is
        // clear.
        long themeGoodsDirty = dirtyFlags & 0x4bL;
        ThemeColors themeColors;
        int b5Color;
        int t2Color;
        int t1Color;
        int selectorListItem;
        int c1Color;
        // c1Color passed through ColorUtils.formatColor with 8
        int formattedC1Color;
        if (themeGoodsDirty != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering slot 0 on the shared holder each pass keeps onChangeTheme firing when
            // the theme value is replaced.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            // Colours are extracted only on a theme change or a full rebind; a null ThemeColors
            // leaves every one of them 0.
            if ((dirtyFlags & 0x41L) != 0) {
                if (themeColors != null) {
                    b5Color = themeColors.b5Color;
                    t2Color = themeColors.t2Color;
                    t1Color = themeColors.t1Color;
                    selectorListItem = themeColors.selectorListItem;
                    c1Color = themeColors.c1Color;
                } else {
                    selectorListItem = 0;
                    c1Color = 0;
                    b5Color = 0;
                    t2Color = 0;
                    t1Color = 0;
                }
                formattedC1Color = ColorUtils.formatColor(8, c1Color);
            } else {
                formattedC1Color = 0;
                selectorListItem = 0;
                c1Color = 0;
                b5Color = 0;
                t2Color = 0;
                t1Color = 0;
            }
        } else {
            formattedC1Color = 0;
            selectorListItem = 0;
            c1Color = 0;
            themeColors = null;
            b5Color = 0;
            t2Color = 0;
            t1Color = 0;
        }
        int zdColor;
        String code;
        String name;
        String zdfText;
        boolean leftDividerFlag;
        // 0x4f covers every bit except the two callbacks; inside, each value is recomputed only
        // under its own narrower mask.
        if ((dirtyFlags & 0x4fL) != 0) {
            if (themeGoodsDirty != 0) {
                HkNorthBuy data;
                // Walks item, data, stockInfo and goodsOb; a null at any link leaves everything
                // after it null instead of throwing.
                if (itemData != null) {
                    data = itemData.getData();
                } else {
                    data = null;
                }
                StockInfo stockInfo;
                if (data != null) {
                    stockInfo = data.stockInfo;
                } else {
                    stockInfo = null;
                }
                ObservableField<Goods> goodsOb;
                if (stockInfo != null) {
                    goodsOb = stockInfo.goodsOb;
                } else {
                    goodsOb = null;
                }
                // Registers slot 1 on the current item's goodsOb, so a Goods update for this stock
                // reaches onChangeGoods.
                updateRegistration(1, goodsOb);
                Goods goods;
                if (goodsOb != null) {
                    goods = goodsOb.get();
                } else {
                    goods = null;
                }
                // Text is rebuilt for goods, item or full rebind, but the colour is rebuilt for
                // any 0x4b bit, so a theme-only change recolours the figure without redoing its
                // text.
                if ((dirtyFlags & 0x4aL) != 0) {
                    zdfText = DataUtils.formatZDFWithSign(goods, 85);
                } else {
                    zdfText = null;
                }
                zdColor = ColorUtils.getColorByZD(themeColors, goods, 84);
                // Name and code depend only on the item; on a goods or theme change they stay
                // null, and the views are left alone because 0x48 is clear.
                if ((dirtyFlags & 0x48L) != 0 && stockInfo != null) {
                    code = stockInfo.code;
                    name = stockInfo.name;
                } else {
                    name = null;
                    code = null;
                }
            } else {
                name = null;
                zdColor = 0;
                code = null;
                zdfText = null;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableBoolean zanState;
                if (itemData != null) {
                    zanState = itemData.getZanState();
                } else {
                    zanState = null;
                }
                // Slot 2 follows the item's zan state, so toggling it reaches onChangeFlag.
                updateRegistration(2, zanState);
                // A missing state counts as false, so leftDivider is visible exactly when the
                // state is false or absent.
                leftDividerFlag = !(zanState != null ? zanState.get() : false);
            } else {
                leftDividerFlag = false;
            }
        } else {
            zdfText = null;
            name = null;
            zdColor = 0;
            code = null;
            leftDividerFlag = false;
        }
        // Theme colours reach container, the root, both dividers and the text colours only on a
        // theme change or a full rebind.
        if ((dirtyFlags & 0x41L) != 0) {
            // container gets the theme's selector resource, then a Drawables background built with
            // c1Color, and the root gets one built from formattedC1Color, b5Color and a dimension
            // resource.
            this.container.setBackgroundResource(selectorListItem);
            Drawables.setViewBackground(this.container, 0, null, c1Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            Drawables.setViewBackground(this.mboundView0, 0, formattedC1Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.mboundView0.getResources().getDimension(2131167431),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, b5Color);
            this.nameText.setTextColor(t1Color);
            this.codeText.setTextColor(t2Color);
            ViewBindingAdapter.setBackground(this.leftDivider, Converters.convertColorToDrawable(c1Color));
            ViewBindingAdapter.setBackground(this.rightDivider, Converters.convertColorToDrawable(c1Color));
            this.tagText.setTextColor(c1Color);
        }
        // Only the full-rebind bit attaches the click listeners, so this happens on the first pass
        // and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.codeText, code);
        }
        // The colour uses themeGoodsDirty and the text uses 0x4a, matching the masks under which
        // each was computed.
        if (themeGoodsDirty != 0) {
            this.mboundView3.setTextColor(zdColor);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, zdfText);
        }
        // leftDividerFlag is only trustworthy under 0x4c, the same mask that computed it.
        if ((dirtyFlags & 0x4cL) != 0) {
            BindingAdapters.bindVisibility(this.leftDivider, leftDividerFlag);
        }
    }
}
