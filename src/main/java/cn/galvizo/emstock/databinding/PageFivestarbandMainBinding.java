package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fivestarband.home.FiveStarBandHomeModel;
import cn.galvizo.acg.widget.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.databinding.Bindable;

/**
 * Base of PageFivestarbandMainBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFivestarbandMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrameLayout;

    @NonNull
    public final SimpleDraweeView courseFirstCover;

    @NonNull
    public final SimpleDraweeView courseSecondCover;

    @NonNull
    public final IncludeFivestarBandHdjpItemBinding hdjpFirstItem;

    @NonNull
    public final IncludeFivestarBandHdjpItemBinding hdjpSecondItem;

    @NonNull
    public final IncludeFivestarBandHdjpItemBinding hdjpThirdItem;

    @NonNull
    public final IncludeFivestarBandHdjpItemBinding hdjpFourthItem;

    @NonNull
    public final IncludeFivestarBandYdtsItemBinding ydtsFirstItem;

    @NonNull
    public final IncludeFivestarBandYdtsItemBinding ydtsSecondItem;

    @NonNull
    public final IncludeFivestarBandYdtsItemBinding ydtsThirdItem;

    @NonNull
    public final LinearLayout highlightFirstLayout;

    @NonNull
    public final LinearLayout highlightSecondLayout;

    @NonNull
    public final LinearLayout tipFirstLayout;

    @NonNull
    public final LinearLayout tipSecondLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView containerLayoutTipList;

    @NonNull
    public final TextView questionButtonText;

    @NonNull
    public final RadiusTextView topBarButton;

    @NonNull
    public final TextView textHdjpTitle;

    @NonNull
    public final TextView courseFirstTag;

    @NonNull
    public final TextView courseSecondTag;

    @NonNull
    public final TextView headingHighlight;

    @NonNull
    public final TextView guideline;

    @NonNull
    public final RecyclerView guanzhuList;

    @NonNull
    public final FrameLayout studyLinkView;

    @NonNull
    public final View learnView;

    @NonNull
    public final View jiepanQa;

    @NonNull
    public final View firstVideo;

    @NonNull
    public final View secondVideo;

    @NonNull
    public final LinearLayout yidongMore;

    @NonNull
    public final LinearLayout jiepanMore;

    @NonNull
    public final View learnClassMore;

    @NonNull
    public final View guanzhuMore;

    /**
     * getViewModel returns this field. It is null until a model is set.
     */
    @Bindable
    protected FiveStarBandHomeModel mViewModel;

    /**
     * Second names for the included item bindings. yidongItem0 to 2 are the ydts items and
     * jiepanItem0 to 3 the hdjp items, in the same order.
     */
    public final IncludeFivestarBandYdtsItemBinding yidongItem0, yidongItem1, yidongItem2;
    public final IncludeFivestarBandHdjpItemBinding jiepanItem0, jiepanItem1, jiepanItem2, jiepanItem3;

    /**
     * Takes 23 views in slot order. The eleven names after guideline are set from these, not
     * passed in.
     */
    protected PageFivestarbandMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrameLayout
        , SimpleDraweeView courseFirstCover
        , SimpleDraweeView courseSecondCover
        , IncludeFivestarBandHdjpItemBinding hdjpFirstItem
        , IncludeFivestarBandHdjpItemBinding hdjpSecondItem
        , IncludeFivestarBandHdjpItemBinding hdjpThirdItem
        , IncludeFivestarBandHdjpItemBinding hdjpFourthItem
        , IncludeFivestarBandYdtsItemBinding ydtsFirstItem
        , IncludeFivestarBandYdtsItemBinding ydtsSecondItem
        , IncludeFivestarBandYdtsItemBinding ydtsThirdItem
        , LinearLayout highlightFirstLayout
        , LinearLayout highlightSecondLayout
        , LinearLayout tipFirstLayout
        , LinearLayout tipSecondLayout
        , RecyclerView recyclerView
        , TextView containerLayoutTipList
        , TextView questionButtonText
        , RadiusTextView topBarButton
        , TextView textHdjpTitle
        , TextView courseFirstTag
        , TextView courseSecondTag
        , TextView headingHighlight
        , TextView guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrameLayout = rootFrameLayout;
        this.courseFirstCover = courseFirstCover;
        this.courseSecondCover = courseSecondCover;
        this.hdjpFirstItem = hdjpFirstItem;
        this.hdjpSecondItem = hdjpSecondItem;
        this.hdjpThirdItem = hdjpThirdItem;
        this.hdjpFourthItem = hdjpFourthItem;
        this.ydtsFirstItem = ydtsFirstItem;
        this.ydtsSecondItem = ydtsSecondItem;
        this.ydtsThirdItem = ydtsThirdItem;
        this.highlightFirstLayout = highlightFirstLayout;
        this.highlightSecondLayout = highlightSecondLayout;
        this.tipFirstLayout = tipFirstLayout;
        this.tipSecondLayout = tipSecondLayout;
        this.recyclerView = recyclerView;
        this.containerLayoutTipList = containerLayoutTipList;
        this.questionButtonText = questionButtonText;
        this.topBarButton = topBarButton;
        this.textHdjpTitle = textHdjpTitle;
        this.courseFirstTag = courseFirstTag;
        this.courseSecondTag = courseSecondTag;
        this.headingHighlight = headingHighlight;
        this.guideline = guideline;
        // These are aliases, not copies. Each points to the same object as the field it is set
        // from; for example, guanzhuList is recyclerView.
        this.guanzhuList = recyclerView;
        this.studyLinkView = rootFrameLayout;
        this.learnView = topBarButton;
        this.jiepanQa = questionButtonText;
        this.firstVideo = courseFirstCover;
        this.secondVideo = courseSecondCover;
        // The mapping crosses over: yidongMore is tipFirstLayout and guanzhuMore is
        // tipSecondLayout, while jiepanMore and learnClassMore are the two highlight layouts.
        this.yidongMore = tipFirstLayout;
        this.jiepanMore = highlightFirstLayout;
        this.learnClassMore = highlightSecondLayout;
        this.guanzhuMore = tipSecondLayout;
        this.yidongItem0 = ydtsFirstItem;
        this.yidongItem1 = ydtsSecondItem;
        this.yidongItem2 = ydtsThirdItem;
        this.jiepanItem0 = hdjpFirstItem;
        this.jiepanItem1 = hdjpSecondItem;
        this.jiepanItem2 = hdjpThirdItem;
        this.jiepanItem3 = hdjpFourthItem;
    }

    public abstract void setViewModel(@Nullable FiveStarBandHomeModel ViewModel);

    /**
     * Returns mViewModel, which is null until a model is set.
     */
    @Nullable
    public FiveStarBandHomeModel getViewModel() {
        return mViewModel;
    }
}
