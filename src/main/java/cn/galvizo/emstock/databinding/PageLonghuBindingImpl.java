/*
 * Binds a LongHuViewModel and the app-wide theme to a fixed page of text views: a reason line,
 * five buy rows and five sell rows (each a department name plus a sum), and count, total and
 * net-buy lines. Setting the model, or a change in any of eight observables (seven model fields
 * plus ThemeUtil.currentTheme), ORs a bit into mDirtyFlags and schedules a rebind. executeBindings
 * later snapshots and clears those bits, recomputes only the dirty groups and writes only their
 * views. Bits 0x1 to 0x80 match listener slots 0 to 7, 0x100 means a new model was set, and 0x200
 * forces every group, theme included.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.longhu.LongHuViewModel;
import cn.galvizo.acg.data.protocol.webapi.LongHuResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Holds one final reference per bound view so executeBindings writes to them directly; the two
 * card layouts and the title view are reached through the base class fields instead.
 */
public class PageLonghuBindingImpl extends PageLonghuBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; R.id.sc_root is placed in slot 40 of the
     * bindings array, which the constructor hands to the base class as its ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sc_root, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView buyTop2Dept;
    @NonNull
    private final android.widget.TextView buyTop2Sum;
    @NonNull
    private final android.widget.TextView buyTop3Dept;
    @NonNull
    private final android.widget.TextView buyTop3Sum;
    @NonNull
    private final android.widget.TextView buyTop4Dept;
    @NonNull
    private final android.widget.TextView buyTop4Sum;
    @NonNull
    private final android.widget.TextView buyTop5Dept;
    @NonNull
    private final android.widget.TextView buyTop5Sum;
    /**
     * The four dividers carry no text; executeBindings only paints their background with the
     * theme's divider color.
     */
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.widget.TextView sellDeptLabel;
    /**
     * Shows viewModel.topBuyDepartName, drawn in the theme's rise color.
     */
    @NonNull
    private final android.widget.TextView deptTextView;
    @NonNull
    private final android.widget.TextView sellSumLabel;
    @NonNull
    private final android.widget.TextView sellTop1Dept;
    @NonNull
    private final android.widget.TextView sellTop1Sum;
    @NonNull
    private final android.widget.TextView sellTop2Dept;
    @NonNull
    private final android.widget.TextView sellTop2Sum;
    @NonNull
    private final android.widget.TextView sellTop3Dept;
    @NonNull
    private final android.widget.TextView sellTop3Sum;
    @NonNull
    private final android.widget.TextView sellTop4Dept;
    @NonNull
    private final android.widget.TextView sellTop4Sum;
    @NonNull
    private final android.widget.TextView sellTop5Dept;
    /**
     * Shows viewModel.reason in the main text color.
     */
    @NonNull
    private final android.widget.TextView titleValueText;
    @NonNull
    private final android.widget.TextView sellTop5Sum;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final android.widget.TextView countLabel;
    /**
     * Shows viewModel.buyDepartCount as a decimal string.
     */
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView countSuffixLabel;
    @NonNull
    private final android.view.View divider3;
    @NonNull
    private final android.widget.TextView totalLabel;
    /**
     * Shows viewModel.tradeDate in the rise color.
     */
    @NonNull
    private final android.widget.TextView totalValueText;
    /**
     * Shows viewModel.netBuySum as a Spanned, so its styling reaches the view.
     */
    @NonNull
    private final android.widget.TextView netBuyText;
    @NonNull
    private final android.view.View divider4;
    @NonNull
    private final android.widget.TextView buyDeptLabel;
    @NonNull
    private final android.widget.TextView buySumLabel;
    @NonNull
    private final android.widget.TextView buyTop1Dept;
    @NonNull
    private final android.widget.TextView buyTop1Sum;

    /**
     * mapBindings walks the inflated tree under root and fills a 41-entry array, one entry per
     * tagged or id-mapped view, indices 0 to 40; the private constructor then casts each entry
     * into its field.
     */
    public PageLonghuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PageLonghuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves one listener slot per observable, numbered 0 to 7 as in onFieldChange and
        // the updateRegistration calls.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ScrollView) bindings[40]
            , (android.widget.TextView) bindings[1]
            );
        // Once a view is captured its tag is cleared, removing the marker mapBindings used to find
        // it.
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyTop2Dept = (android.widget.TextView) bindings[10];
        this.buyTop2Dept.setTag(null);
        this.buyTop2Sum = (android.widget.TextView) bindings[11];
        this.buyTop2Sum.setTag(null);
        this.buyTop3Dept = (android.widget.TextView) bindings[12];
        this.buyTop3Dept.setTag(null);
        this.buyTop3Sum = (android.widget.TextView) bindings[13];
        this.buyTop3Sum.setTag(null);
        this.buyTop4Dept = (android.widget.TextView) bindings[14];
        this.buyTop4Dept.setTag(null);
        this.buyTop4Sum = (android.widget.TextView) bindings[15];
        this.buyTop4Sum.setTag(null);
        this.buyTop5Dept = (android.widget.TextView) bindings[16];
        this.buyTop5Dept.setTag(null);
        this.buyTop5Sum = (android.widget.TextView) bindings[17];
        this.buyTop5Sum.setTag(null);
        this.divider1 = (android.view.View) bindings[18];
        this.divider1.setTag(null);
        this.sellDeptLabel = (android.widget.TextView) bindings[19];
        this.sellDeptLabel.setTag(null);
        this.deptTextView = (android.widget.TextView) bindings[2];
        this.deptTextView.setTag(null);
        this.sellSumLabel = (android.widget.TextView) bindings[20];
        this.sellSumLabel.setTag(null);
        this.sellTop1Dept = (android.widget.TextView) bindings[21];
        this.sellTop1Dept.setTag(null);
        this.sellTop1Sum = (android.widget.TextView) bindings[22];
        this.sellTop1Sum.setTag(null);
        this.sellTop2Dept = (android.widget.TextView) bindings[23];
        this.sellTop2Dept.setTag(null);
        this.sellTop2Sum = (android.widget.TextView) bindings[24];
        this.sellTop2Sum.setTag(null);
        this.sellTop3Dept = (android.widget.TextView) bindings[25];
        this.sellTop3Dept.setTag(null);
        this.sellTop3Sum = (android.widget.TextView) bindings[26];
        this.sellTop3Sum.setTag(null);
        this.sellTop4Dept = (android.widget.TextView) bindings[27];
        this.sellTop4Dept.setTag(null);
        this.sellTop4Sum = (android.widget.TextView) bindings[28];
        this.sellTop4Sum.setTag(null);
        this.sellTop5Dept = (android.widget.TextView) bindings[29];
        this.sellTop5Dept.setTag(null);
        this.titleValueText = (android.widget.TextView) bindings[3];
        this.titleValueText.setTag(null);
        this.sellTop5Sum = (android.widget.TextView) bindings[30];
        this.sellTop5Sum.setTag(null);
        this.divider2 = (android.view.View) bindings[31];
        this.divider2.setTag(null);
        this.countLabel = (android.widget.TextView) bindings[33];
        this.countLabel.setTag(null);
        this.countText = (android.widget.TextView) bindings[34];
        this.countText.setTag(null);
        this.countSuffixLabel = (android.widget.TextView) bindings[35];
        this.countSuffixLabel.setTag(null);
        this.divider3 = (android.view.View) bindings[36];
        this.divider3.setTag(null);
        this.totalLabel = (android.widget.TextView) bindings[38];
        this.totalLabel.setTag(null);
        this.totalValueText = (android.widget.TextView) bindings[39];
        this.totalValueText.setTag(null);
        this.netBuyText = (android.widget.TextView) bindings[4];
        this.netBuyText.setTag(null);
        this.divider4 = (android.view.View) bindings[5];
        this.divider4.setTag(null);
        this.buyDeptLabel = (android.widget.TextView) bindings[6];
        this.buyDeptLabel.setTag(null);
        this.buySumLabel = (android.widget.TextView) bindings[7];
        this.buySumLabel.setTag(null);
        this.buyTop1Dept = (android.widget.TextView) bindings[8];
        this.buyTop1Dept.setTag(null);
        this.buyTop1Sum = (android.widget.TextView) bindings[9];
        this.buyTop1Sum.setTag(null);
        this.titleTextView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until some observable
        // changes.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of ORing it, because that bit alone satisfies every mask in
     * executeBindings, so any earlier bits would add nothing; requestRebind then schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setLonghuData((cn.galvizo.acg.act.quote.handicap.longhu.LongHuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLonghuData(@Nullable cn.galvizo.acg.act.quote.handicap.longhu.LongHuViewModel LonghuData) {
        this.mLonghuData = LonghuData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding's property 284 that the model changed before the rebind
        // is requested.
        notifyPropertyChanged(284);
        // Calling super directly schedules the rebind through ViewDataBinding's own
        // implementation.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onSellTop5Changed((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.LongHuResponse.SellTop5>) object, fieldId);
            case 3 :
                return onDeptTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSpannedChanged((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 5 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 6 :
                return onBuyTop5Changed((androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.LongHuResponse.BuyTop5>) object, fieldId);
            case 7 :
                return onTotalTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value notification, BR._all, sets bit 0x1 and returns true, which lets the
     * base class request a rebind; any other property id returns false and changes nothing. The
     * seven handlers below follow the same pattern with the next bit: count 0x2, sell list 0x4,
     * top department 0x8, net buy 0x10, theme 0x20, buy list 0x40, trade date 0x80.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSellTop5Changed(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.LongHuResponse.SellTop5> SellTop5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeptTextChanged(androidx.databinding.ObservableField<java.lang.String> DeptText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpannedChanged(androidx.databinding.ObservableField<android.text.Spanned> Spanned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBuyTop5Changed(androidx.databinding.ObservableArrayList<cn.galvizo.acg.data.protocol.webapi.LongHuResponse.BuyTop5> BuyTop5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalTextChanged(androidx.databinding.ObservableField<java.lang.String> TotalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on one model even if setLonghuData runs meanwhile.
        LongHuViewModel viewModel = this.mLonghuData;
        // theme (0x20) or the whole binding (0x200) changed
        long themeDirty = 0x220L & dirtyFlags;
        int titleColor;
        int dividerColor;
        Drawable rootBackground;
        int cardBackgroundRes;
        int textColorMain;
        int colorRise;
        int textColorSecondary;
        int colorFall;
        // When the theme is not dirty, the zero colors and null background set in the else branch
        // are never used, because the theme write-back further down is gated by the same test.
        if (themeDirty != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Slot 5 listens to the shared ThemeUtil.currentTheme, so a theme switch anywhere
            // marks bit 0x20 here.
            updateRegistration(5, themeField);
            ThemeColors theme;
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            int pageBackgroundRes;
            // With no theme every color is 0, which setTextColor draws as fully transparent, and
            // resource id 0 makes setBackgroundResource remove the card background.
            if (theme != null) {
                textColorSecondary = theme.textColorSecondary;
                dividerColor = theme.dividerColor;
                cardBackgroundRes = theme.cardBackgroundRes;
                titleColor = theme.titleColor;
                pageBackgroundRes = theme.pageBackgroundRes;
                colorRise = theme.colorRise;
                textColorMain = theme.textColorMain;
                colorFall = theme.colorFall;
            } else {
                textColorMain = 0;
                colorRise = 0;
                colorFall = 0;
                textColorSecondary = 0;
                dividerColor = 0;
                cardBackgroundRes = 0;
                titleColor = 0;
                pageBackgroundRes = 0;
            }
            // Only the page background is resolved into a Drawable; card backgrounds stay resource
            // ids and go through setBackgroundResource.
            rootBackground = ThemeUtil.getDrawble(pageBackgroundRes);
        } else {
            textColorMain = 0;
            colorRise = 0;
            colorFall = 0;
            textColorSecondary = 0;
            dividerColor = 0;
            cardBackgroundRes = 0;
            titleColor = 0;
            rootBackground = null;
        }
        String buyTop5DeptText;
        String buyTop3DeptText;
        String buyTop1DeptText;
        String buyTop4DeptText;
        String buyTop4SumText;
        String totalTextValue;
        String sellTop4DeptText;
        String sellTop5SumText;
        String titleValue;
        String sellTop5DeptText;
        String countValue;
        String sellTop3SumText;
        String sellTop4SumText;
        String sellTop3DeptText;
        Spanned netBuyValue;
        String buyTop3SumText;
        String buyTop2SumText;
        String buyTop2DeptText;
        String buyTop1SumText;
        String buyTop5SumText;
        String sellTop2SumText;
        String sellTop2DeptText;
        String sellTop1SumText;
        String sellTop1DeptText;
        String deptTextValue;
        // 0x3df is every bit except the theme bit 0x20, so a theme-only change (flags 0x20) skips
        // all data reads and leaves every text as it is.
        if ((dirtyFlags & 0x3dfL) != 0L) {
            // Each group mask is its field bit plus 0x100 and 0x200, so it matches when that field
            // changed, the model was replaced, or everything was invalidated. For flags 0x100,
            // 0x301 & 0x100 is non-zero here and likewise in every group below.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.reason;
                } else {
                    title = null;
                }
                // Points slot 0 at the current model's field, which moves the listener off any
                // previous model's field; with a null model the slot is unregistered.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableInt count;
                if (viewModel != null) {
                    count = viewModel.buyDepartCount;
                } else {
                    count = null;
                }
                updateRegistration(1, count);
                // A missing model or field shows "0"; otherwise the int is printed in decimal, so
                // a buyDepartCount of 12 shows "12".
                countValue = String.valueOf(count != null ? count.get() : 0);
            } else {
                countValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableArrayList<LongHuResponse.SellTop5> sellTop5;
                if (viewModel != null) {
                    sellTop5 = viewModel.sellTop5;
                } else {
                    sellTop5 = null;
                }
                // Slot 2 listens to the sell list object held by the model at this moment.
                updateRegistration(2, sellTop5);
                LongHuResponse.SellTop5 sellItem3;
                LongHuResponse.SellTop5 sellItem5;
                LongHuResponse.SellTop5 sellItem2;
                LongHuResponse.SellTop5 sellItem1;
                LongHuResponse.SellTop5 sellItem4;
                if (sellTop5 != null) {
                    // getFromList returns null for a null list or an index past the end, so a list
                    // of three entries leaves rows four and five with null items.
                    sellItem5 = ViewDataBinding.getFromList(sellTop5, 4);
                    sellItem2 = ViewDataBinding.getFromList(sellTop5, 1);
                    sellItem1 = ViewDataBinding.getFromList(sellTop5, 0);
                    sellItem4 = ViewDataBinding.getFromList(sellTop5, 3);
                    sellItem3 = ViewDataBinding.getFromList(sellTop5, 2);
                } else {
                    sellItem5 = null;
                    sellItem3 = null;
                    sellItem1 = null;
                    sellItem4 = null;
                    sellItem2 = null;
                }
                int sellSumRate5;
                String salesDepartName5;
                long sellSum5;
                // For an absent item the name defaults to null and the sum and rate to zero, so
                // short lists still yield text for all five rows.
                if (sellItem5 != null) {
                    sellSum5 = sellItem5.sellSum;
                    sellSumRate5 = sellItem5.sellSumRate;
                    salesDepartName5 = sellItem5.salesDepartName;
                } else {
                    salesDepartName5 = null;
                    sellSumRate5 = 0;
                    sellSum5 = 0L;
                }
                String salesDepartName2;
                int sellSumRate2;
                long sellSum2;
                if (sellItem2 != null) {
                    salesDepartName2 = sellItem2.salesDepartName;
                    sellSumRate2 = sellItem2.sellSumRate;
                    sellSum2 = sellItem2.sellSum;
                } else {
                    sellSumRate2 = 0;
                    sellSum2 = 0L;
                    salesDepartName2 = null;
                }
                int sellSumRate1;
                long sellSum1;
                String salesDepartName1;
                if (sellItem1 != null) {
                    salesDepartName1 = sellItem1.salesDepartName;
                    sellSum1 = sellItem1.sellSum;
                    sellSumRate1 = sellItem1.sellSumRate;
                } else {
                    sellSum1 = 0L;
                    salesDepartName1 = null;
                    sellSumRate1 = 0;
                }
                String salesDepartName4;
                long sellSum4;
                int sellSumRate4;
                if (sellItem4 != null) {
                    sellSumRate4 = sellItem4.sellSumRate;
                    salesDepartName4 = sellItem4.salesDepartName;
                    sellSum4 = sellItem4.sellSum;
                } else {
                    sellSumRate4 = 0;
                    salesDepartName4 = null;
                    sellSum4 = 0L;
                }
                long sellSum3;
                int sellSumRate3;
                String salesDepartName3;
                if (sellItem3 != null) {
                    salesDepartName3 = sellItem3.salesDepartName;
                    sellSumRate3 = sellItem3.sellSumRate;
                    sellSum3 = sellItem3.sellSum;
                } else {
                    sellSumRate3 = 0;
                    salesDepartName3 = null;
                    sellSum3 = 0L;
                }
                // Each sell row becomes two strings: formatValue turns the department name into
                // the name text, and formatSumAndRate combines the sell amount with its rate. List
                // index 0 feeds sellTop1, index 4 feeds sellTop5.
                sellTop5SumText = DataUtils.formatSumAndRate(sellSum5, sellSumRate5);
                sellTop5DeptText = DataUtils.formatValue(salesDepartName5);
                sellTop2DeptText = DataUtils.formatValue(salesDepartName2);
                sellTop2SumText = DataUtils.formatSumAndRate(sellSum2, sellSumRate2);
                sellTop1DeptText = DataUtils.formatValue(salesDepartName1);
                sellTop1SumText = DataUtils.formatSumAndRate(sellSum1, sellSumRate1);
                sellTop4DeptText = DataUtils.formatValue(salesDepartName4);
                sellTop4SumText = DataUtils.formatSumAndRate(sellSum4, sellSumRate4);
                sellTop3DeptText = DataUtils.formatValue(salesDepartName3);
                sellTop3SumText = DataUtils.formatSumAndRate(sellSum3, sellSumRate3);
            } else {
                sellTop1SumText = null;
                sellTop4DeptText = null;
                sellTop5SumText = null;
                sellTop5DeptText = null;
                sellTop2DeptText = null;
                sellTop3SumText = null;
                sellTop1DeptText = null;
                sellTop4SumText = null;
                sellTop2SumText = null;
                sellTop3DeptText = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField<String> deptText;
                if (viewModel != null) {
                    deptText = viewModel.topBuyDepartName;
                } else {
                    deptText = null;
                }
                // Slot 3 follows the top buy department field of the current model.
                updateRegistration(3, deptText);
                if (deptText != null) {
                    deptTextValue = deptText.get();
                } else {
                    deptTextValue = null;
                }
            } else {
                deptTextValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<Spanned> netBuy;
                if (viewModel != null) {
                    netBuy = viewModel.netBuySum;
                } else {
                    netBuy = null;
                }
                // Kept as Spanned rather than turned into a String, so text styling survives to
                // netBuyText.
                updateRegistration(4, netBuy);
                if (netBuy != null) {
                    netBuyValue = netBuy.get();
                } else {
                    netBuyValue = null;
                }
            } else {
                netBuyValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableArrayList<LongHuResponse.BuyTop5> buyTop5;
                if (viewModel != null) {
                    buyTop5 = viewModel.buyTop5;
                } else {
                    buyTop5 = null;
                }
                // The buy rows mirror the sell rows with slot 6 and bit 0x40, reading buySum and
                // buySumRate instead of the sell fields.
                updateRegistration(6, buyTop5);
                LongHuResponse.BuyTop5 buyItem1;
                LongHuResponse.BuyTop5 buyItem4;
                LongHuResponse.BuyTop5 buyItem5;
                LongHuResponse.BuyTop5 buyItem2;
                LongHuResponse.BuyTop5 buyItem3;
                if (buyTop5 != null) {
                    buyItem5 = ViewDataBinding.getFromList(buyTop5, 4);
                    buyItem3 = ViewDataBinding.getFromList(buyTop5, 2);
                    buyItem1 = ViewDataBinding.getFromList(buyTop5, 0);
                    buyItem4 = ViewDataBinding.getFromList(buyTop5, 3);
                    buyItem2 = ViewDataBinding.getFromList(buyTop5, 1);
                } else {
                    buyItem3 = null;
                    buyItem5 = null;
                    buyItem1 = null;
                    buyItem4 = null;
                    buyItem2 = null;
                }
                String salesDepartName5;
                int buySumRate5;
                long buySum5;
                if (buyItem5 != null) {
                    buySum5 = buyItem5.buySum;
                    salesDepartName5 = buyItem5.salesDepartName;
                    buySumRate5 = buyItem5.buySumRate;
                } else {
                    buySumRate5 = 0;
                    salesDepartName5 = null;
                    buySum5 = 0L;
                }
                int buySumRate3;
                long buySum3;
                String salesDepartName3;
                if (buyItem3 != null) {
                    salesDepartName3 = buyItem3.salesDepartName;
                    buySumRate3 = buyItem3.buySumRate;
                    buySum3 = buyItem3.buySum;
                } else {
                    buySumRate3 = 0;
                    salesDepartName3 = null;
                    buySum3 = 0L;
                }
                long buySum1;
                String salesDepartName1;
                int buySumRate1;
                if (buyItem1 != null) {
                    buySum1 = buyItem1.buySum;
                    salesDepartName1 = buyItem1.salesDepartName;
                    buySumRate1 = buyItem1.buySumRate;
                } else {
                    buySumRate1 = 0;
                    salesDepartName1 = null;
                    buySum1 = 0L;
                }
                String salesDepartName4;
                long buySum4;
                int buySumRate4;
                if (buyItem4 != null) {
                    salesDepartName4 = buyItem4.salesDepartName;
                    buySumRate4 = buyItem4.buySumRate;
                    buySum4 = buyItem4.buySum;
                } else {
                    buySumRate4 = 0;
                    salesDepartName4 = null;
                    buySum4 = 0L;
                }
                int buySumRate2;
                long buySum2;
                String salesDepartName2;
                if (buyItem2 != null) {
                    salesDepartName2 = buyItem2.salesDepartName;
                    buySum2 = buyItem2.buySum;
                    buySumRate2 = buyItem2.buySumRate;
                } else {
                    salesDepartName2 = null;
                    buySumRate2 = 0;
                    buySum2 = 0L;
                }
                // As with sells, list index 0 feeds buyTop1 and index 4 feeds buyTop5.
                buyTop5DeptText = DataUtils.formatValue(salesDepartName5);
                buyTop5SumText = DataUtils.formatSumAndRate(buySum5, buySumRate5);
                buyTop3DeptText = DataUtils.formatValue(salesDepartName3);
                buyTop3SumText = DataUtils.formatSumAndRate(buySum3, buySumRate3);
                buyTop1DeptText = DataUtils.formatValue(salesDepartName1);
                buyTop1SumText = DataUtils.formatSumAndRate(buySum1, buySumRate1);
                buyTop4DeptText = DataUtils.formatValue(salesDepartName4);
                buyTop4SumText = DataUtils.formatSumAndRate(buySum4, buySumRate4);
                buyTop2DeptText = DataUtils.formatValue(salesDepartName2);
                buyTop2SumText = DataUtils.formatSumAndRate(buySum2, buySumRate2);
            } else {
                buyTop3SumText = null;
                buyTop5SumText = null;
                buyTop1SumText = null;
                buyTop5DeptText = null;
                buyTop3DeptText = null;
                buyTop1DeptText = null;
                buyTop4DeptText = null;
                buyTop4SumText = null;
                buyTop2DeptText = null;
                buyTop2SumText = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableField<String> totalText;
                if (viewModel != null) {
                    totalText = viewModel.tradeDate;
                } else {
                    totalText = null;
                }
                // Slot 7 follows tradeDate, which feeds totalValueText.
                updateRegistration(7, totalText);
                if (totalText != null) {
                    totalTextValue = totalText.get();
                } else {
                    totalTextValue = null;
                }
            } else {
                totalTextValue = null;
            }
        } else {
            // Only the theme bit can be set here, so every text value stays null; none of them is
            // written, since each text write below needs a data bit.
            buyTop2SumText = null;
            buyTop3SumText = null;
            buyTop5SumText = null;
            buyTop5DeptText = null;
            buyTop3DeptText = null;
            buyTop1DeptText = null;
            buyTop4DeptText = null;
            buyTop4SumText = null;
            buyTop1SumText = null;
            buyTop2DeptText = null;
            deptTextValue = null;
            sellTop1DeptText = null;
            sellTop1SumText = null;
            sellTop2DeptText = null;
            sellTop2SumText = null;
            sellTop3DeptText = null;
            sellTop3SumText = null;
            sellTop4DeptText = null;
            sellTop4SumText = null;
            sellTop5DeptText = null;
            sellTop5SumText = null;
            titleValue = null;
            countValue = null;
            totalTextValue = null;
            netBuyValue = null;
        }
        // Card layouts get the card background and dividers the divider color; column labels use
        // the secondary color, names and fixed labels the main color, buy sums and the highlighted
        // values the rise color, sell sums the fall color, and the title view the title color.
        if (themeDirty != 0L) {
            firstLinearLayout.setBackgroundResource(cardBackgroundRes);
            secondLinearLayout.setBackgroundResource(cardBackgroundRes);
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            this.buyTop2Dept.setTextColor(textColorMain);
            this.buyTop2Sum.setTextColor(colorRise);
            this.buyTop3Dept.setTextColor(textColorMain);
            this.buyTop3Sum.setTextColor(colorRise);
            this.buyTop4Dept.setTextColor(textColorMain);
            this.buyTop4Sum.setTextColor(colorRise);
            this.buyTop5Dept.setTextColor(textColorMain);
            this.buyTop5Sum.setTextColor(colorRise);
            // convertColorToDrawable wraps the int in a ColorDrawable, so a divider color of 0
            // yields a transparent divider.
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(dividerColor));
            this.sellDeptLabel.setTextColor(textColorSecondary);
            this.deptTextView.setTextColor(colorRise);
            this.sellSumLabel.setTextColor(textColorSecondary);
            this.sellTop1Dept.setTextColor(textColorMain);
            this.sellTop1Sum.setTextColor(colorFall);
            this.sellTop2Dept.setTextColor(textColorMain);
            this.sellTop2Sum.setTextColor(colorFall);
            this.sellTop3Dept.setTextColor(textColorMain);
            this.sellTop3Sum.setTextColor(colorFall);
            this.sellTop4Dept.setTextColor(textColorMain);
            this.sellTop4Sum.setTextColor(colorFall);
            this.sellTop5Dept.setTextColor(textColorMain);
            this.titleValueText.setTextColor(textColorMain);
            this.sellTop5Sum.setTextColor(colorFall);
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(dividerColor));
            this.countLabel.setTextColor(textColorMain);
            this.countText.setTextColor(colorRise);
            this.countSuffixLabel.setTextColor(textColorMain);
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(dividerColor));
            this.totalLabel.setTextColor(textColorMain);
            this.totalValueText.setTextColor(colorRise);
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(dividerColor));
            this.buyDeptLabel.setTextColor(textColorSecondary);
            this.buySumLabel.setTextColor(textColorSecondary);
            this.buyTop1Dept.setTextColor(textColorMain);
            this.buyTop1Sum.setTextColor(colorRise);
            titleTextView.setTextColor(titleColor);
        }
        // Text writes reuse the compute masks exactly; this is what keeps the null values of
        // unchanged groups off the screen, and widening one mask without the other would blank
        // views.
        if ((dirtyFlags & 0x340L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // repeated passes with the same data do not reset the views.
            TextViewBindingAdapter.setText(this.buyTop2Dept, buyTop2DeptText);
            TextViewBindingAdapter.setText(this.buyTop2Sum, buyTop2SumText);
            TextViewBindingAdapter.setText(this.buyTop3Dept, buyTop3DeptText);
            TextViewBindingAdapter.setText(this.buyTop3Sum, buyTop3SumText);
            TextViewBindingAdapter.setText(this.buyTop4Dept, buyTop4DeptText);
            TextViewBindingAdapter.setText(this.buyTop4Sum, buyTop4SumText);
            TextViewBindingAdapter.setText(this.buyTop5Dept, buyTop5DeptText);
            TextViewBindingAdapter.setText(this.buyTop5Sum, buyTop5SumText);
            TextViewBindingAdapter.setText(this.buyTop1Dept, buyTop1DeptText);
            TextViewBindingAdapter.setText(this.buyTop1Sum, buyTop1SumText);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.deptTextView, deptTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.sellTop1Dept, sellTop1DeptText);
            TextViewBindingAdapter.setText(this.sellTop1Sum, sellTop1SumText);
            TextViewBindingAdapter.setText(this.sellTop2Dept, sellTop2DeptText);
            TextViewBindingAdapter.setText(this.sellTop2Sum, sellTop2SumText);
            TextViewBindingAdapter.setText(this.sellTop3Dept, sellTop3DeptText);
            TextViewBindingAdapter.setText(this.sellTop3Sum, sellTop3SumText);
            TextViewBindingAdapter.setText(this.sellTop4Dept, sellTop4DeptText);
            TextViewBindingAdapter.setText(this.sellTop4Sum, sellTop4SumText);
            TextViewBindingAdapter.setText(this.sellTop5Dept, sellTop5DeptText);
            TextViewBindingAdapter.setText(this.sellTop5Sum, sellTop5SumText);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.titleValueText, titleValue);
        }
        // After a model change with a null model, this writes "0", not an empty string.
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countValue);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.totalValueText, totalTextValue);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.netBuyText, netBuyValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
