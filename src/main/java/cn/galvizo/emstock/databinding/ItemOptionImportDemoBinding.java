/*
 * Abstract binding for the option import demo item that only exposes its SimpleDraweeView; a
 * subclass passes that view and its local field count in through this constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemOptionImportDemoBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageView;

    protected ItemOptionImportDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          SimpleDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
    }

}
