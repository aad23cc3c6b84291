package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_hgt_fund_header_top_share, with the views its callers read.
 */
public abstract class IncludeHgtFundHeaderTopShareBinding extends ViewDataBinding {

    /**
     * The generated subclass passes 0 here, since this layout has no observable fields to watch.
     */
    protected IncludeHgtFundHeaderTopShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
