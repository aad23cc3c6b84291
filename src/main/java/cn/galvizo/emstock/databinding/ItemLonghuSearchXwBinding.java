package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.longhubang.LonghuDept;

/**
 * Binding for layout/item_longhu_search_xw: a hot department row, its rank and name.
 */
public abstract class ItemLonghuSearchXwBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView positionText;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Zero-based. The Impl shows it plus one.
     */
    @Bindable
    protected int mPosition;

    /**
     * Only its name is shown.
     */
    @Bindable
    protected LonghuDept mDept;

    protected ItemLonghuSearchXwBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView positionText
        , android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positionText = positionText;
        this.nameText = nameText;
    }

    /**
     * Also reached through setVariable, which unboxes the value for its one accepted id into this
     * setter.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setDept(@Nullable LonghuDept dept);

    @Nullable
    public LonghuDept getDept() {
        return mDept;
    }
}
