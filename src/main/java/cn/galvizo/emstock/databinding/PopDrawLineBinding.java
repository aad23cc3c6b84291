package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/pop_draw_line, with the views its callers read.
 */
public abstract class PopDrawLineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnToggleShow;

    @NonNull
    public final android.widget.Button btnType1;

    @NonNull
    public final android.widget.Button btnType10;

    @NonNull
    public final android.widget.Button btnType2;

    @NonNull
    public final android.widget.Button btnType3;

    @NonNull
    public final android.widget.Button btnType4;

    @NonNull
    public final android.widget.Button btnType5;

    @NonNull
    public final android.widget.Button btnType6;

    @NonNull
    public final android.widget.Button btnType7;

    @NonNull
    public final android.widget.Button btnType8;

    @NonNull
    public final android.widget.Button btnType9;

    /**
     * Typed Object, but the Impl casts it to ObservableBoolean, so it must be one or null.
     */
    @Bindable
    protected Object mShowEnabled;

    /**
     * Argument order must match the Impl's bindings indices: btnType10 comes right after btnType1,
     * at bindings[3].
     */
    protected PopDrawLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnToggleShow
        , android.widget.Button btnType1
        , android.widget.Button btnType10
        , android.widget.Button btnType2
        , android.widget.Button btnType3
        , android.widget.Button btnType4
        , android.widget.Button btnType5
        , android.widget.Button btnType6
        , android.widget.Button btnType7
        , android.widget.Button btnType8
        , android.widget.Button btnType9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnToggleShow = btnToggleShow;
        this.btnType1 = btnType1;
        this.btnType10 = btnType10;
        this.btnType2 = btnType2;
        this.btnType3 = btnType3;
        this.btnType4 = btnType4;
        this.btnType5 = btnType5;
        this.btnType6 = btnType6;
        this.btnType7 = btnType7;
        this.btnType8 = btnType8;
        this.btnType9 = btnType9;
    }

    /**
     * The Impl watches the value through local field 0. Later set() calls on the same
     * ObservableBoolean relabel btnToggleShow without calling this again.
     */
    public abstract void setShowEnabled(@Nullable Object showEnabled);
}
