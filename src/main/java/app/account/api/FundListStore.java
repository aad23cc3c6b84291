/*
 * Holds a process-wide, in-memory list of fund list items with the newest additions first, with
 * most operations guarded by the instance lock. addNewItems prepends only items whose fundId is
 * not yet present, removeItems drops items by fundId, setItems replaces everything, and getItems
 * returns a copy of the list. A sync-success flag is stored alongside for callers to set and read.
 */
package app.account.api;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.util.Util;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum FundListStore {
    SINGLE_INSTANCE;

    public static FundListStore getInstance() {
        return SINGLE_INSTANCE;
    }

    private List<FundListItem> itemList = new ArrayList<>();

    public synchronized void addNewItems(List<FundListItem> list) {

        // The Rx chain has no scheduler, so it finishes on the calling thread while the lock is
        // held. Items are checked before any are added, so duplicates within the incoming list all
        // get in: [a, b, a] with none present prepends all three, in that order.
        Observable.fromIterable(list)
                .filter(item -> isNew(item))
                .toList()
                .subscribe(list1 -> prependItems(list1));
    }

    private boolean isNew(FundListItem item) throws Exception {
        return !contains(item);
    }

    private void prependItems(List list) throws Exception {
        itemList.addAll(0, list);
    }

    public synchronized FundListItem getItem(long fundId) {
        for (FundListItem item : itemList)
            if (item.fundId == fundId)
                return item;
        return null;
    }

    public synchronized List<FundListItem> getItems() {
        return new ArrayList<>(itemList);
    }

    public synchronized boolean containsFund(long fundId) {
        for (FundListItem item : itemList)
            if (item.fundId == fundId)
                return true;
        return false;
    }

    public synchronized boolean contains(FundListItem item) {
        if (item == null)
            return false;
        return containsFund(item.fundId);
    }

    public boolean isEmpty() {
        return Util.isEmpty(itemList);
    }

    private boolean isSyncSuccess;

    public boolean isSyncSuccess() {
        return isSyncSuccess;
    }

    public synchronized void removeItems(long[] fundIds) {
        if (fundIds == null)
            return;

        int removeCnt = 0;
        Iterator<FundListItem> iterator = itemList.iterator();
        FundListItem item;
        // Stops scanning once there have been as many removals as ids. Example: with ids [7, 9]
        // and items 7, 9, 7, the scan ends after the second match and the last 7 stays.
        while (iterator.hasNext() && removeCnt < fundIds.length) {
            item = iterator.next();
            for (int i = 0; i < fundIds.length; i++)
                if (fundIds[i] == item.fundId) {
                    removeCnt += 1;
                    iterator.remove();
                }
        }
    }

    public synchronized void setItems(List<FundListItem> list) {
        itemList.clear();
        itemList.addAll(list);
    }

    public void setSyncSuccess(boolean syncSuccess) {
        isSyncSuccess = syncSuccess;
    }
}
