/*
 * Loads the watch history, inserts relative-date headers such as "今天", "上周" and "更早", and replaces
 * the adapter's data. The loading field is true from the request until completion or error.
 */
package cn.galvizo.acg.act.learn.history;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnHistoryResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LearnHistoryViewModel extends BaseViewModel {
    public ObservableBoolean loading;
    public LearnHistoryAdapter adapter;

    /**
     * A header is added each time the group name differs from the previous record's, so one group
     * appears once only when its records are adjacent in the reply. The first video row gets type
     * 2 and every later one type 1. For example, records from today, today and yesterday produce:
     * header "今天", type 2, type 1, header "昨天", type 1. An empty detail list yields an empty list.
     */
    private List buildItems(LearnHistoryResponse response) throws Exception {
        List<HistoryItem> list = new ArrayList<>();
        if (Util.isNotEmpty(response.detail)) {
            String currentGroupName = "";
            for (int i = 0; i < response.detail.size(); i++) {
                VideoHistoryModel history = response.detail.get(i);
                String date = formatDateGroup(history.lastWatch);
                if (!currentGroupName.equals(date)) {
                    HistoryItem item = new HistoryItem();
                    item.itemType = 0;
                    item.title = date;
                    list.add(item);
                    currentGroupName = date;
                }

                HistoryItem item = new HistoryItem();
                item.itemType = i == 0 ? 2 : 1;
                item.video = history;
                list.add(item);
            }

            // 第一个分组为"更早"时去掉该分组标题
            if (Util.isNotEmpty(list) && list.get(0).itemType == 0 && "更早".equals(list.get(0).title)) {
                list.remove(0);
            }
        }

        return list;
    }

    /**
     * Checks run in order: today, then yesterday, then the same week, then the same month by week
     * distance, then the previous month, and finally "更早". Weeks start on Monday in the fixed time
     * zone. For example, if today is Wednesday and the date is Monday of the same week, the result
     * is "星期一".
     */
    private String formatDateGroup(long date) {
        if (DateUtils.isToday(date)) {
            return "今天";
        } else {
            // 以周一为一周的第一天
            Calendar today = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
            today.setFirstDayOfWeek(Calendar.MONDAY);
            today.setTimeInMillis(DateUtils.getTimestampFixed());
            Calendar calendar = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE);
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTimeInMillis(date);
            int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
            boolean isSameYear = (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR));
            // When yesterday was a Sunday, it belongs to the previous Monday-based week, so it
            // skips "昨天" and is labeled by the week checks below.
            if (DateUtils.isYestoday(date) && dayInWeek != Calendar.SUNDAY) {
                return "昨天";
            } else if (today.get(Calendar.WEEK_OF_YEAR) == calendar.get(Calendar.WEEK_OF_YEAR) && isSameYear) {
                switch (dayInWeek) {
                    case Calendar.SUNDAY:
                        return "星期日";
                    case Calendar.MONDAY:
                        return "星期一";
                    case Calendar.TUESDAY:
                        return "星期二";
                    case Calendar.WEDNESDAY:
                        return "星期三";
                    case Calendar.THURSDAY:
                        return "星期四";
                    case Calendar.FRIDAY:
                        return "星期五";
                    case Calendar.SATURDAY:
                        return "星期六";
                }
            } else if (today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && isSameYear) {
                // Any difference outside 1 to 5 falls through to the month checks below.
                int weekDiff = today.get(Calendar.WEEK_OF_YEAR) - calendar.get(Calendar.WEEK_OF_YEAR);
                if (weekDiff == 1) {
                    return "上周";
                } else if (weekDiff == 2) {
                    return "二周前";
                } else if (weekDiff == 3) {
                    return "三周前";
                } else if (weekDiff == 4) {
                    return "四周前";
                } else if (weekDiff == 5) {
                    return "五周前";
                }
            }

            // Matches a month difference of exactly 1 in the same year, or December of last year
            // when today is in January.
            if ((today.get(Calendar.MONTH) - calendar.get(Calendar.MONTH) == 1) && isSameYear
                    || (today.get(Calendar.MONTH) == Calendar.JANUARY && calendar.get(Calendar.MONTH) == Calendar.DECEMBER
                    && (today.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) == 1))) {
                return "上个月";
            }

            return "更早";
        }
    }

    /**
     * Replaces the adapter's list in place and redraws every row.
     */
    private void updateAdapter(List list) throws Exception {
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void onLoadComplete() throws Exception {
        loading.set(false);
    }

    private void onLoadError(Throwable t) throws Exception {
        loading.set(false);
    }

    /**
     * Sends size 0 and sets loading before the request. Parsing and grouping run on the IO
     * scheduler, and the adapter update runs on the main thread before the observer receives the
     * list. Both error and completion reset loading before the observer is notified.
     */
    public void loadHistory(Observer observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/WatchHistory");
        request.setJsonBody(Util.getJsonString("size", 0));
        loading.set(true);

        requestWithTagThird(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(httpResponse -> Util.parseWebResponse(httpResponse, LearnHistoryResponse.class))
                .map(response -> buildItems(response))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> updateAdapter(data))
                .doOnError(t -> onLoadError(t))
                .doOnComplete(() -> onLoadComplete())
                .subscribe(observer);
    }

    @Override
    public void initData() {
        // The adapter starts empty and loading starts as true.
        adapter = new LearnHistoryAdapter(new ArrayList<>());
        loading = new ObservableBoolean(true);
    }
}
