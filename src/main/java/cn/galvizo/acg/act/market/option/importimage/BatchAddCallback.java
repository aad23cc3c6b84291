/*
 * Counts the reply of each per-group add request into the shared counters of a GroupPickCallback;
 * once successes plus failures reach the number of chosen groups, it asks that callback to report
 * the batch result.
 */
package cn.galvizo.acg.act.market.option.importimage;

import cn.galvizo.acg.act.market.option.OptionWatchlistManager;

import java.util.List;

class BatchAddCallback implements OptionWatchlistManager.WatchlistCallback {
    final GroupPickCallback groupPickCallback;
    final List groups;

    BatchAddCallback(GroupPickCallback pl, List list) {
        groupPickCallback = pl;
        groups = list;
    }

    @Override
    public void onFail() {
        ++groupPickCallback.failCount;
        // The >= check fires on the last reply: with 3 groups, the third reply of either kind
        // triggers notifyWhenDone.
        if (groupPickCallback.successCount + groupPickCallback.failCount >= groups.size()) {
            groupPickCallback.notifyWhenDone(groups.size(), groupPickCallback.observer);
        }
    }

    @Override
    public void onSuccess() {
        ++groupPickCallback.successCount;
        if (groupPickCallback.successCount + groupPickCallback.failCount >= groups.size()) {
            groupPickCallback.notifyWhenDone(groups.size(), groupPickCallback.observer);
        }
    }
}
