/*
 * Binds a 56-view quote panel to a PankouViewModel and to the app-wide theme in
 * ThemeUtil.themeHolder, turning goods values into formatted text, text colors, backgrounds and
 * one visibility. Changes come in through setHandicapData, invalidateAll and two observed fields:
 * the theme holder in slot 0 and the model's goodsField in slot 1. Each of these sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, recomputes only the values whose inputs changed, and writes them to the views. Observer
 * registrations are refreshed on each pass that has work, so replacing the model or its goods
 * field moves the listener to the new object.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class ActivityXsbHandicapBindingImpl extends ActivityXsbHandicapBinding  {

    /**
     * Both static tables stay null, so mapBindings finds every view through the binding tags in
     * the layout rather than through included layouts or a separate table of view ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending work, guarded by this object's monitor: 0x1 means the theme field changed, 0x2 the
     * goods field changed, 0x4 a new model was set, and 0x8 asks for a full refresh.
     * executeBindings tests these with masks such as 0x9 (theme or full) and 0xe (goods, model or
     * full). The field starts as all ones, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view stored at index N of the bindings array, so the number in
     * the name is its slot in mapBindings' result.
     */
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView13;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView15;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView16;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView17;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView18;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView19;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView20;
    /**
     * A plain View whose only binding is its background, filled from the theme's divider color;
     * mboundView38 is handled the same way.
     */
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView22;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView23;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView24;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView25;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView26;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView27;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView28;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView29;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView30;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView31;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView32;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView33;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView34;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView35;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView36;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView37;
    @NonNull
    private final android.view.View mboundView38;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView39;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView40;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView41;
    /**
     * Plain TextViews rather than auto-shrinking ones; both take their text color from the
     * getColorByPoM result for code 1032, and mboundView43 also has its visibility bound.
     */
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView44;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView45;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView46;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView47;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView48;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView49;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView50;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView51;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView52;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView53;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView54;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView55;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView9;

    /**
     * mapBindings walks the inflated tree under root and returns an array with 56 view slots,
     * indices 0 to 55, which the private constructor unpacks into the fields.
     */
    public ActivityXsbHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityXsbHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable slots this binding uses; slot 0 is the
        // theme holder and slot 1 the goods field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, which leaves
        // the tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the data binding library can later return it for
        // that view.
        setRootTag(root);
        // Forces a first pass that writes every view, because no variable or field change has
        // happened yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough here, because bit 0x8 falls inside every
                // mask that executeBindings tests, so every value is recomputed and written.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the pass runs are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work that has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the same variable id that setHandicapData notifies, so this is the by-id route to
        // setting the handicap model.
        if (284 == variableId) {
            setHandicapData((cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, and
            // the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicapData(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel HandicapData) {
        // Only the reference is stored here; the model's goodsField is not observed until the next
        // executeBindings registers it in slot 1.
        this.mHandicap = HandicapData;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xe, so the next pass reformats all text and recolors the
            // goods-dependent views, but it does not recompute the theme colors under mask 0x9.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding as a property source learn that the handicap
        // variable changed, before the rebind is scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the theme holder and
        // 1 for the goods field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHandicapTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapFilterGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeHandicapTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> HandicapTheme, int fieldId) {
        // ObservableField.set notifies with fieldId BR._all, so replacing the theme value lands
        // here and marks bit 0x1. A notification for any other property id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandicapFilterGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> HandicapFilterGoods, int fieldId) {
        // Only replacing the goods value through the field marks bit 0x2. Changes made inside an
        // existing Goods object without calling set are not seen here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A change that arrives while the views
        // are being written sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on a single reference.
        PankouViewModel handicap = mHandicap;
        // Defaults for every derived value. Each value is written to a view only under the same
        // mask that computes it, or a narrower one, so a default never overwrites a view on a pass
        // that skipped its computation.
        int normalColor = 0;
        int labelColor = 0;
        int greenColor = 0;
        int redColor = 0;
        int dividerColor = 0;
        Drawable background = null;
        String priceText4 = null;
        String capitalText1028 = null;
        String priceText3 = null;
        String sjlText93 = null;
        String valueTextNeg23 = null;
        String zdfText98 = null;
        String amountText53 = null;
        String amountText8 = null;
        String sylText15 = null;
        String capitalText1027 = null;
        String valueTextNeg22 = null;
        String priceText1032 = null;
        String priceText106 = null;
        String sylText27 = null;
        String priceText118 = null;
        String priceText1029 = null;
        String priceText1030 = null;
        String amountText54 = null;
        String valueText1002 = null;
        String valueTextNeg21 = null;
        String priceText5 = null;
        String zdfText87 = null;
        String zdfText90 = null;
        String zdfText86 = null;
        String reportQuarterText = null;
        String volumeText7 = null;
        String lbText = null;
        int reportQuarterVisibility = 0;
        int pomColor1032 = 0;
        int lastCloseColor118 = 0;
        int lastCloseColor5 = 0;
        int pomColor86 = 0;
        int lastCloseColor4 = 0;
        int lastCloseColor3 = 0;
        int pomColor93 = 0;
        int pomColor87 = 0;

        // Mask 0xf covers all four input bits, so the registrations and the current theme and
        // goods are refreshed on every pass that has work.
        if ((dirtyFlags & 0xfL) != 0) {
            // The theme holder is a single static field in ThemeUtil, so a theme change made
            // anywhere in the app marks bit 0x1 on this binding.
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // updateRegistration moves the listener when the object in a slot changes and removes
            // it for null. Re-registering on each pass therefore keeps the observed objects in
            // step with the current ones.
            updateRegistration(0, themeHolder);
            ThemeColors themeColors = null;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            ObservableField<Goods> handicapGoods = null;
            // With no model, handicapGoods stays null, slot 1 is unregistered and goods below
            // stays null, so the formatters and color helpers all receive null goods.
            if (handicap != null) {
                handicapGoods = handicap.goodsField;
            }
            updateRegistration(1, handicapGoods);

            // A theme switch sets only 0x1, and 0x1 & 0x9 is nonzero, so this block runs while the
            // text block under 0xe is skipped.
            if ((dirtyFlags & 0x9L) != 0) {
                normalColor = ColorUtils.getNormalColor(themeColors);
                greenColor = ColorUtils.getGreenColor(themeColors);
                redColor = ColorUtils.getRedColor(themeColors);
                int backgroundRes = 0;
                // If the theme holder is empty, labelColor and dividerColor stay 0 and
                // backgroundRes stays 0, which is still passed to getDrawble.
                if (themeColors != null) {
                    labelColor = themeColors.labelColor;
                    backgroundRes = themeColors.handicapBackgroundRes;
                    dividerColor = themeColors.dividerColor;
                }
                background = ThemeUtil.getDrawble(backgroundRes);
            }

            Goods goods = null;
            if (handicapGoods != null) {
                goods = handicapGoods.get();
            }

            // Runs for a goods replacement, a new model or a full refresh. Each call below gets
            // the same goods, possibly null, along with a numeric field code, and the matching
            // block further down writes the returned strings.
            if ((dirtyFlags & 0xeL) != 0) {
                priceText4 = DataUtils.formatPrice(goods, 4);
                capitalText1028 = DataUtils.formatCapital(goods, 1028);
                priceText3 = DataUtils.formatPrice(goods, 3);
                sjlText93 = DataUtils.formatSJL(goods, 93);
                valueTextNeg23 = DataUtils.getValue(goods, -23);
                zdfText98 = DataUtils.formatZDF(goods, 98);
                amountText53 = DataUtils.formatAmount(goods, 53);
                amountText8 = DataUtils.formatAmount(goods, 8);
                sylText15 = DataUtils.formatSYL(goods, 15);
                capitalText1027 = DataUtils.formatCapital(goods, 1027);
                valueTextNeg22 = DataUtils.getValue(goods, -22);
                priceText1032 = DataUtils.formatPrice(goods, 1032);
                priceText106 = DataUtils.formatPrice(goods, 106);
                sylText27 = DataUtils.formatSYL(goods, 27);
                priceText118 = DataUtils.formatPrice(goods, 118);
                priceText1029 = DataUtils.formatPrice(goods, 1029);
                priceText1030 = DataUtils.formatPrice(goods, 1030);
                amountText54 = DataUtils.formatAmount(goods, 54);
                valueText1002 = DataUtils.getValue(goods, 1002);
                valueTextNeg21 = DataUtils.getValue(goods, -21);
                priceText5 = DataUtils.formatPrice(goods, 5);
                zdfText87 = DataUtils.formatZDF(goods, 87);
                zdfText90 = DataUtils.formatZDF(goods, 90);
                zdfText86 = DataUtils.formatZDF(goods, 86);
                reportQuarterText = DataUtils.formatReportQuarter(goods);
                volumeText7 = DataUtils.formatVolume(goods, 7);
                // The value for code 94 is fetched raw here and then formatted separately by
                // formatLB; null is passed through when there are no goods.
                String lbValue = goods != null ? goods.getValue(94) : null;
                // TextUtils.isEmpty treats both null and the empty string as empty, so quarter
                // text of either kind hides the label.
                boolean reportQuarterEmpty = TextUtils.isEmpty(reportQuarterText);
                lbText = DataUtils.formatLB(lbValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= reportQuarterEmpty ? 0x20L : 0x10L;
                }
                // the report quarter label is hidden when there is nothing to show
                reportQuarterVisibility = reportQuarterEmpty ? View.GONE : View.VISIBLE;
            }

            // These colors depend on both the theme and the goods, so they are computed under 0xf
            // rather than under either narrower mask. For example, a theme-only change (0x1) still
            // recolors the price views using the current goods.
            pomColor1032 = ColorUtils.getColorByPoM(themeColors, goods, 1032);
            lastCloseColor118 = ColorUtils.getColorByLastClose(themeColors, goods, 118);
            lastCloseColor5 = ColorUtils.getColorByLastClose(themeColors, goods, 5);
            pomColor86 = ColorUtils.getColorByPoM(themeColors, goods, 86);
            lastCloseColor4 = ColorUtils.getColorByLastClose(themeColors, goods, 4);
            lastCloseColor3 = ColorUtils.getColorByLastClose(themeColors, goods, 3);
            pomColor93 = ColorUtils.getColorByPoM(themeColors, goods, 93);
            pomColor87 = ColorUtils.getColorByPoM(themeColors, goods, 87);
        }

        // Theme-driven writes: labels take labelColor, while the fixed red, green and normal
        // colors go to views whose tint does not depend on goods.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, background);
            this.mboundView1.setTextColor(labelColor);
            this.mboundView11.setTextColor(labelColor);
            this.mboundView13.setTextColor(labelColor);
            this.mboundView14.setTextColor(redColor);
            this.mboundView15.setTextColor(labelColor);
            this.mboundView16.setTextColor(greenColor);
            this.mboundView17.setTextColor(labelColor);
            this.mboundView18.setTextColor(normalColor);
            this.mboundView19.setTextColor(labelColor);
            this.mboundView20.setTextColor(normalColor);
            // convertColorToDrawable wraps the color int in a ColorDrawable, so a plain color can
            // serve as the divider's background.
            ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(dividerColor));
            this.mboundView22.setTextColor(labelColor);
            this.mboundView24.setTextColor(labelColor);
            this.mboundView26.setTextColor(labelColor);
            this.mboundView27.setTextColor(normalColor);
            this.mboundView28.setTextColor(labelColor);
            this.mboundView29.setTextColor(normalColor);
            this.mboundView3.setTextColor(labelColor);
            this.mboundView30.setTextColor(labelColor);
            this.mboundView31.setTextColor(normalColor);
            this.mboundView32.setTextColor(labelColor);
            this.mboundView33.setTextColor(normalColor);
            this.mboundView34.setTextColor(labelColor);
            this.mboundView35.setTextColor(normalColor);
            this.mboundView36.setTextColor(labelColor);
            this.mboundView37.setTextColor(normalColor);
            ViewBindingAdapter.setBackground(this.mboundView38, Converters.convertColorToDrawable(dividerColor));
            this.mboundView39.setTextColor(labelColor);
            this.mboundView4.setTextColor(normalColor);
            this.mboundView40.setTextColor(normalColor);
            this.mboundView41.setTextColor(labelColor);
            this.mboundView44.setTextColor(labelColor);
            this.mboundView45.setTextColor(normalColor);
            this.mboundView46.setTextColor(labelColor);
            this.mboundView48.setTextColor(labelColor);
            this.mboundView49.setTextColor(normalColor);
            this.mboundView5.setTextColor(labelColor);
            this.mboundView50.setTextColor(labelColor);
            this.mboundView51.setTextColor(normalColor);
            this.mboundView52.setTextColor(labelColor);
            this.mboundView53.setTextColor(normalColor);
            this.mboundView54.setTextColor(labelColor);
            this.mboundView55.setTextColor(normalColor);
            this.mboundView7.setTextColor(labelColor);
            this.mboundView8.setTextColor(normalColor);
            this.mboundView9.setTextColor(labelColor);
        }
        // Text writes. mboundView43 gets its text and its visibility together, so both follow the
        // same reportQuarterText.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, priceText4);
            TextViewBindingAdapter.setText(this.mboundView12, priceText5);
            TextViewBindingAdapter.setText(this.mboundView14, priceText1029);
            TextViewBindingAdapter.setText(this.mboundView16, priceText1030);
            TextViewBindingAdapter.setText(this.mboundView18, zdfText98);
            TextViewBindingAdapter.setText(this.mboundView2, priceText3);
            TextViewBindingAdapter.setText(this.mboundView20, lbText);
            TextViewBindingAdapter.setText(this.mboundView23, zdfText86);
            TextViewBindingAdapter.setText(this.mboundView25, zdfText87);
            TextViewBindingAdapter.setText(this.mboundView27, amountText8);
            TextViewBindingAdapter.setText(this.mboundView29, volumeText7);
            TextViewBindingAdapter.setText(this.mboundView31, valueTextNeg21);
            TextViewBindingAdapter.setText(this.mboundView33, valueTextNeg22);
            TextViewBindingAdapter.setText(this.mboundView35, valueTextNeg23);
            TextViewBindingAdapter.setText(this.mboundView37, valueText1002);
            TextViewBindingAdapter.setText(this.mboundView4, priceText106);
            TextViewBindingAdapter.setText(this.mboundView40, sylText15);
            TextViewBindingAdapter.setText(this.mboundView42, priceText1032);
            TextViewBindingAdapter.setText(this.mboundView43, reportQuarterText);
            this.mboundView43.setVisibility(reportQuarterVisibility);
            TextViewBindingAdapter.setText(this.mboundView45, sylText27);
            TextViewBindingAdapter.setText(this.mboundView47, sjlText93);
            TextViewBindingAdapter.setText(this.mboundView49, capitalText1028);
            TextViewBindingAdapter.setText(this.mboundView51, amountText53);
            TextViewBindingAdapter.setText(this.mboundView53, capitalText1027);
            TextViewBindingAdapter.setText(this.mboundView55, amountText54);
            TextViewBindingAdapter.setText(this.mboundView6, priceText118);
            TextViewBindingAdapter.setText(this.mboundView8, zdfText90);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Goods-dependent text colors: views 10, 12, 2 and 6 take getColorByLastClose results,
            // the rest take getColorByPoM results, and 42 and 43 share the result for code 1032.
            this.mboundView10.setTextColor(lastCloseColor4);
            this.mboundView12.setTextColor(lastCloseColor5);
            this.mboundView2.setTextColor(lastCloseColor3);
            this.mboundView23.setTextColor(pomColor86);
            this.mboundView25.setTextColor(pomColor87);
            this.mboundView42.setTextColor(pomColor1032);
            this.mboundView43.setTextColor(pomColor1032);
            this.mboundView47.setTextColor(pomColor93);
            this.mboundView6.setTextColor(lastCloseColor118);
        }
    }
}
