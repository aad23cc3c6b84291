/*
 * Holds the fund theme subjects and tags for a theme home screen and feeds the subjects to a
 * FundThemeAdapter. initData fills both lists from JSON strings in the bundle and seeds the
 * adapter with the subjects. requestSubjects then fetches the "Fund/Home/FundSubjects" web API,
 * parses the reply on the io scheduler and, on the main thread, replaces both lists and the
 * adapter rows before the caller's observer gets the response.
 */
package cn.galvizo.acg.act.fund.theme;

import android.os.Bundle;

import cn.galvizo.acg.act.fund.home.FundThemeAdapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundExcellentSubject;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubjectTag;
import cn.galvizo.acg.data.protocol.webapi.fund.FundSubjectsResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FundThemeHomePage extends BaseViewModel {

  /**
   * 主题投资数据
   */
  public List<FundExcellentSubject> excellentSubjects;
  public List<FundSubjectTag> subjectTags;

  /**
   * 基金主题一级适配器
   */
  public FundThemeAdapter adapter;

  @Override
  public void initData() {
    excellentSubjects = new ArrayList<>();
    subjectTags = new ArrayList<>();

    // A missing key falls back to an empty JSON array, so parseArray yields an empty list and
    // never touches the network here. Both ways in (FundThemeListAct.start and a route) hand a bundle.
    final String tempSubjects = getBundle().getString("key_lst_theme_subject", "[]");
    final String tempTags = getBundle().getString("key_lst_tags", "[]");

    excellentSubjects.addAll(JSON.parseArray(tempSubjects, FundExcellentSubject.class));
    subjectTags.addAll(JSON.parseArray(tempTags, FundSubjectTag.class));

    // The adapter gets its own list, so reassigning excellentSubjects later does not detach it
    // from what it shows.
    adapter = new FundThemeAdapter(new ArrayList<>());

    if (Util.isNotEmpty(excellentSubjects)) {
      adapter.getData().addAll(excellentSubjects);
    }


  }

  /**
   * 请求主题列表
   */
  public void requestSubjects(Observer observer) {
    HttpRequest request = new HttpRequest<>();
    request.setProtocolId("Fund/Home/FundSubjects");
    // Because doOnNext comes before subscribe, applyResponse has already updated the adapter when
    // the caller's onNext runs.
    requestWithTagThird(request, AppContextHolder.get())
            .observeOn(Schedulers.io())
            .flatMap(
                    raw ->
                            Util.parseWebResponse(
                                    raw, FundSubjectsResponse.class))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(response -> applyResponse(response))
            .subscribe(observer);
  }

  /**
   * 解析主题数据
   */
  private void applyResponse(FundSubjectsResponse response) throws Exception {
    // These fields now point at the response's lists rather than refilling the old ones, so any
    // list reference taken earlier keeps the old data.
    excellentSubjects = response.detail.outstandingSubjects;
    subjectTags = response.detail.fundSubjectTags;

    adapter.getData().clear();
    adapter.getData().addAll(excellentSubjects);
    adapter.notifyDataSetChanged();
  }

  public FundThemeHomePage(Bundle bundle) {
    super(bundle);
  }
}
