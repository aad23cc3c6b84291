package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import nano.BusinessResponse;

/**
 * Base of ItemSimulateDealBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemSimulateDealBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout menu3;

    @NonNull
    public final android.widget.LinearLayout menu4;

    @NonNull
    public final android.widget.LinearLayout menu1;

    @NonNull
    public final android.widget.LinearLayout menu2;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View bottomLine;

    @NonNull
    public final android.view.View layOperation;

    protected ItemSimulateDealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout menu3
        , android.widget.LinearLayout menu4
        , android.widget.LinearLayout menu1
        , android.widget.LinearLayout menu2
        , android.widget.LinearLayout rootLayout
        , android.view.View bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu3 = menu3;
        this.menu4 = menu4;
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.rootLayout = rootLayout;
        this.bottomLine = bottomLine;
        this.layOperation = bottomLine;
    }

    public abstract void setBusiness(@Nullable nano.BusinessResponse.Business_Response.Business Business);
}
