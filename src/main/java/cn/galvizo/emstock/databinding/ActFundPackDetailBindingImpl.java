/*
 * Binds a tree of 153 mapped views to a FundPackDetailHelper view model and to the shared
 * ThemeUtil.theme colors, with the 64-bit mDirtyFlags word as the state that joins the parts.
 * setViewModel, invalidateAll and the onFieldChange handlers only set bits and request a rebind.
 * executeBindings then takes a snapshot of the bits, reads only the observables whose bits are
 * set, re-registers a listener on each, and turns their values into strings, visibility flags and
 * colors. It writes only the view groups whose masks match. Eight included
 * ItemFundPackDetailHoldPercentsBinding children get hold-percent items and are invalidated,
 * queried, given the lifecycle owner and executed together with this binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.detail.FundPackChartYieldItem;
import cn.galvizo.acg.act.fund.pack.detail.FundPackDetailHelper;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioAssetsInfo;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioBaseModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioLatestTradeModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioRiskModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioYieldModel;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.TriangleView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;

import java.util.List;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;

public class ActFundPackDetailBindingImpl extends ActFundPackDetailBinding {
    /**
     * Layout-include table for mapBindings: view slot 109 hosts five copies of
     * item_fund_pack_detail_hold_percents at slots 136 to 140, and slot 110 hosts three more at
     * 141 to 143. mapBindings creates child bindings in those slots instead of plain views, which
     * is why the constructor casts them to ItemFundPackDetailHoldPercentsBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps nine view ids to slots 144 to 152 so mapBindings can place views that have an id but no
     * binding expression. None of these slots gets a private field here; the private constructor
     * passes them to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bit set. Bits 0 to 23 match the observable slots handled by onFieldChange, bit
     * 24 (0x1000000) marks a new view model and bit 25 (0x2000000) a full invalidation. It starts
     * at -1L, but the constructor's invalidateAll replaces that with bit 25 alone. Bits above 25
     * are only ever ORed into executeBindings' local copy, never stored here. Every read and write
     * of this field is done under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView100;
    /**
     * Holds the formatted volatility "mine" value, and mboundView102 holds the matching "hS300"
     * value; both are rewritten whenever slot 14 or the view model changes.
     */
    @NonNull
    private final DigitalTextView mboundView101;
    @NonNull
    private final DigitalTextView mboundView102;
    @NonNull
    private final View mboundView103;
    @NonNull
    private final TextView mboundView104;
    @NonNull
    private final View mboundView106;
    @NonNull
    private final RelativeLayout mboundView107;
    /**
     * Container of the five included rows in slots 136 to 140; it is visible only while the hold
     * index is 0.
     */
    @NonNull
    private final LinearLayout mboundView109;
    /**
     * First of eight included hold-percent row bindings. executeBindings gives slots 136 to 143
     * items 0 to 7 of the hold-percent list in that order. getFromList yields null past the end of
     * the list, so with a list of three items, rows 139 to 143 receive a null item.
     */
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView136;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView137;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView138;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView139;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView140;
    /**
     * Receives the follow-state drawable. Its Context is also the one used to resolve the two
     * follow drawables, so the icons are resolved against this view's theme.
     */
    @NonNull
    private final ImageView mboundView11;
    /**
     * Container of the three included rows in slots 141 to 143; it is visible only while the hold
     * index is exactly 1.
     */
    @NonNull
    private final LinearLayout mboundView110;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView141;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView142;
    @Nullable
    private final ItemFundPackDetailHoldPercentsBinding mboundView143;
    /**
     * Stroke color follows the hold-tab state: the secondary text color when tab 0 is active, a
     * fixed color constant otherwise. mboundView115 gets the same value.
     */
    @NonNull
    private final TriangleView mboundView112;
    /**
     * mboundView113 and mboundView114 are the two hold-tab labels; the active one gets the primary
     * text color and the other gets the secondary text color.
     */
    @NonNull
    private final DigitalTextView mboundView113;
    @NonNull
    private final DigitalTextView mboundView114;
    @NonNull
    private final TriangleView mboundView115;
    /**
     * Visible only when the hold list is empty and the assets info is null.
     */
    @NonNull
    private final TextView mboundView116;
    /**
     * Visible when the hold list is non-empty according to Util.isNotEmpty.
     */
    @NonNull
    private final LinearLayout mboundView117;
    @NonNull
    private final LinearLayout mboundView118;
    @NonNull
    private final TextView mboundView119;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView120;
    @NonNull
    private final TextView mboundView121;
    @NonNull
    private final View mboundView122;
    @NonNull
    private final DigitalTextView mboundView124;
    @NonNull
    private final View mboundView126;
    @NonNull
    private final LinearLayout mboundView127;
    @NonNull
    private final LinearLayout mboundView128;
    @NonNull
    private final TextView mboundView129;
    @NonNull
    private final TextView mboundView130;
    @NonNull
    private final TextView mboundView132;
    @NonNull
    private final TriangleView mboundView133;
    @NonNull
    private final TextView mboundView134;
    @NonNull
    private final TextView mboundView135;
    /**
     * Parent of the five tag chips; its visibility follows whether the tag list as a whole is
     * non-empty.
     */
    @NonNull
    private final FlexboxLayout mboundView16;
    /**
     * First of five tag chips (mboundView17 to mboundView21). Chip i shows tag i, uses
     * accent-colored text on an accent-derived background, and is shown only when that tag string
     * is non-empty.
     */
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final View mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final View mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final DigitalTextView mboundView27;
    @NonNull
    private final View mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final DigitalTextView mboundView30;
    @NonNull
    private final View mboundView31;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final DigitalTextView mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final DigitalTextView mboundView35;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final DigitalTextView mboundView37;
    @NonNull
    private final View mboundView38;
    @NonNull
    private final LinearLayout mboundView39;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final View mboundView41;
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final TriangleView mboundView45;
    @NonNull
    private final View mboundView46;
    @NonNull
    private final View mboundView47;
    @NonNull
    private final TextView mboundView48;
    @NonNull
    private final View mboundView49;
    /**
     * Shows the public-state icon: a theme's starred icon when the public state equals 1, its lock
     * icon otherwise.
     */
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView50;
    @NonNull
    private final FrameLayout mboundView51;
    /**
     * Background color toggles with the chart-selected flag: the theme's c1Color when selected,
     * its l2Color when not.
     */
    @NonNull
    private final LinearLayout mboundView52;
    @NonNull
    private final View mboundView53;
    @NonNull
    private final TextView mboundView54;
    @NonNull
    private final View mboundView56;
    @NonNull
    private final View mboundView59;
    /**
     * Shows one of two fixed labels chosen by whether the public state equals 1.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView60;
    /**
     * Visible while the helper's loading flag is true.
     */
    @NonNull
    private final ProgressBar mboundView62;
    @NonNull
    private final View mboundView63;
    @NonNull
    private final TextView mboundView64;
    @NonNull
    private final TextView mboundView65;
    @NonNull
    private final View mboundView66;
    @NonNull
    private final LinearLayout mboundView67;
    @NonNull
    private final TextView mboundView68;
    @NonNull
    private final TextView mboundView69;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView70;
    @NonNull
    private final TextView mboundView71;
    /**
     * First of ten yield cells, paired as mboundView72/73, 75/76, 78/79, 81/82 and 84/85. Each
     * pair holds the "mine" and "hS300" values of yield items 0 to 4, and each value's color comes
     * from ColorUtils.getColorByZD applied to that same value.
     */
    @NonNull
    private final DigitalTextView mboundView72;
    @NonNull
    private final DigitalTextView mboundView73;
    @NonNull
    private final TextView mboundView74;
    @NonNull
    private final DigitalTextView mboundView75;
    @NonNull
    private final DigitalTextView mboundView76;
    @NonNull
    private final TextView mboundView77;
    @NonNull
    private final DigitalTextView mboundView78;
    @NonNull
    private final DigitalTextView mboundView79;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView80;
    @NonNull
    private final DigitalTextView mboundView81;
    @NonNull
    private final DigitalTextView mboundView82;
    @NonNull
    private final TextView mboundView83;
    @NonNull
    private final DigitalTextView mboundView84;
    @NonNull
    private final DigitalTextView mboundView85;
    @NonNull
    private final View mboundView86;
    @NonNull
    private final TextView mboundView87;
    @NonNull
    private final TextView mboundView88;
    @NonNull
    private final View mboundView89;
    @NonNull
    private final LinearLayout mboundView90;
    @NonNull
    private final TextView mboundView91;
    @NonNull
    private final TextView mboundView92;
    @NonNull
    private final TextView mboundView93;
    @NonNull
    private final TextView mboundView94;
    /**
     * Holds the Sharpe "mine" text, and mboundView96 the "hS300" text, both formatted with pattern
     * "0.00"; mboundView98 and mboundView99 hold the drawdown pair.
     */
    @NonNull
    private final DigitalTextView mboundView95;
    @NonNull
    private final DigitalTextView mboundView96;
    @NonNull
    private final TextView mboundView97;
    @NonNull
    private final DigitalTextView mboundView98;
    @NonNull
    private final DigitalTextView mboundView99;

    static {
        // Sized for all 153 slots that mapBindings fills, the same count the public constructor
        // passes.
        sIncludes = new ViewDataBinding.IncludedLayouts(153);
        // The String names, slot numbers and layout ids are parallel arrays: position k of each
        // describes the k-th include inside slot 109.
        sIncludes.setIncludes(109, new String[]{"item_fund_pack_detail_hold_percents", "item_fund_pack_detail_hold_percents", "item_fund_pack_detail_hold_percents", "item_fund_pack_detail_hold_percents", "item_fund_pack_detail_hold_percents"}, new int[]{136, 137, 138, 139, 140}, new int[]{cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents, cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents, cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents, cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents, cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents});
        sIncludes.setIncludes(110, new String[]{"item_fund_pack_detail_hold_percents", "item_fund_pack_detail_hold_percents", "item_fund_pack_detail_hold_percents"}, new int[]{141, 142, 143}, new int[]{cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents, cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents, cn.galvizo.emstock.R.layout.item_fund_pack_detail_hold_percents});
        // Views listed here are located by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_speakControl, 144);
        sViewsWithIds.put(2131296473, 145);
        sViewsWithIds.put(2131296461, 146);
        sViewsWithIds.put(2131298194, 147);
        sViewsWithIds.put(R.id.suoleiimg, 148);
        sViewsWithIds.put(R.id.clamp, 149);
        sViewsWithIds.put(R.id.chronometer, 150);
        sViewsWithIds.put(2131298293, 151);
        sViewsWithIds.put(2131298294, 152);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 153-slot array. Includes are
     * created as child bindings from sIncludes, and id-only views are found through sViewsWithIds.
     */
    public ActFundPackDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 153, sIncludes, sViewsWithIds));
    }

    /**
     * The 24 passed to super is the number of local observable slots. It must match the cases 0 to
     * 23 in onFieldChange and the slot numbers used with updateRegistration in executeBindings.
     * The remaining arguments become the superclass's named view fields, picked from the mapped
     * array by slot number.
     */
    private ActFundPackDetailBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 24, (TextView) objects[9], (TextView) objects[125], (LinearLayout) objects[146], (LinearLayout) objects[145], (TextView) objects[105], (LinearLayout) objects[131], (LinearLayout) objects[144], (LinearLayout) objects[43], (PieChart) objects[150], (LineChart) objects[149], (FrameLayout) objects[2], (LinearLayout) objects[4], (LinearLayout) objects[111], (PullToRefreshLayout) objects[147], (RecyclerView) objects[151], (RecyclerView) objects[152], (PullableNestedScrollView) objects[148], (TitleBar) objects[1], (TextView) objects[123], (TextView) objects[13], (TextView) objects[57], (TextView) objects[14], (TextView) objects[42], (TextView) objects[15], (TextView) objects[108], (DigitalTextView) objects[58], (DigitalTextView) objects[61], (DigitalTextView) objects[55]);
        // Clears the binding tag each bound view carried so mapBindings could find it, leaving the
        // view's tag free for other code.
        headerLabel.setTag(null);
        latestTradeHint.setTag(null);
        viewAllHolds.setTag(null);
        yieldExpandLayout.setTag(null);
        introExpandLayout.setTag(null);
        headerContainer.setTag(null);
        ownerBar.setTag(null);
        holdPercentMoreLayout.setTag(null);
        mboundView0 = (RelativeLayout) objects[0];
        mboundView0.setTag(null);
        mboundView10 = (LinearLayout) objects[10];
        mboundView10.setTag(null);
        mboundView100 = (TextView) objects[100];
        mboundView100.setTag(null);
        mboundView101 = (DigitalTextView) objects[101];
        mboundView101.setTag(null);
        mboundView102 = (DigitalTextView) objects[102];
        mboundView102.setTag(null);
        mboundView103 = (View) objects[103];
        mboundView103.setTag(null);
        mboundView104 = (TextView) objects[104];
        mboundView104.setTag(null);
        mboundView106 = (View) objects[106];
        mboundView106.setTag(null);
        mboundView107 = (RelativeLayout) objects[107];
        mboundView107.setTag(null);
        mboundView109 = (LinearLayout) objects[109];
        mboundView109.setTag(null);
        // Included bindings are not tagged views, so instead of clearing a tag,
        // setContainedBinding records this binding as the container of each child.
        mboundView136 = (ItemFundPackDetailHoldPercentsBinding) objects[136];
        setContainedBinding(mboundView136);
        mboundView137 = (ItemFundPackDetailHoldPercentsBinding) objects[137];
        setContainedBinding(mboundView137);
        mboundView138 = (ItemFundPackDetailHoldPercentsBinding) objects[138];
        setContainedBinding(mboundView138);
        mboundView139 = (ItemFundPackDetailHoldPercentsBinding) objects[139];
        setContainedBinding(mboundView139);
        mboundView140 = (ItemFundPackDetailHoldPercentsBinding) objects[140];
        setContainedBinding(mboundView140);
        mboundView11 = (ImageView) objects[11];
        mboundView11.setTag(null);
        mboundView110 = (LinearLayout) objects[110];
        mboundView110.setTag(null);
        mboundView141 = (ItemFundPackDetailHoldPercentsBinding) objects[141];
        setContainedBinding(mboundView141);
        mboundView142 = (ItemFundPackDetailHoldPercentsBinding) objects[142];
        setContainedBinding(mboundView142);
        mboundView143 = (ItemFundPackDetailHoldPercentsBinding) objects[143];
        setContainedBinding(mboundView143);
        mboundView112 = (TriangleView) objects[112];
        mboundView112.setTag(null);
        mboundView113 = (DigitalTextView) objects[113];
        mboundView113.setTag(null);
        mboundView114 = (DigitalTextView) objects[114];
        mboundView114.setTag(null);
        mboundView115 = (TriangleView) objects[115];
        mboundView115.setTag(null);
        mboundView116 = (TextView) objects[116];
        mboundView116.setTag(null);
        mboundView117 = (LinearLayout) objects[117];
        mboundView117.setTag(null);
        mboundView118 = (LinearLayout) objects[118];
        mboundView118.setTag(null);
        mboundView119 = (TextView) objects[119];
        mboundView119.setTag(null);
        mboundView12 = (TextView) objects[12];
        mboundView12.setTag(null);
        mboundView120 = (TextView) objects[120];
        mboundView120.setTag(null);
        mboundView121 = (TextView) objects[121];
        mboundView121.setTag(null);
        mboundView122 = (View) objects[122];
        mboundView122.setTag(null);
        mboundView124 = (DigitalTextView) objects[124];
        mboundView124.setTag(null);
        mboundView126 = (View) objects[126];
        mboundView126.setTag(null);
        mboundView127 = (LinearLayout) objects[127];
        mboundView127.setTag(null);
        mboundView128 = (LinearLayout) objects[128];
        mboundView128.setTag(null);
        mboundView129 = (TextView) objects[129];
        mboundView129.setTag(null);
        mboundView130 = (TextView) objects[130];
        mboundView130.setTag(null);
        mboundView132 = (TextView) objects[132];
        mboundView132.setTag(null);
        mboundView133 = (TriangleView) objects[133];
        mboundView133.setTag(null);
        mboundView134 = (TextView) objects[134];
        mboundView134.setTag(null);
        mboundView135 = (TextView) objects[135];
        mboundView135.setTag(null);
        mboundView16 = (FlexboxLayout) objects[16];
        mboundView16.setTag(null);
        mboundView17 = (TextView) objects[17];
        mboundView17.setTag(null);
        mboundView18 = (TextView) objects[18];
        mboundView18.setTag(null);
        mboundView19 = (TextView) objects[19];
        mboundView19.setTag(null);
        mboundView20 = (TextView) objects[20];
        mboundView20.setTag(null);
        mboundView21 = (TextView) objects[21];
        mboundView21.setTag(null);
        mboundView22 = (TextView) objects[22];
        mboundView22.setTag(null);
        mboundView23 = (View) objects[23];
        mboundView23.setTag(null);
        mboundView24 = (TextView) objects[24];
        mboundView24.setTag(null);
        mboundView25 = (View) objects[25];
        mboundView25.setTag(null);
        mboundView26 = (TextView) objects[26];
        mboundView26.setTag(null);
        mboundView27 = (DigitalTextView) objects[27];
        mboundView27.setTag(null);
        mboundView28 = (View) objects[28];
        mboundView28.setTag(null);
        mboundView29 = (TextView) objects[29];
        mboundView29.setTag(null);
        mboundView3 = (View) objects[3];
        mboundView3.setTag(null);
        mboundView30 = (DigitalTextView) objects[30];
        mboundView30.setTag(null);
        mboundView31 = (View) objects[31];
        mboundView31.setTag(null);
        mboundView32 = (TextView) objects[32];
        mboundView32.setTag(null);
        mboundView33 = (DigitalTextView) objects[33];
        mboundView33.setTag(null);
        mboundView34 = (TextView) objects[34];
        mboundView34.setTag(null);
        mboundView35 = (DigitalTextView) objects[35];
        mboundView35.setTag(null);
        mboundView36 = (TextView) objects[36];
        mboundView36.setTag(null);
        mboundView37 = (DigitalTextView) objects[37];
        mboundView37.setTag(null);
        mboundView38 = (View) objects[38];
        mboundView38.setTag(null);
        mboundView39 = (LinearLayout) objects[39];
        mboundView39.setTag(null);
        mboundView40 = (TextView) objects[40];
        mboundView40.setTag(null);
        mboundView41 = (View) objects[41];
        mboundView41.setTag(null);
        mboundView44 = (TextView) objects[44];
        mboundView44.setTag(null);
        mboundView45 = (TriangleView) objects[45];
        mboundView45.setTag(null);
        mboundView46 = (View) objects[46];
        mboundView46.setTag(null);
        mboundView47 = (View) objects[47];
        mboundView47.setTag(null);
        mboundView48 = (TextView) objects[48];
        mboundView48.setTag(null);
        mboundView49 = (View) objects[49];
        mboundView49.setTag(null);
        mboundView5 = (ImageView) objects[5];
        mboundView5.setTag(null);
        mboundView50 = (TextView) objects[50];
        mboundView50.setTag(null);
        mboundView51 = (FrameLayout) objects[51];
        mboundView51.setTag(null);
        mboundView52 = (LinearLayout) objects[52];
        mboundView52.setTag(null);
        mboundView53 = (View) objects[53];
        mboundView53.setTag(null);
        mboundView54 = (TextView) objects[54];
        mboundView54.setTag(null);
        mboundView56 = (View) objects[56];
        mboundView56.setTag(null);
        mboundView59 = (View) objects[59];
        mboundView59.setTag(null);
        mboundView6 = (TextView) objects[6];
        mboundView6.setTag(null);
        mboundView60 = (TextView) objects[60];
        mboundView60.setTag(null);
        mboundView62 = (ProgressBar) objects[62];
        mboundView62.setTag(null);
        mboundView63 = (View) objects[63];
        mboundView63.setTag(null);
        mboundView64 = (TextView) objects[64];
        mboundView64.setTag(null);
        mboundView65 = (TextView) objects[65];
        mboundView65.setTag(null);
        mboundView66 = (View) objects[66];
        mboundView66.setTag(null);
        mboundView67 = (LinearLayout) objects[67];
        mboundView67.setTag(null);
        mboundView68 = (TextView) objects[68];
        mboundView68.setTag(null);
        mboundView69 = (TextView) objects[69];
        mboundView69.setTag(null);
        mboundView7 = (View) objects[7];
        mboundView7.setTag(null);
        mboundView70 = (TextView) objects[70];
        mboundView70.setTag(null);
        mboundView71 = (TextView) objects[71];
        mboundView71.setTag(null);
        mboundView72 = (DigitalTextView) objects[72];
        mboundView72.setTag(null);
        mboundView73 = (DigitalTextView) objects[73];
        mboundView73.setTag(null);
        mboundView74 = (TextView) objects[74];
        mboundView74.setTag(null);
        mboundView75 = (DigitalTextView) objects[75];
        mboundView75.setTag(null);
        mboundView76 = (DigitalTextView) objects[76];
        mboundView76.setTag(null);
        mboundView77 = (TextView) objects[77];
        mboundView77.setTag(null);
        mboundView78 = (DigitalTextView) objects[78];
        mboundView78.setTag(null);
        mboundView79 = (DigitalTextView) objects[79];
        mboundView79.setTag(null);
        mboundView8 = (TextView) objects[8];
        mboundView8.setTag(null);
        mboundView80 = (TextView) objects[80];
        mboundView80.setTag(null);
        mboundView81 = (DigitalTextView) objects[81];
        mboundView81.setTag(null);
        mboundView82 = (DigitalTextView) objects[82];
        mboundView82.setTag(null);
        mboundView83 = (TextView) objects[83];
        mboundView83.setTag(null);
        mboundView84 = (DigitalTextView) objects[84];
        mboundView84.setTag(null);
        mboundView85 = (DigitalTextView) objects[85];
        mboundView85.setTag(null);
        mboundView86 = (View) objects[86];
        mboundView86.setTag(null);
        mboundView87 = (TextView) objects[87];
        mboundView87.setTag(null);
        mboundView88 = (TextView) objects[88];
        mboundView88.setTag(null);
        mboundView89 = (View) objects[89];
        mboundView89.setTag(null);
        mboundView90 = (LinearLayout) objects[90];
        mboundView90.setTag(null);
        mboundView91 = (TextView) objects[91];
        mboundView91.setTag(null);
        mboundView92 = (TextView) objects[92];
        mboundView92.setTag(null);
        mboundView93 = (TextView) objects[93];
        mboundView93.setTag(null);
        mboundView94 = (TextView) objects[94];
        mboundView94.setTag(null);
        mboundView95 = (DigitalTextView) objects[95];
        mboundView95.setTag(null);
        mboundView96 = (DigitalTextView) objects[96];
        mboundView96.setTag(null);
        mboundView97 = (TextView) objects[97];
        mboundView97.setTag(null);
        mboundView98 = (DigitalTextView) objects[98];
        mboundView98.setTag(null);
        mboundView99 = (DigitalTextView) objects[99];
        mboundView99.setTag(null);
        titleBar.setTag(null);
        tradeTitle.setTag(null);
        fundPackName.setTag(null);
        secondaryRateLabel.setTag(null);
        noticeText.setTag(null);
        introText.setTag(null);
        runDaysText.setTag(null);
        assetsTitle.setTag(null);
        secondaryRateView.setTag(null);
        tertiaryRateView.setTag(null);
        primaryRateView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Ends construction with bit 25 set and the children invalidated, so the first
        // executeBindings pass writes every view, not just the changed ones.
        invalidateAll();
    }

    /**
     * Checks this binding's own flags under the lock, then asks each included child in slot order
     * and returns at the first one with pending work. The children are queried outside the lock,
     * so their state is read independently of this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView136.hasPendingBindings()) {
            return true;
        }
        if (mboundView137.hasPendingBindings()) {
            return true;
        }
        if (mboundView138.hasPendingBindings()) {
            return true;
        }
        if (mboundView139.hasPendingBindings()) {
            return true;
        }
        if (mboundView140.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView142.hasPendingBindings()) {
            return true;
        }
        if (mboundView143.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs bit 25. Every mask in executeBindings that is built from bits 0 to
     * 25 contains bit 25, so this single bit reruns every branch and rewrites every view. Each
     * child is also invalidated before requestRebind, so the pass that follows executes them as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        mboundView136.invalidateAll();
        mboundView137.invalidateAll();
        mboundView138.invalidateAll();
        mboundView139.invalidateAll();
        mboundView140.invalidateAll();
        mboundView141.invalidateAll();
        mboundView142.invalidateAll();
        mboundView143.invalidateAll();
        requestRebind();
    }

    /**
     * Variable id 303 is the only one accepted, and it is also the id setViewModel reports through
     * notifyPropertyChanged. Any other id returns false so the caller knows the value was not used
     * here. A non-FundPackDetailHelper value for id 303 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (303 == variableId) {
            setViewModel((FundPackDetailHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 24 is raised, so the pass that follows reads the new helper.
     * Bit 24 is in every 0x3xxxxxx mask, so all helper-derived values are recomputed, and each
     * updateRegistration call then moves its listener to the new helper's observables. With a null
     * helper every getter is skipped, and all derived values fall back to null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable FundPackDetailHelper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to all eight included bindings so they follow the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView136.setLifecycleOwner(lifecycleOwner);
        mboundView137.setLifecycleOwner(lifecycleOwner);
        mboundView138.setLifecycleOwner(lifecycleOwner);
        mboundView139.setLifecycleOwner(lifecycleOwner);
        mboundView140.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
        mboundView142.setLifecycleOwner(lifecycleOwner);
        mboundView143.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable by the slot it was registered under in
     * executeBindings. The handler names do not always match what is registered in that slot; the
     * slot number is what links them. Returning true makes the base class schedule a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstBooleanChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondBooleanChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onThirdBooleanChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onTagListChanged((ObservableArrayList<String>) object, fieldId);
            case 4:
                return onPortfolioModelChanged((ObservableField<FundPortfolioModel>) object, fieldId);
            case 5:
                return onRiskModelAChanged((ObservableField<FundPortfolioRiskModel>) object, fieldId);
            case 6:
                return onSectorListChanged((ObservableArrayList<FundPackChartYieldItem>) object, fieldId);
            case 7:
                return onHoldIndexChanged((ObservableInt) object, fieldId);
            case 8:
                return onLatestTradeChanged((ObservableField<FundPortfolioLatestTradeModel>) object, fieldId);
            case 9:
                return onSelectedTabChanged((ObservableInt) object, fieldId);
            case 10:
                return onAssetsInfoChanged((ObservableField<FundPortfolioAssetsInfo>) object, fieldId);
            case 11:
                return onHoldListChanged((ObservableArrayList<FundPortfolioHoldModel>) object, fieldId);
            case 12:
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 13:
                return onSummaryChanged((ObservableField<FundPackChartYieldItem>) object, fieldId);
            case 14:
                return onRiskModelChanged((ObservableField<FundPortfolioRiskModel>) object, fieldId);
            case 15:
                return onYieldListChanged((ObservableArrayList<FundPortfolioYieldModel>) object, fieldId);
            case 16:
                return onRankIndexChanged((ObservableInt) object, fieldId);
            case 17:
                return onSortIndexChanged((ObservableInt) object, fieldId);
            case 18:
                return onTradeListChanged((ObservableArrayList<FundPackDetailHelper.HoldPercentItem>) object, fieldId);
            case 19:
                return onFollowStateChanged((ObservableInt) object, fieldId);
            case 20:
                return onMarketRiskChanged((ObservableField<FundPortfolioRiskModel>) object, fieldId);
            case 21:
                return onThemeColorChanged((ObservableField<ThemeColors>) object, fieldId);
            case 22:
                return onMonitorFlagChanged((ObservableBoolean) object, fieldId);
            case 23:
                return onFollowCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the helper's chart-selected ObservableBoolean. A whole-object change (BR._all)
     * sets bit 0x1, which feeds the chart background color; any other field id is ignored and
     * returns false.
     */
    private boolean onFirstBooleanChanged(ObservableBoolean firstBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1 holds the show-owner-bar flag; a whole-object change sets bit 0x2, which drives the
     * opposite visibilities of ownerBar and mboundView10.
     */
    private boolean onSecondBooleanChanged(ObservableBoolean secondBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2 holds the loading flag; a change sets bit 0x4, which controls only the visibility of
     * mboundView62.
     */
    private boolean onThirdBooleanChanged(ObservableBoolean thirdBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3 holds the tag list. Any whole-object change to the list sets bit 0x8, and the next
     * pass re-reads all five tag slots and the list's emptiness.
     */
    private boolean onTagListChanged(ObservableArrayList<String> tagList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4 holds the portfolio model field. Bit 0x10 triggers both the header texts and the
     * three profit-rate colors, because those colors are derived from the same base info.
     */
    private boolean onPortfolioModelChanged(ObservableField<FundPortfolioModel> portfolioModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5 holds the max-drawdown model; bit 0x20 refreshes the drawdown "mine" and "hS300"
     * texts in mboundView98 and mboundView99.
     */
    private boolean onRiskModelAChanged(ObservableField<FundPortfolioRiskModel> riskModelA, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6 holds the sector list; bit 0x40 recomputes the two complementary visibilities of
     * mboundView50 and mboundView51.
     */
    private boolean onSectorListChanged(ObservableArrayList<FundPackChartYieldItem> sectorList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7 holds the hold index; bit 0x80 selects which include container is shown and, together
     * with the theme, the tab label and stroke colors.
     */
    private boolean onHoldIndexChanged(ObservableInt holdIndex, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8 holds the latest-trade model; bit 0x100 refreshes the trade time text and the
     * trade-list visibilities.
     */
    private boolean onLatestTradeChanged(ObservableField<FundPortfolioLatestTradeModel> latestTrade, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9 holds the public-state ObservableInt; bit 0x200 refreshes the public label and,
     * together with the theme, the public-state icon.
     */
    private boolean onSelectedTabChanged(ObservableInt selectedTab, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10 holds the assets info field. Bit 0x400 is also part of the hold-list mask, because
     * the "view all" text includes the assets' hold fund count.
     */
    private boolean onAssetsInfoChanged(ObservableField<FundPortfolioAssetsInfo> assetsInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11 holds the hold list; bit 0x800 recomputes hasHolds, the empty check and the "view
     * all" text.
     */
    private boolean onHoldListChanged(ObservableArrayList<FundPortfolioHoldModel> holdList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 12 holds the notice text field; bit 0x1000 refreshes the text and visibility of
     * noticeText.
     */
    private boolean onTitleTextChanged(ObservableField<String> titleText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 13 holds the yield summary item; bit 0x2000 refreshes the three rate texts, and with
     * the theme bit also their colors.
     */
    private boolean onSummaryChanged(ObservableField<FundPackChartYieldItem> summary, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 14 holds the volatility model; bit 0x4000 refreshes the volatility pair in
     * mboundView101 and mboundView102.
     */
    private boolean onRiskModelChanged(ObservableField<FundPortfolioRiskModel> riskModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 15 holds the yield list; bit 0x8000 re-reads yield items 0 to 4 and rewrites the ten
     * yield cells and their colors.
     */
    private boolean onYieldListChanged(ObservableArrayList<FundPortfolioYieldModel> yieldList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 16 holds the yield expand state; bit 0x10000 refreshes the expand layout's visibility,
     * its label and the arrow rotation.
     */
    private boolean onRankIndexChanged(ObservableInt rankIndex, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Slot 17 holds the intro max-lines value; bit 0x20000 reapplies maxLines to mboundView44 and
     * introText.
     */
    private boolean onSortIndexChanged(ObservableInt sortIndex, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Slot 18 holds the hold-percent list; bit 0x40000 redistributes items 0 to 7 to the included
     * rows and recomputes the "more" layout's visibility.
     */
    private boolean onTradeListChanged(ObservableArrayList<FundPackDetailHelper.HoldPercentItem> tradeList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Slot 19 holds the follow count ObservableInt; bit 0x80000 rebuilds the count text shown in
     * mboundView24.
     */
    private boolean onFollowStateChanged(ObservableInt followState, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Slot 20 holds the Sharpe model; bit 0x100000 refreshes the Sharpe pair in mboundView95 and
     * mboundView96.
     */
    private boolean onMarketRiskChanged(ObservableField<FundPortfolioRiskModel> marketRisk, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        return true;
    }

    /**
     * Slot 21 holds the static ThemeUtil.theme field, not a helper property. Bit 0x200000
     * therefore recolors the view tree whenever the app theme changes, even with no view model
     * set.
     */
    private boolean onThemeColorChanged(ObservableField<ThemeColors> themeColor, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        return true;
    }

    /**
     * Slot 22 holds the helper's followed flag; bit 0x400000 swaps the follow icon and label.
     */
    private boolean onMonitorFlagChanged(ObservableBoolean monitorFlag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        return true;
    }

    /**
     * Slot 23 holds the intro expand state; bit 0x800000 refreshes the intro expand layout, the
     * fold marker, its label and the arrow rotation.
     */
    private boolean onFollowCountChanged(ObservableInt followCount, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        return true;
    }

    /**
     * One binding pass with three stages. The first reads each dirty observable and derives local
     * values. The second resolves theme colors, including ones that depend on which branch a
     * derived value took. The third writes to each view group whose mask matches. Bits above 25
     * are ORed into the local dirtyFlags only, to carry branch decisions forward, for example
     * which hold tab is active, into the later theme lookups.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears under the lock so that a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The helper is read once; a setViewModel call during the pass takes effect in the next
        // one.
        FundPackDetailHelper viewModel = mViewModel;
        FundPortfolioAssetsInfo assetsInfo;
        ObservableField<FundPortfolioAssetsInfo> assetsInfoField;
        int holdListEmpty;
        int isPublic;
        Double yield2Mine;
        boolean chartSelected;
        String followText;
        boolean hasTags;
        String tag0;
        String tag4;
        String tag2;
        String tag3;
        String tag1;
        boolean hasTag0;
        boolean hasTag4;
        boolean hasTag2;
        boolean hasTag3;
        boolean hasTag1;
        FundPackDetailHelper.HoldPercentItem holdPercent3;
        String totalProfitRateText;
        String creationProfitRateText;
        boolean hasPortfolioModel;
        FundPackDetailHelper.HoldPercentItem holdPercent4;
        FundPackDetailHelper.HoldPercentItem holdPercent2;
        boolean introExpandable;
        boolean hasRemark;
        String name;
        boolean showOwnerBar;
        String yieldDay1Text;
        String runDaysLabel;
        FundPackDetailHelper.HoldPercentItem holdPercent5;
        String drawdownHs300Text;
        String drawdownMineText;
        boolean isHoldTab1;
        boolean isHoldTab0;
        boolean hasSectors;
        boolean sectorsEmpty;
        String marketCapText;
        String positionText;
        boolean tradeInfosEmpty;
        boolean hasLatestTrade;
        String tradeTimeText;
        boolean hideOwnerBar;
        boolean hasAssetsInfo;
        boolean hasHolds;
        String noticeContent;
        boolean hasNoticeContent;
        String secondaryRateText;
        String primaryRateText;
        String tertiaryRateText;
        Float tertiaryRate;
        Float secondaryRate;
        String volatilityHs300Text;
        String volatilityMineText;
        boolean hasTradeInfos;
        String publicText;
        boolean loading;
        String fromTypeName;
        String remark;
        String yield2MineText;
        String yield2Hs300Text;
        String yield1MineText;
        String yield1Hs300Text;
        String yield0MineText;
        String yield0Hs300Text;
        String yield3MineText;
        String yield3Hs300Text;
        String yield4Hs300Text;
        String yield4MineText;
        int yieldArrowRotation;
        String yieldExpandText;
        Double yield2Hs300;
        boolean showYieldExpand;
        FundPackDetailHelper.HoldPercentItem holdPercent1;
        FundPackDetailHelper.HoldPercentItem holdPercent0;
        FundPackDetailHelper.HoldPercentItem holdPercent7;
        boolean hasMoreHoldPercents;
        FundPackDetailHelper.HoldPercentItem holdPercent6;
        String followCountText;
        String introExpandText;
        int introArrowRotation;
        String sharpeMineText;
        boolean introFolded;
        Double yield0Hs300;
        Double yield3Mine;
        Double yield4Hs300;
        Double totalProfitRate;
        Double creationProfitRate;
        Drawable followIcon;
        String sharpeHs300Text;
        Double yield4Mine;
        Double yield3Hs300;
        Double yieldDay1;
        Double yield1Mine;
        Float primaryRate;
        Double yield0Mine;
        Double yield1Hs300;
        int introMaxLines;
        // 0x3ffffff covers bits 0 to 25, every bit that can be stored; if none is set, all locals
        // take their defaults in the final else branch.
        if ((0x3ffffffL & dirtyFlags) != 0L) {
            // The mask includes the theme bit because the chart background color chosen later
            // depends on this flag, so a theme-only change must still re-read it.
            long chartSelectedDirty = dirtyFlags & 0x3200001L;
            if (chartSelectedDirty != 0L) {
                ObservableBoolean chartSelectedField;
                if (viewModel != null) {
                    chartSelectedField = viewModel.getChartSelected();
                } else {
                    chartSelectedField = null;
                }
                // Registering the current observable, or null, in slot 0 moves the listener to
                // whatever the helper returns now, so a replaced ObservableBoolean stops
                // triggering rebinds.
                updateRegistration(0, chartSelectedField);
                if (chartSelectedField != null) {
                    chartSelected = chartSelectedField.get();
                } else {
                    chartSelected = false;
                }
                if (chartSelectedDirty != 0L) {
                    // Records the branch for the later theme lookup: 536870912L is bit 29
                    // (selected, use c1Color) and 268435456L is bit 28 (not selected, use
                    // l2Color).
                    dirtyFlags |= chartSelected ? 536870912L : 268435456L;
                }
            } else {
                chartSelected = false;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                ObservableBoolean ownerBarField;
                if (viewModel != null) {
                    ownerBarField = viewModel.getShowOwnerBar();
                } else {
                    ownerBarField = null;
                }
                updateRegistration(1, ownerBarField);
                if (ownerBarField != null) {
                    showOwnerBar = ownerBarField.get();
                } else {
                    showOwnerBar = false;
                }
                // ownerBar and mboundView10 always receive opposite visibilities from this pair.
                hideOwnerBar = !showOwnerBar;
            } else {
                showOwnerBar = false;
                hideOwnerBar = false;
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(2, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableArrayList<String> tagList;
                if (viewModel != null) {
                    tagList = viewModel.getTagList();
                } else {
                    tagList = null;
                }
                updateRegistration(3, tagList);
                if (tagList != null) {
                    // getFromList returns null for an index past the end of the list. With three
                    // tags, tag3 and tag4 are null and chips four and five are hidden.
                    tag0 = ViewDataBinding.getFromList(tagList, 0);
                    tag4 = ViewDataBinding.getFromList(tagList, 4);
                    tag2 = ViewDataBinding.getFromList(tagList, 2);
                    tag3 = ViewDataBinding.getFromList(tagList, 3);
                    tag1 = ViewDataBinding.getFromList(tagList, 1);
                } else {
                    tag0 = null;
                    tag4 = null;
                    tag2 = null;
                    tag3 = null;
                    tag1 = null;
                }
                hasTags = Util.isNotEmpty(tagList);
                hasTag0 = Util.isNotEmpty(tag0);
                hasTag4 = Util.isNotEmpty(tag4);
                hasTag2 = Util.isNotEmpty(tag2);
                hasTag3 = Util.isNotEmpty(tag3);
                hasTag1 = Util.isNotEmpty(tag1);
            } else {
                hasTags = false;
                tag0 = null;
                tag4 = null;
                tag2 = null;
                tag3 = null;
                tag1 = null;
                hasTag0 = false;
                hasTag4 = false;
                hasTag2 = false;
                hasTag3 = false;
                hasTag1 = false;
            }
            // The theme bit is in this mask because the three profit-rate colors need the raw
            // rates even when only the theme changed. The texts are still rebuilt only under
            // portfolioDirty, which excludes the theme bit.
            if ((dirtyFlags & 0x3200010L) != 0L) {
                ObservableField<FundPortfolioModel> portfolioField;
                if (viewModel != null) {
                    portfolioField = viewModel.getPortfolioModel();
                } else {
                    portfolioField = null;
                }
                updateRegistration(4, portfolioField);
                FundPortfolioModel portfolioModel;
                if (portfolioField != null) {
                    portfolioModel = portfolioField.get();
                } else {
                    portfolioModel = null;
                }
                long portfolioDirty = dirtyFlags & 0x3000010L;
                // With only the theme changed, this stays false, but headerContainer's visibility
                // is written under a mask without the theme bit, so that false is never applied.
                if (portfolioDirty != 0L && portfolioModel != null) {
                    hasPortfolioModel = true;
                } else {
                    hasPortfolioModel = false;
                }
                FundPortfolioBaseModel baseInfo;
                if (portfolioModel != null) {
                    baseInfo = portfolioModel.baseInfo;
                } else {
                    baseInfo = null;
                }
                if (portfolioDirty != 0L) {
                    int days;
                    Double position;
                    Double marketCap;
                    if (baseInfo != null) {
                        fromTypeName = baseInfo.fromTypeName;
                        remark = baseInfo.remark;
                        days = baseInfo.days;
                        position = baseInfo.position;
                        name = baseInfo.name;
                        marketCap = baseInfo.marketCap;
                    } else {
                        name = null;
                        marketCap = null;
                        days = 0;
                        fromTypeName = null;
                        remark = null;
                        position = null;
                    }
                    hasRemark = Util.isNotEmpty(remark);
                    // Builds the run-days label as a fixed prefix, the day count and a fixed
                    // suffix; 120 days gives prefix + "120" + suffix, and a missing baseInfo gives
                    // a count of 0.
                    String runDaysPrefix = "\u5df2\u8fd0\u884c" + days;
                    // safeUnbox turns a null position into 0.0, so a missing position still yields
                    // a formatted value instead of failing.
                    double positionValue = ViewDataBinding.safeUnbox(position);
                    marketCapText = DataUtils.formatFundAmount(marketCap);
                    runDaysLabel = runDaysPrefix + "\u5929";
                    // The position is stored as a fraction and scaled to percent before
                    // formatting: 0.856 becomes 85.6, which is passed with pattern "0.00" and
                    // suffix "%".
                    positionText = DataUtils.formatValueDecimal(Double.valueOf(positionValue * 100.0), "0.00", "%");
                } else {
                    name = null;
                    runDaysLabel = null;
                    marketCapText = null;
                    positionText = null;
                    fromTypeName = null;
                    remark = null;
                    hasRemark = false;
                }
                // Raw rates are taken from baseInfo outside the portfolioDirty check so that a
                // theme-only pass can still recolor mboundView27, mboundView30 and mboundView33.
                if (baseInfo != null) {
                    totalProfitRate = baseInfo.totalProfitRate;
                    creationProfitRate = baseInfo.creationProfitRate;
                    yieldDay1 = baseInfo.yieldDay1;
                } else {
                    creationProfitRate = null;
                    yieldDay1 = null;
                    totalProfitRate = null;
                }
                if (portfolioDirty != 0L) {
                    totalProfitRateText = DataUtils.formatFundRatio(totalProfitRate);
                    creationProfitRateText = DataUtils.formatFundRatio(creationProfitRate);
                    yieldDay1Text = DataUtils.formatFundRatio(yieldDay1);
                } else {
                    totalProfitRateText = null;
                    creationProfitRateText = null;
                    yieldDay1Text = null;
                }
            } else {
                creationProfitRate = null;
                runDaysLabel = null;
                marketCapText = null;
                positionText = null;
                fromTypeName = null;
                yieldDay1 = null;
                remark = null;
                totalProfitRate = null;
                totalProfitRateText = null;
                creationProfitRateText = null;
                hasPortfolioModel = false;
                hasRemark = false;
                name = null;
                yieldDay1Text = null;
            }
            // Drawdown texts depend only on slot 5 and the view-model or invalidate bits; they
            // have no theme-driven color.
            if ((dirtyFlags & 0x3000020L) != 0L) {
                ObservableField<FundPortfolioRiskModel> drawdownField;
                if (viewModel != null) {
                    drawdownField = viewModel.getMaxDrawdownModel();
                } else {
                    drawdownField = null;
                }
                updateRegistration(5, drawdownField);
                FundPortfolioRiskModel drawdownModel;
                if (drawdownField != null) {
                    drawdownModel = drawdownField.get();
                } else {
                    drawdownModel = null;
                }
                Double drawdownHs300;
                Double drawdownMine;
                if (drawdownModel != null) {
                    drawdownHs300 = drawdownModel.hS300;
                    drawdownMine = drawdownModel.mine;
                } else {
                    drawdownHs300 = null;
                    drawdownMine = null;
                }
                drawdownHs300Text = DataUtils.formatFundRatio(drawdownHs300);
                drawdownMineText = DataUtils.formatFundRatio(drawdownMine);
            } else {
                drawdownHs300Text = null;
                drawdownMineText = null;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                ObservableArrayList<FundPackChartYieldItem> sectorList;
                if (viewModel != null) {
                    sectorList = viewModel.getSectorList();
                } else {
                    sectorList = null;
                }
                updateRegistration(6, sectorList);
                // sectorsEmpty and hasSectors drive mboundView50 and mboundView51 respectively,
                // both computed from the same list reference in this pass.
                sectorsEmpty = Util.isEmpty(sectorList);
                hasSectors = Util.isNotEmpty(sectorList);
            } else {
                hasSectors = false;
                sectorsEmpty = false;
            }
            // Includes the theme bit because the tab label and stroke colors come from the theme,
            // so a theme change must redo the tab decision.
            long holdIndexDirty = dirtyFlags & 0x3200080L;
            if (holdIndexDirty != 0L) {
                ObservableInt holdIndexField;
                if (viewModel != null) {
                    holdIndexField = viewModel.getHoldIndex();
                } else {
                    holdIndexField = null;
                }
                updateRegistration(7, holdIndexField);
                int holdIndex;
                if (holdIndexField != null) {
                    holdIndex = holdIndexField.get();
                } else {
                    holdIndex = 0;
                }
                // Only indices 0 and 1 select a tab; any other value, such as 2, leaves both
                // containers hidden and both labels in the secondary color.
                if (holdIndex == 0) {
                    isHoldTab0 = true;
                } else {
                    isHoldTab0 = false;
                }
                if (holdIndex == 1) {
                    isHoldTab1 = true;
                } else {
                    isHoldTab1 = false;
                }
                if (holdIndexDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (isHoldTab0) {
                        // Bit 27 (0x8000000) or bit 26 (0x4000000) later decides whether
                        // textColorPrimary or textColorSecondary is refetched. 35184372088832L is
                        // bit 45, which also requests textColorSecondary for the stroke color;
                        // 17592186044416L is bit 44.
                        updatedFlags = dirtyFlags | 0x8000000L;
                        extraFlag = 35184372088832L;
                    } else {
                        updatedFlags = dirtyFlags | 0x4000000L;
                        extraFlag = 17592186044416L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                if ((dirtyFlags & 0x3200080L) != 0L) {
                    // 8589934592L is bit 33 (tab 1 active, refetch the primary color) and
                    // 4294967296L is bit 32 (refetch the secondary color).
                    dirtyFlags |= isHoldTab1 ? 8589934592L : 4294967296L;
                }
            } else {
                isHoldTab1 = false;
                isHoldTab0 = false;
            }
            if ((dirtyFlags & 0x3000100L) != 0L) {
                ObservableField<FundPortfolioLatestTradeModel> latestTradeField;
                if (viewModel != null) {
                    latestTradeField = viewModel.getLatestTrade();
                } else {
                    latestTradeField = null;
                }
                updateRegistration(8, latestTradeField);
                FundPortfolioLatestTradeModel latestTrade;
                if (latestTradeField != null) {
                    latestTrade = latestTradeField.get();
                } else {
                    latestTrade = null;
                }
                List<FundPortfolioTradeModel> portfolioTradeInfos;
                long tradeTime;
                if (latestTrade != null) {
                    portfolioTradeInfos = latestTrade.portfolioTradeInfos;
                    tradeTime = latestTrade.tradeTime;
                } else {
                    portfolioTradeInfos = null;
                    // A missing trade model gives a time of 0, which is still passed to
                    // formatInfoDate with the "(yyyy-MM-dd)" pattern.
                    tradeTime = 0L;
                }
                // hasLatestTrade controls mboundView124; tradeInfosEmpty and hasTradeInfos give
                // mboundView134 and mboundView127 complementary visibility.
                hasLatestTrade = Util.isNotEmpty(latestTrade);
                tradeInfosEmpty = Util.isEmpty(portfolioTradeInfos);
                hasTradeInfos = Util.isNotEmpty(portfolioTradeInfos);
                tradeTimeText = DateUtils.formatInfoDate(tradeTime, "(yyyy-MM-dd)");
            } else {
                tradeTimeText = null;
                hasTradeInfos = false;
                tradeInfosEmpty = false;
                hasLatestTrade = false;
            }
            if ((dirtyFlags & 0x3200200L) != 0L) {
                ObservableInt publicStateField;
                if (viewModel != null) {
                    publicStateField = viewModel.getPublicState();
                } else {
                    publicStateField = null;
                }
                updateRegistration(9, publicStateField);
                // Only the value 1 counts as public; 0, -1, 2 or a missing field all give the
                // non-public label and the lock icon.
                if ((publicStateField != null ? publicStateField.get() : 0) == 1) {
                    isPublic = 1;
                } else {
                    isPublic = 0;
                }
                if ((dirtyFlags & 0x3000200L) != 0L) {
                    // 549755813888L and 274877906944L are bits 39 and 38, recorded under the mask
                    // without the theme bit.
                    dirtyFlags |= isPublic != 0 ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x3200200L) != 0L) {
                    // 9007199254740992L (bit 53) and 4503599627370496L (bit 52) later select the
                    // theme's starred icon or lock icon respectively.
                    dirtyFlags |= isPublic != 0 ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x3000200L) != 0L) {
                    if (isPublic != 0) {
                        publicText = "\u516c\u5f00";
                    } else {
                        publicText = "\u672a\u516c\u5f00";
                    }
                } else {
                    publicText = null;
                }
            } else {
                isPublic = 0;
                publicText = null;
            }
            // Both the field and its value are kept in locals so the later "view all" block can
            // reuse them when no helper is set.
            if ((dirtyFlags & 0x3000400L) != 0L) {
                if (viewModel != null) {
                    assetsInfoField = viewModel.getAssetsInfo();
                } else {
                    assetsInfoField = null;
                }
                updateRegistration(10, assetsInfoField);
                if (assetsInfoField != null) {
                    assetsInfo = assetsInfoField.get();
                } else {
                    assetsInfo = null;
                }
                if (assetsInfo != null) {
                    hasAssetsInfo = true;
                } else {
                    hasAssetsInfo = false;
                }
            } else {
                assetsInfoField = null;
                assetsInfo = null;
                hasAssetsInfo = false;
            }
            // Bit 10 (assets) is part of this mask because the "view all" text includes the
            // assets' hold fund count, so an assets change must rebuild the text too.
            long holdListDirty = dirtyFlags & 0x3000c00L;
            if (holdListDirty != 0L) {
                ObservableArrayList<FundPortfolioHoldModel> holdList;
                if (viewModel != null) {
                    holdList = viewModel.getHoldList();
                } else {
                    holdList = null;
                }
                updateRegistration(11, holdList);
                // hasHolds is recomputed only when the hold list itself changed; when only the
                // assets changed it stays false here, but mboundView117 is not written on that
                // path.
                if ((dirtyFlags & 0x3000800L) != 0L) {
                    hasHolds = Util.isNotEmpty(holdList);
                } else {
                    hasHolds = false;
                }
                // The empty test uses size directly, so a null list counts as empty.
                if ((holdList != null ? holdList.size() : 0) == 0) {
                    holdListEmpty = 1;
                } else {
                    holdListEmpty = 0;
                }
                if (holdListDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (holdListEmpty != 0) {
                        // For an empty list, bit 47 (0x800000000000L) and bit 51
                        // (2251799813685248L) are set; bit 51 later enables the no-assets check.
                        // For a non-empty list, bit 46 (0x400000000000L) enables the count text,
                        // and 1125899906842624L is bit 50.
                        updatedFlags = dirtyFlags | 0x800000000000L;
                        extraFlag = 2251799813685248L;
                    } else {
                        updatedFlags = dirtyFlags | 0x400000000000L;
                        extraFlag = 1125899906842624L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
            } else {
                holdListEmpty = 0;
                hasHolds = false;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                ObservableField<String> noticeField;
                if (viewModel != null) {
                    noticeField = viewModel.getNoticeText();
                } else {
                    noticeField = null;
                }
                updateRegistration(12, noticeField);
                if (noticeField != null) {
                    noticeContent = noticeField.get();
                } else {
                    noticeContent = null;
                }
                hasNoticeContent = Util.isNotEmpty(noticeContent);
            } else {
                noticeContent = null;
                hasNoticeContent = false;
            }
            // The theme bit is included because the three rate colors are recomputed from these
            // raw values on a theme-only change.
            if ((dirtyFlags & 0x3202000L) != 0L) {
                ObservableField<FundPackChartYieldItem> summaryField;
                if (viewModel != null) {
                    summaryField = viewModel.getYieldSummary();
                } else {
                    summaryField = null;
                }
                updateRegistration(13, summaryField);
                FundPackChartYieldItem summary;
                if (summaryField != null) {
                    summary = summaryField.get();
                } else {
                    summary = null;
                }
                if (summary != null) {
                    secondaryRate = summary.secondaryRate;
                    primaryRate = summary.primaryRate;
                    tertiaryRate = summary.tertiaryRate;
                } else {
                    tertiaryRate = null;
                    secondaryRate = null;
                    primaryRate = null;
                }
                // Texts are rebuilt only when the summary or view model changed;
                // formatFloat2Percent receives the Float rates, including null.
                if ((dirtyFlags & 0x3002000L) != 0L) {
                    secondaryRateText = DataUtils.formatFloat2Percent(secondaryRate);
                    primaryRateText = DataUtils.formatFloat2Percent(primaryRate);
                    tertiaryRateText = DataUtils.formatFloat2Percent(tertiaryRate);
                } else {
                    secondaryRateText = null;
                    primaryRateText = null;
                    tertiaryRateText = null;
                }
            } else {
                tertiaryRate = null;
                secondaryRate = null;
                primaryRate = null;
                secondaryRateText = null;
                primaryRateText = null;
                tertiaryRateText = null;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                ObservableField<FundPortfolioRiskModel> volatilityField;
                if (viewModel != null) {
                    volatilityField = viewModel.getVolatilityModel();
                } else {
                    volatilityField = null;
                }
                updateRegistration(14, volatilityField);
                FundPortfolioRiskModel volatilityModel;
                if (volatilityField != null) {
                    volatilityModel = volatilityField.get();
                } else {
                    volatilityModel = null;
                }
                Double volatilityMine;
                Double volatilityHs300;
                if (volatilityModel != null) {
                    volatilityMine = volatilityModel.mine;
                    volatilityHs300 = volatilityModel.hS300;
                } else {
                    volatilityHs300 = null;
                    volatilityMine = null;
                }
                volatilityMineText = DataUtils.formatFundRatio(volatilityMine);
                volatilityHs300Text = DataUtils.formatFundRatio(volatilityHs300);
            } else {
                volatilityHs300Text = null;
                volatilityMineText = null;
            }
            // This labeled block lets the texts be computed only for a real yield change. The
            // break skips the null reset below; a theme-only pass falls through and leaves all ten
            // texts null, which is harmless because their writer excludes the theme bit.
            yieldBlock: {
                if ((dirtyFlags & 0x3208000L) != 0L) {
                    ObservableArrayList<FundPortfolioYieldModel> yieldList;
                    if (viewModel != null) {
                        yieldList = viewModel.getYieldList();
                    } else {
                        yieldList = null;
                    }
                    updateRegistration(15, yieldList);
                    FundPortfolioYieldModel yieldItem4;
                    FundPortfolioYieldModel yieldItem2;
                    FundPortfolioYieldModel yieldItem1;
                    FundPortfolioYieldModel yieldItem0;
                    FundPortfolioYieldModel yieldItem3;
                    if (yieldList != null) {
                        // Five fixed positions are read; a yield list with fewer entries gives
                        // null items, and their "mine" and "hS300" values stay null.
                        yieldItem2 = ViewDataBinding.getFromList(yieldList, 2);
                        yieldItem1 = ViewDataBinding.getFromList(yieldList, 1);
                        yieldItem0 = ViewDataBinding.getFromList(yieldList, 0);
                        yieldItem3 = ViewDataBinding.getFromList(yieldList, 3);
                        yieldItem4 = ViewDataBinding.getFromList(yieldList, 4);
                    } else {
                        yieldItem4 = null;
                        yieldItem2 = null;
                        yieldItem1 = null;
                        yieldItem0 = null;
                        yieldItem3 = null;
                    }
                    if (yieldItem2 != null) {
                        yield2Mine = yieldItem2.mine;
                        yield2Hs300 = yieldItem2.hS300;
                    } else {
                        yield2Hs300 = null;
                        yield2Mine = null;
                    }
                    if (yieldItem1 != null) {
                        yield1Mine = yieldItem1.mine;
                        yield1Hs300 = yieldItem1.hS300;
                    } else {
                        yield1Hs300 = null;
                        yield1Mine = null;
                    }
                    if (yieldItem0 != null) {
                        yield0Mine = yieldItem0.mine;
                        yield0Hs300 = yieldItem0.hS300;
                    } else {
                        yield0Hs300 = null;
                        yield0Mine = null;
                    }
                    if (yieldItem3 != null) {
                        yield3Mine = yieldItem3.mine;
                        yield3Hs300 = yieldItem3.hS300;
                    } else {
                        yield3Hs300 = null;
                        yield3Mine = null;
                    }
                    if (yieldItem4 != null) {
                        yield4Hs300 = yieldItem4.hS300;
                        yield4Mine = yieldItem4.mine;
                    } else {
                        yield4Mine = null;
                        yield4Hs300 = null;
                    }
                    if ((dirtyFlags & 0x3008000L) != 0L) {
                        yield2MineText = DataUtils.formatFundRatio(yield2Mine);
                        yield2Hs300Text = DataUtils.formatFundRatio(yield2Hs300);
                        yield1MineText = DataUtils.formatFundRatio(yield1Mine);
                        yield1Hs300Text = DataUtils.formatFundRatio(yield1Hs300);
                        yield0MineText = DataUtils.formatFundRatio(yield0Mine);
                        yield0Hs300Text = DataUtils.formatFundRatio(yield0Hs300);
                        yield3MineText = DataUtils.formatFundRatio(yield3Mine);
                        yield3Hs300Text = DataUtils.formatFundRatio(yield3Hs300);
                        yield4Hs300Text = DataUtils.formatFundRatio(yield4Hs300);
                        yield4MineText = DataUtils.formatFundRatio(yield4Mine);
                        break yieldBlock;
                    }
                } else {
                    yield4Mine = null;
                    yield2Hs300 = null;
                    yield1Hs300 = null;
                    yield0Hs300 = null;
                    yield3Hs300 = null;
                    yield2Mine = null;
                    yield1Mine = null;
                    yield0Mine = null;
                    yield3Mine = null;
                    yield4Hs300 = null;
                }
                yield2MineText = null;
                yield2Hs300Text = null;
                yield1MineText = null;
                yield1Hs300Text = null;
                yield0MineText = null;
                yield0Hs300Text = null;
                yield3MineText = null;
                yield3Hs300Text = null;
                yield4Hs300Text = null;
                yield4MineText = null;
            }
            // The expand state has three meaningful cases: 0 hides the expand layout, -1 shows it
            // collapsed, and any other non-zero value shows it expanded.
            long yieldExpandDirty = dirtyFlags & 0x3010000L;
            if (yieldExpandDirty != 0L) {
                ObservableInt yieldExpandField;
                if (viewModel != null) {
                    yieldExpandField = viewModel.getYieldExpandState();
                } else {
                    yieldExpandField = null;
                }
                updateRegistration(16, yieldExpandField);
                int yieldExpandState;
                if (yieldExpandField != null) {
                    yieldExpandState = yieldExpandField.get();
                } else {
                    yieldExpandState = 0;
                }
                if (yieldExpandState != 0) {
                    showYieldExpand = true;
                } else {
                    showYieldExpand = false;
                }
                int yieldCollapsed;
                if (yieldExpandState == -1) {
                    yieldCollapsed = 1;
                } else {
                    yieldCollapsed = 0;
                }
                if (yieldExpandDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (yieldCollapsed != 0) {
                        // 0x80000000L (bit 31) and 562949953421312L (bit 49) mark the collapsed
                        // case, 0x40000000L (bit 30) and 281474976710656L (bit 48) the other.
                        updatedFlags = dirtyFlags | 0x80000000L;
                        extraFlag = 562949953421312L;
                    } else {
                        updatedFlags = dirtyFlags | 0x40000000L;
                        extraFlag = 281474976710656L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                // Collapsed (-1) gets one fixed label with rotation 0; state 1 gets the other
                // label with the arrow turned 180 degrees. State 0 also computes the non-collapsed
                // label, but the layout is hidden.
                if (yieldCollapsed != 0) {
                    yieldExpandText = "\u5c55\u5f00";
                } else {
                    yieldExpandText = "\u6536\u8d77";
                }
                if (yieldCollapsed != 0) {
                    yieldArrowRotation = 0;
                } else {
                    yieldArrowRotation = 180;
                }
            } else {
                yieldArrowRotation = 0;
                yieldExpandText = null;
                showYieldExpand = false;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                ObservableInt maxLinesField;
                if (viewModel != null) {
                    maxLinesField = viewModel.getIntroMaxLines();
                } else {
                    maxLinesField = null;
                }
                updateRegistration(17, maxLinesField);
                if (maxLinesField != null) {
                    introMaxLines = maxLinesField.get();
                } else {
                    // A missing field yields 0, which is then applied as maxLines on both
                    // mboundView44 and introText.
                    introMaxLines = 0;
                }
            } else {
                introMaxLines = 0;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                ObservableArrayList<FundPackDetailHelper.HoldPercentItem> holdPercentList;
                if (viewModel != null) {
                    holdPercentList = viewModel.getHoldPercentList();
                } else {
                    holdPercentList = null;
                }
                updateRegistration(18, holdPercentList);
                int holdPercentCount;
                if (holdPercentList != null) {
                    // Eight fixed positions feed the eight included rows. getFromList returns null
                    // past the end of the list, so a list of five items leaves rows 6 to 8 with
                    // null.
                    holdPercent4 = ViewDataBinding.getFromList(holdPercentList, 4);
                    holdPercent2 = ViewDataBinding.getFromList(holdPercentList, 2);
                    holdPercent3 = ViewDataBinding.getFromList(holdPercentList, 3);
                    holdPercent1 = ViewDataBinding.getFromList(holdPercentList, 1);
                    holdPercentCount = holdPercentList.size();
                    holdPercent7 = ViewDataBinding.getFromList(holdPercentList, 7);
                    holdPercent5 = ViewDataBinding.getFromList(holdPercentList, 5);
                    holdPercent6 = ViewDataBinding.getFromList(holdPercentList, 6);
                    holdPercent0 = ViewDataBinding.getFromList(holdPercentList, 0);
                } else {
                    holdPercentCount = 0;
                    holdPercent3 = null;
                    holdPercent4 = null;
                    holdPercent2 = null;
                    holdPercent5 = null;
                    holdPercent1 = null;
                    holdPercent0 = null;
                    holdPercent7 = null;
                    holdPercent6 = null;
                }
                // Only the count is compared: 6 or more items show holdPercentMoreLayout, and
                // exactly 5 hide it. Items after index 7 are never read.
                hasMoreHoldPercents = holdPercentCount > 5;
            } else {
                holdPercent0 = null;
                hasMoreHoldPercents = false;
                holdPercent3 = null;
                holdPercent4 = null;
                holdPercent2 = null;
                holdPercent5 = null;
                holdPercent1 = null;
                holdPercent7 = null;
                holdPercent6 = null;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                ObservableInt followCountField;
                if (viewModel != null) {
                    followCountField = viewModel.getFollowCount();
                } else {
                    followCountField = null;
                }
                updateRegistration(19, followCountField);
                // The count is joined with a fixed suffix; a missing field gives "0" followed by
                // that suffix.
                followCountText = (followCountField != null ? followCountField.get() : 0) + "\u4eba\u5173\u6ce8";
            } else {
                followCountText = null;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                ObservableField<FundPortfolioRiskModel> sharpeField;
                if (viewModel != null) {
                    sharpeField = viewModel.getSharpeModel();
                } else {
                    sharpeField = null;
                }
                updateRegistration(20, sharpeField);
                FundPortfolioRiskModel sharpeModel;
                if (sharpeField != null) {
                    sharpeModel = sharpeField.get();
                } else {
                    sharpeModel = null;
                }
                Double sharpeHs300;
                Double sharpeMine;
                if (sharpeModel != null) {
                    sharpeHs300 = sharpeModel.hS300;
                    sharpeMine = sharpeModel.mine;
                } else {
                    sharpeMine = null;
                    sharpeHs300 = null;
                }
                // Sharpe values use the plain decimal pattern "0.00" with no suffix, unlike the
                // ratio formatting used for the other risk pairs.
                sharpeHs300Text = DataUtils.formatValueDecimal(sharpeHs300, "0.00");
                sharpeMineText = DataUtils.formatValueDecimal(sharpeMine, "0.00");
            } else {
                sharpeMineText = null;
                sharpeHs300Text = null;
            }
            long followDirty = dirtyFlags & 0x3400000L;
            if (followDirty != 0L) {
                ObservableBoolean followedField;
                if (viewModel != null) {
                    followedField = viewModel.getFollowed();
                } else {
                    followedField = null;
                }
                updateRegistration(22, followedField);
                boolean followed;
                if (followedField != null) {
                    followed = followedField.get();
                } else {
                    followed = false;
                }
                if (followDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (followed) {
                        // Bits 37 and 43 (followed) or 36 and 42 (not followed) are recorded.
                        updatedFlags = dirtyFlags | 0x2000000000L;
                        extraFlag = 8796093022208L;
                    } else {
                        updatedFlags = dirtyFlags | 0x1000000000L;
                        extraFlag = 4398046511104L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                // The label and the drawable switch on the same boolean, so the icon and the text
                // always change together.
                if (followed) {
                    followText = "\u5df2\u5173\u6ce8";
                } else {
                    followText = "\u52a0\u5173\u6ce8";
                }
                if (followed) {
                    // Drawables are resolved through AppCompatResources with mboundView11's
                    // Context on every pass that touches bit 22.
                    followIcon = AppCompatResources.getDrawable(mboundView11.getContext(), 2131231805);
                } else {
                    followIcon = AppCompatResources.getDrawable(mboundView11.getContext(), 2131231806);
                }
            } else {
                followIcon = null;
                followText = null;
            }
            long introExpandDirty = dirtyFlags & 0x3800000L;
            if (introExpandDirty != 0L) {
                ObservableInt introExpandField;
                if (viewModel != null) {
                    introExpandField = viewModel.getIntroExpandState();
                } else {
                    introExpandField = null;
                }
                updateRegistration(23, introExpandField);
                int introExpandState;
                if (introExpandField != null) {
                    introExpandState = introExpandField.get();
                } else {
                    introExpandState = 0;
                }
                // The intro state maps as follows: 0 means folded, so the expand layout is hidden
                // and mboundView46 is shown; 1 means expanded, with rotation 180; any other value,
                // such as -1, shows the expand layout with rotation 0 and hides mboundView46.
                introExpandable = introExpandState != 0;
                int introExpanded;
                if (introExpandState == 1) {
                    introExpanded = 1;
                } else {
                    introExpanded = 0;
                }
                introFolded = introExpandState == 0;
                if (introExpandDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (introExpanded != 0) {
                        // Bits 35 and 41 (expanded) or bits 34 and 40 (not expanded) are recorded.
                        updatedFlags = dirtyFlags | 0x800000000L;
                        extraFlag = 2199023255552L;
                    } else {
                        updatedFlags = dirtyFlags | 0x400000000L;
                        extraFlag = 1099511627776L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                // The expanded state takes the same pair of fixed labels as the yield expander, in
                // the opposite order of choice.
                introExpandText = introExpanded != 0 ? "\u6536\u8d77" : "\u5c55\u5f00";
                introArrowRotation = introExpanded != 0 ? 180 : 0;
            } else {
                introFolded = false;
                introExpandable = false;
                introArrowRotation = 0;
                introExpandText = null;
            }
        } else {
            // No storable bit is set, so every derived value takes its default and none of the
            // writers below match.
            yield4Hs300 = null;
            secondaryRate = null;
            creationProfitRate = null;
            tertiaryRate = null;
            yield4Mine = null;
            yieldDay1 = null;
            yield2Mine = null;
            primaryRate = null;
            yield1Mine = null;
            yield1Hs300 = null;
            yield3Hs300 = null;
            yield0Mine = null;
            totalProfitRate = null;
            drawdownHs300Text = null;
            sharpeMineText = null;
            hasSectors = false;
            followCountText = null;
            tradeTimeText = null;
            followIcon = null;
            volatilityHs300Text = null;
            holdPercent0 = null;
            introFolded = false;
            introExpandable = false;
            yieldArrowRotation = 0;
            yieldExpandText = null;
            showYieldExpand = false;
            isHoldTab1 = false;
            isHoldTab0 = false;
            yield3Mine = null;
            yield2Hs300 = null;
            yield0Hs300 = null;
            holdListEmpty = 0;
            assetsInfoField = null;
            assetsInfo = null;
            isPublic = 0;
            chartSelected = false;
            noticeContent = null;
            introArrowRotation = 0;
            runDaysLabel = null;
            hasMoreHoldPercents = false;
            volatilityMineText = null;
            hasHolds = false;
            introMaxLines = 0;
            sectorsEmpty = false;
            sharpeHs300Text = null;
            drawdownMineText = null;
            hasNoticeContent = false;
            marketCapText = null;
            showOwnerBar = false;
            followText = null;
            hasTradeInfos = false;
            hideOwnerBar = false;
            positionText = null;
            publicText = null;
            loading = false;
            fromTypeName = null;
            remark = null;
            hasTags = false;
            tag0 = null;
            tag4 = null;
            tag2 = null;
            tag3 = null;
            tag1 = null;
            hasTag0 = false;
            hasTag4 = false;
            hasTag2 = false;
            hasTag3 = false;
            hasTag1 = false;
            holdPercent3 = null;
            totalProfitRateText = null;
            creationProfitRateText = null;
            hasPortfolioModel = false;
            holdPercent4 = null;
            holdPercent2 = null;
            hasRemark = false;
            name = null;
            yieldDay1Text = null;
            holdPercent5 = null;
            tradeInfosEmpty = false;
            hasLatestTrade = false;
            hasAssetsInfo = false;
            secondaryRateText = null;
            primaryRateText = null;
            tertiaryRateText = null;
            yield2MineText = null;
            yield2Hs300Text = null;
            yield1MineText = null;
            yield1Hs300Text = null;
            yield0MineText = null;
            yield0Hs300Text = null;
            yield3MineText = null;
            yield3Hs300Text = null;
            yield4Hs300Text = null;
            yield4MineText = null;
            holdPercent1 = null;
            holdPercent7 = null;
            holdPercent6 = null;
            introExpandText = null;
        }
        int blockBgColor;
        int headerBgColor;
        int titleBarColor;
        int separatorColor;
        int accentColor;
        int noticeBgColor;
        int accentBgColor;
        int noticeColor;
        int dividerColor;
        int yield3MineColor;
        int secondaryRateColor;
        int tertiaryRateColor;
        int yield4MineColor;
        int primaryRateColor;
        ThemeColors themeColors;
        int yield3Hs300Color;
        int yield2Hs300Color;
        int textColorTertiary;
        int yield4Hs300Color;
        int onAccentColor;
        int yield1Hs300Color;
        int yield2MineColor;
        int yield1MineColor;
        int textColorPrimary;
        int textColorSecondary;
        int yield0MineColor;
        int yield0Hs300Color;
        int totalProfitColor;
        int creationProfitColor;
        int yieldDay1Color;
        // 0x320a010 covers the portfolio, summary and yield bits plus theme, view-model and
        // invalidate. Those are the inputs whose colors come from ColorUtils.getColorByZD and
        // therefore need the current ThemeColors.
        if ((dirtyFlags & 0x320a010L) != 0L) {
            // ThemeUtil.theme is a static field registered in slot 21, so every binding that reads
            // it is refreshed when the theme field changes.
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(21, themeField);
            if (themeField != null) {
                themeColors = themeField.get();
            } else {
                themeColors = null;
            }
            if ((dirtyFlags & 0x3200010L) != 0L) {
                // Each color is derived from the theme plus the same raw value that is shown as
                // text, so a change in either the rate or the theme recolors the view.
                creationProfitColor = ColorUtils.getColorByZD(themeColors, creationProfitRate);
                yieldDay1Color = ColorUtils.getColorByZD(themeColors, yieldDay1);
                totalProfitColor = ColorUtils.getColorByZD(themeColors, totalProfitRate);
            } else {
                yieldDay1Color = 0;
                creationProfitColor = 0;
                totalProfitColor = 0;
            }
            // 0x2200000 holds only the theme and invalidate bits. A new view model does not reload
            // these base colors; they depend on the theme alone.
            if ((dirtyFlags & 0x2200000L) != 0L) {
                if (themeColors != null) {
                    separatorColor = themeColors.separatorColor;
                    // noticeColor and accentColor both come from accentColor, and blockBgColor and
                    // onAccentColor both come from b1Color; only the variable names differ.
                    noticeColor = themeColors.accentColor;
                    blockBgColor = themeColors.b1Color;
                    textColorPrimary = themeColors.textColorPrimary;
                    textColorTertiary = themeColors.textColorTertiary;
                    textColorSecondary = themeColors.textColorSecondary;
                    accentColor = themeColors.accentColor;
                    headerBgColor = themeColors.headerBgColor;
                    dividerColor = themeColors.dividerColor;
                    onAccentColor = themeColors.b1Color;
                    titleBarColor = themeColors.titleBarColor;
                } else {
                    noticeColor = 0;
                    accentColor = 0;
                    separatorColor = 0;
                    blockBgColor = 0;
                    textColorPrimary = 0;
                    titleBarColor = 0;
                    textColorSecondary = 0;
                    textColorTertiary = 0;
                    headerBgColor = 0;
                    dividerColor = 0;
                    onAccentColor = 0;
                }
                // The two tinted backgrounds are derived by passing 10 together with the base
                // color to ColorUtils.formatColor.
                noticeBgColor = ColorUtils.formatColor(10, noticeColor);
                accentBgColor = ColorUtils.formatColor(10, accentColor);
            } else {
                dividerColor = 0;
                noticeColor = 0;
                accentColor = 0;
                separatorColor = 0;
                blockBgColor = 0;
                textColorPrimary = 0;
                titleBarColor = 0;
                textColorSecondary = 0;
                textColorTertiary = 0;
                headerBgColor = 0;
                onAccentColor = 0;
                noticeBgColor = 0;
                accentBgColor = 0;
            }
            if ((dirtyFlags & 0x3202000L) != 0L) {
                tertiaryRateColor = ColorUtils.getColorByZD(themeColors, tertiaryRate);
                secondaryRateColor = ColorUtils.getColorByZD(themeColors, secondaryRate);
                primaryRateColor = ColorUtils.getColorByZD(themeColors, primaryRate);
            } else {
                secondaryRateColor = 0;
                tertiaryRateColor = 0;
                primaryRateColor = 0;
            }
            // The ten yield colors pair each "mine" or "hS300" value with the theme, independently
            // of whether the yield texts were rebuilt in this pass.
            if ((dirtyFlags & 0x3208000L) != 0L) {
                yield3Hs300Color = ColorUtils.getColorByZD(themeColors, yield3Hs300);
                yield2MineColor = ColorUtils.getColorByZD(themeColors, yield2Mine);
                yield4MineColor = ColorUtils.getColorByZD(themeColors, yield4Mine);
                yield1MineColor = ColorUtils.getColorByZD(themeColors, yield1Mine);
                yield4Hs300Color = ColorUtils.getColorByZD(themeColors, yield4Hs300);
                yield1Hs300Color = ColorUtils.getColorByZD(themeColors, yield1Hs300);
                yield0MineColor = ColorUtils.getColorByZD(themeColors, yield0Mine);
                yield0Hs300Color = ColorUtils.getColorByZD(themeColors, yield0Hs300);
                yield2Hs300Color = ColorUtils.getColorByZD(themeColors, yield2Hs300);
                yield3MineColor = ColorUtils.getColorByZD(themeColors, yield3Mine);
            } else {
                yield0MineColor = 0;
                yield0Hs300Color = 0;
                yield1MineColor = 0;
                yield1Hs300Color = 0;
                yield2MineColor = 0;
                yield2Hs300Color = 0;
                yield3MineColor = 0;
                yield3Hs300Color = 0;
                yield4MineColor = 0;
                yield4Hs300Color = 0;
            }
        } else {
            onAccentColor = 0;
            textColorTertiary = 0;
            dividerColor = 0;
            yieldDay1Color = 0;
            creationProfitColor = 0;
            noticeColor = 0;
            yield0MineColor = 0;
            yield0Hs300Color = 0;
            yield1MineColor = 0;
            yield1Hs300Color = 0;
            yield2MineColor = 0;
            accentColor = 0;
            totalProfitColor = 0;
            themeColors = null;
            separatorColor = 0;
            blockBgColor = 0;
            textColorPrimary = 0;
            titleBarColor = 0;
            textColorSecondary = 0;
            headerBgColor = 0;
            noticeBgColor = 0;
            accentBgColor = 0;
            yield2Hs300Color = 0;
            yield3MineColor = 0;
            yield3Hs300Color = 0;
            yield4MineColor = 0;
            yield4Hs300Color = 0;
            secondaryRateColor = 0;
            tertiaryRateColor = 0;
            primaryRateColor = 0;
        }
        boolean noAssetsInfo;
        String viewAllCountText;
        // The mask is bit 51 (hold list empty) or bit 46 (non-empty). On the empty path only the
        // no-assets flag is computed, and on the non-empty path only the count text is built.
        if ((dirtyFlags & 0x8400000000000L) != 0L) {
            // The assets field is fetched again and re-registered in slot 10. Without a helper it
            // falls back to the field and value captured earlier in the pass.
            ObservableField<FundPortfolioAssetsInfo> assetsField = viewModel != null ? viewModel.getAssetsInfo() : assetsInfoField;
            updateRegistration(10, assetsField);
            FundPortfolioAssetsInfo assets = assetsField != null ? assetsField.get() : assetsInfo;
            // noAssetsInfo is true only on the empty-list path and only when the assets value is
            // null.
            noAssetsInfo = (dirtyFlags & 0x8000000000000L) != 0L && assets == null;
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                // 12 held funds give a fixed prefix + "12" + a fixed suffix; missing assets give
                // 0.
                String viewAllPrefix = "\u67e5\u770b\u5168\u90e8" + (assets != null ? assets.holdFundNum : 0);
                viewAllCountText = viewAllPrefix + "\u53ea\u57fa\u91d1";
            } else {
                viewAllCountText = null;
            }
        } else {
            viewAllCountText = null;
            noAssetsInfo = false;
        }
        int privateIcon;
        int publicIcon;
        int selectedColor;
        int unselectedColor;
        // The mask combines the branch bits recorded earlier: 26 to 29, 32, 33, 45, 52 and 53.
        // This second theme lookup fills in colors and icons whose choice depended on a derived
        // value, even on passes where the base theme colors were not loaded.
        if ((0x3020033c000000L & dirtyFlags) != 0L) {
            ObservableField<ThemeColors> currentThemeField = ThemeUtil.theme;
            updateRegistration(21, currentThemeField);
            // If the theme field is null, the ThemeColors from the first lookup is reused.
            ThemeColors currentTheme = currentThemeField != null ? currentThemeField.get() : themeColors;
            // Bits 27 and 33 mark an active tab label. Refetching textColorPrimary here covers a
            // hold-index change without a theme change, where the first lookup left it at 0.
            if ((dirtyFlags & 0x208000000L) != 0L && currentTheme != null) {
                textColorPrimary = currentTheme.textColorPrimary;
            }
            // Bit 28 means the chart is not selected, so the theme's l2Color is prepared as its
            // background.
            if ((dirtyFlags & 0x10000000L) != 0L && currentTheme != null) {
                unselectedColor = currentTheme.l2Color;
            } else {
                unselectedColor = 0;
            }
            // Bits 26, 32 and 45 mark an inactive tab label or the tab-0 stroke, all of which need
            // textColorSecondary.
            if ((dirtyFlags & 0x200104000000L) != 0L && currentTheme != null) {
                textColorSecondary = currentTheme.textColorSecondary;
            }
            // Bit 52 (not public) loads the lock icon resource and bit 53 (public) loads the
            // starred icon; without the matching bit the value stays 0.
            if ((dirtyFlags & 0x10000000000000L) != 0L && currentTheme != null) {
                privateIcon = currentTheme.imgIconLock;
            } else {
                privateIcon = 0;
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L && currentTheme != null) {
                publicIcon = currentTheme.imgIconStarSel;
            } else {
                publicIcon = 0;
            }
            if ((dirtyFlags & 0x20000000L) != 0L && currentTheme != null) {
                selectedColor = currentTheme.c1Color;
            } else {
                selectedColor = 0;
            }
        } else {
            unselectedColor = 0;
            privateIcon = 0;
            publicIcon = 0;
            selectedColor = 0;
        }
        long holdTabMask = dirtyFlags & 0x3200080L;
        int holdTab0Color;
        int holdTabStrokeColor;
        int holdTab1Color;
        if (holdTabMask != 0L) {
            // With hold index 1: isHoldTab0 is false and isHoldTab1 is true, so mboundView113 gets
            // the secondary color, mboundView114 the primary color, and both strokes get the fixed
            // color constant.
            holdTab0Color = isHoldTab0 ? textColorPrimary : textColorSecondary;
            holdTab1Color = isHoldTab1 ? textColorPrimary : textColorSecondary;
            holdTabStrokeColor = isHoldTab0 ? textColorSecondary : -3750202;
        } else {
            holdTab1Color = 0;
            holdTab0Color = 0;
            holdTabStrokeColor = 0;
        }
        long chartSelectedMask = dirtyFlags & 0x3200001L;
        if (chartSelectedMask != 0L) {
            // The same variable ends up holding either the selected c1Color or, when not selected,
            // the l2Color loaded under bit 28.
            if (!chartSelected) {
                selectedColor = unselectedColor;
            }
        } else {
            selectedColor = 0;
        }
        long holdListMask = dirtyFlags & 0x3000c00L;
        String viewAllHoldsText;
        boolean showNoAssetsHint;
        if (holdListMask != 0L) {
            // An empty hold list shows a fixed label without a count; a non-empty one shows the
            // count text built from the assets.
            viewAllHoldsText = holdListEmpty != 0 ? "\u67e5\u770b\u5168\u90e8\u57fa\u91d1" : viewAllCountText;
            // The no-assets view appears only when the list is empty and the assets are null; a
            // non-empty list always hides it.
            showNoAssetsHint = holdListEmpty == 0 ? false : noAssetsInfo;
        } else {
            showNoAssetsHint = false;
            viewAllHoldsText = null;
        }
        long publicStateMask = dirtyFlags & 0x3200200L;
        // Nested choice: the mask must match, and then the public flag picks the starred or the
        // lock icon; otherwise 0 is used.
        int publicStateIcon = publicStateMask != 0L ? isPublic != 0 ? publicIcon : privateIcon : 0;
        // Applies the base theme colors, only on a theme change or a full invalidation. Separators
        // use separatorColor, dividers use dividerColor, and labels use the three text color
        // tiers.
        if ((dirtyFlags & 0x2200000L) != 0L) {
            ViewBindingAdapter.setBackground(headerLabel, Converters.convertColorToDrawable(accentColor));
            headerLabel.setTextColor(onAccentColor);
            this.latestTradeHint.setTextColor(textColorSecondary);
            viewAllHolds.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(headerContainer, Converters.convertColorToDrawable(headerBgColor));
            mboundView100.setTextColor(textColorPrimary);
            mboundView101.setTextColor(textColorPrimary);
            mboundView102.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView103, Converters.convertColorToDrawable(dividerColor));
            mboundView104.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView106, Converters.convertColorToDrawable(separatorColor));
            mboundView116.setTextColor(textColorSecondary);
            // Rounded block background: apart from the view, the only non-zero arguments are the
            // fill color and a dimension read from the view's resources; every other argument is
            // 0, 0.0F or null.
            Drawables.setViewBackground(mboundView118, 0, blockBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView118.getResources().getDimension(2131166544), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView119.setTextColor(textColorSecondary);
            mboundView12.setTextColor(textColorTertiary);
            mboundView120.setTextColor(textColorSecondary);
            mboundView121.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView122, Converters.convertColorToDrawable(dividerColor));
            mboundView124.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView126, Converters.convertColorToDrawable(separatorColor));
            Drawables.setViewBackground(mboundView128, 0, blockBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView128.getResources().getDimension(2131166544), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView129.setTextColor(textColorSecondary);
            mboundView130.setTextColor(textColorSecondary);
            mboundView132.setTextColor(textColorSecondary);
            mboundView133.setStrokeColor(textColorSecondary);
            mboundView134.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView135, Converters.convertColorToDrawable(dividerColor));
            mboundView135.setTextColor(textColorSecondary);
            // Each tag chip gets accent-colored text on the accentBgColor tint, with the corner
            // dimension read from its own resources.
            mboundView17.setTextColor(accentColor);
            Drawables.setViewBackground(mboundView17, 0, accentBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView17.getResources().getDimension(2131166988),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView18.setTextColor(accentColor);
            Drawables.setViewBackground(mboundView18, 0, accentBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView18.getResources().getDimension(2131166988),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView19.setTextColor(accentColor);
            Drawables.setViewBackground(mboundView19, 0, accentBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView19.getResources().getDimension(2131166988),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView20.setTextColor(accentColor);
            Drawables.setViewBackground(mboundView20, 0, accentBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView20.getResources().getDimension(2131166988),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView21.setTextColor(accentColor);
            Drawables.setViewBackground(mboundView21, 0, accentBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView21.getResources().getDimension(2131166988),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView22.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView23, Converters.convertColorToDrawable(separatorColor));
            mboundView24.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView25, Converters.convertColorToDrawable(separatorColor));
            mboundView26.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView28, Converters.convertColorToDrawable(separatorColor));
            mboundView29.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView3, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(mboundView31, Converters.convertColorToDrawable(separatorColor));
            mboundView32.setTextColor(textColorSecondary);
            mboundView34.setTextColor(textColorSecondary);
            mboundView35.setTextColor(textColorPrimary);
            mboundView36.setTextColor(textColorSecondary);
            mboundView37.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView38, Converters.convertColorToDrawable(dividerColor));
            mboundView40.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView41, Converters.convertColorToDrawable(separatorColor));
            mboundView44.setTextColor(textColorSecondary);
            mboundView45.setStrokeColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView47, Converters.convertColorToDrawable(dividerColor));
            this.mboundView48.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView49, Converters.convertColorToDrawable(separatorColor));
            mboundView50.setTextColor(textColorSecondary);
            // mboundView53 is filled with the solid accent color rather than the tinted variant,
            // with its own dimension resource.
            Drawables.setViewBackground(this.mboundView53, 0, accentColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.mboundView53.getResources().getDimension(2131166877),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView54.setTextColor(textColorPrimary);
            mboundView6.setTextColor(textColorTertiary);
            mboundView60.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView63, Converters.convertColorToDrawable(dividerColor));
            mboundView64.setTextColor(textColorPrimary);
            mboundView65.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(this.mboundView66, Converters.convertColorToDrawable(separatorColor));
            Drawables.setViewBackground(this.mboundView67, 0, blockBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.mboundView67.getResources().getDimension(2131166544),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView68.setTextColor(textColorSecondary);
            mboundView69.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView7, Converters.convertColorToDrawable(separatorColor));
            mboundView70.setTextColor(textColorSecondary);
            mboundView71.setTextColor(textColorPrimary);
            mboundView74.setTextColor(textColorPrimary);
            mboundView77.setTextColor(textColorPrimary);
            mboundView8.setTextColor(textColorTertiary);
            mboundView80.setTextColor(textColorPrimary);
            mboundView83.setTextColor(textColorPrimary);
            ViewBindingAdapter.setBackground(mboundView86, Converters.convertColorToDrawable(dividerColor));
            mboundView87.setTextColor(textColorPrimary);
            mboundView88.setTextColor(textColorSecondary);
            ViewBindingAdapter.setBackground(mboundView89, Converters.convertColorToDrawable(separatorColor));
            Drawables.setViewBackground(mboundView90, 0, blockBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView90.getResources().getDimension(2131166544), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            mboundView91.setTextColor(textColorSecondary);
            mboundView92.setTextColor(textColorSecondary);
            mboundView93.setTextColor(textColorSecondary);
            mboundView94.setTextColor(textColorPrimary);
            mboundView95.setTextColor(textColorPrimary);
            mboundView96.setTextColor(textColorPrimary);
            mboundView97.setTextColor(textColorPrimary);
            mboundView98.setTextColor(textColorPrimary);
            mboundView99.setTextColor(textColorPrimary);
            // The title bar background comes from titleBarColor, converted to a drawable through
            // Converters.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
            this.tradeTitle.setTextColor(textColorPrimary);
            this.fundPackName.setTextColor(textColorPrimary);
            secondaryRateLabel.setTextColor(textColorPrimary);
            // noticeText uses the accent color for its text and the 10-tinted accent for its
            // rounded background.
            this.noticeText.setTextColor(noticeColor);
            Drawables.setViewBackground(this.noticeText, 0, noticeBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    this.noticeText.getResources().getDimension(2131166988), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            introText.setTextColor(textColorTertiary);
            this.runDaysText.setTextColor(textColorSecondary);
            Drawables.setViewBackground(this.runDaysText, 0, blockBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.runDaysText.getResources().getDimension(2131166988),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            this.assetsTitle.setTextColor(textColorSecondary);
        }
        // The "view all" text and the no-assets visibility are written together, since both come
        // from the hold list and assets pair.
        if (holdListMask != 0L) {
            TextViewBindingAdapter.setText(viewAllHolds, viewAllHoldsText);
            BindingAdapters.setVisible(mboundView116, showNoAssetsHint);
        }
        if ((0x3010000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(yieldExpandLayout, showYieldExpand);
            TextViewBindingAdapter.setText(mboundView132, yieldExpandText);
            // setRotation exists only from API 11, so the arrow rotation is applied only on newer
            // builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView133.setRotation(yieldArrowRotation);
            }
        }
        if ((0x3800000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.introExpandLayout, introExpandable);
            TextViewBindingAdapter.setText(mboundView44, introExpandText);
            BindingAdapters.setVisible(mboundView46, introFolded);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView45.setRotation(introArrowRotation);
            }
        }
        // Header visibility and the base-info texts share one mask, without the theme bit, so a
        // theme-only pass never blanks them with the nulls it computed.
        if ((0x3000010L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(headerContainer, hasPortfolioModel);
            TextViewBindingAdapter.setText(mboundView22, fromTypeName);
            TextViewBindingAdapter.setText(mboundView27, yieldDay1Text);
            TextViewBindingAdapter.setText(mboundView30, totalProfitRateText);
            TextViewBindingAdapter.setText(mboundView33, creationProfitRateText);
            TextViewBindingAdapter.setText(mboundView35, marketCapText);
            TextViewBindingAdapter.setText(mboundView37, positionText);
            BindingAdapters.setVisible(mboundView39, hasRemark);
            TextViewBindingAdapter.setText(this.fundPackName, name);
            TextViewBindingAdapter.setText(introText, remark);
            TextViewBindingAdapter.setText(this.runDaysText, runDaysLabel);
        }
        // Both visibilities are written in one step, keeping ownerBar and mboundView10 mutually
        // exclusive.
        if ((0x3000002L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.ownerBar, showOwnerBar);
            BindingAdapters.setVisible(mboundView10, hideOwnerBar);
        }
        // Items are assigned in list order to the eight includes; their views update when the
        // children execute at the end of this pass.
        if ((0x3040000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(holdPercentMoreLayout, hasMoreHoldPercents);
            mboundView136.setItem(holdPercent0);
            mboundView137.setItem(holdPercent1);
            mboundView138.setItem(holdPercent2);
            mboundView139.setItem(holdPercent3);
            mboundView140.setItem(holdPercent4);
            mboundView141.setItem(holdPercent5);
            mboundView142.setItem(holdPercent6);
            mboundView143.setItem(holdPercent7);
        }
        if ((0x3004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView101, volatilityMineText);
            TextViewBindingAdapter.setText(mboundView102, volatilityHs300Text);
        }
        if ((0x3000400L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView107, hasAssetsInfo);
        }
        // Container visibility uses the mask without the theme bit, while the tab colors below use
        // the mask with it.
        if ((0x3000080L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView109, isHoldTab0);
            BindingAdapters.setVisible(mboundView110, isHoldTab1);
        }
        // The icon and the label come from the same boolean and are written together.
        if ((0x3400000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView11, followIcon);
            TextViewBindingAdapter.setText(mboundView12, followText);
        }
        if (holdTabMask != 0L) {
            mboundView112.setStrokeColor(holdTabStrokeColor);
            mboundView113.setTextColor(holdTab0Color);
            mboundView114.setTextColor(holdTab1Color);
            mboundView115.setStrokeColor(holdTabStrokeColor);
        }
        if ((0x3000800L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView117, hasHolds);
        }
        // mboundView124 gets both the formatted time and a visibility that follows the presence of
        // the trade model.
        if ((0x3000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView124, tradeTimeText);
            BindingAdapters.setVisible(mboundView124, hasLatestTrade);
            BindingAdapters.setVisible(mboundView127, hasTradeInfos);
            BindingAdapters.setVisible(mboundView134, tradeInfosEmpty);
        }
        // Each chip's visibility and text come from the same tag slot, so an empty slot is both
        // hidden and cleared.
        if ((0x3000008L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView16, hasTags);
            BindingAdapters.setVisible(mboundView17, hasTag0);
            TextViewBindingAdapter.setText(mboundView17, tag0);
            BindingAdapters.setVisible(mboundView18, hasTag1);
            TextViewBindingAdapter.setText(mboundView18, tag1);
            BindingAdapters.setVisible(mboundView19, hasTag2);
            TextViewBindingAdapter.setText(mboundView19, tag2);
            BindingAdapters.setVisible(mboundView20, hasTag3);
            TextViewBindingAdapter.setText(mboundView20, tag3);
            BindingAdapters.setVisible(mboundView21, hasTag4);
            TextViewBindingAdapter.setText(mboundView21, tag4);
        }
        if ((0x3080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView24, followCountText);
        }
        // Profit-rate colors run under the theme-inclusive mask, so a theme switch recolors them
        // without rewriting their texts.
        if ((dirtyFlags & 0x3200010L) != 0L) {
            mboundView27.setTextColor(yieldDay1Color);
            mboundView30.setTextColor(totalProfitColor);
            mboundView33.setTextColor(creationProfitColor);
        }
        // The same maxLines value is applied to two views at once.
        if ((0x3020000L & dirtyFlags) != 0L) {
            mboundView44.setMaxLines(introMaxLines);
            introText.setMaxLines(introMaxLines);
        }
        // The icon choice depends on the theme, so this writer's mask includes the theme bit as
        // well as the public-state bit.
        if (publicStateMask != 0L) {
            // An icon value of 0 is passed when no theme icon was available. How 0 is handled is
            // left to BindingAdapters.setImageResource.
            BindingAdapters.setImageResource(mboundView5, publicStateIcon);
        }
        // The two sector views receive complementary flags from the same list.
        if ((0x3000040L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView50, sectorsEmpty);
            BindingAdapters.setVisible(mboundView51, hasSectors);
        }
        // The chart-selected background color was chosen above between c1Color and l2Color.
        if (chartSelectedMask != 0L) {
            Drawables.setViewBackground(mboundView52, 0, selectedColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, mboundView52.getResources().getDimension(2131166988), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // Runs only on a full invalidation, because the two dot colors come from fixed color
        // resources and not from any observable.
        if ((0x2000000L & dirtyFlags) != 0L) {
            View secondLegendDot;
            Integer secondLegendColor = ViewDataBinding.getColorFromResource(secondLegendDot = this.mboundView56, 2131100197);
            Drawables.setViewBackground(secondLegendDot, 0, secondLegendColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.mboundView56.getResources().getDimension(2131166877),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            View thirdLegendDot;
            Integer thirdLegendColor = ViewDataBinding.getColorFromResource(thirdLegendDot = this.mboundView59, 2131100198);
            Drawables.setViewBackground(thirdLegendDot, 0, thirdLegendColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.mboundView59.getResources().getDimension(2131166877),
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // Public label text uses the mask without the theme bit, while the icon uses the mask with
        // it.
        if ((0x3000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, publicText);
        }
        if ((0x3000004L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(mboundView62, loading);
        }
        // Texts are written only for a yield or view-model change. Colors follow in a separate
        // block with the theme-inclusive mask, so a theme switch recolors the cells without
        // clearing them.
        if ((0x3008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView72, yield0MineText);
            TextViewBindingAdapter.setText(mboundView73, yield0Hs300Text);
            TextViewBindingAdapter.setText(mboundView75, yield1MineText);
            TextViewBindingAdapter.setText(mboundView76, yield1Hs300Text);
            TextViewBindingAdapter.setText(mboundView78, yield2MineText);
            TextViewBindingAdapter.setText(mboundView79, yield2Hs300Text);
            TextViewBindingAdapter.setText(mboundView81, yield3MineText);
            TextViewBindingAdapter.setText(mboundView82, yield3Hs300Text);
            TextViewBindingAdapter.setText(mboundView84, yield4MineText);
            TextViewBindingAdapter.setText(mboundView85, yield4Hs300Text);
        }
        if ((dirtyFlags & 0x3208000L) != 0L) {
            this.mboundView72.setTextColor(yield0MineColor);
            mboundView73.setTextColor(yield0Hs300Color);
            mboundView75.setTextColor(yield1MineColor);
            mboundView76.setTextColor(yield1Hs300Color);
            mboundView78.setTextColor(yield2MineColor);
            mboundView79.setTextColor(yield2Hs300Color);
            mboundView81.setTextColor(yield3MineColor);
            mboundView82.setTextColor(yield3Hs300Color);
            mboundView84.setTextColor(yield4MineColor);
            mboundView85.setTextColor(yield4Hs300Color);
        }
        if ((0x3100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView95, sharpeMineText);
            TextViewBindingAdapter.setText(mboundView96, sharpeHs300Text);
        }
        if ((0x3000020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView98, drawdownMineText);
            TextViewBindingAdapter.setText(mboundView99, drawdownHs300Text);
        }
        if ((0x3001000L & dirtyFlags) != 0L) {
            // Uses BindingAdapters.setVisibleOrInvisible rather than setVisible, unlike the other
            // visibility writes in this method.
            BindingAdapters.setVisibleOrInvisible(this.noticeText, hasNoticeContent);
            TextViewBindingAdapter.setText(this.noticeText, noticeContent);
        }
        // Rate texts are written without the theme bit; their colors follow in the next block,
        // which includes it.
        if ((0x3002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(secondaryRateView, secondaryRateText);
            TextViewBindingAdapter.setText(tertiaryRateView, tertiaryRateText);
            TextViewBindingAdapter.setText(primaryRateView, primaryRateText);
        }
        if ((dirtyFlags & 0x3202000L) != 0L) {
            secondaryRateView.setTextColor(secondaryRateColor);
            tertiaryRateView.setTextColor(tertiaryRateColor);
            primaryRateView.setTextColor(primaryRateColor);
        }
        // Children execute last, so the items set earlier in this pass, and any child
        // invalidation, are rendered in the same frame as this binding.
        ViewDataBinding.executeBindingsOn(mboundView136);
        ViewDataBinding.executeBindingsOn(mboundView137);
        ViewDataBinding.executeBindingsOn(mboundView138);
        ViewDataBinding.executeBindingsOn(mboundView139);
        ViewDataBinding.executeBindingsOn(mboundView140);
        ViewDataBinding.executeBindingsOn(mboundView141);
        ViewDataBinding.executeBindingsOn(mboundView142);
        ViewDataBinding.executeBindingsOn(mboundView143);
    }
}
