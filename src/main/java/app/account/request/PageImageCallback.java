/*
 * Handles the reply to the contract-image request made by loadPageImages. It parses the outer
 * JSON, parses its "data" string again as JSON and, when that object's flag is true, decodes each
 * Base64 page image into a cache file. The file paths are collected in order, and when asItems is
 * false they are also stored on the record. After a 3000 ms delay an ImageDeliveryTask passes the
 * list or the record to the listener. Errors reach the listener only as onMessage text.
 */
package app.account.request;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.galvizo.trade.network.company.RequestParams;
import com.galvizo.trade.network.company.ResponseCallback;
import com.galvizo.trade.utils.Base64Utils;
import com.galvizo.trade.utils.FileUtils;
import com.galvizo.trade.utils.MainHandler;

import app.data.pages.QuoteRecord;
import app.debug.DebugLog;
import app.web.DataListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PageImageCallback extends ResponseCallback
{
    /**
     * These four fields are also read by ImageDeliveryTask when it delivers the result.
     */
    final QuoteRecord       record;
    final Context           context;
    final boolean           asItems;
    final DataListener      listener;

    PageImageCallback(QuoteRecord record, Context context, boolean asItems, DataListener listener)
    {
        super();
        this.record = record;
        this.context = context;
        this.asItems = asItems;
        this.listener = listener;
    }

    @Override
    public void onStart(Bundle args)
    {
        DebugLog.verbose("", "onStart");
    }

    @Override
    public void onSuccess(Bundle args)
    {
        DebugLog.verbose("", "onSuccess----" + args);
        RequestParams reqParams = args.getParcelable("param");
        if (reqParams != null)
        {
            String responseData = new String(reqParams.responseBytes);
            DebugLog.verbose("", "responseData----" + responseData);
            JSONObject jsonObjOrg;
            try
            {
                jsonObjOrg = new JSONObject(responseData);
                // The data field holds a JSON string rather than a nested object, so it is parsed
                // a second time. An empty or malformed string throws JSONException and ends
                // handling with no listener call.
                String dataStr = jsonObjOrg.optString("data");
                {
                    JSONObject jsonObject = new JSONObject(dataStr);
                    if (jsonObject.optBoolean(""))
                    {
                        JSONObject jsonObjImages = jsonObject.optJSONObject("images");
                        JSONArray jsonArrayImages = jsonObjImages.optJSONArray("list");
                        // A missing or empty image list writes no files and notifies the listener
                        // of nothing.
                        if (jsonArrayImages != null && jsonArrayImages.length() > 0)
                        {
                            List<String> list = new ArrayList<>();
                            // 每页图片解码后写入缓存文件
                            for (int i = 0; i < jsonArrayImages.length(); i++)
                            {
                                JSONObject jsonObjectItem = jsonArrayImages.optJSONObject(i);
                                String imageBase64 = jsonObjectItem.optString("imageBase64");
                                int page = jsonObjectItem.optInt("page");
                                // Each cache file is keyed by the record's unit and the page
                                // number. For example, unit "C9" and page 3 give the key "C9-3",
                                // so requesting the same page again overwrites its file.
                                String pngFilePath = FileUtils.getCachePath(record.getUnit() + "-" + page, this.context);
                                DebugLog.verbose("", "path===" + pngFilePath);
                                list.add(pngFilePath);
                                // The path is added to the list before the file is written, so the
                                // list order follows the reply order even if a write fails.
                                FileUtils.writeBytes(pngFilePath, Base64Utils.decode(imageBase64, Base64.DEFAULT));
                            }
                            if (!this.asItems)
                                this.record.setItems(list);
                            MainHandler mainHandler = new MainHandler();
                            // Delivery waits 3000 ms after all files have been written and runs
                            // through MainHandler, not on the callback's own thread.
                            mainHandler.postDelayed(new ImageDeliveryTask(this, list), 3000);
                        }

                    }
                    else
                    {
                        // The message comes from the outer JSON object, not from the parsed data
                        // object.
                        String message = jsonObjOrg.optString("message");
                        this.listener.onMessage("" + message);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFinish(Bundle args)
    {
        DebugLog.verbose("", "onFinish");
    }

    @Override
    public void onError(Bundle args)
    {
        DebugLog.verbose("", "onError----" + args);
        RequestParams reqParams = args.getParcelable("param");
        if (reqParams != null)
        {
            byte[] responseBytes = reqParams.responseBytes;
            if (responseBytes != null)
            {
                String responseData = new String(reqParams.responseBytes);
                DebugLog.verbose("", "responseData----" + responseData);
                JSONObject jsonObjOrg;
                try
                {
                    jsonObjOrg = new JSONObject(responseData);
                    // A response body is reported only when it parses and its success is false. A
                    // missing param or body reports an empty message, and any other body reports
                    // nothing.
                    if (!jsonObjOrg.optBoolean("success"))
                    {
                        String message = jsonObjOrg.optString("message");
                        this.listener.onMessage(message);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                return;
            }
        }
        this.listener.onMessage("");
    }
}
