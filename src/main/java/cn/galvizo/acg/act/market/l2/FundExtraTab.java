/*
 * Static helpers for Level-2 market views. Null-tolerant readers turn a position in a list of
 * WindgapBlockStock into display text, a color, a visibility or an icon. The file also holds a
 * time formatter, a click binder for the Level-2 access tip, and a launcher for a sorted list
 * screen. The list readers share one guard: they fall back to a placeholder when the list is null,
 * the position is past its end, or the entry or its goods is null. openSortedList relies on
 * buildClassTypes to fill its request's category filter.
 */
package cn.galvizo.acg.act.market.l2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galvizo.acg.act.browser.BrowserAct;
import cn.galvizo.acg.act.market.l2.windgap.WindgapBlock.WindgapBlockStock;
import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.market.listmore.SortDisplayOption;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.link.TextLinkHelper;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.widget.dialog.LinkTextHelper;
import cn.galvizo.sky.libs.widget.dialog.OptionDialogBuilder;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

import nano.SortedListRequest.SortedList_Request;

public class FundExtraTab {
    /**
     * Pixel sizes converted from dp once, when the class is initialised; paddingSmall and
     * paddingTiny hold the same value.
     */
    public static final float textSizeLarge = ResUtil.dip2px(22.1f);
    public static final float textSizeMedium = ResUtil.dip2px(17.3f);
    public static final float textSizeSmall = ResUtil.dip2px(13.9f);
    public static final float strokeWidthThin = ResUtil.dip2px(2.9f);
    public static final float paddingSmall = ResUtil.dip2px(2.4f);
    public static final float paddingTiny = ResUtil.dip2px(2.4f);

    /**
     * Returns the change text for the goods at pos, or "--" in any guard case, so list cells can
     * bind without their own checks.
     */
    public static String formatZdfAt(List<WindgapBlockStock> data, int pos) {
        String zdf = "--";
        if (data == null
                || pos >= data.size()
                || data.get(pos) == null
                || data.get(pos).goods == null) {
            return zdf;
        }
        return DataUtils.formatZDF(data.get(pos).goods, 85);
    }

    /**
     * Builds the name, a single space and the change text. A null or empty name leaves just a
     * leading space, and null goods yields an empty string.
     */
    public static String formatGoodsTitle(Goods goods) {
        if (goods == null) return "";
        String name = "";
        if (!TextUtils.isEmpty(goods.getName())) {
            name = goods.getName();
        }
        return name + " " + DataUtils.formatZDF(goods, 85);
    }

    /**
     * Uses the same guard as formatZdfAt with "--" as the fallback; otherwise the goods name is
     * returned as it is.
     */
    public static String getNameAt(List<WindgapBlockStock> data, int pos) {
        String name = "--";
        if (data == null
                || pos >= data.size()
                || data.get(pos) == null
                || data.get(pos).goods == null) {
            return name;
        }
        return data.get(pos).goods.getName();
    }

    /**
     * Two exchange/category pairs, exchange 0 and exchange 1 each with its own category mask, form
     * the filter that openSortedList serialises into its request.
     */
    private static SortedList_Request.ClassTypeList.ClassType[] buildClassTypes() {
        SortedList_Request.ClassTypeList.ClassType ClassTypeList_ClassType = new SortedList_Request.ClassTypeList.ClassType();
        ClassTypeList_ClassType.setExchange(0);
        ClassTypeList_ClassType.setCategory(0x00000002L);
        SortedList_Request.ClassTypeList.ClassType ClassTypeList_ClassType1 = new SortedList_Request.ClassTypeList.ClassType();
        ClassTypeList_ClassType1.setExchange(1);
        ClassTypeList_ClassType1.setCategory(0x00000c02L);
        return new SortedList_Request.ClassTypeList.ClassType[]{ClassTypeList_ClassType, ClassTypeList_ClassType1};
    }

    /**
     * Turns an integer time into HH:mm by digit count: 930 becomes "09:30" and 1400 becomes
     * "14:00". Any value whose decimal text is not three or four characters long, such as 0 or
     * 12345, gives an empty string.
     */
    public static String formatTimeHHmm(int time) {
        String hhmm = String.valueOf(time);
        if (hhmm.length() == 3) {// 930
            hhmm = "0" + hhmm.substring(0, 1) + ":" + hhmm.substring(1, 3);
        } else if (hhmm.length() == 4) {// 1400
            hhmm = hhmm.substring(0, 2) + ":" + hhmm.substring(2, 4);
        } else {
            hhmm = "";
        }
        return hhmm;
    }

    /**
     * Falls back to the theme's plain text color in the guard cases; otherwise picks the rise or
     * fall color for the goods from the current theme.
     */
    public static int getZdfColorAt(List<WindgapBlockStock> data, int pos) {
        int color = ThemeUtil.getTheme().textColor;
        if (data == null
                || pos >= data.size()
                || data.get(pos) == null
                || data.get(pos).goods == null) {
            return color;
        }
        return ColorUtils.getColorByPoM(ThemeUtil.getTheme(), data.get(pos).goods, 85);
    }

    /**
     * Only an entry whose rank is exactly 1 is VISIBLE. INVISIBLE rather than GONE keeps the
     * view's space in the layout. Goods is not checked here because only rank is read.
     */
    public static int getVisibilityAt(List<WindgapBlockStock> data, int pos) {
        if (data == null
                || pos >= data.size()
                || data.get(pos) == null)
            return View.INVISIBLE;
        return data.get(pos).rank == 1 ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Only a price direction of -1 selects the fall icon; 0, 1, any other value and all guard
     * cases show the rise icon.
     */
    public static Drawable getRiseFallIcon(List<WindgapBlockStock> data, int pos) {
        if (data == null
                || pos >= data.size()
                || data.get(pos) == null
                || data.get(pos).goods == null) {
            return ResUtil.getRDrawable(R.drawable.ic_rise);
        } else {
            int riseOrFall = DataUtils.getPriceRiseFall(data.get(pos).goods);
            switch (riseOrFall) {
                case -1:// 跌
                    return ResUtil.getRDrawable(R.drawable.ic_fall);
                case 0:
                    return ResUtil.getRDrawable(R.drawable.ic_rise);
                case 1:
                    return ResUtil.getRDrawable(R.drawable.ic_rise);
                default:
                    return ResUtil.getRDrawable(R.drawable.ic_rise);
            }
        }
    }

    /**
     * Styles fmt as a link in the theme accent color, makes the view visible, and routes each
     * click by account state at click time. A logged-out user goes to login. A user who has not
     * used the free grant and came from a share goes to L2FreeGetAct. Otherwise the share page
     * opens in the browser. Each routed click first records an analysis event tagged with pageId
     * and from.
     */
    public static void bindLevel2Tip(String fmt, TextView tv, final Context context, final String pageId, final String from) {
        OptionDialogBuilder builder = TextLinkHelper.createLinkRule(fmt, ThemeUtil.getTheme().accentColor, true, true);
        LinkTextHelper.on(tv).addLink(builder).build();
        tv.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_AccessTipClickLogin, pageId, AnalysisUtil.getJsonString("from", from));
                LoginAct.launch(context, "4");
            } else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 1) {

            } else {
                // Both conditions must hold for the free-grant screen; a user who already gained
                // it, or did not arrive via a share, gets the share page instead.
                if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0 && UserManager.getInstance().isFromShare) {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_AccessTipClickGet, pageId, AnalysisUtil.getJsonString("from", from));
                    L2FreeGetAct.start(context);
                } else {
                    AnalysisUtil.addEventRecord(EventId.getInstance().Level2_AccessTipClickShare, pageId, AnalysisUtil.getJsonString("from", from));
                    BrowserAct.startWithPageId(context, RequestUrl.LEVEL2_SHARE, pageId);
                }
            }
        });
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the list screen sorted descending on field 95 over the two categories from
     * buildClassTypes; the class-type list travels as protobuf bytes inside RequestOption.
     */
    public static void openSortedList(EMActivity activity) {
        RequestOption.RequestSort reqSort = new RequestOption.RequestSort();
        reqSort.ascending = false;
        reqSort.sortField = 95;

        SortedList_Request.ClassTypeList classTypeList = new SortedList_Request.ClassTypeList();
        classTypeList.exchangeCategory = buildClassTypes();
        RequestOption requestOption = new RequestOption(
                1,
                1,
                MessageNano.toByteArray(classTypeList),
                0, null,
                reqSort
        );
        // The display option mirrors the request: the same sort field, and 2 because ascending is
        // false, where true would give 1.
        SortDisplayOption sdo = new SortDisplayOption(reqSort.sortField, reqSort.ascending ? 1 : 2, 3);

        ListMoreHomeAct.start(activity, ResUtil.getRString(R.string.chance_page_block_turnover_rate), requestOption, sdo, false, true);
    }
}
