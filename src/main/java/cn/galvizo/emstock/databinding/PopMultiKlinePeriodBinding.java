package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.act.multistock.kline.PeriodState;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PopMultiKlinePeriodBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PopMultiKlinePeriodBinding extends ViewDataBinding {

    @NonNull
    public final com.cpiz.android.bubbleview.BubbleFrameLayout bubbleView;

    @NonNull
    public final android.widget.TextView textView1;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.TextView textView6;

    @NonNull
    public final android.widget.TextView textView7;

    @NonNull
    public final android.widget.TextView textView8;

    /**
     * bubbleContainer and the eight period fields are second names for bubbleView and textView1 to
     * textView8. Each pair is the same view, so setting text or listeners through either name
     * affects both.
     */
    @NonNull
    public final com.cpiz.android.bubbleview.BubbleFrameLayout bubbleContainer;

    @NonNull
    public final android.widget.TextView periodDay;

    @NonNull
    public final android.widget.TextView periodWeek;

    @NonNull
    public final android.widget.TextView periodMonth;

    @NonNull
    public final android.widget.TextView period60Min;

    @NonNull
    public final android.widget.TextView period1Min;

    @NonNull
    public final android.widget.TextView period5Min;

    @NonNull
    public final android.widget.TextView period15Min;

    @NonNull
    public final android.widget.TextView period30Min;

    @Bindable
    protected cn.galvizo.acg.act.multistock.kline.PeriodState mKline;

    protected PopMultiKlinePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cpiz.android.bubbleview.BubbleFrameLayout bubbleView
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleView = bubbleView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        // The aliases map periodDay, periodWeek and periodMonth to textView1 to textView3.
        // period60Min, period1Min, period5Min, period15Min and period30Min map to textView4 to
        // textView8. This is display order, not ascending length.
        this.bubbleContainer = bubbleView;
        this.periodDay = textView1;
        this.periodWeek = textView2;
        this.periodMonth = textView3;
        this.period60Min = textView4;
        this.period1Min = textView5;
        this.period5Min = textView6;
        this.period15Min = textView7;
        this.period30Min = textView8;
    }

    public abstract void setKline(@Nullable cn.galvizo.acg.act.multistock.kline.PeriodState Kline);

    @Nullable
    public cn.galvizo.acg.act.multistock.kline.PeriodState getKline() {
        return mKline;
    }

    /**
     * Another name for setKline. Storing the value and any rebind are left to the subclass's
     * setKline.
     */
    public void setState(@Nullable cn.galvizo.acg.act.multistock.kline.PeriodState value) {
        setKline(value);
    }
}
