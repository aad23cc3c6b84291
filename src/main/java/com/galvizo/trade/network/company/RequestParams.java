/*
 * Carries form fields, file parts and headers for an outgoing request, and response bytes or an
 * error message coming back. It implements Parcelable so HttpHelper can place it in a Bundle under
 * "param". toHttpBody sends a url-encoded form when there are no files and a multipart body
 * otherwise, and HttpHelper reads headers directly from the field.
 */
package com.galvizo.trade.network.company;

import android.os.Parcel;
import android.os.Parcelable;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestParams implements Parcelable {

    /**
     * ConcurrentHashMap does not keep insertion order, so form fields can be sent in any order.
     */
    protected ConcurrentHashMap<String, String> params = new ConcurrentHashMap();
    /**
     * The map key is used as both the part name and the file name.
     */
    protected ConcurrentHashMap<String, ByteArrayOutputStream> files = new ConcurrentHashMap();
    protected ConcurrentHashMap<String, String> headers = new ConcurrentHashMap();
    public byte[] rawBytes;
    public byte[] responseBytes;
    public List<String> stringList;
    public String errorMessage;
    /**
     * Only stored and carried through parcelling here.
     */
    public int maxRetries = 4;

    public RequestParams() {

    }

    /**
     * Values are URL-encoded as UTF-8 but keys are not: {a:"1 2", b:"x"} gives "a=1+2&b=x", in
     * either order.
     */
    public RequestBody toHttpBody() {
        MultipartBody.Builder mb = new MultipartBody.Builder();

        try {
            if (files.isEmpty()) {
                StringBuilder sb = new StringBuilder("");
                Iterator<String> keys = params.keySet().iterator();
                int index = 0;
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (index > 0) {
                        sb.append("&");
                    }
                    sb.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                    index++;
                }
                String encodedStr = sb.toString();

                return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), encodedStr);
            }

            // Entries for form data
            for (Map.Entry<String, String> entry : params.entrySet()) {
                mb.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // Entries for file data
            for (Map.Entry<String, ByteArrayOutputStream> entry : files.entrySet()) {
                // Each stream is copied to bytes and then closed after its part is added.
                byte[] data = entry.getValue().toByteArray();
                mb.addFormDataPart(entry.getKey(), entry.getKey(), RequestBody.create(MediaType.parse("application/octet-stream"), data));
                entry.getValue().close();
            }
        } catch (Exception e) {

        }

        // If an exception occurs, either branch ends here and builds a multipart body from
        // whatever parts were added before it.
        return mb.build();
    }

    /**
     * A null key or value is dropped, and a repeated key overwrites the earlier value.
     */
    public void addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (ConcurrentHashMap.Entry<String, String> entry : params.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        return result.toString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor through parseParcel.
     */
    public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
        public RequestParams[] createArray(int size) {
            return new RequestParams[size];
        }

        public RequestParams parseParcel(Parcel source) {
            return new RequestParams(source);
        }

        @Override
        public RequestParams createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public RequestParams[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * The write order must match the read order in the Parcel constructor. Each byte array is
     * preceded by its length, and a null array is written as length 0, so it comes back as an
     * empty array rather than null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(params);
        dest.writeMap(headers);
        dest.writeMap(files);
        dest.writeInt(rawBytes != null ? rawBytes.length : 0);
        dest.writeByteArray(rawBytes != null ? rawBytes : new byte[0]);
        dest.writeInt(responseBytes != null ? responseBytes.length : 0);
        dest.writeByteArray(responseBytes != null ? responseBytes : new byte[0]);
        dest.writeStringList(stringList);
        dest.writeString(errorMessage);
        dest.writeInt(maxRetries);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every byte array is allocated at its stored length before readByteArray fills it, so the
     * read length matches the written one.
     */
    public RequestParams(Parcel in) {
        in.readMap(params, String.class.getClassLoader());
        in.readMap(headers, String.class.getClassLoader());
        in.readMap(files, OutputStream.class.getClassLoader());
        rawBytes = new byte[in.readInt()];
        in.readByteArray(rawBytes);
        responseBytes = new byte[in.readInt()];
        in.readByteArray(responseBytes);
        stringList = in.readArrayList(String.class.getClassLoader());
        errorMessage = in.readString();
        maxRetries = in.readInt();
    }
}
