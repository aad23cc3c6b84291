package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.widget.DashView;
import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.Bindable;

/**
 * Base of ItemWxybYbListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemWxybYbListBinding extends ViewDataBinding {

    @NonNull
    public final View expandView;

    @NonNull
    public final FlexboxLayout bottomView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final RelativeLayout topDashView;

    @NonNull
    public final DashView dashView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView extraTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View v3View1;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final View goodsView;

    @Bindable
    protected boolean mBottomVisible;

    @Bindable
    protected boolean mExpanded;

    @Bindable
    protected String mExtraText;

    @Bindable
    protected ReportIndexModel mReportIndexModel;

    protected ItemWxybYbListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View expandView
        , FlexboxLayout bottomView
        , ImageView iconImageView
        , RelativeLayout topDashView
        , DashView dashView
        , TextView subTitleTextView
        , TextView nameTextView
        , TextView extraTextView
        , TextView titleTextView
        , View v3View1) {
        // Only ten views are passed in; tagsLayout and goodsView are set below as second names for
        // two of them.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandView = expandView;
        this.bottomView = bottomView;
        this.iconImageView = iconImageView;
        this.topDashView = topDashView;
        this.dashView = dashView;
        this.subTitleTextView = subTitleTextView;
        this.nameTextView = nameTextView;
        this.extraTextView = extraTextView;
        this.titleTextView = titleTextView;
        this.v3View1 = v3View1;
        // tagsLayout is the same FlexboxLayout as bottomView.
        this.tagsLayout = bottomView;
        // goodsView is the same View as v3View1.
        this.goodsView = v3View1;
    }

    public abstract void setExpanded(@Nullable boolean Expanded);

    @Nullable
    public boolean getExpanded() {
        // False until setExpanded is called; the field is a primitive, so it is never null.
        return mExpanded;
    }

    public abstract void setReportIndexModel(@Nullable ReportIndexModel ReportIndexModel);

    @Nullable
    public ReportIndexModel getReportIndexModel() {
        return mReportIndexModel;
    }

    public abstract void setBottomVisible(@Nullable boolean BottomVisible);

    @Nullable
    public boolean getBottomVisible() {
        return mBottomVisible;
    }

    public abstract void setExtraText(@Nullable String ExtraText);

    /** A group's first row shows the date (extraTextView), its last row the closing gap (expandView). */
    public void setIsFirst(boolean isFirst) {
        setBottomVisible(isFirst);
    }

    /**
     * setDate, setIsLast and setItem forward to the bound variables, so callers using either name
     * change the same state.
     */
    public void setDate(@Nullable String date) {
        setExtraText(date);
    }

    public void setIsLast(boolean isLast) {
        setExpanded(isLast);
    }

    @Nullable
    public String getExtraText() {
        return mExtraText;
    }

    public void setItem(@Nullable ReportIndexModel value) {
        setReportIndexModel(value);
    }
}
