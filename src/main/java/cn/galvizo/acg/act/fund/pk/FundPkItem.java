/*
 * Describes one row of a fund comparison list, either a fund entry or a titled row, with an
 * observable selection flag and a pinned marker.
 */
package cn.galvizo.acg.act.fund.pk;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.share.m.EmptyCheckKt;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FundPkItem implements MultiItemEntity {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private ObservableBoolean selected = new ObservableBoolean(false);

    @Nullable
    private FundItemSimple fundItem;

    @Nullable
    private String title = "";

    private boolean pinned;

    public FundPkItem(@Nullable FundItemSimple fundItem) {
        this.fundItem = fundItem;
    }


    @NotNull
    public final ObservableBoolean getSelected() {
        return selected;
    }

    @Nullable
    public final FundItemSimple getFundItem() {
        return fundItem;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final boolean isPinned() {
        return pinned;
    }

    /**
     * Returns 0 when fundItem passes EmptyCheckKt.isNotEmptyValue and 1 in every other case,
     * whether or not title is set; a title-only item therefore always has type 1.
     */
    public int getItemType() {
        if (EmptyCheckKt.isNotEmptyValue(fundItem)) {
            return 0;
        } else if (EmptyCheckKt.isNotEmptyValue(title)) {
            return 1;
        } else return 1;
    }

    /**
     * Only this constructor sets pinned; the other constructors leave it false.
     */
    public FundPkItem(@Nullable FundItemSimple fundItem, boolean pinned) {
        this(fundItem);
        this.pinned = pinned;
    }

    /**
     * Leaves fundItem null, so this item reports type 1.
     */
    public FundPkItem(@Nullable String title) {
        this.title = title;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
