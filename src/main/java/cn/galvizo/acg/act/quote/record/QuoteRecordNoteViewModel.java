/*
 * Edits the note of one record passed in through the bundle and sends the change to the server.
 * initData reads the record stored under "key_record" and seeds note with its current text.
 * editNote sends a single-item update and checks the wrapped response, and on success
 * saveNoteFromResponse writes the note echoed by the server back into recordModel. The observer
 * receives either an ApiResult with code 0 or an ApiException.
 */
package cn.galvizo.acg.act.quote.record;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nano.BaseResponse;
import nano.SetGoodsRecordRequest;
import nano.SetGoodsRecordResponse;

public class QuoteRecordNoteViewModel extends BaseViewModel {

    public QuoteRecordModel recordModel;
    public ObservableField<String> note;

    public QuoteRecordNoteViewModel(Bundle mBundle) {
        super(mBundle);
    }

    @Override
    public void initData() {

        recordModel = getBundle().getParcelable("key_record");
        note = new ObservableField<>("");

        if (recordModel != null) {
            note.set(recordModel.getNote());
        }
    }

    /**
     * The detail reuses the record's id, flag and goods id, so only the note and timestamp differ
     * from what is stored. recordModel must be set, since its fields are read directly.
     */
    public void editNote(String _note, Observer<ApiResult> observer) {

        SetGoodsRecordRequest.SetGoodsRecord_Request request = new SetGoodsRecordRequest.SetGoodsRecord_Request();
        request.setUserToken(UserManager.getInstance().getToken());
        request.setUserId(UserManager.getInstance().getUid());

        SetGoodsRecordRequest.SetGoodsRecord_Request.RecordDetail detail = new SetGoodsRecordRequest.SetGoodsRecord_Request.RecordDetail();
        detail.setFlag(recordModel.getFlag());
        detail.setId(recordModel.id);
        detail.setNote(_note);
        detail.setTime(DateUtils.getTimestampFixed());
        detail.setStock(recordModel.goods.getGoodsId());

        request.updateData = new SetGoodsRecordRequest.SetGoodsRecord_Request.RecordDetail[]{detail};

        HttpRequest req = new HttpRequest();
        req.applyConfig(ProtocolIDs.Private.SET_GOODS_RECORD);
        req.setContentType("application/x-protobuf-v3");
        req.setProtobufBody(request);

        requestWithTag(req, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    try {
                        BaseResponse.Base_Response base = BaseResponse.Base_Response.parseFrom(response.getBody());
                        int code = base.result.getCode();
                        if (code == 0) {
                            SetGoodsRecordResponse.SetGoodsRecord_Response updateOk = SetGoodsRecordResponse.SetGoodsRecord_Response.parseFrom(base.detail.getValue());
                            if (updateOk != null) {
                                return Observable.just(updateOk);
                            }
                        } else if (code == -2) {
                            return Observable.error(new ApiException(-200002, base.result.getMsg()));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "option record editnote base response error"));
                    }
                    return Observable.error(new ApiException(-1, "option record base editnote response code error"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(updateOk -> saveNoteFromResponse(updateOk))
                .subscribe(observer);
    }

    /**
     * Reads the note from the first entry of the request echoed in the response, which matches the
     * one-element updateData sent in editNote. Only recordModel changes here; the observable note
     * field is left as it was.
     */
    private Observable<ApiResult> saveNoteFromResponse(SetGoodsRecordResponse.SetGoodsRecord_Response updateOk) throws Exception {
        recordModel.setNote(updateOk.input.updateData[0].getNote());

        ApiResult apiResult = new ApiResult();
        apiResult.code = 0;

        return Observable.just(apiResult);
    }

}
