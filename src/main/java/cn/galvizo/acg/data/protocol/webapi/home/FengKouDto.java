/*
 * One home-page trend item: text, a link, and a block and a stock as StockInfo along with their
 * Goods. formatBlockZDF renders the block's change.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;

public class FengKouDto {

    public String text;
    public String url;
    public StockInfo block;
    public Goods blockGoods;
    public StockInfo stock;
    public Goods stockGoods;


    public static String formatBlockZDF(Goods blockGoods) {
        // A null Goods or an empty value yields "--".
        if (blockGoods == null)
            return "--";

        String value = blockGoods.getValue(85);
        if (TextUtils.isEmpty(value))
            return "--";

        // The raw value is divided by 100, formatted with mZDFFormat and suffixed with "%". For
        // example, "123" becomes 1.23 before formatting, and only positive results get a "+"
        // prefix.
        String zdf = DataUtils.mZDFFormat.format(1.0 * DataUtils.convertToFloat(value) / 100) + "%";
        double dZDT = 1.0 * DataUtils.convertToFloat(value) / 100;
        if (dZDT > 0) {
            zdf = "+" + zdf;
        }
        return zdf;
    }
}
