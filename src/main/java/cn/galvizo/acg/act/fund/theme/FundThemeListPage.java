/*
 * Lists the fund subjects that carry one tag, taken from the FundDataManager subject cache, and
 * pages in market quotes for the goods linked to them. filterByTag reserves a null row for each
 * linked subject, places unlinked ones after those rows, and collects the linked goods ids.
 * loadSortedGoods sends every id in one protobuf sorted-list request for a window of rows, and
 * applyResponse fills that window with subjects and quotes in the server's sorted order. initData
 * must run first because it creates the tag, the caches and the adapter.
 */
package cn.galvizo.acg.act.fund.theme;

import android.os.Bundle;
import android.util.SparseArray;

import app.account.api.FundDataManager;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubject;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubjectTag;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.SortedListRequest;
import nano.SortedListResponse;

public class FundThemeListPage extends BaseViewModel {

  /**
   * 请求列表的 fieldId
   */
  private final int fieldIds[] = new int[]{84, 85, 8};

  /**
   * 当前基金展示Tag
   */
  public FundSubjectTag tag = null;

  /**
   * 排序规则
   */
  public boolean sortAscending = false;
  public int sortField = 85;
  private int goodsIds[];
  /**
   * Row the caller wants shown; loadSortedGoods asks for a window starting five rows before it.
   */
  public int listOffset = 0;

  /**
   * 二级适配器
   */
  public FundThemeListSubAdapter adapter;

  /**
   * 数据缓存
   */
  public SparseArray<Goods> goodsMap;
  public SparseArray<FundSubject> subjectMap;

  /**
   * 列表数据源
   */
  public List<FundSubject> subjects;

  public FundThemeListPage(Bundle bundle) {
    super(bundle);
  }

  @Override
  public void initData() {
    final Bundle bundle = getBundle();
    String tagCode = null;
    String tagTitle = null;

    // If either key is missing, both stay null and the tag has a null code; a subject tag with a
    // non-null code never equals null, so the list starts empty.
    if (bundle != null) {
      if (bundle.containsKey("key_subject_tag_code")
              && bundle.containsKey("key_subject_tag_title")) {
        tagCode = bundle.getString("key_subject_tag_code");
        tagTitle = bundle.getString("key_subject_tag_title");
      }
    }

    // 当前基金Tag
    tag = new FundSubjectTag(tagCode, tagTitle);

    goodsMap = new SparseArray<>();
    subjectMap = new SparseArray<>();
    subjects = new ArrayList<>();

    filterByTag(tag.tagCode, tag.tagTitle);

    // The adapter shares subjects and goodsMap by reference, and filterByTag changes them in
    // place, so the adapter sees the new rows once it is notified.
    adapter = new FundThemeListSubAdapter(subjects, goodsMap);
  }

  public void filterByTag(String tagCode, String tagTitle) {
    tag.tagCode = tagCode;
    tag.tagTitle = tagTitle;

    subjects.clear();
    subjectMap.clear();

    final List<FundSubject> temp = new ArrayList<>();
    for (FundSubject value : FundDataManager.getInstance().getSubjectCache().subjects.values()) {
      // This loop variable hides the tag field; break stops at the first match, so a subject is
      // listed once even if it carries the tag twice.
      for (FundSubjectTag tag : value.tags) {
        if (tag.tagCode.equals(tagCode)) {
          // Linked subjects get a null placeholder because their position is set later by the
          // sorted response, not by cache order.
          if (value.linkGoodsId > 0) {
            subjects.add(null);
            subjectMap.put(value.linkGoodsId, value);
          } else {
            temp.add(value);
          }
          break;
        }
      }
    }
    // Unlinked subjects go after every placeholder, so rows 0 to n-1 line up with sorted positions
    // 0 to n-1.
    subjects.addAll(temp);

    // SparseArray keys come back ascending: linked goods 300 and 100 plus one unlinked subject S
    // give subjects [null, null, S] and goodsIds [100, 300].
    goodsIds = new int[subjectMap.size()];
    for (int j = 0; j < subjectMap.size(); j++) {
      goodsIds[j] = subjectMap.keyAt(j);
    }
  }

  @Override
  public void onInitialized() {
    super.onInitialized();
  }

  /**
   * 根据返回数据填充行情, 然后更新指定offset的数据项
   *
   * @param response 排序列表的返回数据
   */
  private void applyResponse(SortedListResponse.SortedList_Response response) throws Exception {
    // The echoed begin position anchors the window. With listOffset 12 the request begins at 7, so
    // value i fills row 7 + i with the subject linked to that goods id.
    final int offset = response.requestParams.getBeginPosition();
    for (int i = 0; i < response.valueList.length; i++) {
      SortedListResponse.SortedList_Response.ValueData data = response.valueList[i];
      final int goodsId = data.getGoodsId();
      final int exchange = data.getExchange();
      final long category = data.getCategory();

      // A fresh Goods replaces any cached one for this id, so stale field values are not carried
      // over.
      final Goods goods = new Goods(goodsId);
      goods.setExchange(exchange);
      goods.setCategory(category);

      for (int j = 0; j < response.requestParams.fieldsId.length; j++) {
        goods.setValue(response.requestParams.fieldsId[j], data.fieldValue[j]);
      }

      goodsMap.put(goodsId, goods);
      final FundSubject subject = subjectMap.get(goodsId);
      subjects.set(offset + i, subject);
    }
  }

  /**
   * 请求列表行情数据
   */
  public void loadSortedGoods() {
    // Nothing is requested when the offset is past the list or past the linked goods; with no
    // linked subjects goodsIds is empty and the second check returns.
    if (Util.lengthEx(subjects) <= listOffset) return;
    if (listOffset >= goodsIds.length) return;

    cancelAll();

    SortedListRequest.SortedList_Request request = new SortedListRequest.SortedList_Request();

    SortedListRequest.SortedList_Request.GoodsList goods = new SortedListRequest.SortedList_Request.GoodsList();
    // The full id set is sent each time; the server sorts all of them and returns only the
    // requested window.
    goods.goodsId = goodsIds;
    request.setCustom(goods);
    request.fieldsId = fieldIds;

    SortedListRequest.SortedList_Request.SortOptions sort = new SortedListRequest.SortedList_Request.SortOptions();
    sort.setSortField(sortField);
    sort.setSortAsce(sortAscending);
    request.sortOption = sort;

    // Begin is listOffset minus 5, floored at 0, with 20 rows: listOffset 3 asks for rows 0 to 19,
    // and listOffset 30 for rows 25 to 44.
    request.setBeginPosition(Math.max(0, listOffset - 5));
    request.setLimitSize(20);

    HttpRequest httpRequest = new HttpRequest<>();
    httpRequest.setProtobufBody(request);
    httpRequest.applyConfig(ProtocolIDs.Normal.SORT_LIST);
    httpRequest.setContentType("application/x-protobuf-v3");

    requestWithTag(httpRequest, AppContextHolder.get())
            .flatMap(
                    raw ->
                            Util.parsePbResponse(
                                    raw, SortedListResponse.SortedList_Response.class))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(response -> applyResponse(response))
            .subscribe(
                    new SimpleObserver<SortedListResponse.SortedList_Response>() {
                      @Override
                      public void onNext(SortedListResponse.SortedList_Response response) {
                        // applyResponse has already filled the rows in doOnNext, so only a redraw
                        // is left.
                        adapter.notifyDataSetChanged();
                      }
                    });
  }
}
