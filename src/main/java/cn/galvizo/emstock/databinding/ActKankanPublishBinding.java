package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_kankan_publish, with the views its callers read.
 */
public abstract class ActKankanPublishBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomPanel;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.Button coverPickBtn;

    @NonNull
    public final android.widget.LinearLayout coverPickLayout;

    /**
     * dashangSwitch and yuyueSwitch are plain Views; code needing a switch widget must cast.
     */
    @NonNull
    public final android.view.View dashangSwitch;

    @NonNull
    public final androidx.appcompat.widget.Toolbar editorToolbar;

    @NonNull
    public final cn.galvizo.acg.act.kankan.KankanEmojiPagerLayout emojiPanel;

    @NonNull
    public final cn.galvizo.acg.act.kankan.gridimage.GridImageLayout gridImageView;

    @NonNull
    public final android.widget.Button linkClearBtn;

    /**
     * linkEdit and titleEdit are TextViews, not EditTexts like summaryEdit, so no editable text
     * methods are available here.
     */
    @NonNull
    public final android.widget.TextView linkEdit;

    @NonNull
    public final android.widget.LinearLayout productTargetLayout;

    @NonNull
    public final cn.galvizo.acg.widget.RichEditor richEditor;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.EditText summaryEdit;

    @NonNull
    public final android.widget.TextView titleEdit;

    @NonNull
    public final android.widget.Button videoPickBtn;

    @NonNull
    public final android.widget.LinearLayout videoPickLayout;

    @NonNull
    public final android.widget.Button videoPlayBtn;

    @NonNull
    public final android.view.View yuyueSwitch;

    @NonNull
    public final android.widget.LinearLayout yuyueTimeLayout;

    @NonNull
    public final android.widget.TextView yuyueTimeTxt;

    /**
     * Typed as Object, so any value is accepted here; there is no getter, so only subclasses can
     * read it back.
     */
    @Bindable
    protected Object mAct;

    @Bindable
    protected Object mViewModel;

    /**
     * Each of the 21 views goes to the field of the same name; unlike the other details bindings,
     * there are no aliases.
     */
    protected ActKankanPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomPanel
        , android.widget.LinearLayout contentLayout
        , android.widget.Button coverPickBtn
        , android.widget.LinearLayout coverPickLayout
        , android.view.View dashangSwitch
        , androidx.appcompat.widget.Toolbar editorToolbar
        , cn.galvizo.acg.act.kankan.KankanEmojiPagerLayout emojiPanel
        , cn.galvizo.acg.act.kankan.gridimage.GridImageLayout gridImageView
        , android.widget.Button linkClearBtn
        , android.widget.TextView linkEdit
        , android.widget.LinearLayout productTargetLayout
        , cn.galvizo.acg.widget.RichEditor richEditor
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.EditText summaryEdit
        , android.widget.TextView titleEdit
        , android.widget.Button videoPickBtn
        , android.widget.LinearLayout videoPickLayout
        , android.widget.Button videoPlayBtn
        , android.view.View yuyueSwitch
        , android.widget.LinearLayout yuyueTimeLayout
        , android.widget.TextView yuyueTimeTxt) {
        // _localFieldCount sizes the observable slots this binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPanel = bottomPanel;
        this.contentLayout = contentLayout;
        this.coverPickBtn = coverPickBtn;
        this.coverPickLayout = coverPickLayout;
        this.dashangSwitch = dashangSwitch;
        this.editorToolbar = editorToolbar;
        this.emojiPanel = emojiPanel;
        this.gridImageView = gridImageView;
        this.linkClearBtn = linkClearBtn;
        this.linkEdit = linkEdit;
        this.productTargetLayout = productTargetLayout;
        this.richEditor = richEditor;
        this.scrollView = scrollView;
        this.summaryEdit = summaryEdit;
        this.titleEdit = titleEdit;
        this.videoPickBtn = videoPickBtn;
        this.videoPickLayout = videoPickLayout;
        this.videoPlayBtn = videoPlayBtn;
        this.yuyueSwitch = yuyueSwitch;
        this.yuyueTimeLayout = yuyueTimeLayout;
        this.yuyueTimeTxt = yuyueTimeTxt;
    }

    /**
     * How act is stored and applied to the views is left to the subclass.
     */
    public abstract void setAct(@Nullable Object act);

    /**
     * Accepts any Object; the shown code checks no type.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}
