package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of ActivityFeedbackChatBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityFeedbackChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText inputEdit;

    @NonNull
    public final android.widget.ImageView volumeOnMiddle;

    @NonNull
    public final android.widget.ImageView volumeOnNormal;

    @NonNull
    public final android.widget.ImageView volumeCenter;

    @NonNull
    public final android.widget.ImageView navCamera;

    @NonNull
    public final android.widget.ImageView imgVoiceText;

    @NonNull
    public final cn.galvizo.acg.act.my.feedback.MicVolumeView soundVisualizer;

    @NonNull
    public final android.widget.FrameLayout inputPadding;

    @NonNull
    public final android.widget.LinearLayout inputCn;

    @NonNull
    public final android.widget.LinearLayout inputEn;

    @NonNull
    public final android.widget.LinearLayout camera2;

    @NonNull
    public final android.widget.LinearLayout volumeSensor;

    @NonNull
    public final android.widget.FrameLayout volumeOnDark;

    @NonNull
    public final android.widget.FrameLayout volumeOnBright;

    @NonNull
    public final android.widget.FrameLayout keyboardPhoto;

    @NonNull
    public final android.widget.LinearLayout keyboardShoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView firstActionText;

    @NonNull
    public final android.widget.TextView secondActionText;

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * btnRecord and the fields below it up to cancelIndicator are second names for views passed
     * in. Each one refers to the same object as its source field, so state set through either name
     * shows on one view.
     */
    @NonNull
    public final android.widget.TextView btnRecord;

    @NonNull
    public final android.widget.TextView btnRecording;

    @NonNull
    public final android.widget.LinearLayout inputPanel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessages;

    @NonNull
    public final android.widget.TextView btnMore;

    @NonNull
    public final android.widget.LinearLayout inputBar;

    @NonNull
    public final android.widget.LinearLayout recordingOverlay;

    @NonNull
    public final cn.galvizo.acg.act.my.feedback.MicVolumeView volumeView;

    /**
     * The bound variable is a FeedbackChatPresenter, held under the viewModel name. getViewModel
     * returns it as stored.
     */
    @Bindable
    protected cn.galvizo.acg.act.my.feedback.FeedbackChatPresenter mViewModel;

    @NonNull
    public final android.widget.ImageView btnVoice;

    @NonNull
    public final android.widget.ImageView btnKeyboard;

    @NonNull
    public final android.widget.ImageView btnSend;

    @NonNull
    public final android.widget.ImageView btnCamera;

    @NonNull
    public final android.widget.FrameLayout btnAlbum;

    @NonNull
    public final android.widget.FrameLayout recordingIndicator;

    @NonNull
    public final android.widget.FrameLayout cancelIndicator;

    /** The record tip, which the Impl sets from its own tip view. */
    public android.widget.TextView tvRecordTip;

    /**
     * Takes 21 views. The 15 alias fields get no argument of their own and are filled from these.
     * volumeOnMiddle, inputPadding, camera2, keyboardShoot, inputEdit and titleBar have no alias.
     */
    protected ActivityFeedbackChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputEdit
        , android.widget.ImageView volumeOnMiddle
        , android.widget.ImageView volumeOnNormal
        , android.widget.ImageView volumeCenter
        , android.widget.ImageView navCamera
        , android.widget.ImageView imgVoiceText
        , cn.galvizo.acg.act.my.feedback.MicVolumeView soundVisualizer
        , android.widget.FrameLayout inputPadding
        , android.widget.LinearLayout inputCn
        , android.widget.LinearLayout inputEn
        , android.widget.LinearLayout camera2
        , android.widget.LinearLayout volumeSensor
        , android.widget.FrameLayout volumeOnDark
        , android.widget.FrameLayout volumeOnBright
        , android.widget.FrameLayout keyboardPhoto
        , android.widget.LinearLayout keyboardShoot
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView firstActionText
        , android.widget.TextView secondActionText
        , android.widget.TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.volumeOnMiddle = volumeOnMiddle;
        this.volumeOnNormal = volumeOnNormal;
        this.volumeCenter = volumeCenter;
        this.navCamera = navCamera;
        this.imgVoiceText = imgVoiceText;
        this.soundVisualizer = soundVisualizer;
        this.inputPadding = inputPadding;
        this.inputCn = inputCn;
        this.inputEn = inputEn;
        this.camera2 = camera2;
        this.volumeSensor = volumeSensor;
        this.volumeOnDark = volumeOnDark;
        this.volumeOnBright = volumeOnBright;
        this.keyboardPhoto = keyboardPhoto;
        this.keyboardShoot = keyboardShoot;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.labelText = labelText;
        // Text and layout aliases: btnRecord is firstActionText, btnRecording is secondActionText,
        // inputPanel is inputCn, rvMessages is recyclerView, btnMore is labelText, inputBar is
        // inputEn, recordingOverlay is volumeSensor, and volumeView is soundVisualizer.
        this.btnRecord = firstActionText;
        this.btnRecording = secondActionText;
        this.inputPanel = inputCn;
        this.rvMessages = recyclerView;
        this.btnMore = labelText;
        this.inputBar = inputEn;
        this.recordingOverlay = volumeSensor;
        this.volumeView = soundVisualizer;
        // Image and frame aliases: btnVoice is imgVoiceText, btnKeyboard is volumeOnNormal,
        // btnSend is volumeCenter, btnCamera is navCamera, btnAlbum is keyboardPhoto,
        // recordingIndicator is volumeOnBright, and cancelIndicator is volumeOnDark.
        this.btnVoice = imgVoiceText;
        this.btnKeyboard = volumeOnNormal;
        this.btnSend = volumeCenter;
        this.btnCamera = navCamera;
        this.btnAlbum = keyboardPhoto;
        this.recordingIndicator = volumeOnBright;
        this.cancelIndicator = volumeOnDark;
    }

    /**
     * Implemented by the Impl. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackChatPresenter ViewModel);

    @Nullable
    public cn.galvizo.acg.act.my.feedback.FeedbackChatPresenter getViewModel() {
        return mViewModel;
    }
}
