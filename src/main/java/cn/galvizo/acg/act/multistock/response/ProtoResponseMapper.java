/*
 * Rx function that turns a raw HttpRequest body into a typed HttpRequest. It parses a
 * Base_Response envelope; if the result code is 0, it creates a new T and merges the detail bytes
 * into it, and also copies the tag. The result message and code are stored as token and priority
 * either way. A parse failure puts the exception message in the token instead. Exactly one item is
 * always emitted, so failures never end the stream.
 */
package cn.galvizo.acg.act.multistock.response;

import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.MessageNano;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import nano.BaseResponse;

public class ProtoResponseMapper <T extends MessageNano> implements Function<HttpRequest, Observable<HttpRequest<T>>> {
    private Class<T> messageClass;
    public ProtoResponseMapper(Class<T> clazz) {
        messageClass = clazz;
    }
    @Override
    public Observable<HttpRequest<T>> apply(HttpRequest request) throws Exception {
        HttpRequest<T> httpRequest = new HttpRequest<>();
        try {
            BaseResponse.Base_Response baseRes = BaseResponse.Base_Response.parseFrom(request.getBody());
            if (baseRes.result.getCode() == 0) {
                // newInstance needs a no-argument constructor on the message class.
                T proto = messageClass.newInstance();
                httpRequest.setPayload(MessageNano.mergeFrom(proto, baseRes.detail.getValue()));
                httpRequest.setTag(request.getTag());
            }
            httpRequest.setToken(baseRes.result.getMsg());
            httpRequest.setPriority(baseRes.result.getCode());
        } catch (Exception e) {
            httpRequest.setToken(e.getMessage());
            e.printStackTrace();
        }
        return Observable.just(httpRequest);
    }
}
