package cn.galvizo.acg.act.kankan.column.detail;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel;

/**
 * One loaded column of the detail screen, with its favorite state observable for the header.
 */
public class ColumnDetailData {
    public final ColumnItemViewModel columnItem;
    public final ObservableBoolean favorite;

    public ColumnDetailData(ColumnItemViewModel columnItem) {
        this.columnItem = columnItem;
        // Seeded from the item once. After that, only toggleFavorite keeps the item's flag and
        // this observable in step.
        this.favorite = new ObservableBoolean(columnItem.isFavorite);
    }

    /**
     * Flips the favorite state locally and moves the favorite count by one, as the list rows do.
     */
    public void toggleFavorite() {
        // Only local state changes here; no request is made.
        boolean favorited = !favorite.get();
        columnItem.isFavorite = favorited;
        columnItem.favoriteCount += favorited ? 1 : -1;
        favorite.set(favorited);
    }
}
