package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;

/**
 * Base of ActivityBHandicapBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityBHandicapBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Label;

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Text;

    protected ActivityBHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Label
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView capital1027Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capital1027Label = capital1027Label;
        this.capital1027Text = capital1027Text;
    }

    public abstract void setHandicap(@Nullable PankouViewModel handicap);
}
