/*
 * Declares the tag item's public text view, which the generated subclass receives from its
 * inflated layout and stores once at construction.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveRoomTagBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tagView;

    protected ItemLiveRoomTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tagView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }

}
