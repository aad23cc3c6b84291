package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ViewOptionpickerCustomBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ViewOptionpickerCustomBinding extends ViewDataBinding {

    @NonNull
    public final com.bigkoo.pickerview.lib.WheelView options1;

    @NonNull
    public final com.bigkoo.pickerview.lib.WheelView options2;

    @NonNull
    public final com.bigkoo.pickerview.lib.WheelView options3;

    @NonNull
    public final android.widget.LinearLayout linearLayoutOptionsPicker;

    @NonNull
    public final android.widget.RelativeLayout pickerBackgroundView;

    @NonNull
    public final android.widget.TextView cancelText;

    @NonNull
    public final android.widget.TextView confirmText;

    /**
     * Views are taken by position. options1 to options3 share one type, as do cancelText and
     * confirmText, so swapped arguments compile and wire the wrong view without any cast failing.
     */
    protected ViewOptionpickerCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.pickerview.lib.WheelView options1
        , com.bigkoo.pickerview.lib.WheelView options2
        , com.bigkoo.pickerview.lib.WheelView options3
        , android.widget.LinearLayout linearLayoutOptionsPicker
        , android.widget.RelativeLayout pickerBackgroundView
        , android.widget.TextView cancelText
        , android.widget.TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linearLayoutOptionsPicker = linearLayoutOptionsPicker;
        this.pickerBackgroundView = pickerBackgroundView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
}
