/*
 * Binds one row of the holding edit list to an OptionEditItem and to the app-wide theme. setHold
 * and change callbacks from the item's observable fields and from ThemeUtil.themeHolder only set
 * bits in mDirtyFlags. executeBindings later takes and clears those bits and pushes only the
 * affected values into the row's views. Each bit stands for one source: 0x1 the theme, 0x2 the
 * goods code, 0x4 the removable flag, 0x8 the goods name, 0x10 the hold item and 0x20 a full
 * invalidation. All access to mDirtyFlags is under the instance lock, so bits set by callbacks are
 * not lost while executeBindings swaps the field to zero.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import cn.galvizo.acg.act.market.option.OptionEditItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemOptionalHoldEditBindingImpl extends ItemOptionalHoldEditBinding {

    /**
     * Both tables are null, so this layout has no included layouts and no views looked up by id
     * alone; mapBindings resolves every view from its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The top and bottom separators always receive the same theme-derived background color in
     * executeBindings.
     */
    @NonNull
    private final View separatorTop;
    @NonNull
    private final View separatorBottom;
    @NonNull
    private final LinearLayout holdTagLayout;
    @NonNull
    private final AutoShrinkTextView nameView;
    /**
     * The three status labels are shown or hidden from the goods exchange: left for
     * GoodsUtil.isHK, middle for isUS and right for isDelay.
     */
    @NonNull
    private final TextView leftStatusView;
    @NonNull
    private final TextView middleStatusView;
    @NonNull
    private final TextView rightStatusView;
    @NonNull
    private final DigitalTextView codeView;
    /**
     * This layout receives both the layout weight and the removable-dependent visibility state.
     */
    @NonNull
    private final FrameLayout holdCheckLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x20, and every
     * source mask in executeBindings contains 0x20, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the 12 tagged views of the inflated root into an array whose indices the private
     * constructor casts to concrete view types.
     */
    public ItemOptionalHoldEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemOptionalHoldEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local field slots are the theme, goods code, removable flag and goods name
        // observables seen in onFieldChange; indices 9 and 10 become the inherited iconView and
        // labelView.
        super(bindingComponent, root, 4
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorTop = (View) bindings[1];
        this.separatorTop.setTag(null);
        this.separatorBottom = (View) bindings[11];
        this.separatorBottom.setTag(null);
        this.holdTagLayout = (LinearLayout) bindings[2];
        this.holdTagLayout.setTag(null);
        this.nameView = (AutoShrinkTextView) bindings[3];
        this.nameView.setTag(null);
        this.leftStatusView = (TextView) bindings[4];
        this.leftStatusView.setTag(null);
        this.middleStatusView = (TextView) bindings[5];
        this.middleStatusView.setTag(null);
        this.rightStatusView = (TextView) bindings[6];
        this.rightStatusView.setTag(null);
        this.codeView = (DigitalTextView) bindings[7];
        this.codeView.setTag(null);
        this.holdCheckLayout = (FrameLayout) bindings[8];
        this.holdCheckLayout.setTag(null);
        this.labelView.setTag(null);
        // Ties the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x20 alone already triggers every update
            // branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by an observable callback that has not
        // been bound yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 is the only variable id this layout accepts; any other id leaves the binding
        // untouched and returns false.
        if (185 == variableId) {
            setHold((OptionEditItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHold(@Nullable OptionEditItem Hold) {
        // The item itself is not observed; only its goods fields and removable flag get listeners,
        // registered in executeBindings. Bit 0x10 makes the next pass re-read every value that
        // depends on the item, but not the theme-only values.
        this.mHold = Hold;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under the same id that setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler returns true, asking
        // for a rebind, only for a whole-object change reported as BR._all.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onGoodsCodeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                // Slot 2 is filled with hold.removable, so despite its name this handler tracks
                // the removable flag and sets bit 0x4.
                return onEditModeChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onGoodsNameChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsCodeChanged(ObservableField<java.lang.String> GoodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditModeChanged(ObservableBoolean EditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsNameChanged(ObservableField<java.lang.String> GoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under the lock means a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionEditItem hold = this.mHold;
        ThemeColors themeHolderGet = null;
        String goodsNameGet;
        boolean removableGet;
        int delayVisibility;
        int hkVisibility;
        int usVisibility;
        String labelText;
        String goodsCodeGet;
        int layoutWeight;

        // Each nested mask selects the source bits that one value depends on. For example, the
        // goods code uses 0x32, which is a code change, an item change or a full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {
            layoutWeight = 1;
            if ((dirtyFlags & 0x3aL) != 0) {
                // read hold.goods
                Goods holdGoods = hold != null ? hold.goods : null;

                if ((dirtyFlags & 0x32L) != 0) {
                    // read hold.goods.goodsCode
                    ObservableField<String> goodsCode = holdGoods != null ? holdGoods.goodsCode : null;
                    // Points slot 1 at the current goodsCode field so that its later changes reach
                    // onGoodsCodeChanged; with a null item or goods there is no field to observe.
                    updateRegistration(1, goodsCode);
                    // read goodsCode.get()
                    goodsCodeGet = goodsCode != null ? goodsCode.get() : null;
                } else {
                    goodsCodeGet = null;
                }
                // The exchange is not observable, so visibility follows only item changes and full
                // invalidation (0x30). A null item or null goods uses exchange 0.
                if ((dirtyFlags & 0x30L) != 0) {
                    // read hold.goods.getExchange()
                    int exchange = holdGoods != null ? holdGoods.getExchange() : 0;
                    boolean isHK = GoodsUtil.isHK(exchange);
                    boolean isUS = GoodsUtil.isUS(exchange);
                    boolean isDelay = GoodsUtil.isDelay(exchange);
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (isHK) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (isUS) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (isDelay) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // Each status label is VISIBLE only when its exchange test passes, and
                    // otherwise GONE, so it takes no space. The zeros in the else branches are
                    // never applied, since these views are written only under 0x30.
                    hkVisibility = isHK ? View.VISIBLE : View.GONE;
                    usVisibility = isUS ? View.VISIBLE : View.GONE;
                    delayVisibility = isDelay ? View.VISIBLE : View.GONE;
                } else {
                    delayVisibility = 0;
                    hkVisibility = 0;
                    usVisibility = 0;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read hold.goods.goodsName
                    ObservableField<String> goodsName = holdGoods != null ? holdGoods.goodsName : null;
                    updateRegistration(3, goodsName);
                    // read goodsName.get()
                    goodsNameGet = goodsName != null ? goodsName.get() : null;
                } else {
                    goodsNameGet = null;
                }
            } else {
                goodsNameGet = null;
                goodsCodeGet = null;
                delayVisibility = 0;
                hkVisibility = 0;
                usVisibility = 0;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // read hold.itemType == 1
                boolean singleWeight = (hold != null ? hold.itemType : 0) == 1;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (singleWeight) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (!singleWeight) {
                    layoutWeight = 2;
                }
            } else {
                // Placeholder only: bindLayoutWeight runs only under 0x30, and there the weight
                // was just set to 1 or 2.
                layoutWeight = 0;
            }
            // 0x35 adds the theme bit to the removable mask because the label color depends on
            // both the flag and the theme.
            if ((dirtyFlags & 0x35L) != 0) {
                // read hold.removable
                ObservableBoolean removable = hold != null ? hold.removable : null;
                // Slot 2 follows the current removable field; a null item or null field reads as
                // false.
                updateRegistration(2, removable);
                // read hold.removable.get()
                removableGet = removable != null ? removable.get() : false;
                if ((dirtyFlags & 0x35L) != 0) {
                    // Bit 0x200 (removable) or 0x100 (not removable) tells the label-color block
                    // below which theme color to fetch.
                    if (removableGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (removableGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    // The label shows one of two fixed strings, the first when the item is
                    // removable.
                    labelText = removableGet ? "编辑持仓" : "加入持仓";
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
                removableGet = false;
            }
        } else {
            goodsNameGet = null;
            goodsCodeGet = null;
            labelText = null;
            removableGet = false;
            layoutWeight = 0;
            delayVisibility = 0;
            hkVisibility = 0;
            usVisibility = 0;
        }

        int iconRes;
        int nameColor;
        int tagBackgroundColor;
        int codeColor;
        int statusColor;
        int separatorColor;
        // 0x21 means a theme change or a full invalidation. A null theme leaves the icon resource
        // and every color at 0.
        if ((dirtyFlags & 0x21L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderGet = themeHolder.get();
            }
            int l2Color;
            if (themeHolderGet != null) {
                iconRes = themeHolderGet.imgL2StockselectionDel;
                nameColor = themeHolderGet.t1Color;
                tagBackgroundColor = themeHolderGet.b1Color;
                codeColor = themeHolderGet.t3Color;
                l2Color = themeHolderGet.l2Color;
                statusColor = themeHolderGet.t5Color;
            } else {
                l2Color = 0;
                codeColor = 0;
                nameColor = 0;
                tagBackgroundColor = 0;
                iconRes = 0;
                statusColor = 0;
            }
            // The separator color comes from ColorUtils.formatColor with 50 and the theme's
            // l2Color; with no theme this is formatColor(50, 0).
            separatorColor = ColorUtils.formatColor(50, l2Color);
        } else {
            separatorColor = 0;
            statusColor = 0;
            codeColor = 0;
            iconRes = 0;
            tagBackgroundColor = 0;
            nameColor = 0;
        }

        int checkedLabelColor;
        int uncheckedLabelColor;
        // Runs when the removable block above set a branch bit. If themeHolder is null, the
        // fallback themeHolderGet is also null, so both colors become 0.
        if ((dirtyFlags & 0x300L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder1 = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder1);
            ThemeColors themeHolderGet1 = themeHolder1 != null ? themeHolder1.get() : themeHolderGet;
            // Only the color for the branch matching removableGet is filled: b2Color when
            // removable and c1Color otherwise. The other stays 0 and is not chosen.
            checkedLabelColor = (dirtyFlags & 0x200L) != 0 && themeHolderGet1 != null ? themeHolderGet1.b2Color : 0;
            uncheckedLabelColor = (dirtyFlags & 0x100L) != 0 && themeHolderGet1 != null ? themeHolderGet1.c1Color : 0;
        } else {
            uncheckedLabelColor = 0;
            checkedLabelColor = 0;
        }
        int labelColor;
        if ((dirtyFlags & 0x35L) != 0) {
            // Example: removable true with a theme present gives b2Color; with no theme it gives
            // 0.
            labelColor = removableGet ? checkedLabelColor : uncheckedLabelColor;
        } else {
            labelColor = 0;
        }

        // Views are written in the same bit groups in which their values were computed, so a theme
        // change alone never touches the text.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.bindImageSrc(this.iconView, iconRes);
            ViewBindingAdapter.setBackground(this.separatorTop, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.separatorBottom, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.holdTagLayout, Converters.convertColorToDrawable(tagBackgroundColor));
            this.nameView.setTextColor(nameColor);
            this.leftStatusView.setTextColor(statusColor);
            this.middleStatusView.setTextColor(statusColor);
            this.rightStatusView.setTextColor(statusColor);
            this.codeView.setTextColor(codeColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, goodsNameGet);
        }
        // The check layout's weight is refreshed together with the status visibilities, since both
        // depend only on the item (0x30).
        if ((dirtyFlags & 0x30L) != 0) {
            this.leftStatusView.setVisibility(hkVisibility);
            this.middleStatusView.setVisibility(usVisibility);
            this.rightStatusView.setVisibility(delayVisibility);
            BindingAdapters.bindLayoutWeight(this.holdCheckLayout, layoutWeight);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, goodsCodeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // BindingAdapters.bindInvisibleUnless receives the removable flag on 0x34, together
            // with the label text. The label color follows on 0x35 because it also depends on the
            // theme.
            BindingAdapters.bindInvisibleUnless(this.holdCheckLayout, removableGet);
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.labelView.setTextColor(labelColor);
        }
    }
}
