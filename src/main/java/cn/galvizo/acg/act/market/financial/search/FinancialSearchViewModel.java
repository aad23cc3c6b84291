/*
 * Holds the search screen state that the layout binds to: the shown keyword, the title's
 * visibility and text, and one goodsList shared with the adapter. search() picks the list source.
 * A non-empty word triggers a network search; an empty word shows stored history, or the
 * hot-search list when history is empty. Hot search is fetched once and then reused.
 * currentKeyword is set synchronously on every search, and async results are compared with it, so
 * a late response for an older word is dropped. History is stored as JSON under
 * "cache_search_history", newest first, capped at 50 entries. initData must run before anything
 * else, since it creates every observable field and the adapter.
 */
package cn.galvizo.acg.act.market.financial.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialHotSearchResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialListGoods;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialSearchResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFinancialSearchRecyclerviewBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FinancialSearchViewModel extends BaseViewModel {

    /**
     * Word the current results belong to; each row binding receives it in convert. It is set to ""
     * whenever history or hot search is shown.
     */
    public ObservableField<String> keyword;
    public ObservableBoolean isTitleVisible;
    public ObservableField<String> titleText;
    public ObservableField<SeachListAdapter> adapter;
    public List<FinancialListGoods> goodsList;

    // 当前正在搜索的商品关键字,内部发生改变
    private String currentKeyword;
    /**
     * Null until the first empty search or addToHistory loads it from storage; after that the same
     * list is edited in memory and written back.
     */
    private List<FinancialListGoods> historyList;
    /**
     * Null means hot search has never loaded; once set, loadHotSearch reuses it and skips the
     * request.
     */
    private List<FinancialListGoods> hotSearchList;

    private OnItemClickListener2 itemClickListener;

    @Override
    public void initData() {
        keyword = new ObservableField<>("");
        currentKeyword = "";
        isTitleVisible = new ObservableBoolean(false);
        titleText = new ObservableField<>("");
        goodsList = new ArrayList<>();
        // The adapter holds goodsList itself, which is why every show method uses clear(),
        // addAll() and notifyDataSetChanged() rather than assigning a new list.
        adapter = new ObservableField<>(new SeachListAdapter(goodsList));
    }

    /**
     * Never returns null. A missing value (empty string), a null parse result or any exception all
     * yield a new empty list, and the exception is logged.
     */
    private List<FinancialListGoods> loadSearchHistory() {
        try {
            String json = Util.getDBHelper().getString("cache_search_history", "");
            List<FinancialListGoods> data;
            if (TextUtils.isEmpty(json)) {
                data = new ArrayList<>();
            } else {
                data = JSON.parseArray(json, FinancialListGoods.class);
                if (data == null) {
                    data = new ArrayList<>();
                }
            }
            return data;
        } catch (Exception e) {
            Logger.log(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Sends a request with an empty body. flatMap turns a non-zero result.code into an
     * ApiException, so onNext only ever sees successful responses.
     */
    private void loadHotSearch() {
        if (hotSearchList != null) {
            showHotSearch();
            return;
        }

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("news/financing/hotsearch");
        httpRequest.setJsonBody("");

        requestWithTagThird(httpRequest, AppContextHolder.getTag()).observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    FinancialHotSearchResponse response = (FinancialHotSearchResponse) JSON.parseObject(httpResponse.getBody(), FinancialHotSearchResponse.class);
                    if (response.result.code != 0) {
                        return Observable.error(new ApiException(-1, "返回结果错误：" + response.result.msg));
                    }
                    return Observable.just(response);

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<FinancialHotSearchResponse>() {
                    @Override
                    public void onNext(FinancialHotSearchResponse response) {
                        // The cached list is filled even if the user has typed since the request
                        // started. showHotSearch then refuses to display it while currentKeyword
                        // is non-empty, and later empty searches reuse it.
                        if (hotSearchList == null) {
                            hotSearchList = new ArrayList<>();
                        }
                        hotSearchList.clear();
                        hotSearchList.addAll(response.detail);
                        // 仅当没有输入关键词时显示热搜词
                        showHotSearch();
                    }
                });
    }

    /**
     * Sends {"keyword": word}, parses the reply on the io scheduler, then switches to the main
     * thread. doOnNext updates the list before the caller's observer sees onNext and onComplete.
     * An exception thrown inside onSearchResult reaches that observer's onError.
     */
    private void searchGoods(String word, Observer<FinancialSearchResponse> observer) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("news/financing/search");
        JSONObject body = new JSONObject();
        body.put("keyword", word);
        httpRequest.setJsonBody(body.toJSONString());

        requestWithTagThird(httpRequest, AppContextHolder.getTag()).observeOn(Schedulers.io())
                .flatMap(httpResponse -> {
                    FinancialSearchResponse response = (FinancialSearchResponse) JSON.parseObject(httpResponse.getBody(), FinancialSearchResponse.class);
                    if (response.result.code != 0) {
                        return Observable.error(new ApiException(-1, "返回结果错误：" + response.result.msg));
                    }
                    return Observable.just(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FinancialSearchResponse>() {
                    @Override
                    public void accept(FinancialSearchResponse response) throws Exception {
                        onSearchResult(word, response);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Example: the user types "ab" then "abc", so currentKeyword becomes "abc". The response for
     * "ab" arrives late and returns here without touching the list.
     */
    private void onSearchResult(String word, FinancialSearchResponse response) throws Exception {
        // 关键词已经改变
        if (!word.equals(currentKeyword)) {
            return;
        }

        // 逻辑走到这里，表明用户最终想要搜的就是当前关键词
        isTitleVisible.set(false);
        keyword.set(word);
        goodsList.clear();
        goodsList.addAll(response.detail.list);
        adapter.get().notifyDataSetChanged();
    }

    /**
     * Same staleness check as onSearchResult, needed because the hot-search reply is asynchronous.
     * An empty currentKeyword means the user still wants the default list.
     */
    private void showHotSearch() {
        if (!TextUtils.isEmpty(currentKeyword)) {
            // 当前搜索关键词已经改变了
            return;
        }
        keyword.set("");
        isTitleVisible.set(true);
        titleText.set("热门搜索");
        goodsList.clear();
        goodsList.addAll(hotSearchList);
        adapter.get().notifyDataSetChanged();
    }

    /**
     * No keyword check is needed because search() calls this synchronously right after setting
     * currentKeyword to empty.
     */
    private void showHistory() {
        titleText.set("历史搜索");
        isTitleVisible.set(true);
        goodsList.clear();
        goodsList.addAll(historyList);
        adapter.get().notifyDataSetChanged();
    }

    public void search(String word, Observer<FinancialSearchResponse> observer) {
        // Set before either branch, so any response still in flight for an older word is ignored
        // when it lands.
        currentKeyword = word;
        if (TextUtils.isEmpty(word)) {
            // 搜索关键词为空，显示历史搜索或则热搜词

            if (historyList == null) {
                historyList = loadSearchHistory();
            }
            // Hot search is used only when history is empty. Once the user has opened any item,
            // empty searches show history instead.
            if (historyList.size() > 0) {
                showHistory();
                keyword.set("");
            } else {
                loadHotSearch();
            }
        } else {
            // 搜索关键词不为空，搜索之
            searchGoods(word, observer);
        }
    }

    /**
     * Moves the item to the front, matching entries by fundId. Example: with history [A, B, C],
     * adding B gives [B, A, C]. A new item is inserted at index 0, and when the list already holds
     * 50 entries the oldest (last) is dropped first, so the size stays at 50. The whole list is
     * rewritten to storage each time. Errors are only logged, so the in-memory list may already
     * have changed when saving fails.
     */
    public void addToHistory(FinancialListGoods goods) {
        try {
            if (historyList == null) {
                historyList = loadSearchHistory();
            }

            // 查找当前商品是否在历史记录中
            int index = -1;
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).fundId.equals(goods.fundId)) {
                    index = i;
                    break;
                }
            }

            if (index == -1) {
                // 不在数据库中，增加
                // 检查是否已经有50条
                if (historyList.size() >= 50) {
                    historyList.remove(historyList.size() - 1);
                }
                // 在历史搜索记录中添加
                historyList.add(0, goods);
            } else {
                // 在数据库中，去掉后再增加
                historyList.remove(index);
                historyList.add(0, goods);
            }

            // 保存至数据库
            String json = JSON.toJSONString(historyList);
            Util.getDBHelper().putString("cache_search_history", json);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Rows are inflated through data binding in getItemView, so convert can fetch the binding back
     * from the convert view with getBinding.
     */
    public class SeachListAdapter extends BaseQuickAdapter<FinancialListGoods, BaseViewHolder> {

        public SeachListAdapter(List<FinancialListGoods> data) {
            super(R.layout.item_financial_search_recyclerview, data);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            ItemFinancialSearchRecyclerviewBinding itemBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
            View view = itemBinding.getRoot();
            return view;
        }

        @Override
        protected BaseViewHolder createBaseViewHolder(View view) {
            BaseViewHolder holder = new BaseViewHolder(view);
            return holder;
        }

        @Override
        protected void convert(BaseViewHolder helper, FinancialListGoods item) {
            ItemFinancialSearchRecyclerviewBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
            binding.setGoods(item);
            // The keyword is read at bind time, so onSearchResult sets keyword before calling
            // notifyDataSetChanged so that rebound rows see the new word.
            binding.setKeyword(keyword.get());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it matches the row's current adapter position.
                        itemClickListener.onItemClick(item, helper.getAdapterPosition());
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    public void setItemClickListener(OnItemClickListener2 listener) {
        itemClickListener = listener;
    }

    /***
     * 点击上报
     */
    public void uploadClick(String id) {
        // Posts {"fundid": id} as JSON. The result starts at code -1 and becomes 0 only when the
        // response is non-null, has priority 0, and its result.code is 0. Parsing runs on the main
        // thread because it comes after observeOn. The outcome is only logged and changes no
        // state.
        JSONObject object = new JSONObject();
        object.put("fundid", id);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("news/financing/click");
        httpRequest.setContentType("application/json");
        httpRequest.setJsonBody(object.toJSONString());
        RequestBuilder.requestWeb(httpRequest, AppContextHolder.getTag()).observeOn(AndroidSchedulers.mainThread()).flatMap(httpResponse -> {
                    ApiResult ret = new ApiResult();
                    ret.code = -1;
                    if (httpResponse != null && httpResponse.getPriority() == 0) {
                        try {
                            String js = new String(httpResponse.getBody(), "UTF-8");
                            JSONObject jsonObject = JSON.parseObject(js);
                            int errorCode = jsonObject.getJSONObject("result").getIntValue("code");
                            if (errorCode == 0)
                                ret.code = 0;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just(ret);
                }
        ).subscribe(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                if (result.code == 0) {
                    Logger.log("sky hotsearch upload success");
                }
            }
        });
    }

    /***
     * 点击接口
     */
    public interface OnItemClickListener2 {
        void onItemClick(FinancialListGoods goods, int position);
    }
}
