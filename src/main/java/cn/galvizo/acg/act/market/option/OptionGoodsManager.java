/*
 * Keeps the watchlist in memory as an ordered list of groups plus one goods list per group id, and
 * saves both through the DB helper. Methods that change groups or goods increment a data version
 * counter, and loadFromDb resets that counter to 0. The goods are stored as JSON that maps each
 * group id string to an array of one-element arrays holding a goods id; saveToDb writes this JSON
 * and loadFromDb reads it. Both clear and loadFromDb end by making sure group 0 exists. The class
 * also builds the list of display field keys from a stored comma-separated setting.
 */
package cn.galvizo.acg.act.market.option;

import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.helper.rxbus.OptionRefreshEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public enum OptionGoodsManager {
    SINGLETON_INSTANCE;
    /**
     * Goods lists keyed by group id. addGroup and setGroups create an empty list for each new id,
     * and later code relies on that list being there.
     */
    private LongKeyConcurrentMap<ArrayList<Goods>> mMapGoods = new LongKeyConcurrentMap<>();
    /**
     * Group order. getAllGoods and getAllGoodsIds walk the groups in this order, so when an id
     * appears in two groups, the earlier group decides where it lands.
     */
    private List<OptionGroup> mLstGroups = new ArrayList<>();
    /**
     * Uid recorded when sync state is set or when data is loaded; clear resets it to 0.
     */
    private int mOptionOwner = 0;

    /**
     * Incremented by the mutating methods through incrementDataVersion and set back to 0 by
     * loadFromDb.
     */
    public long mDataVersion = 0;

    public static OptionGoodsManager getInstance() {
        return SINGLETON_INSTANCE;
    }

    private boolean isSyncSuccess = false;

    public synchronized boolean isSyncSuccess() {
        return this.isSyncSuccess;
    }

    /**
     * Whether the watchlist of the old version was imported (the flag that login and OptionPage set).
     */
    public boolean isOldGoodsImported() {
        return Util.getDBHelper().getBoolean("key_import_old_optional_goods", false);
    }

    /**
     * Also records the current uid as owner and posts an OptionRefreshEvent carrying the flag.
     * Both happen while the lock is held.
     */
    public synchronized void setSyncSuccess(boolean isSyncSuccess) {
        this.isSyncSuccess = isSyncSuccess;

        this.mOptionOwner = UserManager.getInstance().getUid();
        RxBus.getInstance().post(new OptionRefreshEvent(isSyncSuccess));
    }

    /**
     * Requires that the group already exists, because the result of getByKey is used without a
     * null check. A null or empty list changes nothing and leaves the version as it is.
     */
    private void addGoodsList(boolean isAddEnd, long groupId, List listGoods) throws Exception {
        if (Util.isNotEmpty(listGoods)) {
            if (isAddEnd) {
                mMapGoods.getByKey(groupId).addAll(listGoods);
            } else {
                mMapGoods.getByKey(groupId).addAll(0, listGoods);
            }

            incrementDataVersion();
        }
    }

    /**
     * Inserts the new ids at the front of the group (isAddEnd is false).
     */
    public void addGoodsIds(long groupId, List<Integer> listGoodsId) {
        addNewGoodsIds(groupId, listGoodsId, false);
    }

    public void incrementDataVersion() {
        this.mDataVersion += 1;
    }

    /**
     * Returns true if the id is found in any goods list, including lists for ids that are not in
     * the group list.
     */
    public synchronized boolean containsGoods(int goodsId) {
        Iterator<ArrayList<Goods>> it = mMapGoods.values().iterator();
        while (it.hasNext()) {
            ArrayList<Goods> keyList = it.next();
            for (Goods goods : keyList) {
                if (goods.getGoodsId() == goodsId) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Does nothing for an unknown group. Ids already in the group are dropped, but the incoming
     * list is not checked against itself. For example, group [5,7] with input [7,9,9] and isAddEnd
     * false becomes [9,9,5,7], and the version is incremented once. No scheduler is set, so the
     * whole chain runs on the calling thread before the method returns.
     */
    public void addNewGoodsIds(long groupId, List<Integer> listGoodsId, boolean isAddEnd) {
        if (!mMapGoods.hasKey(groupId)) {
            return;
        }

        Observable.fromIterable(mMapGoods.getByKey(groupId))
                .map(new Function<Goods, Integer>() {
                    @Override
                    public Integer apply(@NonNull Goods goods) throws Exception {
                        return goods.getGoodsId();
                    }
                })
                .toMap(GoodsIdIdentityFunction.INSTANCE)
                .toObservable()
                .flatMap(new Function<Map<Integer, Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Map<Integer, Integer> stringHashSetMap) throws Exception {
                        return Observable.fromIterable(listGoodsId)
                                .filter(new Predicate<Integer>() {
                                    @Override
                                    public boolean test(@NonNull Integer integer) throws Exception {
                                        return !stringHashSetMap.containsKey(integer);
                                    }
                                });
                    }
                })
                .map(new Function<Integer, Goods>() {
                    @Override
                    public Goods apply(@NonNull Integer integer) throws Exception {
                        return new Goods(integer);
                    }
                })
                .toList()
                .subscribe(new Consumer<List<Goods>>() {
                    @Override
                    public void accept(List<Goods> listGoods) throws Exception {
                        addGoodsList(isAddEnd, groupId, listGoods);
                    }
                });
    }


    /**
     * Linear search over mLstGroups. Returns -1 when no group has the id.
     */
    public int indexOfGroup(long groupId) {
        for (int i = 0; i < mLstGroups.size(); ++i) {
            if (mLstGroups.get(i).groupId == groupId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * -1:没有,-2:没有对应的分组
     */
    public synchronized int indexOfGoods(long groupId, int goodsId) {
        if (!mMapGoods.hasKey(groupId)) {
            return -2;
        }
        // Returns the first matching position, so if an id occurs more than once the earliest
        // index is returned.
        ArrayList<Goods> list = mMapGoods.getByKey(groupId);
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getGoodsId() == goodsId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Also true when groups exist but every goods list is empty.
     */
    public boolean isEmpty() {
        return getTotalCount() == 0;
    }

    public boolean addGoods(long groupId, int goodsId, boolean isAddEnd) {

        return insertGoods(groupId, new Goods(goodsId), isAddEnd);
    }

    /**
     * Returns false only when the group is missing. It returns true both when the goods is
     * inserted and when it was already there; in the second case nothing changes and the version
     * is not incremented.
     */
    public synchronized boolean insertGoods(long groupId, Goods goodsId, boolean isAddEnd) {
        int index = indexOfGoods(groupId, goodsId.getGoodsId());

        if (index == -2) {
            return false;
        }

        if (index == -1) {
            incrementDataVersion();
            ArrayList<Goods> list = mMapGoods.getByKey(groupId);
            if (isAddEnd) {
                list.add(goodsId);
            } else {
                list.add(0, goodsId);
            }
            return true;
        }

        return true;
    }

    /**
     * Ends by re-adding group 0, so the manager is not left without groups. The version is
     * incremented twice, once inside addGroup and once here.
     */
    public synchronized void clear() {
        mMapGoods.clear();
        mLstGroups.clear();

        mOptionOwner = 0;

        addGroup(new OptionGroup(0l, "自选股"));

        incrementDataVersion();
    }

    /**
     * A group id already in the list is ignored and the version is not incremented. A new id
     * stores group.copy() and maps the id to a fresh empty goods list, which replaces any list
     * already held under that id.
     */
    public synchronized void addGroup(OptionGroup group) {
        if (indexOfGroup(group.groupId) < 0) {
            incrementDataVersion();
            mLstGroups.add(group.copy());
            ArrayList<Goods> list = new ArrayList<>();
            mMapGoods.putByKey(group.groupId, list);
        }
    }

    /**
     * Keeps the group itself and empties only its goods.
     */
    public synchronized void clearGroup(long groupId) {
        if (mMapGoods.hasKey(groupId)) {
            mMapGoods.getByKey(groupId).clear();
            incrementDataVersion();
        }
    }

    /**
     * Removes each id separately. Ids that are not in the group are skipped.
     */
    public void removeGoodsIds(long groupId, List<Integer> listGoodsId) {
        for (Integer goodsId : listGoodsId) {
            removeGoods(groupId, goodsId);
        }
    }

    /**
     * Removes only the first occurrence of the id. Returns false when the id or the group is
     * missing.
     */
    public boolean removeGoods(long groupId, int goodsId) {
        int index = indexOfGoods(groupId, goodsId);
        if (index >= 0) {
            incrementDataVersion();
            mMapGoods.getByKey(groupId).remove(index);
            return true;
        }

        return false;
    }

    /**
     * Merges the groups in list order and keeps the first Goods instance seen for each id. The
     * instances themselves are returned, not copies. Goods held under ids that are not in
     * mLstGroups are left out.
     */
    public List<Goods> getAllGoods() {
        List<Goods> result = new ArrayList<>();
        for (OptionGroup optionGroup : mLstGroups) {
            // Relies on each listed group having a goods list, which addGroup and setGroups
            // create.
            for (Goods goods : mMapGoods.getByKey(optionGroup.groupId)) {
                boolean isHas = false;
                for (Goods g : result) {
                    if (g.getGoodsId() == goods.getGoodsId()) {
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    result.add(goods);
                }
            }
        }
        return result;
    }

    /**
     * Deduplicates ids in group order. For example, group 0 holding [3,5] and group 1 holding
     * [5,8] gives [3,5,8].
     */
    public List<Integer> getAllGoodsIds() {
        List<Integer> result = new ArrayList<>();
        for (OptionGroup optionGroup : mLstGroups) {
            for (Goods stockInfo : mMapGoods.getByKey(optionGroup.groupId)) {
                if (!result.contains(stockInfo.getGoodsId())) {
                    result.add(stockInfo.getGoodsId());
                }
            }
        }
        return result;
    }

    /**
     * Reads the comma-separated keys saved for the current user. An empty value returns the
     * default keys (FieldKeyHelper 102) as they are. Otherwise keys outside the 102 and 160 sets
     * are dropped, repeats are dropped, and the order is kept. The list is then filled from the
     * defaults up to 4 entries.
     */
    public List<String> getListFields() {

        String content = Util.getDBHelper().getString(this.getListFieldsKey(), "");
        List<String> lstDefault = Arrays.asList(FieldKeyHelper.getFieldKeys(102));

        if (Util.isEmpty(content)) {
            return lstDefault;
        } else {
            HashSet<String> hs = new HashSet<>();
            List<String> all = new ArrayList<>();
            all.addAll(lstDefault);
            all.addAll(Arrays.asList(FieldKeyHelper.getFieldKeys(160)));

            List<String> cur = new ArrayList<>(Arrays.asList(content.split(",")));
            for (Iterator<String> itor = cur.iterator(); itor.hasNext(); ) {
                String s = itor.next();
                if (!all.contains(s)) {
                    itor.remove();
                } else if (hs.contains(s)) {
                    itor.remove();
                }

                // The key is recorded even when it was removed, so only its first valid occurrence
                // survives.
                hs.add(s);
            }

            // A list of 4 or more keys is returned unchanged, so it can be longer than 4.
            if (cur.size() >= 4) {
                return cur;
            }

            // Adds defaults in default order until 4 keys are reached. If the defaults run out
            // first, the result stays shorter.
            for (String s : lstDefault) {
                if (!cur.contains(s)) {
                    cur.add(s);
                }
                if (cur.size() >= 4) {
                    break;
                }
            }

            return cur;
        }
    }

    /**
     * All candidate keys from sets 102 and 160 minus the given keys; removeAll drops every
     * occurrence of each given key.
     */
    public List<String> getUnselectedFields(List<String> itemKeys) {
        List<String> result = new ArrayList<>();
        result.addAll(Arrays.asList(FieldKeyHelper.getFieldKeys(102)));
        result.addAll(Arrays.asList(FieldKeyHelper.getFieldKeys(160)));
        result.removeAll(itemKeys);
        return result;
    }

    public String getListFieldsKey() {
        // For uid 123 this gives "key_optional_list_fields_123_0".
        return String.format("key_optional_list_fields_%s_%s", UserManager.getInstance().getUid(), 0);
    }

    /**
     * Sums every list in the map, including lists for ids not in the group list. An id held in two
     * groups is counted twice, so groups [3,5] and [5] give 3.
     */
    public int getTotalCount() {
        int result = 0;
        Iterator<Map.Entry<Long, ArrayList<Goods>>> it = mMapGoods.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, ArrayList<Goods>> entry = it.next();
            result += entry.getValue().size();
        }

        return result;
    }

    public int getGroupCount(long groupId) {
        int index = indexOfGroup(groupId);
        // Returns 0 when the group is not in the group list.
        return index >= 0 ? mMapGoods.getByKey(groupId).size() : 0;
    }

    public long getDataVersion() {
        return this.mDataVersion;
    }

    /**
     * Returns the first match in the map's key iteration order, or null when no list holds the id.
     */
    public Goods findGoods(int goodsId) {
        Set<Long> keys = mMapGoods.keySet();
        Iterator<Long> it = keys.iterator();
        for (; it.hasNext(); ) {
            Long key = it.next();

            ArrayList<Goods> list = mMapGoods.get(key);
            for (int i = 0; i < list.size(); ++i) {
                Goods stockInfo = list.get(i);
                if (stockInfo.getGoodsId() == goodsId) {
                    return stockInfo;
                }
            }
        }

        return null;
    }

    public List<Integer> getGroupGoodsIds(long groupId) {
        List<Goods> listAll = getGroupGoods(groupId);
        List<Integer> listCode = new ArrayList<>();
        for (Goods code : listAll) {
            listCode.add(code.getGoodsId());
        }

        return listCode;
    }

    /**
     * Returns a new list with the same Goods instances, so changing the returned list does not
     * change the manager. An unknown group gives an empty list.
     */
    public List<Goods> getGroupGoods(long groupId) {
        ArrayList<Goods> list = mMapGoods.getByKey(groupId);
        ArrayList<Goods> lst = new ArrayList<>();
        if (list != null) {
            lst.addAll(list);
        }

        return lst;
    }

    /**
     * Returns the stored instance, or null when the id is unknown.
     */
    public OptionGroup findGroup(long groupId) {
        for (OptionGroup item : mLstGroups) {
            if (item.groupId == groupId) {
                return item;
            }
        }

        return null;
    }

    /**
     * Returns a new list holding the same OptionGroup instances.
     */
    public List<OptionGroup> getGroups() {
        ArrayList<OptionGroup> list = new ArrayList<>(mLstGroups.size());
        list.addAll(mLstGroups);

        return list;
    }

    /**
     * Clears the group list but not the goods map, so goods read from the JSON are appended to any
     * lists already in memory. For example, {"0":[[11],[12]],"3":[[20]]} adds 11 and 12 to group 0
     * and 20 to group 3, reading only the first int of each inner array. An exception is logged
     * and stops the rest of the load, but group 0 is still ensured and the version is still reset.
     */
    public synchronized void loadFromDb() {
        try {
            this.mLstGroups.clear();

            List lstGroups = Util.getDBHelper().getList("key_optional_groups_list", OptionGroup.class);
            if (Util.isNotEmpty(lstGroups)) {
                this.mLstGroups.addAll(lstGroups);
            }

            int optionOwner = Util.getDBHelper().getInt("key_optional_uid", 0);
            mOptionOwner = optionOwner;

            String content = Util.getDBHelper().getString("key_optional_goods", "{}");
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(content);
            Set<String> keys = jsonObject.keySet();
            for (String key : keys) {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                long groupId = DataUtils.convertToLong(key);
                ArrayList<Goods> list = mMapGoods.getByKey(groupId);
                if (list == null) {
                    list = new ArrayList<>();
                    mMapGoods.putByKey(groupId, list);
                }

                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONArray goodsInfo = jsonArray.getJSONArray(i);
                    Goods goods = new Goods(goodsInfo.getIntValue(0));
                    list.add(goods);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If group 0 was not in the stored group list, this replaces any goods just loaded under
        // key "0" with an empty list.
        addGroup(new OptionGroup(0l, "自选股"));

        mDataVersion = 0L;
    }

    /**
     * Stores the uid of the current user, not mOptionOwner, next to the goods JSON, then saves the
     * groups.
     */
    public synchronized void saveToDb() {
        String content = serializeGoodsMap();

        Util.getDBHelper().putString("key_optional_goods", content);
        Util.getDBHelper().putInt("key_optional_uid", UserManager.getInstance().getUid());

        saveGroups();
    }

    /**
     * Reads the stored JSON, not the in-memory lists, each time it is subscribed to. For example,
     * stored {"3":[[20],[21]]} with group 3 emits "[20,21]". A missing or empty group emits "".
     */
    public Observable<String> observeGroupGoodsJson(long groupId) {
        return Observable.create(e -> {
            String content = Util.getDBHelper().getString("key_optional_goods", "{}");
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(content);
            com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
            com.alibaba.fastjson.JSONArray goodsInfo = jsonObject.getJSONArray(String.valueOf(groupId));
            if (goodsInfo != null) {
                for (int i = 0; i < goodsInfo.size(); i++) {
                    com.alibaba.fastjson.JSONArray array = goodsInfo.getJSONArray(i);
                    jsonArray.add(array.getIntValue(0));
                }
            }
            e.onNext(jsonArray);
            e.onComplete();
        }).flatMap((Function<Object, ObservableSource<String>>) objData -> {
            if (objData != null && ((com.alibaba.fastjson.JSONArray) objData).size() > 0) {
                return Observable.just(((com.alibaba.fastjson.JSONArray) objData).toJSONString());
            }
            return Observable.just("");
        });
    }

    /**
     * Writes each non-null list under its group id string as an array of one-element arrays, which
     * is the shape loadFromDb reads. On an exception the error is logged and whatever was built so
     * far is returned.
     */
    private String serializeGoodsMap() {
        JSONObject data = new JSONObject();
        try {
            Set<Map.Entry<Long, ArrayList<Goods>>> entrySet = mMapGoods.entrySet();
            for (Map.Entry<Long, ArrayList<Goods>> entry : entrySet) {
                ArrayList<Goods> list = entry.getValue();
                if (list == null) continue;
                JSONArray array = new JSONArray();
                for (Goods goods : list) {
                    JSONArray goodsInfo = new JSONArray();
                    goodsInfo.add(goods.getGoodsId());
                    array.add(goodsInfo);
                }
                data.put(String.valueOf(entry.getKey()), array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    public synchronized void saveGroups() {
        Util.getDBHelper().putList("key_optional_groups_list", mLstGroups);
    }

    /**
     * Stores the given OptionGroup instances directly, unlike addGroup, which stores copies. New
     * ids get empty goods lists. Existing goods lists are kept, including those of groups no
     * longer in the list. The version is incremented every time.
     */
    public synchronized void setGroups(List<OptionGroup> listGroups) {
        this.mLstGroups.clear();
        this.mLstGroups.addAll(listGroups);

        for (OptionGroup itemGroup : mLstGroups) {
            if (!mMapGoods.hasKey(itemGroup.groupId)) {
                mMapGoods.putByKey(itemGroup.groupId, new ArrayList<>());
            }
        }

        incrementDataVersion();
    }

    /**
     * 获得分组内港股数量
     */
    public int countHkGoods(long groupId) {
        // Returns 0 for a group that is not in the group list. Each id is classified by
        // DataUtils.isHK.
        int count = 0;
        int index = indexOfGroup(groupId);
        if (index >= 0) {
            for (Goods stockInfo : mMapGoods.getByKey(groupId)) {
                if (DataUtils.isHK(stockInfo.getGoodsId())) {
                    count++;
                }
            }
        }
        return count;
    }

}
