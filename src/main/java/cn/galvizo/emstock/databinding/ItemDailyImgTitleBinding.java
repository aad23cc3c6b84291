package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

/**
 * Binding for layout/item_daily_img_title: the date head (今天, 明天, a date) over a day's courses in DailyAdapter,
 * which sets every row's course under variable 185.
 */
public abstract class ItemDailyImgTitleBinding extends ViewDataBinding {

    /**
     * The last course set through setItem; null until then.
     */
    @Bindable
    protected DailyCourseInfo mItem;

    /**
     * No view fields are kept; the layout is reached through the root.
     */
    protected ItemDailyImgTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable DailyCourseInfo item);
}
