/*
 * Binds one exchange record row. It copies a date and its color, texts, status text and color, and
 * goods name and code from a SectionGroupExchangeRecord into thirteen mapped views, and paints
 * them from the shared theme holder. Setters and observable callbacks only set bits in mDirtyFlags
 * under the object lock and then ask for a rebind. executeBindings later takes and clears those
 * bits in one step and updates only the views whose inputs changed. The theme holder and the goods
 * name and code observables are registered as local fields 0 to 2, so their changes come back
 * through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.motif.SectionGroupExchangeRecord;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemGroupdetailExchangerecordBindingImpl extends ItemGroupdetailExchangerecordBinding  {

    /**
     * Both tables are null, so mapBindings places all thirteen views by binding index alone, and
     * no layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bits 0-2: theme, goods name, goods code; bit 3: exchange record; bit 4: rebind all;
    // higher bits record which branch each derived value took
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mLayoutRoot;
    /**
     * The top row takes its background resource id from the theme, and the divider gets a plain
     * drawable built from the theme's l2Color.
     */
    @NonNull
    private final LinearLayout mLayoutTop;
    @NonNull
    private final ImageView mIcon;
    @NonNull
    private final View mDivider;
    @NonNull
    private final LinearLayout mLayoutBottom;

    /**
     * mapBindings walks the inflated root and returns an array of 13 views indexed by binding
     * slot; slot 0 is cast to the root LinearLayout.
     */
    public ItemGroupdetailExchangerecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGroupdetailExchangerecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves listener slots for the three observables later registered as local
        // fields 0, 1 and 2. The eight text views go to the base class in the order its
        // constructor takes them.
        super(bindingComponent, root, 3
            , (DigitalTextView) bindings[7]
            , (TextView) bindings[2]
            , (DigitalTextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (DigitalTextView) bindings[8]
            , (TextView) bindings[6]
            );
        // Null tags clear the markers mapBindings used to find each view, leaving the tags free
        // for other use.
        this.exchangePriceView.setTag(null);
        this.exchangeTypeView.setTag(null);
        this.exchangeAmountView.setTag(null);
        this.exchangeTimeView.setTag(null);
        this.exchangeStatusView.setTag(null);
        this.exchangeNoteView.setTag(null);
        this.exchangeChangeView.setTag(null);
        this.exchangeDetailView.setTag(null);
        this.mLayoutRoot = (LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mLayoutTop = (LinearLayout) bindings[1];
        this.mLayoutTop.setTag(null);
        this.mIcon = (ImageView) bindings[10];
        this.mIcon.setTag(null);
        this.mDivider = (View) bindings[12];
        this.mDivider.setTag(null);
        this.mLayoutBottom = (LinearLayout) bindings[9];
        this.mLayoutBottom.setTag(null);
        // setRootTag ties this binding to its root view so it can be looked up from the view.
        // invalidateAll then schedules the first full pass and replaces the all-ones start value
        // of mDirtyFlags with bit 4 alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 4 is in every input mask used by executeBindings,
                // so it alone forces a full refresh and the other bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any input bit left since the last executeBindings counts as pending. The lock keeps
            // this read consistent with setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 220 is accepted, and its value is cast to SectionGroupExchangeRecord.
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (220 == variableId) {
            setExchangeRecord((SectionGroupExchangeRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExchangeRecord(@Nullable SectionGroupExchangeRecord ExchangeRecord) {
        // The field is written before the dirty bit, so the next pass reads the new record. Bit 3
        // feeds the record, status, goods and bottom-layout masks. After it is set, observers of
        // id 220 are notified and a rebind is requested.
        this.exchangeRecord = ExchangeRecord;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme holder, 1 for the
        // goods name and 2 for the goods code. An unknown slot returns false, so the base class
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeGoodsCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all, as sent by ObservableField.set) marks bit 0. Other
        // property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(ObservableField<String> goodsName, int fieldId) {
        // Same rule as the theme: a BR._all change sets bit 1, which the 0x1a mask uses to refresh
        // the goods name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsCode(ObservableField<String> goodsCode, int fieldId) {
        // A BR._all change sets bit 2, which the 0x1c mask uses to refresh the goods code.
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
        // Copy and clear under the lock. A change arriving while views are being updated sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The record is read once, so every value derived in this pass comes from the same object
        // even if setExchangeRecord runs meanwhile.
        SectionGroupExchangeRecord exchangeRecord = this.exchangeRecord;
        String exchangeRecordType;
        long exchangeRecordOrderTime;
        int exchangeRecordStatus;
        boolean isStatus0;
        boolean isStatus11;
        SpannableString exchangeRecordPriceChangeText;
        String exchangeRecordPriceText;
        String exchangeRecordStatusText;
        String goodsName;
        int dateColor;
        String goodsCode;
        String date;
        // 0x1f covers all five input bits. When none is set, every derived value keeps its
        // default.
        if ((dirtyFlags & 0x1fL) != 0) {
            // recordFlags is nonzero when the record changed or a full rebind was requested (bits
            // 3 or 4). Only then are texts, date and color recomputed.
            long recordFlags = dirtyFlags & 0x18L;
            if (recordFlags != 0) {
                if (exchangeRecord != null) {
                    exchangeRecordType = exchangeRecord.exchangeType;
                    exchangeRecordPriceChangeText = exchangeRecord.getPriceChangeText();
                    exchangeRecordOrderTime = exchangeRecord.orderTime;
                    exchangeRecordPriceText = exchangeRecord.getPriceText();
                    exchangeRecordStatusText = exchangeRecord.getStatusText();
                } else {
                    exchangeRecordOrderTime = 0;
                    exchangeRecordType = null;
                    exchangeRecordPriceChangeText = null;
                    exchangeRecordPriceText = null;
                    exchangeRecordStatusText = null;
                }
                // This also runs for a null record, with order time 0 passed to getDateColor and
                // getDisplayDate.
                dateColor = SectionGroupExchangeRecord.getDateColor(exchangeRecordOrderTime);
                date = SectionGroupExchangeRecord.getDisplayDate(exchangeRecordOrderTime);
            } else {
                exchangeRecordOrderTime = 0;
                exchangeRecordType = null;
                exchangeRecordPriceChangeText = null;
                exchangeRecordPriceText = null;
                exchangeRecordStatusText = null;
                dateColor = 0;
                date = null;
            }
            // 0x1e holds bits 1 to 4. The goods are reached only through the record, so a new
            // record must also re-read the goods name and code.
            if ((dirtyFlags & 0x1eL) != 0) {
                Goods exchangeRecordGoods;
                if (exchangeRecord != null) {
                    exchangeRecordGoods = exchangeRecord.goods;
                } else {
                    exchangeRecordGoods = null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> goodsGoodsName;
                    if (exchangeRecordGoods != null) {
                        goodsGoodsName = exchangeRecordGoods.goodsName;
                    } else {
                        goodsGoodsName = null;
                    }
                    // updateRegistration moves the slot-1 listener from the previous goods name
                    // observable to the current one, or drops it when the record or its goods is
                    // null. Later set calls on the new observable then reach onChangeGoodsName.
                    updateRegistration(1, goodsGoodsName);
                    if (goodsGoodsName != null) {
                        goodsName = goodsGoodsName.get();
                    } else {
                        goodsName = null;
                    }
                } else {
                    goodsName = null;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<String> goodsGoodsCode;
                    if (exchangeRecordGoods != null) {
                        goodsGoodsCode = exchangeRecordGoods.goodsCode;
                    } else {
                        goodsGoodsCode = null;
                    }
                    // Slot 2 is re-registered in the same way, on the current goods code
                    // observable.
                    updateRegistration(2, goodsGoodsCode);
                    if (goodsGoodsCode != null) {
                        goodsCode = goodsGoodsCode.get();
                    } else {
                        goodsCode = null;
                    }
                } else {
                    goodsCode = null;
                }
            } else {
                goodsCode = null;
                goodsName = null;
            }
            // 0x19 includes the theme bit because the status decides which theme color the status
            // text takes.
            if ((dirtyFlags & 0x19L) != 0) {
                if (exchangeRecord != null) {
                    exchangeRecordStatus = exchangeRecord.status;
                } else {
                    exchangeRecordStatus = 0;
                }
                if (recordFlags != 0) {
                    isStatus0 = exchangeRecordStatus == 0;
                    if (recordFlags != 0) {
                        // isStatus0 is derived only with the record bits. 0x4000 marks status 0
                        // and 0x2000 any other status; 0x2000 later gates the isInvalid call.
                        dirtyFlags |= isStatus0 ? 0x4000L : 0x2000L;
                    }
                } else {
                    isStatus0 = false;
                }
                // 0x100 marks status 11 and 0x80 any other status. 0x80 later lets status 99 show
                // the icon.
                isStatus11 = exchangeRecordStatus == 11;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isStatus11) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                isStatus11 = false;
                exchangeRecordStatus = 0;
                isStatus0 = false;
            }
        } else {
            exchangeRecordOrderTime = 0;
            isStatus11 = false;
            exchangeRecordPriceChangeText = null;
            date = null;
            dateColor = 0;
            exchangeRecordPriceText = null;
            exchangeRecordStatusText = null;
            exchangeRecordStatus = 0;
            exchangeRecordType = null;
            goodsName = null;
            goodsCode = null;
            isStatus0 = false;
        }
        long recordFlags = dirtyFlags & 0x18L;
        // The order time is formatted with DateUtils.mFormatHM for the note view, and only when
        // the record bits are set.
        String time = recordFlags != 0 ? DateUtils.formatInfoDate(exchangeRecordOrderTime, DateUtils.mFormatHM) : null;
        ThemeColors themeColors;
        int t1Color;
        int l2Color;
        int selectorListItemBgB2;
        int t3Color;
        // Theme colors are read when the theme changed or on a full rebind. Slot 0 is
        // re-registered on ThemeUtil.themeHolder each time, and a null holder or null colors give
        // 0 for every color.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                l2Color = themeColors.l2Color;
                selectorListItemBgB2 = themeColors.selectorListItemBgB2;
                t1Color = themeColors.t1Color;
                t3Color = themeColors.t3Color;
            } else {
                t1Color = 0;
                l2Color = 0;
                selectorListItemBgB2 = 0;
                t3Color = 0;
            }
        } else {
            t1Color = 0;
            l2Color = 0;
            selectorListItemBgB2 = 0;
            t3Color = 0;
            themeColors = null;
        }
        // the icon is shown for status 11 or 99
        boolean hasImg;
        // Example: status 99 set 0x80 above, so hasImg becomes true here. Status 11 set 0x100
        // instead and gets hasImg true in the next block. Status 5 leaves hasImg false.
        if ((dirtyFlags & 0x80L) != 0 && exchangeRecordStatus == 99) {
            hasImg = true;
        } else {
            hasImg = false;
        }
        boolean isInvalid;
        // isInvalid is asked of the record only for a nonzero status (0x2000) and a non-null
        // record. A null record counts as valid here.
        if ((dirtyFlags & 0x2000L) != 0 && exchangeRecord != null) {
            isInvalid = exchangeRecord.isInvalid();
        } else {
            isInvalid = false;
        }
        int bottomVisibility = View.GONE;
        int iconVisibility;
        if ((dirtyFlags & 0x19L) != 0) {
            if (isStatus11) {
                hasImg = true;
            }
            if (recordFlags != 0) {
                // 0x40/0x20 and 0x400/0x200 record whether the icon shows. 0x400 later selects
                // c1Color for the status text and 0x200 selects t3Color.
                dirtyFlags |= hasImg ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (hasImg) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // iconVisibility is computed under 0x18, the same mask that later applies it.
                iconVisibility = hasImg ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
        } else {
            hasImg = false;
            iconVisibility = 0;
        }
        // the bottom layout is hidden for status 0 or an invalid record
        long bottomFlags = dirtyFlags & 0x18L;
        // Example: status 0 skips isInvalid(), but isStatus0 forces isInvalid true, so the bottom
        // layout is GONE. Status 3 with isInvalid() false leaves it VISIBLE.
        if (bottomFlags != 0) {
            if (isStatus0) {
                isInvalid = true;
            }
            if (bottomFlags != 0) {
                dirtyFlags |= isInvalid ? 0x1000L : 0x800L;
            }
            if (!isInvalid) {
                bottomVisibility = View.VISIBLE;
            }
        } else {
            bottomVisibility = View.VISIBLE;
        }
        int c1Color;
        // 0x200 or 0x400 is set whenever the status was derived, so this block runs under the same
        // condition as statusColor. With no image, t3Color is refreshed from the current theme;
        // with an image, c1Color is read, and otherwise c1Color is 0.
        if ((dirtyFlags & 0x600L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            ThemeColors currentTheme = theme != null ? theme.get() : themeColors;
            if ((dirtyFlags & 0x200L) != 0 && currentTheme != null) {
                t3Color = currentTheme.t3Color;
            }
            if ((dirtyFlags & 0x400L) != 0 && currentTheme != null) {
                c1Color = currentTheme.c1Color;
            } else {
                c1Color = 0;
            }
        } else {
            c1Color = 0;
        }
        int statusColor;
        long statusFlags = dirtyFlags & 0x19L;
        if (statusFlags != 0) {
            // Example: status 11 gives hasImg true, so the status text takes c1Color. Status 4
            // takes t3Color.
            statusColor = hasImg ? c1Color : t3Color;
        } else {
            statusColor = 0;
        }
        // Record-driven texts, date color and visibilities are written only for bits 3 or 4. The
        // date goes to exchangeTypeView, the formatted time to exchangeNoteView and the exchange
        // type to exchangeDetailView.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.exchangePriceView, exchangeRecordPriceText);
            TextViewBindingAdapter.setText(this.exchangeTypeView, date);
            this.exchangeTypeView.setTextColor(dateColor);
            TextViewBindingAdapter.setText(this.exchangeStatusView, exchangeRecordStatusText);
            TextViewBindingAdapter.setText(this.exchangeNoteView, time);
            TextViewBindingAdapter.setText(this.exchangeChangeView, exchangeRecordPriceChangeText);
            TextViewBindingAdapter.setText(this.exchangeDetailView, exchangeRecordType);
            this.mIcon.setVisibility(iconVisibility);
            this.mLayoutBottom.setVisibility(bottomVisibility);
        }
        // Theme colors are written for bits 0 or 4. The divider gets a color drawable built from
        // l2Color, and the top row gets a background resource id.
        if ((dirtyFlags & 0x11L) != 0) {
            this.exchangePriceView.setTextColor(t3Color);
            this.exchangeAmountView.setTextColor(t3Color);
            this.exchangeTimeView.setTextColor(t1Color);
            this.exchangeNoteView.setTextColor(t3Color);
            this.exchangeChangeView.setTextColor(t3Color);
            this.exchangeDetailView.setTextColor(t1Color);
            this.mLayoutTop.setBackgroundResource(selectorListItemBgB2);
            ViewBindingAdapter.setBackground(this.mDivider, Converters.convertColorToDrawable(l2Color));
        }
        // The goods code is written into exchangeAmountView and, below, the goods name into
        // exchangeTimeView. Each has its own mask, so an observable change updates only its own
        // view.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.exchangeAmountView, goodsCode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.exchangeTimeView, goodsName);
        }
        // statusFlags was taken after the branch bits were added, but it still tests only bits 0,
        // 3 and 4.
        if (statusFlags != 0) {
            this.exchangeStatusView.setTextColor(statusColor);
        }
    }
}
