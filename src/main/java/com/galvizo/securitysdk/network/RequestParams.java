/*
 * Holds everything about one HTTP request and its outcome: form fields, binary parts, headers, raw
 * body bytes, a JSON body, and the reply fields responseData, backUrl and error. getEntity reads
 * requestMethod to choose how the body is built, and the POSTGZIP body comes from getGZipEntity
 * instead. The class is Parcelable so it can travel inside a Bundle, and writeToParcel and the
 * Parcel constructor must handle fields in the same order.
 */
package com.galvizo.securitysdk.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RequestParams implements Parcelable {

    /**
     * Plain form fields used by getEntity, getParamString, getParams and toString.
     * ConcurrentHashMap does not keep insertion order, so encoded pairs may come out in a
     * different order than they were put. It also rejects null keys and values, which is why put
     * drops them.
     */
    protected ConcurrentHashMap<String, String> params = new ConcurrentHashMap();
    /**
     * Binary parts: when this map is non-empty, a POST becomes multipart instead of url-encoded.
     */
    protected ConcurrentHashMap<String, ByteArrayOutputStream> paramsContent = new ConcurrentHashMap();
    protected ConcurrentHashMap<String, String> heads = new ConcurrentHashMap();
    /**
     * The default is GET, and getEntity has no branch for GET, so a GET request gets a null
     * entity.
     */
    public int requestMethod = GET;
    private static String ENCODING = "UTF-8";
    public static final int POST = 0;
    public static final int POSTEM = 1;
    public static final int POST_BODY = 5;
    public static final int POSTGZIP = 3;
    public static final int GET = 4;
    /**
     * Body bytes sent unchanged for POSTEM and POST_BODY, and compressed by getGZipEntity.
     */
    public byte[] sendData;
    public byte[] responseData;
    public List<String> backUrl;
    public String error;
    public JSONObject json;

    /**
     * Returns null for GET, POSTGZIP, any unknown method, and when building the entity throws. For
     * example, POST with params {a=1} and no binary parts gives a url-encoded form body "a=1".
     */
    public HttpEntity getEntity() {
        HttpEntity entity = null;
        if (POST == requestMethod) {
            try {
                if (paramsContent.isEmpty()) {
                    entity = new UrlEncodedFormEntity(getParamsList(), ENCODING);
                } else {
                    // Multipart layout: all string fields first, then each stream as an
                    // application/octet-stream part whose file name is its key.
                    SimpleMultipartEntity entity1 = new SimpleMultipartEntity();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        entity1.addPart(entry.getKey(), entry.getValue());
                    }
                    boolean isLast = false;
                    int index = -1;
                    for (Map.Entry<String, ByteArrayOutputStream> entry : paramsContent.entrySet()) {
                        isLast = ++index == paramsContent.size();
                        entity1.addPart(
                                entry.getKey(),
                                entry.getKey(),
                                entry.getValue().toByteArray(),
                                "application/octet-stream", isLast);
                    }

                    entity = entity1;
                }
            } catch (UnsupportedEncodingException e1) {
            }
        } else if (POSTEM == requestMethod) {
            entity = new ByteArrayEntity(sendData);
        } else if (POST_BODY == requestMethod) {
            entity = new ByteArrayEntity(sendData);
        } else if (10 == requestMethod) {
            try {
                // The JSON text is encoded as UTF-8 and labelled application/json, and any
                // exception leaves entity null.
                StringEntity se = new StringEntity(json.toString(), "UTF-8");
                se.setContentEncoding(ENCODING);
                se.setContentType("application/json");
                entity = se;
            } catch (Exception e) {
            }
        }
        return entity;
    }

    /**
     * This is the body builder for POSTGZIP, which getEntity has no branch for.
     */
    public GZipEntity getGZipEntity() {
        GZipEntity entity = new GZipEntity();
        entity.addPart(sendData);
        return entity;
    }

    public Header[] getHead() {
        // The array is sized from heads before iterating, giving one BasicHeader per entry.
        Header[] result = new Header[heads.size()];
        int index = 0;
        for (Map.Entry<String, String> entry : heads.entrySet()) {
            result[index++] = new BasicHeader(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Unlike getParams, keys and values are URL-encoded here as UTF-8.
     */
    protected String getParamString() {
        return URLEncodedUtils.format(getParamsList(), ENCODING);
    }

    /**
     * Keys and values are joined without encoding, with "&" only between pairs because ++index <
     * size fails on the last one. For example, {a=1, b=2} gives "a=1&b=2" in map iteration order.
     */
    public String getParams() {
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            if (++index < params.size())
                sb.append("&");
        }
        return sb.toString();
    }

    protected List<BasicNameValuePair> getParamsList() {
        List<BasicNameValuePair> lparams = new LinkedList<BasicNameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            lparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return lparams;
    }

    public boolean hasHead() {
        return heads != null && heads.size() > 0;
    }

    /**
     * Null keys or values are ignored silently instead of letting ConcurrentHashMap throw.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void put(String key, ByteArrayOutputStream value) {
        if (key != null && value != null) {
            paramsContent.put(key, value);
        }
    }

    public void putHead(String key, String value) {
        if (key != null && value != null) {
            heads.put(key, value);
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        return result.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(params);
        dest.writeMap(heads);
        dest.writeMap(paramsContent);
        dest.writeInt((sendData != null ? sendData.length : 0));
        dest.writeByteArray(sendData);
        dest.writeInt((responseData != null ? responseData.length : 0));
        dest.writeByteArray(responseData);
        dest.writeStringList(backUrl);
        dest.writeString(error);
        dest.writeInt(requestMethod);
    }

    public static final Parcelable.Creator<RequestParams> CREATOR = new Parcelable.Creator<RequestParams>() {
        public RequestParams createFromParcel(Parcel in) {
            return new RequestParams(in);
        }

        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and any change to one must be
     * mirrored in the other.
     */
    public RequestParams(Parcel in) {
        in.readMap(params, String.class.getClassLoader());
        in.readMap(heads, String.class.getClassLoader());
        in.readMap(paramsContent, OutputStream.class.getClassLoader());
        // Each array is pre-sized from the length written before it, because readByteArray fills
        // an existing array.
        sendData = new byte[in.readInt()];
        in.readByteArray(sendData);
        responseData = new byte[in.readInt()];
        in.readByteArray(responseData);
        backUrl = in.readArrayList(String.class.getClassLoader());
        error = in.readString();
        requestMethod = in.readInt();
    }

    public RequestParams() {
    }
}
