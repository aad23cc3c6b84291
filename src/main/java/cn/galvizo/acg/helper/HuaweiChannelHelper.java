/*
 * Reads this app's install-referrer data from an app-market content provider and returns it as a
 * channel id string. The package name is passed as the selection arguments, and the number of
 * columns decides which column of the first row is used. When the value is not empty, it is parsed
 * as JSON only to log its fields. Any exception is printed, the cursor is always closed, and an
 * empty string is returned when no value was found.
 */
package cn.galvizo.acg.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class HuaweiChannelHelper {

  public static String getChannelId() {
    // This empty default is returned when there is no cursor, too few columns, or an exception
    // before the value is assigned.
    String channelid = "";
    String packageName = Util.getApplicationContext().getPackageName();
    Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
    ContentResolver resolver = Util.getApplicationContext().getContentResolver();
    String[] params = {packageName};
    // 这里查询的Context为应用自身的Context，建议使用ApplicationContext
    Cursor cursor = null;
    try {
      cursor = resolver.query(uri, null, null, params, null);
      if (cursor != null) {
        cursor.moveToFirst();
        Logger.log("sky-huawei-channel", "packageName=" + packageName);
        // With more than four columns, column 4 is used; with three or four columns, column 0 is
        // used; with fewer, the id stays empty.
        if (cursor.getColumnCount() > 4) {
          Logger.log("sky-huawei-channel", "referrer=" + cursor.getString(0));
          Logger.log("sky-huawei-channel", "enter appgallery time=" + cursor.getString(1));  //进入应用市场时间
          Logger.log("sky-huawei-channel", "donwload time=" + cursor.getString(2));
          Logger.log("sky-huawei-channel", "track id=" + cursor.getString(4));
          channelid = cursor.getString(4);
        }else if (cursor.getColumnCount() > 2) {
          channelid = cursor.getString(0);
          Logger.log("sky-huawei-channel", "referrer=" + cursor.getString(0));
          Logger.log("sky-huawei-channel", "enter appgallery time=" + cursor.getString(1)); //进入应用市场时间
          Logger.log("sky-huawei-channel", "donwload time=" + cursor.getString(2));
        }

        // JSON parsing here only feeds the log: if the value is not JSON, the exception is caught
        // below, but channelid is already set and is still returned.
        if(!TextUtils.isEmpty(channelid)){
          JSONObject jsonObject = JSON.parseObject(channelid);
          Logger.log("sky-huawei-channel", "json channel id=" + jsonObject.getString("channel"));
          Logger.log("sky-huawei-channel", "json callback=" + jsonObject.get("callback"));
          Logger.log("sky-huawei-channel", "json taskid=" + jsonObject.get("taskid"));

        }
      }

    } catch (Exception e) {
      e.printStackTrace();

    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return channelid;

  }

}
