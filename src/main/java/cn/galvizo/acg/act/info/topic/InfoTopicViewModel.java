/*
 * Loads the info topic list: loadData sends the fresh-article and subject-list requests under one
 * tag, parses each response on the io scheduler and marks each article read or unread from
 * InfoUtils, then zips both results into one flat list of InfoTopicItem rows. That list replaces
 * the adapter's data on the main thread, and the loading flag, set true at the start, is cleared
 * on completion or error. The adapter and loading fields are created in initData and read directly
 * by the page.
 */
package cn.galvizo.acg.act.info.topic;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.info.Article;
import cn.galvizo.acg.data.protocol.webapi.info.FreshListResponse;
import cn.galvizo.acg.data.protocol.webapi.info.Subject;
import cn.galvizo.acg.data.protocol.webapi.info.SubjectListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InfoTopicViewModel extends BaseViewModel {


	public InfoTopicAdapter adapter;
	public ObservableBoolean loading;


	@Override
	public void initData() {
		adapter = new InfoTopicAdapter(new ArrayList<>());
		loading = new ObservableBoolean(true);
	}


	private void refreshAdapter(List<InfoTopicItem> list) throws Exception {
		// The adapter's own list is cleared and refilled in place rather than replaced, then every
		// row is redrawn.
		adapter.getData().clear();
		adapter.getData().addAll(list);
		adapter.notifyDataSetChanged();
	}


	private void hideLoading() throws Exception {
		loading.set(false);
	}

	private void hideLoadingOnError(Throwable throwable) throws Exception {
		loading.set(false);
	}


	private HttpRequest freshListRequest() {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("news/Article/FreshList");
		return request;
	}

	private HttpRequest subjectListRequest() {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("news/Article/SubjectList");
		return request;
	}


	private Observable<FreshListResponse> freshListObservable(String tag) {
		// observeOn(io) moves JSON parsing and the read-state lookups off the thread that
		// delivered the response.
		return requestWithTag(freshListRequest(), tag)
				.observeOn(Schedulers.io())
				.flatMap(response -> Util.parseWebResponse(response, FreshListResponse.class))
				.doOnNext(response -> {
					for (Article info : response.detail) {
						// Read state is looked up by the article id turned into a string, the key
						// the page writes when an article is tapped.
						info.isReaded = InfoUtils.isNewsRead(info.id + "");
					}
				});
	}

	private Observable<SubjectListResponse> subjectListObservable(String tag) {
		return requestWithTag(subjectListRequest(), tag)
				.observeOn(Schedulers.io())
				.flatMap(response -> Util.parseWebResponse(response, SubjectListResponse.class))
				.doOnNext(response -> {
					for (Subject subject : response.detail) {
						// Subjects with a null or empty articleList are skipped here and again
						// when the rows are built.
						if (Util.isNotEmpty(subject.articleList)){
							for (Article info : subject.articleList) {
								info.isReaded = InfoUtils.isNewsRead(info.id + "");
							}
						}
					}
				});
	}


	public void loadData(Observer observer) {
		loading.set(true);
		String tag = AppContextHolder.getTag();
		// zip emits only after both requests have produced a response, and an error in either goes
		// to the observer with no rows replaced; the result then switches to the main thread
		// before refreshAdapter touches the adapter.
		Observable.zip(freshListObservable(tag), subjectListObservable(tag),
				new BiFunction<FreshListResponse, SubjectListResponse, List<InfoTopicItem>>() {
					@Override
					public List<InfoTopicItem> apply(FreshListResponse freshListResponse, SubjectListResponse subjectListResponse) throws Exception {

						List<InfoTopicItem> list = new ArrayList<>();

						// The top header row is added only when there are fresh articles, so an
						// empty fresh list leaves the subjects first.
						if (Util.isNotEmpty(freshListResponse.detail)){
							// 最新文章标题
							list.add(new InfoTopicItem(InfoTopicItem.TYPE_TOP));
							// 最新文章
							for (Article article : freshListResponse.detail) {
								InfoTopicItem item = new InfoTopicItem(InfoTopicItem.TYPE_ARTICLE);
								item.article = article;
								list.add(item);
							}
						}

						for (Subject subject : subjectListResponse.detail) {
							if (Util.isNotEmpty(subject.articleList)){
								// 专题标题
								InfoTopicItem header = new InfoTopicItem(InfoTopicItem.TYPE_SUBJECT_HEADER);
								header.subject = subject;
								list.add(header);

								// 专题文章
								int size = subject.articleList.size();
								for (int i = 0; i < size; i++) {
									InfoTopicItem item = new InfoTopicItem(InfoTopicItem.TYPE_ARTICLE_SHORT);
									item.subject = subject;
									item.article = subject.articleList.get(i);
									// For a subject with 3 articles the rows get 1, 2, 3; a single
									// article gets 4, because size 1 is tested before the
									// first-index case.
									if (size == 1) {
										item.spanSize = 4;
									} else if (i == 0) {
										item.spanSize = 1;
									} else if (i == size - 1) {
										item.spanSize = 3;
									} else {
										item.spanSize = 2;
									}
									list.add(item);
								}
							}
						}
						return list;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(vos -> refreshAdapter(vos))
				.doOnComplete(() -> hideLoading())
				.doOnError(throwable -> hideLoadingOnError(throwable))
				.subscribe(observer);
	}
}
