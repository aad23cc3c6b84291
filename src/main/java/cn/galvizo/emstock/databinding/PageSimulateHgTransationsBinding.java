package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_simulate_hg_transations, with the views its callers read.
 */
public abstract class PageSimulateHgTransationsBinding extends ViewDataBinding {

    /**
     * The single-letter fields keep the order of the Impl's bindings indices 1 to 22, from A at 1
     * to z at 22.
     */
    @NonNull
    public final android.widget.TextView A;

    @NonNull
    public final android.widget.TextView C;

    @NonNull
    public final android.widget.EditText c;

    @NonNull
    public final android.widget.EditText d;

    /**
     * The search include's binding. Its root is shown only while the view model's isLoading is
     * true.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding e;

    /**
     * Bindings index 6. The Impl only clears its tag.
     */
    @NonNull
    public final android.view.View f;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding g;

    @NonNull
    public final cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding h;

    @NonNull
    public final android.view.View i;

    @NonNull
    public final android.view.View j;

    /**
     * Declared as a View, but the Impl casts it to TextView to show the chosen goods' name and
     * code. The layout must keep it a TextView.
     */
    @NonNull
    public final android.view.View k;

    @NonNull
    public final android.view.View l;

    @NonNull
    public final android.view.View m;

    @NonNull
    public final android.view.View p;

    @NonNull
    public final android.view.View q;

    @NonNull
    public final android.view.View r;

    @NonNull
    public final android.view.View s;

    @NonNull
    public final android.widget.TextView t;

    @NonNull
    public final android.widget.TextView u;

    @NonNull
    public final android.widget.TextView v;

    @NonNull
    public final android.widget.TextView y;

    @NonNull
    public final android.view.View z;

    /**
     * A view added or moved must change this list and the Impl's casts together, or the casts fail
     * at construction.
     */
    protected PageSimulateHgTransationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView A
        , android.widget.TextView C
        , android.widget.EditText c
        , android.widget.EditText d
        , cn.galvizo.emstock.databinding.IncludeSimulateSearchBinding e
        , android.view.View f
        , cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding g
        , cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding h
        , android.view.View i
        , android.view.View j
        , android.view.View k
        , android.view.View l
        , android.view.View m
        , android.view.View p
        , android.view.View q
        , android.view.View r
        , android.view.View s
        , android.widget.TextView t
        , android.widget.TextView u
        , android.widget.TextView v
        , android.widget.TextView y
        , android.view.View z) {
        super(_bindingComponent, _root, _localFieldCount);
        this.A = A;
        this.C = C;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.y = y;
        this.z = z;
    }

    /**
     * Typed Object. The Impl casts it to SimulateTransactionViewModel on each bind.
     */
    protected Object mViewModel;

    public abstract void setViewModel(@androidx.annotation.Nullable Object viewModel);
}
