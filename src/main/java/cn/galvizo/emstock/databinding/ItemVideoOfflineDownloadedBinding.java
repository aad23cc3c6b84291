package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_video_offline_downloaded, with the views its callers read.
 */
public abstract class ItemVideoOfflineDownloadedBinding extends ViewDataBinding {

    /**
     * Null until setItem is called. A null item clears all three views.
     */
    @Bindable
    protected cn.galvizo.acg.video.offline.VideoOfflineItem mItem;

    protected ItemVideoOfflineDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The download shown in this row.
     */
    public abstract void setItem(@Nullable cn.galvizo.acg.video.offline.VideoOfflineItem item);
}
