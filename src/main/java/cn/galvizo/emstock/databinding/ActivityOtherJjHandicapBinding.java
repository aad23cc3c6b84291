package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import java.text.SimpleDateFormat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityOtherJjHandicapBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityOtherJjHandicapBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel mHandicap;

    protected ActivityOtherJjHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandicap(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap);

    @Nullable
    public cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel getHandicap() {
        return mHandicap;
    }
}
