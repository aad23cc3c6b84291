/*
 * Backs an A-to-Z list of fund companies, managers or subjects, chosen by listType, with keyword
 * search and column sorting. onInitialized syncs the matching cache through FundDataManager and
 * then calls reload. reload turns that cache into allItems once and rebuilds displayList through
 * refreshList. displayList is the same object the adapter draws, so it is only cleared and
 * refilled, never reassigned, and each rebuild ends with notifyDataSetChanged. With no keyword and
 * the first sort key, the list gets letter headers recorded in sectionIndex; otherwise it holds
 * search matches ordered by the chosen column.
 */
package cn.galvizo.acg.act.fund.list.expand;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import app.account.api.FundCourseViewModel;
import app.account.api.FundDataManager;

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.PinyinConverter;

import io.reactivex.Observable;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FundListViewModel extends FundCourseViewModel {

	/**
	 * Puts every title starting with "#" after all others and orders the rest by plain string
	 * comparison; for example "ZHAO" sorts before "#ABC".
	 */
	public final static Comparator<FundSearchItem> INITIAL_COMPARATOR = (item1, item2) -> {
		if (!item1.title.startsWith("#") && item2.title.startsWith("#")) {
			return -1;
		}
		if (item1.title.startsWith("#") && !item2.title.startsWith("#")) {
			return 1;
		}
		return item1.title.compareTo(item2.title);
	};

	/**
	 * Same "#"-last rule as INITIAL_COMPARATOR, but on subtitle; used only to reorder items inside
	 * one first-letter group.
	 */
	public final static Comparator<FundSearchItem> PINYIN_COMPARATOR = (item1, item2) -> {
		if (!item1.subtitle.startsWith("#") && item2.subtitle.startsWith("#")) {
			return -1;
		}
		if (item1.subtitle.startsWith("#") && !item2.subtitle.startsWith("#")) {
			return 1;
		}
		return item1.subtitle.compareTo(item2.subtitle);
	};

	// 6: fund companies, 5: fund managers, 4: subjects
	public int listType;

	/**
	 * Stays null when listType is not 4, 5 or 6, since initData assigns it only in those three
	 * branches.
	 */
	public String[] columnTitles;

	public ObservableField<String> searchKeyword, sortField;
	// 2 sorts descending, anything else ascending
	public int sortOrder;

	public static class SelectionConfig {
		public String[] titles;
		public String label;

		public SelectionConfig(String[] titles, String label) {
			this.titles = titles;
			this.label = label;
		}
	}

	/**
	 * Each config's three titles line up with FILTER_KEYS: the first column is the name, and the
	 * other two are the values compareBySortField sorts on.
	 */
	public static SelectionConfig COMPANY_SELECTION_CONFIG = new SelectionConfig(new String[]{"基金公司", "基金数量", "规模"}, "基金公司选基");
	public static SelectionConfig MANAGER_SELECTION_CONFIG = new SelectionConfig(new String[]{"基金经理", "近一年收益", "管理规模"}, "基金经理选基");
	public static SelectionConfig SUBJECT_SELECTION_CONFIG = new SelectionConfig(new String[]{"行业主题", "成交", "涨幅"}, "主题风格选基");

	/**
	 * FIELD0 means the alphabetical index view; FIELD1 and FIELD2 select the second and third
	 * column values in compareBySortField.
	 */
	public static final String[] FILTER_KEYS = {"FIELD0", "FIELD1", "FIELD2"};

	public List<FundSearchItem> displayList;
	/**
	 * Master list in index order, filled once by a load method; every displayList rebuild reads
	 * from it.
	 */
	private List<FundSearchItem> allItems;
	/**
	 * Maps a header letter to that header's position in displayList; rebuilt by the index branch
	 * of refreshList.
	 */
	private Map<String, Integer> sectionIndex;

	public ExpandFundListAdapter adapter;

	public FundListViewModel(Bundle bundle) {
		super(bundle);
	}

	@Override
	public void initData() {
		super.initData();
		// Defaults to the company list when the bundle gives no listType.
		listType = 6;
		Bundle bundle = getBundle();
		if (bundle != null && bundle.containsKey("listType")) {
			listType = bundle.getInt("listType");
		}

		if (listType == 6) {
			columnTitles = COMPANY_SELECTION_CONFIG.titles;
		} else if (listType == 5) {
			columnTitles = MANAGER_SELECTION_CONFIG.titles;
		} else if (listType == 4) {
			columnTitles = SUBJECT_SELECTION_CONFIG.titles;
		}

		searchKeyword = new ObservableField<>("");
		sortField = new ObservableField<>(FILTER_KEYS[0]);
		// Starts descending, so picking a value column first shows the largest values at the top.
		sortOrder = 2;

		displayList = new ArrayList<>();
		allItems = new ArrayList<>();
		sectionIndex = new HashMap<>();

		// The adapter is handed displayList itself, which is why later code mutates that list in
		// place.
		adapter = new ExpandFundListAdapter(displayList);
	}

	/**
	 * Opened by its route the list may come before the sign-in has loaded and synced the fund caches: it loads them
	 * as the fund home does, syncs its own kind and reloads when that sync is done.
	 */
	@Override
	public void onInitialized() {
		if (!FundDataManager.getInstance().isReady())
			FundDataManager.getInstance().loadCaches(0);
		// Only onComplete is overridden, so the list reloads when the sync finishes, whatever
		// values it emitted.
		SimpleObserver<Boolean> reloadAfter = new SimpleObserver<Boolean>() {
			@Override
			public void onComplete() {
				reload();
			}
		};
		if (listType == 6) {
			FundDataManager.getInstance().syncCompanies(reloadAfter);
		} else if (listType == 5) {
			FundDataManager.getInstance().syncManagers(reloadAfter);
		} else if (listType == 4) {
			FundDataManager.getInstance().syncSubjects(reloadAfter);
		}
	}

	@Override
	protected int getListType() {
		return listType;
	}

	/**
	 * Order matters: the load fills allItems first, and refreshList then builds displayList from
	 * it. No scheduler is set on the load chains, so they finish on the calling thread before
	 * refreshList runs.
	 */
	public void reload() {
		loadByListType();
		refreshList();
	}

	private void loadByListType() {
		if (listType == 6) {
			loadCompanies();
		} else if (listType == 5) {
			loadManagers();
		} else if (listType == 4) {
			loadSubjects();
		}
	}

	private void loadCompanies() {
		// Builds the items only while allItems is empty, so a second reload reuses the first
		// result even if the cache has changed since.
		if (Util.isEmpty(allItems)) {
			FundDataManager.CompanyCache companyCache = FundDataManager.getInstance().getCompanyCache();
			if (companyCache == null || Util.isEmpty(companyCache.companies)) {
				return;
			}
			Observable.fromIterable(companyCache.companies.values())
				.map(company -> {
					FundSearchItem fundSearchItem = new FundSearchItem(3, company);
					if (Util.isNotEmpty(company.abbr)) {
						String py = PinyinConverter.toPinyin(company.abbr);
						if (Util.isNotEmpty(py)) {
							py = py.toUpperCase();
							char a = py.charAt(0);
							// An uppercased pinyin that starts with A-Z becomes the title as is;
							// any other first character is replaced by "#", so "1ABC" becomes
							// "#ABC".
							fundSearchItem.title = 'A' <= a && 'Z' >= a ? py : "#" + py.substring(1);
							Charset charset = Charset.forName("gbk");
							fundSearchItem.subtitle = AppContextHolder.getSpellCode(company.abbr.getBytes(charset));
						}
					}
					// Items whose name or pinyin is empty fall into the "#" group with a "#"
					// subtitle, so title.substring(0, 1) later always has a character.
					if (Util.isEmpty(fundSearchItem.title)) {
						fundSearchItem.title = "#";
						fundSearchItem.subtitle = "#";
					}
					return fundSearchItem;
				})
				.toSortedList(INITIAL_COMPARATOR)
				.toObservable()
				.doOnNext(searchList -> {
					// After the title sort, each run of items sharing a first letter is re-sorted
					// by subtitle. With titles "BA", "BC", "CA", the loop sorts [0,2) when it
					// reaches "CA", and the call after the loop sorts the last run [2,3).
					int totalSize = Util.lengthEx(searchList);
					if (totalSize <= 0) {
						return;
					}
					int startPositionTemp = 0;
					String splitLetterTemp = searchList.get(0).title.substring(0, 1);
					for (int i = 0; i < totalSize; i++) {
						String letter = searchList.get(i).title.substring(0, 1);
						if (!letter.equals(splitLetterTemp)) {
							// subList sorting reorders searchList in place without changing its
							// size, so the run boundaries found so far stay valid.
							Collections.sort(searchList.subList(startPositionTemp, i), PINYIN_COMPARATOR);
							splitLetterTemp = searchList.get(i).title.substring(0, 1);
							startPositionTemp = i;
						}
					}
					Collections.sort(searchList.subList(startPositionTemp, totalSize), PINYIN_COMPARATOR);
				}).subscribe(new SimpleObserver<List<FundSearchItem>>() {
				@Override
				public void onNext(List<FundSearchItem> t) {
					allItems.addAll(t);
				}
			});
		}
	}

	private void loadManagers() {
		// Same build-once rule and pipeline as loadCompanies, but the pinyin comes from the
		// manager's name through the name-specific converter.
		if (Util.isEmpty(allItems)) {
			FundDataManager.ManagerCache managerCache = FundDataManager.getInstance().getManagerCache();
			if (managerCache == null || Util.isEmpty(managerCache.managers)) {
				return;
			}
			Observable.fromIterable(managerCache.managers.values())
				.map(manager -> {
					FundSearchItem fundSearchItem = new FundSearchItem(4, manager);
					if (Util.isNotEmpty(manager.name)) {
						String py = PinyinConverter.toNamePinyin(manager.name);
						if (Util.isNotEmpty(py)) {
							py = py.toUpperCase();
							char a = py.charAt(0);
							fundSearchItem.title = 'A' <= a && 'Z' >= a ? py : "#" + py.substring(1);
							Charset charset = Charset.forName("gbk");
							fundSearchItem.subtitle = AppContextHolder.getSpellCode(manager.name.getBytes(charset));
						}
					}
					if (Util.isEmpty(fundSearchItem.title)) {
						fundSearchItem.title = "#";
						fundSearchItem.subtitle = "#";
					}
					return fundSearchItem;
				})
				.toSortedList(INITIAL_COMPARATOR)
				.toObservable()
				.doOnNext(searchList -> {
					int totalSize = Util.lengthEx(searchList);
					if (totalSize <= 0) {
						return;
					}
					int startPositionTemp = 0;
					String splitLetterTemp = searchList.get(0).title.substring(0, 1);
					for (int i = 0; i < totalSize; i++) {
						String letter = searchList.get(i).title.substring(0, 1);
						if (!letter.equals(splitLetterTemp)) {
							Collections.sort(searchList.subList(startPositionTemp, i), PINYIN_COMPARATOR);
							splitLetterTemp = searchList.get(i).title.substring(0, 1);
							startPositionTemp = i;
						}
					}
					Collections.sort(searchList.subList(startPositionTemp, totalSize), PINYIN_COMPARATOR);
				}).subscribe(new SimpleObserver<List<FundSearchItem>>() {
				@Override
				public void onNext(List<FundSearchItem> t) {
					allItems.addAll(t);
				}
			});
		}
	}

	private void loadSubjects() {
		// Same build-once rule and pipeline as loadCompanies, keyed on subjectName.
		if (Util.isEmpty(allItems)) {
			FundDataManager.SubjectCache subjectCache = FundDataManager.getInstance().getSubjectCache();
			if (subjectCache == null || Util.isEmpty(subjectCache.subjects)) {
				return;
			}
			Observable.fromIterable(subjectCache.subjects.values())
				.map(subject -> {
					FundSearchItem fundSearchItem = new FundSearchItem(5, subject);
					if (Util.isNotEmpty(subject.subjectName)) {
						String py = PinyinConverter.toPinyin(subject.subjectName);
						if (Util.isNotEmpty(py)) {
							py = py.toUpperCase();
							char a = py.charAt(0);
							fundSearchItem.title = 'A' <= a && 'Z' >= a ? py : "#" + py.substring(1);
							Charset charset = Charset.forName("gbk");
							fundSearchItem.subtitle = AppContextHolder.getSpellCode(subject.subjectName.getBytes(charset));
						}
					}
					if (Util.isEmpty(fundSearchItem.title)) {
						fundSearchItem.title = "#";
						fundSearchItem.subtitle = "#";
					}
					return fundSearchItem;
				})
				.toSortedList(INITIAL_COMPARATOR)
				.toObservable()
				.doOnNext(searchList -> {
					int totalSize = Util.lengthEx(searchList);
					if (totalSize <= 0) {
						return;
					}
					int startPositionTemp = 0;
					String splitLetterTemp = searchList.get(0).title.substring(0, 1);
					for (int i = 0; i < totalSize; i++) {
						String letter = searchList.get(i).title.substring(0, 1);
						if (!letter.equals(splitLetterTemp)) {
							Collections.sort(searchList.subList(startPositionTemp, i), PINYIN_COMPARATOR);
							splitLetterTemp = searchList.get(i).title.substring(0, 1);
							startPositionTemp = i;
						}
					}
					Collections.sort(searchList.subList(startPositionTemp, totalSize), PINYIN_COMPARATOR);
				}).subscribe(new SimpleObserver<List<FundSearchItem>>() {
				@Override
				public void onNext(List<FundSearchItem> t) {
					allItems.addAll(t);
				}
			});
		}
	}

	/**
	 * With a keyword, an item matches when the uppercased keyword occurs in displayName, or in
	 * title when the keyword is ASCII letters and digits only. A keyword like "Z1" can hit a title
	 * such as "ZHANG1" even if the displayed name does not contain it.
	 */
	public void applySearchFilter() {
		displayList.clear();
		String keyword = searchKeyword.get();
		// An empty keyword copies allItems unchanged, with no headers and no ordering by match
		// position.
		if (Util.isEmpty(keyword)) {
			displayList.addAll(allItems);
		} else {
			keyword = keyword.toUpperCase();
			List<SearchMatch> matchList = new ArrayList<>();
			for (int i = 0; i < allItems.size(); i++) {
				FundSearchItem item = allItems.get(i);
				SearchMatch tmp = new SearchMatch();
				tmp.itemIndex = i;
				tmp.nameIndex = item.displayName.indexOf(keyword);
				tmp.nameLength = item.displayName.length();
				Pattern p = Pattern.compile("[A-Za-z0-9]+");
				Matcher m = p.matcher(keyword);
				if (m.matches()) {
					tmp.spellIndex = item.title.indexOf(keyword);
				}
				if (tmp.nameIndex >= 0 || tmp.spellIndex >= 0) {
					matchList.add(tmp);
				}
			}
			if (Util.isEmpty(matchList)) {
				// With no matches, displayList stays empty because it was cleared at the top.
				return;
			}
			// Two spell-only matches are ordered by where the keyword falls in the title.
			// Otherwise items are ordered by nameIndex, where -1 (no name hit) counts as lowest,
			// and ties go to the shorter displayName, so "AB" at 0 in a 4-char name precedes one
			// at 0 in a 6-char name.
			Collections.sort(matchList, (a, b) -> {
				if (a.nameIndex < 0 && b.nameIndex < 0) {
					if (a.spellIndex < 0 && b.spellIndex < 0) {
						return 0;
					} else {
						int t = Integer.compare(a.spellIndex, b.spellIndex);
						if (t == 0) {
							t = Integer.compare(a.nameLength, b.nameLength);
						}
						return t;
					}
				} else {
					int t = Integer.compare(a.nameIndex, b.nameIndex);
					if (t == 0) {
						t = Integer.compare(a.nameLength, b.nameLength);
					}
					return t;
				}
			});
			for (SearchMatch sm : matchList) {
				displayList.add(allItems.get(sm.itemIndex));
			}
		}
	}

	private void sortDisplayList() {
		// Negating the result flips the order: for counts 3 and 5, Long.compare gives -1, times -1
		// is 1, so 5 comes first.
		int factor = sortOrder == 2 ? -1 : 1;
		// Collections.sort is stable, so when compareBySortField returns 0 for every pair (FIELD0
		// or an unknown listType) the search match order survives.
		Collections.sort(displayList, (left, right) -> compareBySortField(factor, left, right));
	}

	private int compareBySortField(int factor, FundSearchItem left, FundSearchItem right) {
		// Read on each comparison, so sortField must not change while a sort is running.
		String sortFieldKey = sortField.get();
		int result = 0;

		if (listType == 6) {
			if (FILTER_KEYS[1].equals(sortFieldKey)) {
				// A missing company, manager or subject, or a null value, counts as 0, so such
				// items gather at the low end of the order.
				long leftCount = left.company != null ? left.company.fundAmount : 0;
				long rightCount = right.company != null ? right.company.fundAmount : 0;
				result = Long.compare(leftCount, rightCount);
			} else if (FILTER_KEYS[2].equals(sortFieldKey)) {
				double leftScale = left.company != null && left.company.assetScale != null ? left.company.assetScale : 0.0;
				double rightScale = right.company != null && right.company.assetScale != null ? right.company.assetScale : 0.0;
				result = Double.compare(leftScale, rightScale);
			}
		} else if (listType == 5) {
			if (FILTER_KEYS[1].equals(sortFieldKey)) {
				double leftReturn = left.manager != null && left.manager.activeEquityReturnRatioR1y != null ? left.manager.activeEquityReturnRatioR1y : 0.0;
				double rightReturn = right.manager != null && right.manager.activeEquityReturnRatioR1y != null ? right.manager.activeEquityReturnRatioR1y : 0.0;
				result = Double.compare(leftReturn, rightReturn);
			} else if (FILTER_KEYS[2].equals(sortFieldKey)) {
				// The manager's scale is truncated to a long before comparing, so 2.7 and 2.2
				// compare as equal; the subject turnover is truncated the same way.
				long leftScale = left.manager != null && left.manager.assetScale != null ? left.manager.assetScale.longValue() : 0L;
				long rightScale = right.manager != null && right.manager.assetScale != null ? right.manager.assetScale.longValue() : 0L;
				result = Long.compare(leftScale, rightScale);
			}
		} else if (listType == 4) {
			if (FILTER_KEYS[1].equals(sortFieldKey)) {
				long leftTurnover = left.subject != null && left.subject.turnoverValue != null ? left.subject.turnoverValue.longValue() : 0L;
				long rightTurnover = right.subject != null && right.subject.turnoverValue != null ? right.subject.turnoverValue.longValue() : 0L;
				result = Long.compare(leftTurnover, rightTurnover);
			} else if (FILTER_KEYS[2].equals(sortFieldKey)) {
				double leftRatio = left.subject != null && left.subject.changeRatio != null ? left.subject.changeRatio : 0.0;
				double rightRatio = right.subject != null && right.subject.changeRatio != null ? right.subject.changeRatio : 0.0;
				result = Double.compare(leftRatio, rightRatio);
			}
		}

		return result * factor;
	}

	/**
	 * Returns -1 for an empty key or a letter with no header, for example a letter that no current
	 * title starts with.
	 */
	public int getSectionPosition(String key) {
		if (Util.isNotEmpty(key)) {
			Integer pos = sectionIndex.get(key);
			if (pos != null) {
				return pos;
			}
		}
		return -1;
	}

	public void refreshList() {
		String keyword = searchKeyword.get();
		// The index view is used only when there is no keyword and the first sort key is selected;
		// any other state goes through search and column sort.
		if (Util.isEmpty(keyword) && FILTER_KEYS[0].equals(sortField.get())) {
			displayList.clear();
			sectionIndex.clear();
			// "$" never begins a title, since titles start with an uppercase pinyin letter or "#",
			// so the first item always opens a section. Titles "AN", "AO", "BE", "#1" yield
			// headers at 0, 3 and 5.
			String lastLetter = "$";
			for (int i = 0; i < allItems.size(); i++) {
				FundSearchItem item = allItems.get(i);
				// Since allItems is grouped by first letter, a change of first letter marks the
				// start of a new section.
				if (!item.title.startsWith(lastLetter)) {
					lastLetter = item.title.substring(0, 1);
					// type 1 is a letter section header
					FundSearchItem sectionItem = new FundSearchItem(1);
					sectionItem.title = lastLetter;
					displayList.add(sectionItem);
					sectionIndex.put(lastLetter, displayList.size() - 1);
				}
				displayList.add(item);
			}
		} else {
			applySearchFilter();
			sortDisplayList();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Index and lengths of one search hit. The -1 defaults mean no match, and spellIndex stays -1
	 * whenever the keyword is not purely ASCII letters and digits.
	 */
	public static class SearchMatch {
		public int itemIndex;
		public int nameIndex = -1;
		public int spellIndex = -1;
		public int nameLength = 0;
	}
}
