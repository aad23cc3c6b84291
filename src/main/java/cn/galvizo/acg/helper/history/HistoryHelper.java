/*
 * Builds a list of at most 30 goods ids to recommend, drawn in priority order from five sources:
 * fund holdings, key_zxg_add_history, key_zxg_view_history, key_other_goods_view_history, and
 * finally the goods of each option group. The three histories are lists of HistoryItem in the
 * FlowRecommendDB database. Each is appended oldest to newest and holds at most one entry per
 * goods id. Reading a history for recommendations also trims entries older than that list's age
 * limit and writes the shortened list back.
 */
package cn.galvizo.acg.helper.history;

import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.util.CollectionUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryHelper {
    public HistoryHelper() {
    }

    /**
     * Appends id only if no equal value is present, keeping order of first appearance; [5, 7] plus
     * 5 stays [5, 7], plus 9 becomes [5, 7, 9].
     */
    private static void addUnique(List<Integer> ids, int id) {
        Iterator iterator = ids.iterator();

        Integer hasId;
        do {
            if (!iterator.hasNext()) {
                ids.add(id);
                return;
            }

            hasId = (Integer)iterator.next();
        } while(hasId != id);

    }

    public static void recordAdded(List<Integer> goodsIds) {
        // Each goods id is moved to the end with a new timestamp, which keeps the list ordered by
        // time and free of duplicates; the list is read once and written once per call.
        List<HistoryHelper.HistoryItem> histories = getDb().getList("key_zxg_add_history", HistoryHelper.HistoryItem.class);
        Iterator iterator = goodsIds.iterator();

        while(iterator.hasNext()) {
            int goodsId = (Integer)iterator.next();
            HistoryHelper.HistoryItem history = new HistoryHelper.HistoryItem(goodsId, DateUtils.getTimestampFixed());
            removeById(histories, goodsId);
            histories.add(history);
        }

        getDb().putList("key_zxg_add_history", histories);
    }

    /**
     * Clears the ids from all three histories; each list is loaded, filtered and written back in
     * turn.
     */
    public static void removeFromHistories(List<Integer> goodsIds) {
        List<HistoryHelper.HistoryItem> histories = getDb().getList("key_zxg_add_history", HistoryHelper.HistoryItem.class);
        Iterator iterator = goodsIds.iterator();

        int k;
        while(iterator.hasNext()) {
            k = (Integer)iterator.next();
            removeById(histories, k);
        }

        getDb().putList("key_zxg_add_history", histories);
        List<HistoryHelper.HistoryItem> histories2 = getDb().getList("key_zxg_view_history", HistoryHelper.HistoryItem.class);
        iterator = goodsIds.iterator();

        while(iterator.hasNext()) {
            k = (Integer)iterator.next();
            removeById(histories2, k);
        }

        getDb().putList("key_zxg_view_history", histories2);
        List<HistoryHelper.HistoryItem> histories3 = getDb().getList("key_other_goods_view_history", HistoryHelper.HistoryItem.class);
        iterator = goodsIds.iterator();

        while(iterator.hasNext()) {
            k = (Integer)iterator.next();
            removeById(histories3, k);
        }

        getDb().putList("key_other_goods_view_history", histories3);
    }

    private static DatabaseHelper getDb() {
        return Util.getDBHelper("FlowRecommendDB");
    }

    public static List<Integer> getRecommendIds() {
        // Fund holdings come first and are never filtered by age; if they alone reach 30 ids, no
        // history is read.
        List<Integer> result = new ArrayList();
        long now = DateUtils.getTimestampFixed();
        Iterator holdIterator = HoldRepository.getInstance().getFundHolds().iterator();

        while(holdIterator.hasNext()) {
            HoldPosition holdPosition = (HoldPosition)holdIterator.next();
            addUnique(result, holdPosition.getGoodsId());
        }

        if (result.size() >= 30) {
            return CollectionUtils.sublistEx(result, 0, 30);
        } else {
            List<HistoryHelper.HistoryItem> histories = getDb().getList("key_zxg_add_history", HistoryHelper.HistoryItem.class);
            int len = Util.lengthEx(histories);
            int start;
            if (len > 0) {
                int end = len - 1;

                // Walks from the newest entry back. The first entry older than 259200000 (three
                // days in milliseconds) ends the walk, and that entry and all older ones are cut.
                // For len 5 with index 2 stale, ids at 4 and 3 are added and the list becomes
                // subList(3, 5). If the newest entry is already stale, the list is cleared.
                for(start = end; start >= 0; --start) {
                    HistoryHelper.HistoryItem item = histories.get(start);
                    if (now - item.timestamp > 259200000L) {
                        if (start == end) {
                            histories.clear();
                        } else {
                            histories = histories.subList(start + 1, len);
                        }
                        break;
                    }

                    addUnique(result, item.id);
                }

                // Written back only when trimming changed the size, so a read with no stale
                // entries causes no write.
                if (histories.size() != len) {
                    getDb().putList("key_zxg_add_history", histories);
                }
            }

            if (result.size() >= 30) {
                return CollectionUtils.sublistEx(result, 0, 30);
            } else {
                histories = getDb().getList("key_zxg_view_history", HistoryHelper.HistoryItem.class);
                len = Util.lengthEx(histories);
                if (len > 0) {
                    int end = len - 1;

                    // Same walk as the add history, with a limit of 172800000 (two days in
                    // milliseconds).
                    for(start = end; start >= 0; --start) {
                        HistoryHelper.HistoryItem item = histories.get(start);
                        if (now - item.timestamp > 172800000L) {
                            if (start == end) {
                                histories.clear();
                            } else {
                                histories = histories.subList(start + 1, len);
                            }
                            break;
                        }

                        addUnique(result, item.id);
                    }

                    if (histories.size() != len) {
                        getDb().putList("key_zxg_view_history", histories);
                    }
                }

                if (result.size() >= 30) {
                    return CollectionUtils.sublistEx(result, 0, 30);
                } else {
                    histories = getDb().getList("key_other_goods_view_history", HistoryHelper.HistoryItem.class);
                    len = Util.lengthEx(histories);
                    if (len > 0) {
                        int end = len - 1;

                        // Same walk again, with a limit of 86400000 (one day in milliseconds).
                        for(start = end; start >= 0; --start) {
                            HistoryHelper.HistoryItem item = histories.get(start);
                            if (now - item.timestamp > 86400000L) {
                                if (start == end) {
                                    histories.clear();
                                } else {
                                    histories = histories.subList(start + 1, len);
                                }
                                break;
                            }

                            addUnique(result, item.id);
                        }

                        if (histories.size() != len) {
                            getDb().putList("key_other_goods_view_history", histories);
                        }
                    }

                    if (result.size() >= 30) {
                        return CollectionUtils.sublistEx(result, 0, 30);
                    } else {
                        // Last source: goods ids from each option group, in the order the manager
                        // returns groups and ids.
                        List<OptionGroup> groups = OptionGoodsManager.getInstance().getGroups();
                        Iterator groupIterator = groups.iterator();

                        while(groupIterator.hasNext()) {
                            OptionGroup group = (OptionGroup)groupIterator.next();
                            List<Integer> goodsIds = OptionGoodsManager.getInstance().getGroupGoodsIds(group.groupId);

                            int goodsId;
                            // The update clause runs addUnique only after the body's size check.
                            // The inner loop therefore stops before adding once 30 ids are
                            // collected, and the check below then ends the group loop.
                            for(Iterator idIterator = goodsIds.iterator(); idIterator.hasNext(); addUnique(result, goodsId)) {
                                goodsId = (Integer)idIterator.next();
                                if (result.size() >= 30) {
                                    break;
                                }
                            }

                            if (result.size() >= 30) {
                                break;
                            }
                        }

                        return CollectionUtils.sublistEx(result, 0, 30);
                    }
                }
            }
        }
    }

    /**
     * Goods found in any option group go to key_zxg_view_history and all others to
     * key_other_goods_view_history; both paths drop the id's earlier entry before appending the
     * new one.
     */
    public static void recordView(int goodsId) {
        if (OptionGoodsManager.getInstance().containsGoods(goodsId)) {
            recordZxgView(goodsId);
        } else {
            recordOtherGoodsView(goodsId);
        }

    }

    private static void recordOtherGoodsView(int goodsId) {
        List<HistoryHelper.HistoryItem> histories = getDb().getList("key_other_goods_view_history", HistoryHelper.HistoryItem.class);
        HistoryHelper.HistoryItem history = new HistoryHelper.HistoryItem(goodsId, DateUtils.getTimestampFixed());
        removeById(histories, goodsId);
        histories.add(history);
        getDb().putList("key_other_goods_view_history", histories);
    }

    private static void recordZxgView(int goodsId) {
        List<HistoryHelper.HistoryItem> histories = getDb().getList("key_zxg_view_history", HistoryHelper.HistoryItem.class);
        HistoryHelper.HistoryItem history = new HistoryHelper.HistoryItem(goodsId, DateUtils.getTimestampFixed());
        removeById(histories, goodsId);
        histories.add(history);
        getDb().putList("key_zxg_view_history", histories);
    }

    // drops every history entry that belongs to the given goods id
    private static void removeById(List<HistoryHelper.HistoryItem> histories, int goodsId) {
        // Iterator.remove lets entries be deleted during the scan without a
        // ConcurrentModificationException.
        Iterator<HistoryHelper.HistoryItem> iterator = histories.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == goodsId) {
                iterator.remove();
            }
        }
    }

    /**
     * One history entry: a goods id and the DateUtils.getTimestampFixed value when it was
     * recorded; the age checks in getRecommendIds compare this timestamp with the current one.
     */
    public static class HistoryItem {
        public int id;
        public long timestamp;

        public HistoryItem() {
        }

        public HistoryItem(int id, long timestamp) {
            this.id = id;
            this.timestamp = timestamp;
        }
    }
}
