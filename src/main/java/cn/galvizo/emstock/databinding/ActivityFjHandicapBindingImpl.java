/*
 * Binds a 58-view quote panel to a PankouViewModel and to the shared ThemeUtil.theme field,
 * turning the view model's Goods values into formatted texts and up/down colors. setHandicap and
 * changes to the two observed ObservableFields set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and refreshes only the
 * view groups whose bits are set. Theme bits drive the background, divider and label colors,
 * view-model and goods bits drive the texts, and any bit recomputes the value colors, which depend
 * on both theme and goods. The slot numbers registered in executeBindings must match the cases in
 * onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;

/**
 * Each mboundViewN field holds the view that mapBindings placed in slot N of the bindings array,
 * so the number in a name is an array index, not a position on screen. All slots except 0, 21 and
 * 38 are AutoShrinkDigitalTextView instances. Slot 0 is the RelativeLayout root that gets the
 * themed background, and slots 21 and 38 are plain Views whose only binding is a background made
 * from the theme divider color.
 */
public class ActivityFjHandicapBindingImpl extends ActivityFjHandicapBinding  {

    /**
     * Both tables stay null because mapBindings needs neither: the layout has no included layouts
     * to bind and no views collected by id alone.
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
    private final android.widget.RelativeLayout mboundView0;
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
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView42;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView43;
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
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView56;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView57;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView9;

    /**
     * mapBindings walks the view tree under root and returns an array of 58 slots. The private
     * constructor reads indices 0 through 57, so this count must grow with any view added to the
     * bound layout. bindingComponent may be null, as its annotation allows, and is passed through
     * unchanged.
     */
    public ActivityFjHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityFjHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding can watch at once.
        // Slot 0 holds ThemeUtil.theme and slot 1 holds the view model's goods field; these are
        // the same slot numbers used by updateRegistration in executeBindings and by the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag after each cast removes the marker mapBindings used to find the view;
        // every view below repeats the same cast-then-clear pair.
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
        this.mboundView42 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[43];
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
        this.mboundView56 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later. It
        // runs after all fields are assigned and before the first bind is requested.
        setRootTag(root);
        // Without this call nothing would be bound until setHandicap ran or an observed field
        // changed. It sets the full-rebind flag 0x8 and asks for a pass, so the theme colors and
        // background are applied even if no view model is ever set. In that case the texts get
        // whatever the DataUtils formatters return for a null Goods.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it in drops any bits already pending, which
                // loses nothing, because bit 3 falls inside every mask executeBindings tests (0xf,
                // 0xe, 0x9 and 0xc). For example, pending 0x1 becomes 0x8, and 0x8 & 0x9 is still
                // nonzero, so the theme is reapplied along with everything else.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports true from construction until
            // executeBindings first clears it, and again whenever setHandicap or an observed field
            // change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for any id other than 284 tells the caller that this layout does not
        // declare that variable; nothing is changed in that case.
        boolean variableSet = true;
        // 284 is the BR id of the handicap variable
        if (284 == variableId) {
            // A null value is passed on to setHandicap as is, while an object of any type other
            // than PankouViewModel makes the cast throw ClassCastException.
            setHandicap((cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicap(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap) {
        // The new view model is stored before the flag is set, so a pass that picks up bit 0x4
        // reads this value. The old model's goods field stays registered until that pass
        // re-registers slot 1.
        this.viewModel = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding are told that property 284 changed, and requestRebind then
        // schedules executeBindings. Several calls before that pass only OR the same bit, so the
        // pass binds the last view model stored.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for ThemeUtil.theme and 1 for
        // the goods field. The casts rely on those slots holding only those types. A true result
        // is what makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeUtilTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        // Only slots 0 and 1 are registered in executeBindings; any other id returns false and
        // schedules nothing.
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole ThemeColors field is reported changed (BR._all), which is
     * what ObservableField.set reports. For any other fieldId it returns false and leaves the
     * flags alone, so the views keep their old theme.
     */
    private boolean onChangeThemeUtilTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the goods field in slot 1, setting bit 0x2. That bit refreshes the
     * texts and value colors but not the theme colors, so label views keep their current color.
     */
    private boolean onChangeHandicapGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> handicapGoods, int fieldId) {
        // 0 is BR._all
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
        // The flags are copied and cleared together under the lock. A setHandicap call or field
        // change that lands while this pass runs therefore sets fresh bits and requests another
        // pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once into a local so the whole pass uses one model even if setHandicap
        // replaces it meanwhile.
        cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel handicap = viewModel;
        // 0xe selects bits 1 to 3 (goods, view model, full rebind). A theme-only change
        // (dirtyFlags 0x1) gives 0x1 & 0xe = 0, so no formatter runs and no text is reset.
        long textDirtyFlags = 0xeL & dirtyFlags;
        // The date format is fetched only when the texts will be rebuilt; otherwise it stays null,
        // and it is read only inside the text block.
        java.text.SimpleDateFormat infoDateFormat = textDirtyFlags != 0 ? DateUtils.mFormatDayY_M_D : null;
        // 0xf covers all four bits, so any pending change enters the block that reads the theme
        // and goods.
        long anyDirtyFlags = 0xfL & dirtyFlags;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilThemeGet = null;
        // Stays 0 when there is no view model. The goods are then null as well, so field 0 reaches
        // only the formatter and color helpers alongside a null Goods, never Goods.getValue.
        int handicapRatioField = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> handicapGoods = null;
        cn.galvizo.acg.share.model.Goods handicapGoodsGet = null;
        int themeNormalColor = 0;
        int themeGreenColor = 0;
        int themeRedColor = 0;
        int themeLabelTextColor = 0;
        int themeDividerColor = 0;
        int themeBackgroundResId = 0;
        android.graphics.drawable.Drawable themeBackground = null;
        java.lang.String handicapFormatPrice4 = null;
        java.lang.String handicapFormatAB1004 = null;
        java.lang.String handicapFormatPrice3 = null;
        java.lang.String handicapFormatZDF138 = null;
        java.lang.String handicapFormatAmount8 = null;
        java.lang.String handicapFormatPrice106 = null;
        java.lang.String handicapFormatDivide1033 = null;
        java.lang.String handicapFormatZDFMinus8 = null;
        java.lang.String handicapFormatRatio1006 = null;
        java.lang.String handicapFormatPrice1029 = null;
        java.lang.String handicapFormatZDF130 = null;
        java.lang.String handicapFormatZDF131 = null;
        java.lang.String handicapFormatPrice1030 = null;
        java.lang.String handicapFormatRatio19 = null;
        java.lang.String handicapValue127 = null;
        java.lang.String handicapFormatZDF139 = null;
        java.lang.String handicapFormatFundSize126 = null;
        java.lang.String handicapValue129 = null;
        java.lang.String handicapFormatPrice5 = null;
        java.lang.String handicapFormatRatio1007 = null;
        java.lang.String handicapFormatDivide1008 = null;
        java.lang.String handicapFormatVolume7 = null;
        java.lang.String handicapInfoDate = null;
        java.lang.String handicapFormatRatio = null;
        int handicapColorLastClose5 = 0;
        int handicapColorPoM138 = 0;
        int handicapColorPoM19 = 0;
        int handicapColorPoM139 = 0;
        int handicapColorLastClose4 = 0;
        int handicapColorPoMMinus8 = 0;
        int handicapColorLastClose3 = 0;
        int handicapColorPoMRatio = 0;
        int handicapColorPoM131 = 0;
        int handicapColorPoM130 = 0;
        java.lang.String handicapRatioTitle = null;

        if (anyDirtyFlags != 0) {
                // read ThemeUtil.theme
                themeUtilTheme = ThemeUtil.theme;
                // ThemeUtil.theme is re-registered on every pass that has any bit set, so slot 0
                // follows whichever field object is current. If that field is null,
                // themeUtilThemeGet stays null.
                updateRegistration(0, themeUtilTheme);
                if (themeUtilTheme != null) {
                    themeUtilThemeGet = themeUtilTheme.get();
                }

                // Both the ratio field id and the goods field come from the view model; with a
                // null view model they stay 0 and null.
                if (handicap != null) {
                    handicapRatioField = handicap.getRateFieldId();
                    handicapGoods = handicap.goodsField;
                }
                // Registering slot 1 even when handicapGoods is null replaces the listener on a
                // previous view model's goods field. After setHandicap, only the new model's goods
                // changes set bit 0x2.
                updateRegistration(1, handicapGoods);

                // theme changed or full rebind
                if ((dirtyFlags & 0x9L) != 0) {
                    // ColorUtils receives the theme even when it is null, so these three colors
                    // are computed before the null check. The label, divider and background values
                    // need a non-null theme and otherwise stay 0.
                    themeNormalColor = ColorUtils.getNormalColor(themeUtilThemeGet);
                    themeGreenColor = ColorUtils.getGreenColor(themeUtilThemeGet);
                    themeRedColor = ColorUtils.getRedColor(themeUtilThemeGet);
                    if (themeUtilThemeGet != null) {
                        themeLabelTextColor = themeUtilThemeGet.labelTextColor;
                        themeDividerColor = themeUtilThemeGet.dividerColor;
                        themeBackgroundResId = themeUtilThemeGet.backgroundResId;
                    }
                    // getDrawble is called even with resource id 0, which is the value it gets
                    // when no theme is set.
                    themeBackground = ThemeUtil.getDrawble(themeBackgroundResId);
                }

                // A null goods field leaves handicapGoodsGet null. Every DataUtils and ColorUtils
                // call below still runs and receives that null, rather than being skipped.
                if (handicapGoods != null) {
                    handicapGoodsGet = handicapGoods.get();
                }

                if (textDirtyFlags != 0) {
                    // Each formatter takes the Goods and a numeric field id and returns the string
                    // for one view. The number in a local's name is the id passed here, and the
                    // setText block below pairs each string with its view; for example, the result
                    // for field 1029 goes to mboundView10.
                    handicapFormatPrice4 = DataUtils.formatPrice(handicapGoodsGet, 4);
                    handicapFormatAB1004 = DataUtils.formatAB(handicapGoodsGet, 1004);
                    handicapFormatPrice3 = DataUtils.formatPrice(handicapGoodsGet, 3);
                    handicapFormatZDF138 = DataUtils.formatZDF(handicapGoodsGet, 138);
                    handicapFormatAmount8 = DataUtils.formatAmount(handicapGoodsGet, 8);
                    handicapFormatPrice106 = DataUtils.formatPrice(handicapGoodsGet, 106);
                    handicapFormatDivide1033 = DataUtils.formatValueDivide10000(handicapGoodsGet, 1033);
                    handicapFormatZDFMinus8 = DataUtils.formatZDF(handicapGoodsGet, -8);
                    handicapFormatRatio1006 = DataUtils.formatValueRatio(handicapGoodsGet, 1006);
                    handicapFormatPrice1029 = DataUtils.formatPrice(handicapGoodsGet, 1029);
                    handicapFormatZDF130 = DataUtils.formatZDF(handicapGoodsGet, 130);
                    handicapFormatZDF131 = DataUtils.formatZDF(handicapGoodsGet, 131);
                    handicapFormatPrice1030 = DataUtils.formatPrice(handicapGoodsGet, 1030);
                    handicapFormatRatio19 = DataUtils.formatValueRatio(handicapGoodsGet, 19);
                    handicapValue127 = DataUtils.getValue(handicapGoodsGet, 127);
                    handicapFormatZDF139 = DataUtils.formatZDF(handicapGoodsGet, 139);
                    handicapFormatFundSize126 = DataUtils.formatFundSize(handicapGoodsGet, 126);
                    handicapValue129 = DataUtils.getValue(handicapGoodsGet, 129);
                    handicapFormatPrice5 = DataUtils.formatPrice(handicapGoodsGet, 5);
                    handicapFormatRatio1007 = DataUtils.formatValueRatio(handicapGoodsGet, 1007);
                    handicapFormatDivide1008 = DataUtils.formatValueDivide10000(handicapGoodsGet, 1008);
                    handicapFormatVolume7 = DataUtils.formatVolume(handicapGoodsGet, 7);
                    // Field 128 and the view model's ratio field are read straight from Goods, so
                    // they sit behind the null check. Both stay null for a null Goods and are then
                    // handed to the formatters as null strings.
                    java.lang.String handicapGoodsValue128 = null;
                    java.lang.String handicapGoodsRatioValue = null;
                    if (handicapGoodsGet != null) {
                        handicapGoodsValue128 = handicapGoodsGet.getValue(128);
                        handicapGoodsRatioValue = handicapGoodsGet.getValue(handicapRatioField);
                    }
                    // The date string is built from field 128 with the day format fetched above,
                    // and it is shown in mboundView45.
                    handicapInfoDate = DateUtils.formatInfoDate(infoDateFormat, handicapGoodsValue128);
                    // The ratio value, chosen by the view model's getRateFieldId, is shown in
                    // mboundView20, while its label from getRateLabel goes to mboundView19.
                    handicapFormatRatio = DataUtils.formatValueRatio(handicapGoodsRatioValue);
                }

                // These value colors depend on both theme and goods, so unlike the texts they are
                // recomputed whenever any bit is set. A theme-only change (0x1) therefore still
                // recolors these views while their texts stay as they are. Three use
                // getColorByLastClose and seven use getColorByPoM, each with the same field id as
                // the text it colors.
                handicapColorLastClose5 = ColorUtils.getColorByLastClose(themeUtilThemeGet, handicapGoodsGet, 5);
                handicapColorPoM138 = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, 138);
                handicapColorPoM19 = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, 19);
                handicapColorPoM139 = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, 139);
                handicapColorLastClose4 = ColorUtils.getColorByLastClose(themeUtilThemeGet, handicapGoodsGet, 4);
                handicapColorPoMMinus8 = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, -8);
                handicapColorLastClose3 = ColorUtils.getColorByLastClose(themeUtilThemeGet, handicapGoodsGet, 3);
                handicapColorPoMRatio = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, handicapRatioField);
                handicapColorPoM131 = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, 131);
                handicapColorPoM130 = ColorUtils.getColorByPoM(themeUtilThemeGet, handicapGoodsGet, 130);

                // The label needs only the view model, so it is read when bit 0x4 or 0x8 is set
                // (mask 0xc). With a null view model it stays null, and mboundView19 gets null
                // text.
                if ((dirtyFlags & 0xcL) != 0 && handicap != null) {
                    handicapRatioTitle = handicap.getRateLabel();
                }
        }
        // Applied under the same mask 0x9 that computed these values, so the views never receive
        // the default 0 and null left by a skipped computation.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, themeBackground);
            this.mboundView1.setTextColor(themeLabelTextColor);
            this.mboundView10.setTextColor(themeRedColor);
            this.mboundView11.setTextColor(themeLabelTextColor);
            this.mboundView12.setTextColor(themeGreenColor);
            this.mboundView13.setTextColor(themeLabelTextColor);
            this.mboundView14.setTextColor(themeNormalColor);
            this.mboundView15.setTextColor(themeLabelTextColor);
            this.mboundView16.setTextColor(themeNormalColor);
            this.mboundView17.setTextColor(themeLabelTextColor);
            this.mboundView18.setTextColor(themeNormalColor);
            this.mboundView19.setTextColor(themeLabelTextColor);
            // The dividers 21 and 38 get a drawable made from the divider color instead of a text
            // color.
            ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView22.setTextColor(themeLabelTextColor);
            this.mboundView23.setTextColor(themeNormalColor);
            this.mboundView24.setTextColor(themeLabelTextColor);
            this.mboundView25.setTextColor(themeLabelTextColor);
            this.mboundView27.setTextColor(themeLabelTextColor);
            this.mboundView28.setTextColor(themeLabelTextColor);
            this.mboundView3.setTextColor(themeLabelTextColor);
            this.mboundView30.setTextColor(themeLabelTextColor);
            this.mboundView31.setTextColor(themeLabelTextColor);
            this.mboundView32.setTextColor(themeNormalColor);
            this.mboundView33.setTextColor(themeLabelTextColor);
            this.mboundView34.setTextColor(themeLabelTextColor);
            this.mboundView35.setTextColor(themeNormalColor);
            this.mboundView36.setTextColor(themeLabelTextColor);
            this.mboundView37.setTextColor(themeNormalColor);
            ViewBindingAdapter.setBackground(this.mboundView38, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView39.setTextColor(themeLabelTextColor);
            this.mboundView4.setTextColor(themeNormalColor);
            this.mboundView40.setTextColor(themeNormalColor);
            this.mboundView41.setTextColor(themeLabelTextColor);
            this.mboundView42.setTextColor(themeNormalColor);
            this.mboundView43.setTextColor(themeLabelTextColor);
            this.mboundView44.setTextColor(themeLabelTextColor);
            this.mboundView45.setTextColor(themeNormalColor);
            this.mboundView46.setTextColor(themeLabelTextColor);
            this.mboundView47.setTextColor(themeLabelTextColor);
            this.mboundView48.setTextColor(themeNormalColor);
            this.mboundView49.setTextColor(themeLabelTextColor);
            this.mboundView5.setTextColor(themeLabelTextColor);
            this.mboundView50.setTextColor(themeLabelTextColor);
            this.mboundView52.setTextColor(themeLabelTextColor);
            this.mboundView54.setTextColor(themeLabelTextColor);
            this.mboundView56.setTextColor(themeLabelTextColor);
            this.mboundView7.setTextColor(themeLabelTextColor);
            this.mboundView9.setTextColor(themeLabelTextColor);
        }
        // The 24 value views are updated together, each with a string computed under the same 0xe
        // mask, so none receives a stale null from a skipped block.
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, handicapFormatPrice1029);
            TextViewBindingAdapter.setText(this.mboundView12, handicapFormatPrice1030);
            TextViewBindingAdapter.setText(this.mboundView14, handicapFormatVolume7);
            TextViewBindingAdapter.setText(this.mboundView16, handicapFormatDivide1033);
            TextViewBindingAdapter.setText(this.mboundView18, handicapFormatAmount8);
            TextViewBindingAdapter.setText(this.mboundView2, handicapFormatPrice3);
            TextViewBindingAdapter.setText(this.mboundView20, handicapFormatRatio);
            TextViewBindingAdapter.setText(this.mboundView23, handicapFormatDivide1008);
            TextViewBindingAdapter.setText(this.mboundView26, handicapFormatRatio19);
            TextViewBindingAdapter.setText(this.mboundView29, handicapFormatZDFMinus8);
            TextViewBindingAdapter.setText(this.mboundView32, handicapFormatAB1004);
            TextViewBindingAdapter.setText(this.mboundView35, handicapFormatRatio1006);
            TextViewBindingAdapter.setText(this.mboundView37, handicapFormatRatio1007);
            TextViewBindingAdapter.setText(this.mboundView4, handicapFormatPrice106);
            TextViewBindingAdapter.setText(this.mboundView40, handicapFormatFundSize126);
            TextViewBindingAdapter.setText(this.mboundView42, handicapValue127);
            TextViewBindingAdapter.setText(this.mboundView45, handicapInfoDate);
            TextViewBindingAdapter.setText(this.mboundView48, handicapValue129);
            TextViewBindingAdapter.setText(this.mboundView51, handicapFormatZDF130);
            TextViewBindingAdapter.setText(this.mboundView53, handicapFormatZDF131);
            TextViewBindingAdapter.setText(this.mboundView55, handicapFormatZDF138);
            TextViewBindingAdapter.setText(this.mboundView57, handicapFormatZDF139);
            TextViewBindingAdapter.setText(this.mboundView6, handicapFormatPrice4);
            TextViewBindingAdapter.setText(this.mboundView8, handicapFormatPrice5);
        }
        // Kept apart from the text block because a goods-only change (0x2 & 0xc = 0) must leave
        // the label untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, handicapRatioTitle);
        }
        // These ten views get their color only here, never from the theme block, so a theme switch
        // reaches them through the recomputed value colors.
        if (anyDirtyFlags != 0) {
            this.mboundView2.setTextColor(handicapColorLastClose3);
            this.mboundView20.setTextColor(handicapColorPoMRatio);
            this.mboundView26.setTextColor(handicapColorPoM19);
            this.mboundView29.setTextColor(handicapColorPoMMinus8);
            this.mboundView51.setTextColor(handicapColorPoM130);
            this.mboundView53.setTextColor(handicapColorPoM131);
            this.mboundView55.setTextColor(handicapColorPoM138);
            this.mboundView57.setTextColor(handicapColorPoM139);
            this.mboundView6.setTextColor(handicapColorLastClose4);
            this.mboundView8.setTextColor(handicapColorLastClose5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): handicap.goods
        flag 2 (0x4L): handicap
        flag 3 (0x8L): null
    flag mapping end*/
}
