/*
 * Binds a quote panel layout to a PankouViewModel and the global theme. The constructor pulls 52
 * views out of the inflated layout, and executeBindings fills the text views from the view model's
 * Goods and colors them from the current ThemeColors. Three inputs feed one dirty-flag word: bit
 * 0x1 for the theme holder, 0x2 for the goods field and 0x4 for the handicap variable, with 0x8
 * set by invalidateAll. The observable callbacks and the setter only set bits and request a
 * rebind. executeBindings later reads and clears the word under the same lock and updates only the
 * view groups whose bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.emstock.BR;

/**
 * Label views take the theme title color. Value views take either a fixed theme color or a
 * per-value color from ColorUtils. The root and the two separators take theme backgrounds.
 */
public class ActivityBHandicapBindingImpl extends ActivityBHandicapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are passed unchanged to mapBindings, so it gets no included-layout table and no
        // id-to-index map.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 theme, 0x2 goods field, 0x4
     * handicap, 0x8 full refresh. The -1 start value marks every bit until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Each view field is filled once in the constructor from a fixed slot of the bindings array.
     * Every label view gets only a text color, while its paired value view gets both text and
     * color.
     */
    @NonNull
    private final AutoShrinkDigitalTextView mPrice3Label;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice4Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice5Label;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice5Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice1029Label;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice1029Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice1030Label;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice1030Text;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf98Label;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf98Text;
    @NonNull
    private final AutoShrinkDigitalTextView mLbLabel;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice3Text;
    @NonNull
    private final AutoShrinkDigitalTextView mLbText;
    @NonNull
    private final View mSeparatorTop;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf86Label;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf86Text;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf116Label;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf116Text;
    @NonNull
    private final AutoShrinkDigitalTextView mVolume7Label;
    @NonNull
    private final AutoShrinkDigitalTextView mVolume7Text;
    @NonNull
    private final AutoShrinkDigitalTextView mAmount8Label;
    @NonNull
    private final AutoShrinkDigitalTextView mAmount8Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice106Label;
    @NonNull
    private final AutoShrinkDigitalTextView mVolumeMinus19Label;
    @NonNull
    private final AutoShrinkDigitalTextView mVolumeMinus19Text;
    @NonNull
    private final AutoShrinkDigitalTextView mVolume10Label;
    @NonNull
    private final AutoShrinkDigitalTextView mVolume10Text;
    @NonNull
    private final View mSeparatorBottom;
    @NonNull
    private final AutoShrinkDigitalTextView mSylLabel;
    @NonNull
    private final AutoShrinkDigitalTextView mSylText;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice1032Label;
    /**
     * A plain TextView rather than an AutoShrinkDigitalTextView; it and mReportQuarterText both
     * take poMColor1032.
     */
    @NonNull
    private final TextView mPrice1032Text;
    /**
     * Visible only when the formatted report quarter is non-empty; otherwise executeBindings sets
     * it to GONE.
     */
    @NonNull
    private final TextView mReportQuarterText;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice106Text;
    @NonNull
    private final AutoShrinkDigitalTextView mSjlLabel;
    @NonNull
    private final AutoShrinkDigitalTextView mSjlText;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice142Label;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice142Text;
    @NonNull
    private final AutoShrinkDigitalTextView mCapital1028Label;
    @NonNull
    private final AutoShrinkDigitalTextView mCapital1028Text;
    @NonNull
    private final AutoShrinkDigitalTextView mAmount53Label;
    @NonNull
    private final AutoShrinkDigitalTextView mAmount53Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice118Label;
    @NonNull
    private final AutoShrinkDigitalTextView mAmount54Label;
    @NonNull
    private final AutoShrinkDigitalTextView mAmount54Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice118Text;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf90Label;
    @NonNull
    private final AutoShrinkDigitalTextView mZdf90Text;
    @NonNull
    private final AutoShrinkDigitalTextView mPrice4Label;

    /**
     * mapBindings walks the root view and returns an array of 52 view slots, indexed by the
     * positions used in the private constructor.
     */
    public ActivityBHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root RelativeLayout, slots 48 and 49 go to the superclass constructor, and
     * every other slot fills a view field here.
     */
    private ActivityBHandicapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots this binding registers: slot 0 for the
        // theme holder and slot 1 for the goods field.
        super(bindingComponent, root, 2
                , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[48]
                , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[49]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag once the view is picked up leaves the layout's marker tags off the live
        // views; every mapped view gets the same treatment.
        this.mRootLayout.setTag(null);
        this.mPrice3Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.mPrice3Label.setTag(null);
        this.mPrice4Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mPrice4Text.setTag(null);
        this.mPrice5Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.mPrice5Label.setTag(null);
        this.mPrice5Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mPrice5Text.setTag(null);
        this.mPrice1029Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.mPrice1029Label.setTag(null);
        this.mPrice1029Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.mPrice1029Text.setTag(null);
        this.mPrice1030Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[15];
        this.mPrice1030Label.setTag(null);
        this.mPrice1030Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.mPrice1030Text.setTag(null);
        this.mZdf98Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.mZdf98Label.setTag(null);
        this.mZdf98Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[18];
        this.mZdf98Text.setTag(null);
        this.mLbLabel = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.mLbLabel.setTag(null);
        this.mPrice3Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mPrice3Text.setTag(null);
        this.mLbText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[20];
        this.mLbText.setTag(null);
        this.mSeparatorTop = (android.view.View) bindings[21];
        this.mSeparatorTop.setTag(null);
        this.mZdf86Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.mZdf86Label.setTag(null);
        this.mZdf86Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.mZdf86Text.setTag(null);
        this.mZdf116Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[24];
        this.mZdf116Label.setTag(null);
        this.mZdf116Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[25];
        this.mZdf116Text.setTag(null);
        this.mVolume7Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[26];
        this.mVolume7Label.setTag(null);
        this.mVolume7Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[27];
        this.mVolume7Text.setTag(null);
        this.mAmount8Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[28];
        this.mAmount8Label.setTag(null);
        this.mAmount8Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[29];
        this.mAmount8Text.setTag(null);
        this.mPrice106Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mPrice106Label.setTag(null);
        this.mVolumeMinus19Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[30];
        this.mVolumeMinus19Label.setTag(null);
        this.mVolumeMinus19Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[31];
        this.mVolumeMinus19Text.setTag(null);
        this.mVolume10Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[32];
        this.mVolume10Label.setTag(null);
        this.mVolume10Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[33];
        this.mVolume10Text.setTag(null);
        this.mSeparatorBottom = (android.view.View) bindings[34];
        this.mSeparatorBottom.setTag(null);
        this.mSylLabel = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[35];
        this.mSylLabel.setTag(null);
        this.mSylText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[36];
        this.mSylText.setTag(null);
        this.mPrice1032Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[37];
        this.mPrice1032Label.setTag(null);
        this.mPrice1032Text = (android.widget.TextView) bindings[38];
        this.mPrice1032Text.setTag(null);
        this.mReportQuarterText = (android.widget.TextView) bindings[39];
        this.mReportQuarterText.setTag(null);
        this.mPrice106Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mPrice106Text.setTag(null);
        this.mSjlLabel = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[40];
        this.mSjlLabel.setTag(null);
        this.mSjlText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[41];
        this.mSjlText.setTag(null);
        this.mPrice142Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[42];
        this.mPrice142Label.setTag(null);
        this.mPrice142Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[43];
        this.mPrice142Text.setTag(null);
        this.mCapital1028Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[44];
        this.mCapital1028Label.setTag(null);
        this.mCapital1028Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[45];
        this.mCapital1028Text.setTag(null);
        this.mAmount53Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[46];
        this.mAmount53Label.setTag(null);
        this.mAmount53Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[47];
        this.mAmount53Text.setTag(null);
        this.mPrice118Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mPrice118Label.setTag(null);
        this.mAmount54Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[50];
        this.mAmount54Label.setTag(null);
        this.mAmount54Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[51];
        this.mAmount54Text.setTag(null);
        this.mPrice118Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mPrice118Text.setTag(null);
        this.mZdf90Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mZdf90Label.setTag(null);
        this.mZdf90Text = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mZdf90Text.setTag(null);
        this.mPrice4Label = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mPrice4Label.setTag(null);
        // These two are inherited fields rather than fields declared here, so only their tags are
        // cleared.
        this.capital1027Label.setTag(null);
        this.capital1027Text.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all views are filled before any
        // variable is set. While handicap is still null, the goods field is null and the
        // formatters receive a null Goods.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 overlaps every mask tested in executeBindings (0x9,
            // 0xe, 0xf), so the next pass rebinds theme colors, text and per-value colors, and any
            // older bits are covered by it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags, so it reports
        // true until a pass has taken the pending bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only one variable id is recognised, and it is routed to setHandicap. Any other id leaves
        // the binding unchanged and returns false. A value that is neither null nor a
        // PankouViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (284 == variableId) {
            setHandicap((PankouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4, which falls inside 0xe and 0xf but not 0x9. The next pass therefore redoes
     * the text and per-value colors but keeps the theme colors. Example: after setHandicap alone,
     * dirtyFlags is 0x4, and 0x4 & 0x9 is 0, so the label colors are left as they were.
     */
    public void setHandicap(@Nullable PankouViewModel handicap) {
        this.handicap = handicap;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own bindable property, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the theme
        // holder and 1 for the goods field. An unknown slot returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onThemeFieldChange((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onGoodsFieldChange((androidx.databinding.ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeFieldChange(androidx.databinding.ObservableField<ThemeColors> ThemeField, int fieldId) {
        // Only a whole-object change (BR._all) of the theme holder sets bit 0x1. Returning true
        // tells the base class to schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsFieldChange(androidx.databinding.ObservableField<Goods> goodsField, int fieldId) {
        // Same rule for the goods field, which sets bit 0x2, so a new Goods placed in the field
        // refreshes both the text and the per-value colors.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Values are computed into locals first and then written to the views in three groups,
        // each gated by a mask of the flag snapshot.
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setHandicap runs meanwhile.
        PankouViewModel viewModel = handicap;
        // Locals keep their defaults (null text, color 0, and 0, which equals View.VISIBLE) when
        // their branch is skipped. Each write-out block below runs only under a mask for which its
        // locals were computed.
        Drawable backgroundDrawable = null;
        int titleColor = 0;
        int lineColor = 0;
        int normalColor = 0;
        int greenColor = 0;
        int redColor = 0;
        int reportQuarterVisibility = 0;
        int poMColor116 = 0;
        int poMColor1032 = 0;
        int poMColor142 = 0;
        int poMColor86 = 0;
        int poMColor93 = 0;
        int lastCloseColor118 = 0;
        int lastCloseColor5 = 0;
        int lastCloseColor4 = 0;
        int lastCloseColor3 = 0;
        String price4Formatted = null;
        String capital1028Formatted = null;
        String price3Formatted = null;
        String volumeMinus19Formatted = null;
        String sjlFormatted = null;
        String zdf98Formatted = null;
        String volume10Formatted = null;
        String amount53Formatted = null;
        String amount8Formatted = null;
        String price142Formatted = null;
        String sylFormatted = null;
        String capital1027Formatted = null;
        String price1032Formatted = null;
        String zdf116Formatted = null;
        String price106Formatted = null;
        String price118Formatted = null;
        String price1029Formatted = null;
        String price1030Formatted = null;
        String amount54Formatted = null;
        String price5Formatted = null;
        String zdf90Formatted = null;
        String zdf86Formatted = null;
        String reportQuarter = null;
        String volume7Formatted = null;
        String lbFormatted = null;

        // 0xf means any of the four input bits is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // The theme comes from the static ThemeUtil.themeHolder. Re-registering slot 0 on each
            // pass keeps this binding listening to whatever field that holder currently
            // references.
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            updateRegistration(0, themeField);
            ThemeColors themeModel = null;
            if (themeField != null) {
                themeModel = themeField.get();
            }
            ObservableField<Goods> goodsField = null;
            if (viewModel != null) {
                goodsField = viewModel.goodsField;
            }
            // With a null view model goodsField stays null, and updateRegistration(1, null) drops
            // any listener left on an earlier view model's field, so stale goods changes stop
            // setting bit 0x2.
            updateRegistration(1, goodsField);
            // 0x9 covers a theme change (0x1) or a full refresh (0x8). Example: a theme switch
            // gives dirtyFlags 0x1; 0x1 & 0x9 is 0x1, so the colors reload, while 0x1 & 0xe is 0,
            // so the text is not reformatted.
            if ((dirtyFlags & 0x9L) != 0) {
                int backgroundRes = 0;
                // Without a theme model, titleColor and lineColor stay 0 and backgroundRes 0 is
                // passed to ThemeUtil.getDrawble; the ColorUtils calls still receive the null
                // model.
                if (themeModel != null) {
                    titleColor = themeModel.l4Color;
                    lineColor = themeModel.l2Color;
                    backgroundRes = themeModel.shapeBottomLeftRound;
                }
                normalColor = ColorUtils.getNormalColor(themeModel);
                greenColor = ColorUtils.getGreenColor(themeModel);
                redColor = ColorUtils.getRedColor(themeModel);
                backgroundDrawable = ThemeUtil.getDrawble(backgroundRes);
            }
            // Goods is read even when only the theme changed, because the per-value colors below
            // need both the theme and the goods.
            Goods goods = null;
            if (goodsField != null) {
                goods = goodsField.get();
            }
            // 0xe covers the goods field (0x2), the handicap (0x4) or a full refresh (0x8).
            long flag = dirtyFlags & 0xeL;
            if (flag != 0) {
                // Each formatter gets the Goods, possibly null, and an integer. For several views
                // the same integer also goes to the color call below for that view; for example,
                // 1032 goes to both formatPrice and getColorByPoM for mPrice1032Text.
                price4Formatted = DataUtils.formatPrice(goods, 4);
                capital1028Formatted = DataUtils.formatCapital(goods, 1028);
                price3Formatted = DataUtils.formatPrice(goods, 3);
                volumeMinus19Formatted = DataUtils.formatVolume(goods, -19);
                sjlFormatted = DataUtils.formatSJL(goods, 93);
                zdf98Formatted = DataUtils.formatZDF(goods, 98);
                volume10Formatted = DataUtils.formatVolume(goods, 10);
                amount53Formatted = DataUtils.formatAmount(goods, 53);
                amount8Formatted = DataUtils.formatAmount(goods, 8);
                price142Formatted = DataUtils.formatPrice(goods, 142);
                sylFormatted = DataUtils.formatSYL(goods, 15);
                capital1027Formatted = DataUtils.formatCapital(goods, 1027);
                price1032Formatted = DataUtils.formatPrice(goods, 1032);
                zdf116Formatted = DataUtils.formatZDF(goods, 116);
                price106Formatted = DataUtils.formatPrice(goods, 106);
                price118Formatted = DataUtils.formatPrice(goods, 118);
                price1029Formatted = DataUtils.formatPrice(goods, 1029);
                price1030Formatted = DataUtils.formatPrice(goods, 1030);
                amount54Formatted = DataUtils.formatAmount(goods, 54);
                price5Formatted = DataUtils.formatPrice(goods, 5);
                zdf90Formatted = DataUtils.formatZDF(goods, 90);
                zdf86Formatted = DataUtils.formatZDF(goods, 86);
                reportQuarter = DataUtils.formatReportQuarter(goods);
                volume7Formatted = DataUtils.formatVolume(goods, 7);
                // formatLB receives the raw value from getValue(94) rather than the Goods, and it
                // gets null when there is no Goods.
                String lbValue = goods != null ? goods.getValue(94) : null;
                boolean reportQuarterEmpty = TextUtils.isEmpty(reportQuarter);
                lbFormatted = DataUtils.formatLB(lbValue);
                // Records in the local snapshot which visibility branch was taken: 0x20 for an
                // empty report quarter, 0x10 otherwise.
                if (flag != 0) {
                    dirtyFlags |= reportQuarterEmpty ? 0x20L : 0x10L;
                }
                // the report quarter view is hidden when there is nothing to show
                reportQuarterVisibility = reportQuarterEmpty ? View.GONE : View.VISIBLE;
            }
            // Recomputed on every pass that enters this block, whichever bit caused it, since a
            // change to the theme, the goods or the view model can each alter these colors.
            poMColor116 = ColorUtils.getColorByPoM(themeModel, goods, 116);
            poMColor1032 = ColorUtils.getColorByPoM(themeModel, goods, 1032);
            lastCloseColor118 = ColorUtils.getColorByLastClose(themeModel, goods, 118);
            lastCloseColor5 = ColorUtils.getColorByLastClose(themeModel, goods, 5);
            poMColor142 = ColorUtils.getColorByPoM(themeModel, goods, 142);
            poMColor86 = ColorUtils.getColorByPoM(themeModel, goods, 86);
            lastCloseColor4 = ColorUtils.getColorByLastClose(themeModel, goods, 4);
            lastCloseColor3 = ColorUtils.getColorByLastClose(themeModel, goods, 3);
            poMColor93 = ColorUtils.getColorByPoM(themeModel, goods, 93);
        }

        // Theme group. The root gets the background drawable, and every label takes titleColor.
        // mPrice1029Text and mVolumeMinus19Text take redColor, mPrice1030Text and mVolume10Text
        // take greenColor, and the other value views set here take normalColor.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mRootLayout, backgroundDrawable);
            this.mPrice3Label.setTextColor(titleColor);
            this.mPrice5Label.setTextColor(titleColor);
            this.mPrice1029Label.setTextColor(titleColor);
            this.mPrice1029Text.setTextColor(redColor);
            this.mPrice1030Label.setTextColor(titleColor);
            this.mPrice1030Text.setTextColor(greenColor);
            this.mZdf98Label.setTextColor(titleColor);
            this.mZdf98Text.setTextColor(normalColor);
            this.mLbLabel.setTextColor(titleColor);
            this.mLbText.setTextColor(normalColor);
            // The separators are painted with lineColor, turned into a drawable by
            // Converters.convertColorToDrawable.
            ViewBindingAdapter.setBackground(this.mSeparatorTop, Converters.convertColorToDrawable(lineColor));
            this.mZdf86Label.setTextColor(titleColor);
            this.mZdf116Label.setTextColor(titleColor);
            this.mVolume7Label.setTextColor(titleColor);
            this.mVolume7Text.setTextColor(normalColor);
            this.mAmount8Label.setTextColor(titleColor);
            this.mAmount8Text.setTextColor(normalColor);
            this.mPrice106Label.setTextColor(titleColor);
            this.mVolumeMinus19Label.setTextColor(titleColor);
            this.mVolumeMinus19Text.setTextColor(redColor);
            this.mVolume10Label.setTextColor(titleColor);
            this.mVolume10Text.setTextColor(greenColor);
            ViewBindingAdapter.setBackground(this.mSeparatorBottom, Converters.convertColorToDrawable(lineColor));
            this.mSylLabel.setTextColor(titleColor);
            this.mSylText.setTextColor(normalColor);
            this.mPrice1032Label.setTextColor(titleColor);
            this.mPrice106Text.setTextColor(normalColor);
            this.mSjlLabel.setTextColor(titleColor);
            this.mPrice142Label.setTextColor(titleColor);
            this.mCapital1028Label.setTextColor(titleColor);
            this.mCapital1028Text.setTextColor(normalColor);
            this.mAmount53Label.setTextColor(titleColor);
            this.mAmount53Text.setTextColor(normalColor);
            this.mPrice118Label.setTextColor(titleColor);
            this.mAmount54Label.setTextColor(titleColor);
            this.mAmount54Text.setTextColor(normalColor);
            this.mZdf90Label.setTextColor(titleColor);
            this.mZdf90Text.setTextColor(normalColor);
            this.mPrice4Label.setTextColor(titleColor);
            this.capital1027Label.setTextColor(titleColor);
            this.capital1027Text.setTextColor(normalColor);
        }
        // Text group: every value view gets its formatted string, and a null string from a
        // formatter is passed straight to setText.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mPrice4Text, price4Formatted);
            TextViewBindingAdapter.setText(this.mPrice5Text, price5Formatted);
            TextViewBindingAdapter.setText(this.mPrice1029Text, price1029Formatted);
            TextViewBindingAdapter.setText(this.mPrice1030Text, price1030Formatted);
            TextViewBindingAdapter.setText(this.mZdf98Text, zdf98Formatted);
            TextViewBindingAdapter.setText(this.mPrice3Text, price3Formatted);
            TextViewBindingAdapter.setText(this.mLbText, lbFormatted);
            TextViewBindingAdapter.setText(this.mZdf86Text, zdf86Formatted);
            TextViewBindingAdapter.setText(this.mZdf116Text, zdf116Formatted);
            TextViewBindingAdapter.setText(this.mVolume7Text, volume7Formatted);
            TextViewBindingAdapter.setText(this.mAmount8Text, amount8Formatted);
            TextViewBindingAdapter.setText(this.mVolumeMinus19Text, volumeMinus19Formatted);
            TextViewBindingAdapter.setText(this.mVolume10Text, volume10Formatted);
            TextViewBindingAdapter.setText(this.mSylText, sylFormatted);
            TextViewBindingAdapter.setText(this.mPrice1032Text, price1032Formatted);
            TextViewBindingAdapter.setText(this.mReportQuarterText, reportQuarter);
            // Visibility is set together with the text, so an empty report quarter is both blank
            // and GONE and takes no space in the layout.
            this.mReportQuarterText.setVisibility(reportQuarterVisibility);
            TextViewBindingAdapter.setText(this.mPrice106Text, price106Formatted);
            TextViewBindingAdapter.setText(this.mSjlText, sjlFormatted);
            TextViewBindingAdapter.setText(this.mPrice142Text, price142Formatted);
            TextViewBindingAdapter.setText(this.mCapital1028Text, capital1028Formatted);
            TextViewBindingAdapter.setText(this.mAmount53Text, amount53Formatted);
            TextViewBindingAdapter.setText(this.mAmount54Text, amount54Formatted);
            TextViewBindingAdapter.setText(this.mPrice118Text, price118Formatted);
            TextViewBindingAdapter.setText(this.mZdf90Text, zdf90Formatted);
            TextViewBindingAdapter.setText(this.capital1027Text, capital1027Formatted);
        }
        // Per-value color group, run for any input bit. None of these views gets a color in the
        // theme group. mPrice3Text, mPrice4Text, mPrice5Text and mPrice118Text use
        // getColorByLastClose, the rest use getColorByPoM, and mReportQuarterText shares
        // poMColor1032 with mPrice1032Text.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mPrice4Text.setTextColor(lastCloseColor4);
            this.mPrice5Text.setTextColor(lastCloseColor5);
            this.mPrice3Text.setTextColor(lastCloseColor3);
            this.mZdf86Text.setTextColor(poMColor86);
            this.mZdf116Text.setTextColor(poMColor116);
            this.mPrice1032Text.setTextColor(poMColor1032);
            this.mReportQuarterText.setTextColor(poMColor1032);
            this.mSjlText.setTextColor(poMColor93);
            this.mPrice142Text.setTextColor(poMColor142);
            this.mPrice118Text.setTextColor(lastCloseColor118);
        }
    }
}
