package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.widget.EmojiPagerLayout;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Base of ActOnlineServiceBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActOnlineServiceBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final ImageView micphone;

    @NonNull
    public final ImageView smileySend;

    @NonNull
    public final ImageView smileyAdd;

    @NonNull
    public final ImageView smiley;

    @NonNull
    public final FrameLayout sendLayout;

    @NonNull
    public final FrameLayout inputText;

    @NonNull
    public final LinearLayout add;

    @NonNull
    public final LinearLayout send;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final EmojiPagerLayout moreLayout;

    @NonNull
    public final LinearLayout smileyPager;

    @NonNull
    public final FrameLayout smileyIndicator;

    @NonNull
    public final LinearLayout switchLayout;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView n;

    @NonNull
    public final FrameLayout b;

    @NonNull
    public final FrameLayout f;

    @NonNull
    public final LinearLayout m;

    @NonNull
    public final LinearLayout i;

    @NonNull
    public final ImageView h;

    protected ActOnlineServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit
        , ImageView micphone
        , ImageView smileySend
        , ImageView smileyAdd
        , ImageView smiley
        , FrameLayout sendLayout
        , FrameLayout inputText
        , LinearLayout add
        , LinearLayout send
        , LinearLayout inputLayout
        , EmojiPagerLayout moreLayout
        , LinearLayout smileyPager
        , FrameLayout smileyIndicator
        , LinearLayout switchLayout
        , RecyclerView chatList
        , TitleBar titleBar
        , TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.micphone = micphone;
        this.smileySend = smileySend;
        this.smileyAdd = smileyAdd;
        this.smiley = smiley;
        this.sendLayout = sendLayout;
        this.inputText = inputText;
        this.add = add;
        this.send = send;
        this.inputLayout = inputLayout;
        this.moreLayout = moreLayout;
        this.smileyPager = smileyPager;
        this.smileyIndicator = smileyIndicator;
        this.switchLayout = switchLayout;
        this.chatList = chatList;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.d = micphone;
        this.c = smileySend;
        this.n = smileyAdd;
        this.b = sendLayout;
        this.f = inputText;
        this.m = add;
        this.i = inputLayout;
        this.h = smiley;
    }
}
