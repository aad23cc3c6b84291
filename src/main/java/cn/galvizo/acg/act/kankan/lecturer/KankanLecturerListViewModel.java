/*
 * Loads the lecturer list for one lecturer type from the web API and filters it by a search
 * keyword. initData must run first, because it builds allLecturers, the visibleLecturers list
 * handed to the adapter, and the empty keyword. loadLecturers parses the response on an io thread,
 * wraps each entry on the main thread and replaces allLecturers. filter then rebuilds
 * visibleLecturers in place from allLecturers and the keyword, so the adapter only needs a notify.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kankan.KankanLecturerListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class KankanLecturerListViewModel extends BaseViewModel {
	/**
	 * This is the same list instance the adapter was built with in initData, so filter clears and
	 * refills it rather than replacing it.
	 */
	public List<LecturerItem> visibleLecturers;
	public List<LecturerItem> allLecturers;
	public KankanLecturerListAdapter adapter;
	public ObservableField<String> keyword;

	public int lecturerType;

	public KankanLecturerListViewModel(Bundle param) {
		super(param);
	}

	public KankanLecturerListViewModel() {
	}

	/**
	 * Runs on the main thread at the end of loadLecturers, so the new data reaches the adapter
	 * with the current keyword already applied.
	 */
	private ApiResult applyLecturers(List<LecturerItem> list) throws Exception {
		allLecturers.clear();
		allLecturers.addAll(list);
		filter();
		return new ApiResult(0);
	}

	public void filter() {
		visibleLecturers.clear();
		String k = this.keyword.get();
		// An empty keyword shows every lecturer in the order the server sent them.
		if (Util.isEmpty(k)) {
			visibleLecturers.addAll(allLecturers);
			adapter.notifyDataSetChanged();
			return;
		}

		// The keyword is upper-cased before matching, so "zh" is searched as "ZH" in both the name
		// and the pinyin.
		k = k.toUpperCase();
		List<MatchResult> resultList = new ArrayList<>();
		for (int i = 0; i < allLecturers.size(); i++) {
			LecturerItem lecturer = allLecturers.get(i);

			MatchResult r = new MatchResult();
			r.position = i;
			r.nameMatchIndex = lecturer.lecturer.getName().indexOf(k);
			r.nameLength = lecturer.lecturer.getName().length();
			// Pinyin is only searched when the keyword is made only of ASCII letters and digits;
			// any other keyword leaves pinyinMatchIndex at -1, so only the name can match.
			if (Pattern.compile("[A-Za-z0-9]+").matcher(k).matches()) {
				r.pinyinMatchIndex = lecturer.lecturer.getNamePinYin().indexOf(k);
			}

			if (r.nameMatchIndex >= 0 || r.pinyinMatchIndex >= 0) {
				// 如果有匹配
				resultList.add(r);
			}
		}

		// With no match, visibleLecturers stays empty and the adapter is still notified, so the
		// old rows disappear.
		if (Util.isEmpty(resultList)) {
			adapter.notifyDataSetChanged();
			return;
		}

		// 以姓名起始字符匹配优先，接着再以拼音起始字符匹配，然后以字符匹配的长度短的优先。
		Collections.sort(resultList, (lhs, rhs) -> {
			// When either side has a name match, items are ordered by name match position and, on
			// a tie, by shorter name; otherwise the same is done with the pinyin position.
			// Returning 0 keeps the original order, since Collections.sort is stable.
			if (lhs.nameMatchIndex >= 0 || rhs.nameMatchIndex >= 0) {
				int ret = Integer.compare(lhs.nameMatchIndex, rhs.nameMatchIndex);
				if (ret == 0) {
					ret = Integer.compare(lhs.nameLength, rhs.nameLength);
				}
				return ret;
			}

			if (lhs.pinyinMatchIndex >= 0 || rhs.pinyinMatchIndex >= 0) {
				int ret = Integer.compare(lhs.pinyinMatchIndex, rhs.pinyinMatchIndex);
				if (ret == 0) {
					ret = Integer.compare(lhs.nameLength, rhs.nameLength);
				}
				return ret;

			}

			return 0;
		});

		// position indexes allLecturers, which sorting does not change.
		for (MatchResult result : resultList) {
			visibleLecturers.add(allLecturers.get(result.position));
		}
		adapter.notifyDataSetChanged();
	}

	public void loadLecturers(Observer<ApiResult> observer) {
		JSONObject body = new JSONObject();
		body.put("type", lecturerType);

		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("kankan/kankan/LecturerList");
		request.setJsonBody(body.toJSONString());
		request.setContentType("application/json");

		requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io())
				.flatMap(apiResult -> Util.parseWebResponseByFastJson(apiResult, KankanLecturerListResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(response -> Observable.fromIterable(response.detail).map(p -> new LecturerItem(p)).toList().toObservable())
				.map(this::applyLecturers)
				.subscribe(observer);
	}

	@Override
	public void initData() {
		Bundle bundle = getBundle();
		if (bundle != null) {
			// A missing argument gives type 1; without a bundle, lecturerType keeps its field
			// default of 0.
			lecturerType = bundle.getInt(KankanLecturerListPage.CATEGORY_ARG, 1);
		}

		allLecturers = new ArrayList<>();
		visibleLecturers = new ArrayList<>();
		adapter = new KankanLecturerListAdapter(visibleLecturers);
		keyword = new ObservableField<>("");
	}


	public static class MatchResult {
		// 姓名匹配位置（-1表示匹配失败）
		public int nameMatchIndex = -1;
		// 拼音匹配位置（-1表示匹配失败）
		public int pinyinMatchIndex = -1;

		/**
		 * Length of the lecturer's name, used to break ties between equal match positions.
		 */
		public int nameLength = 0;
		// 在原列表中的位置
		public int position;
	}
}
