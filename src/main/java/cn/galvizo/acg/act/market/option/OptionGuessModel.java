/*
 * View model for the guess list: loadGuesses posts a protobuf request with the user's token and
 * uid, unwraps the base response into guess items, and puts them into the adapter on the main
 * thread. emptyState drives the empty placeholder. It is cleared when a load starts and recomputed
 * from the adapter's data when the load fails or completes.
 */
package cn.galvizo.acg.act.market.option;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.option.OptionGuessChanceItem;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.GuessRequest;
import nano.GuessResponse;

public class OptionGuessModel extends BaseViewModel {
    public ObservableBoolean emptyState;
    public OptionGuessChanceAdapter adapter;

    @Override
    public void initData() {
        emptyState = new ObservableBoolean(false);
        ArrayList<OptionGuessChanceItem> items = new ArrayList<>();
        adapter = new OptionGuessChanceAdapter(items);
    }

    /**
     * Replaces the adapter's data as a whole, so each load shows only the latest server list.
     */
    private void applyList(List<OptionGuessChanceItem> list) throws Exception {
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * On error the previous rows stay, and the placeholder shows only if there were none.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        emptyState.set(adapter.getData() == null || adapter.getData().size() == 0);
    }

    private void updateEmptyState() throws Exception {
        emptyState.set(adapter.getData() == null || adapter.getData().size() == 0);
    }

    public void loadGuesses(Observer<List<OptionGuessChanceItem>> observer) {
        emptyState.set(false);

        GuessRequest.Guess_Request request = new GuessRequest.Guess_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Private.GUESS);
        httpRequest.setProtobufBody(request);
        String requestId = AppContextHolder.generateTag();
        // Parsing runs on the io scheduler; only the adapter update and state changes after
        // observeOn(mainThread) touch the UI.
        requestWithTag(httpRequest, requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    BaseResponse.Base_Response data;
                    try {
                        data = BaseResponse.Base_Response.parseFrom(response.getBody());
                        // A non-zero result code and a malformed body both end as ApiException
                        // -200001 with the same message.
                        if (data.result.getCode() == 0) {
                            return Observable.just(GuessResponse.Guess_Response.parseFrom(data.detail.getValue()));
                        } else {
                            return Observable.error(new ApiException(-200001, "Guess data BaseResponse error"));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable.error(new ApiException(-200001, "Guess data BaseResponse error"));
                    }
                })
                .flatMap(data -> {
                    List<OptionGuessChanceItem> list = new ArrayList<>();
                    // A missing output array yields an empty list, which shows the placeholder
                    // once the load completes.
                    if (data.output != null) {
                        for (GuessResponse.Guess_Response.Guess item : data.output) {
                            list.add(new OptionGuessChanceItem(item));
                        }
                    }
                    return Observable.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> applyList(data))
                .doOnError(error -> onLoadError(error))
                .doOnComplete(() -> updateEmptyState())
                .subscribe(observer);
    }
}
