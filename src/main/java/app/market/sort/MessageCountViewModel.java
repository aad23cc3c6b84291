package app.market.sort;

import cn.galvizo.emstock.R;
import androidx.databinding.ObservableField;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.message.MessageAct;
import cn.galvizo.acg.data.protocol.webapi.LongResponse;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MessageCountViewModel extends BaseViewModel {
    /**
     * An empty string means no badge, and counts above 99 show as "···".
     */
    public ObservableField<String> count;// 信息数量(注意:动态显示的值与count一致,不一定是实际信息的条数)

    public static MessageCountViewModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final MessageCountViewModel instance = new MessageCountViewModel();
    }

    public static boolean isEmptyString(String str) {
        return Util.isEmpty(str);
    }

    private MessageCountViewModel() {
    }

    @Override
    public void initData() {
        // count stays null until initData runs, and the methods below dereference it.
        count = new ObservableField<>("");
    }

    public void openMessageList(EMActivity activity) {
        if (!UserManager.getInstance().hasLoginType()) {
            DialogHelper.showToastResource(R.string.login_invalide_no_operate);
            return;
        }

        MessageAct.start(activity);
        getInstance();
        if (!MessageCountViewModel.isEmptyString(getInstance().count.get())) {
            // The badge is cleared after 1 second on the main thread, not immediately, and only
            // when one is showing.
            AndroidSchedulers.mainThread().scheduleDirect(() -> MessageCountViewModel.getInstance().setMessageCount(0), 1000, TimeUnit.MILLISECONDS);
        }
    }

    public void refreshMessageCount() {
        if (!UserManager.getInstance().hasLoginType()) {
            return;
        }

        long uid = UserManager.getInstance().getUid();
        HttpRequest request = new HttpRequest<String>();
        request.setProtocolId("message/history/newMessageCount");
        requestWithTagThird(request, AppContextHolder.getUserAgent())
                .observeOn(Schedulers.io())
                .flatMap(x -> {
                    // If the user changed while the request was in flight, the stale count is
                    // dropped as an error.
                    if (uid != UserManager.getInstance().getUid()) {
                        return Observable.error(new ApiException(-1, "uid不同，信息过期"));
                    }
                    return Util.parseWebResponse(x, LongResponse.class);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(x -> onMessageCountLoaded(x))
                .subscribe(new NoopObserver());
    }

    private void onMessageCountLoaded(LongResponse res) throws Exception {
        setMessageCount(res.detail);
    }

    public void setMessageCount(long count) {
        String str;
        // Zero or negative counts hide the badge.
        if (count <= 0) {
            str = "";
        } else if (count > 99) {
            str = "···";
        } else {
            str = String.valueOf(count);
        }
        this.count.set(str);
    }
}
