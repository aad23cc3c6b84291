/*
 * Runs the feedback conversation screen for one topic. It shows the message list and sends typed
 * text, picked or captured photos and press-and-hold voice clips through FeedbackChatPresenter,
 * whose adapter backs the RecyclerView. initView must run before the rest, because it builds the
 * binding, the presenter and the system services that every other method uses. A keyboard layout
 * listener works with freezeMessageList and setMessageListFull, through the shared keyboardHeight
 * and keyboardShown fields, so the soft keyboard and the equally tall input panel can swap without
 * the list jumping. Recording is driven by RecordTouchListener and playback by SendAudioObserver,
 * and while the screen is resumed the proximity sensor switches between speaker and earpiece
 * modes.
 */
package cn.galvizo.acg.act.my.feedback;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;
import app.dialog.MessageDialog2;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.feedback.FeedbackMsgListResponse;
import cn.galvizo.acg.helper.audio.AudioPlayerController;
import cn.galvizo.acg.helper.audio.AudioUploader;
import cn.galvizo.acg.helper.audio.ProtocolInfo;
import cn.galvizo.acg.helper.audio.VoiceRecorder;
import cn.galvizo.acg.helper.camera.PhotoPicker;
import cn.galvizo.acg.service.MusicControlService;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.PhotoViewPop;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActivityFeedbackChatBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PhotoCallback so PhotoPicker can deliver image paths to onPhotoReady, and
 * SensorEventListener for the proximity readings registered in onResume.
 */
public class FeedbackChatAct extends BindingActivityImpl implements PhotoPicker.PhotoCallback, SensorEventListener {
  /**
   * Holds the last MotionEvent action seen on the record button. RecordTouchListener writes it,
   * and RecordPermissionListener reads it so it can skip recording when the finger is already up
   * (ACTION_UP, 1) or the gesture was cancelled (ACTION_CANCEL, 3).
   */
  int touchAction;

  ActivityFeedbackChatBinding binding;

  private FeedbackChatPresenter chatViewModel;

  private InputMethodManager inputMethodManager;
  /**
   * Height of the soft keyboard in pixels, which is also used as the input panel height; 0 means
   * unknown and makes setInputPanelHeight do nothing. It is loaded in initView, refreshed by the
   * layout listener and saved in onDestroy.
   */
  private int keyboardHeight;

  private PhotoPicker cameraHelper;
  private AudioManager audioManager;
  private SensorManager sensorManager;
  private Sensor proximitySensor;

  VoiceRecorder voiceRecorder;
  /**
   * Runs two minutes (2 * 60 * 1000 = 120000 ms) after startRecording unless cancelRecordTimeout
   * removes it first. It resets the buttons the same way a finger release would, then sends what
   * was recorded.
   */
  private Runnable stopRecordingTask = new Runnable() {
    @Override
    public void run() {
      DialogHelper.showToast("达到最大录音时长，自动发送语音");
      hideRecordingOverlay();
      binding.btnRecord.setVisibility(View.VISIBLE);
      binding.btnRecording.setVisibility(View.INVISIBLE);
      sendVoiceFromRecording();
    }
  };

  AudioPlayerController audioPlayer;

  /**
   * Keyboard state as last seen by the layout listener, so that the listener only acts on open and
   * close transitions.
   */
  private boolean keyboardShown;
  private LinearLayoutManager layoutManager;

  /**
   * These dialogs are created on the first denial and reused after that.
   */
  private MessageDialog2 micPermissionDialog;
  private MessageDialog2 cameraPermissionDialog;
  private MessageDialog2 storagePermissionDialog;

  /**
   * Detects the soft keyboard from layout passes: the gap between the root height and the bottom
   * of the visible frame counts as keyboard when it is more than 20% of the root height. Example:
   * a 2000 px root and a frame bottom of 1200 px give 800 px, which is above the 400 px cutoff, so
   * the keyboard is open and keyboardHeight becomes 800.
   */
  private void registerKeyboardListener() {
    binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      // One Rect is reused across every layout pass.
      Rect r = new Rect();

      @Override
      public void onGlobalLayout() {
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int softkeyboardHeight = screenHeight - r.bottom;
        if (softkeyboardHeight > screenHeight * 0.2) { // 说明键盘是弹出状态
          keyboardHeight = softkeyboardHeight;
          // Resizing on every pass keeps the input panel matched to the keyboard if the keyboard's
          // height changes.
          setInputPanelHeight();
          // When the keyboard opens it takes the input panel's place, so the panel is hidden and
          // the list gets back its weighted size before scrolling to the newest item.
          if (!keyboardShown) {
            keyboardShown = true;
            setMessageListFull();
            binding.inputPanel.setVisibility(View.GONE);
            binding.rvMessages.scrollToPosition(chatViewModel.adapter.getItemCount() - 1);

          }
        } else { // 键盘隐藏状态
          if (keyboardShown) {
            keyboardShown = false;
            // Closing the keyboard also releases any height pinned by freezeMessageList.
            setMessageListFull();
          }
        }
      }
    });
  }

  /**
   * Entry point for other screens; the topic id travels as the "topic_id" extra, which initView
   * reads back with a default of 0.
   */
  public static void start(EMActivity activity, long topicId) {
    Bundle bundle = new Bundle();
    bundle.putLong("topic_id", topicId);
    activity.startActivityWithBundle(bundle, FeedbackChatAct.class);
  }

  @Override
  protected void onInitData() {
  }

  /**
   * Relies on initView having already created binding and chatViewModel.
   */
  @Override
  protected void onInitViews() {
    binding.setViewModel(chatViewModel);
    initMessageList();
    bindListeners();
  }

  /**
   * Runs when the adapter selects an audio message. The player is created once and then reused,
   * AudioUploader.prepare turns the clip URL into a local file, and SendAudioObserver plays that
   * file.
   */
  private void playMessageAudio(FeedbackChatItem messageItem) {
    if (audioPlayer == null) {
      audioPlayer = new AudioPlayerController();
    }
    AudioUploader.getInstance().prepare(messageItem.getAudioUrl()).subscribe(new SendAudioObserver(this, messageItem));
  }

  /**
   * Receives the image path from onPhotoReady and passes it to the presenter's sendImage after 100
   * ms, then scrolls to the last item; the observer ignores every result.
   */
  private void sendTextDelayed(final String text) {
    binding.inputEdit.postDelayed(new Runnable() {
      @Override
      public void run() {
        chatViewModel.sendImage(text, new Observer<FeedbackChatItem>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(FeedbackChatItem feedbackChatItem) {
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
        binding.rvMessages.scrollToPosition(chatViewModel.adapter.getItemCount() - 1);
      }
    }, 100);

  }

  /**
   * The field is read inside the 100 ms delayed task, so what gets sent is the text at run time.
   * Blank or whitespace-only input is dropped; otherwise the trimmed text is sent, the field is
   * cleared and the list scrolls to the end.
   */
  private void sendInputText() {
    binding.inputEdit.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (binding.inputEdit.getText().toString().trim().length() == 0) {
          return;
        }
        chatViewModel.sendText(binding.inputEdit.getText().toString().trim(), new Observer<FeedbackChatItem>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(FeedbackChatItem feedbackChatItem) {
            // Redraws the list once the presenter emits the sent item.
            chatViewModel.adapter.notifyDataSetChanged();
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
        binding.inputEdit.setText("");
        binding.rvMessages.scrollToPosition(chatViewModel.adapter.getItemCount() - 1);

      }
    }, 100);

  }

  /**
   * Sends the uploaded clip's URL and its duration after 100 ms, in the same way as the text and
   * image paths; the duration is the value from VoiceRecorder.getDuration in
   * sendVoiceFromRecording.
   */
  private void sendVoiceDelayed(String url, int durantion) {
    binding.inputEdit.postDelayed(new Runnable() {
      @Override
      public void run() {
        chatViewModel.sendAudio(url, durantion, new Observer<FeedbackChatItem>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(FeedbackChatItem messageInfoBean) {


          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
        binding.rvMessages.scrollToPosition(chatViewModel.adapter.getItemCount() - 1);

      }
    }, 100);

  }

  /**
   * Attaches every click, touch and text listener on the screen; onInitViews calls it once.
   */
  private void bindListeners() {
    // 点击消息
    chatViewModel.adapter.setListener(new FeedbackChatAdapter.ChatItemListener() {
      @Override
      public void onContentClick(View view, FeedbackChatItem messageInfoBean) {
        // Opens the message's image in a popup anchored to the tapped view.
        new PhotoViewPop(FeedbackChatAct.this, messageInfoBean.getImageUrl(), view).showPopupWindow();
      }

      @Override
      public boolean onSelect(FeedbackChatItem messageInfoBean) {
        // Selecting an audio message starts its playback, and deselecting it stops the playback.
        playMessageAudio(messageInfoBean);
        return true;
      }

      @Override
      public boolean onDeselect(FeedbackChatItem messageInfoBean) {
        stopPlaying(messageInfoBean);
        return true;
      }

      @Override
      public void onRetryClick(FeedbackChatItem messageInfoBean) {
        // The retried message is sent again through the presenter, and the list is redrawn when
        // the presenter emits it.
        chatViewModel.resendMessage(messageInfoBean, new Observer<FeedbackChatItem>() {

          @Override

          public void onSubscribe(Disposable d) {


          }

          @Override

          public void onNext(FeedbackChatItem messageInfoBean) {

            chatViewModel.adapter.notifyDataSetChanged();


          }

          @Override

          public void onError(Throwable e) {


          }

          @Override

          public void onComplete() {

          }
        });
      }
    });

    // 展开或收起输入面板
    binding.btnMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The keyboard button is visible only in voice mode, so this switches back to the text
        // widgets before the panel is toggled.
        if (binding.btnKeyboard.isShown()) {
          // 语音界面展开，回到文本界面
          binding.btnVoice.setVisibility(View.VISIBLE);
          binding.btnKeyboard.setVisibility(View.INVISIBLE);
          binding.btnRecord.setVisibility(View.INVISIBLE);
          binding.btnRecording.setVisibility(View.INVISIBLE);
          binding.inputEdit.setVisibility(View.VISIBLE);
        }
        if (binding.inputPanel.isShown()) {
          // 输入面板已展开，切回输入法键盘并关闭输入面板
          focusInput();
        } else {
          // 展开输入面板
          if (keyboardShown) {
            // 输入法键盘弹出，冻结消息会话
            freezeMessageList();
          }
          // The keyboard is hidden before the panel is shown, so the two never take up space at
          // the same time.
          hideKeyboard();
          binding.inputPanel.setVisibility(View.VISIBLE);
          // The scroll waits 50 ms so that it runs after the newly shown panel has been laid out.
          binding.rvMessages.postDelayed(new Runnable() {
            @Override
            public void run() {
              binding.rvMessages.scrollToPosition(chatViewModel.adapter.getItemCount() - 1);
            }
          }, 50);
        }
      }
    });
    // 点击文本输入框
    binding.inputEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        focusInput();
      }
    });
    // 点击输入栏区域
    binding.inputBar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Focuses only in text mode, because in voice mode the input field is invisible.
        if (binding.inputEdit.isShown()) {
          focusInput();
        }
      }
    });
    // 根据输入框输入值改变发送按钮显示
    RxTextView.textChanges(binding.inputEdit)
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(new SimpleObserver<CharSequence>() {
        @Override
        public void onNext(CharSequence s) {
          // Runs on every edit, including the clear after sending, so the send and more buttons
          // always follow the field's content.
          updateSendButton();
        }
      });

    binding.btnSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendInputText();
      }
    });
    // 切换到语音输入
    binding.btnVoice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Voice mode hides the keyboard, the panel and the text field, and shows the more button
        // instead of send whatever text has been typed.
        hideKeyboard();
        if (binding.inputPanel.isShown()) {
          binding.inputPanel.setVisibility(View.GONE);
        }
        binding.btnSend.setVisibility(View.INVISIBLE);
        binding.btnMore.setVisibility(View.VISIBLE);
        binding.inputEdit.setVisibility(View.INVISIBLE);
        binding.btnRecord.setVisibility(View.VISIBLE);
        binding.btnRecording.setVisibility(View.INVISIBLE);
        binding.btnVoice.setVisibility(View.INVISIBLE);
        binding.btnKeyboard.setVisibility(View.VISIBLE);
      }
    });
    // 语音切换到键盘
    binding.btnKeyboard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Restores the send or more button to match the text still in the field, then shows the
        // field and opens the keyboard.
        updateSendButton();
        binding.inputEdit.setVisibility(View.VISIBLE);
        binding.btnRecord.setVisibility(View.INVISIBLE);
        binding.btnRecording.setVisibility(View.INVISIBLE);
        binding.btnVoice.setVisibility(View.VISIBLE);
        binding.btnKeyboard.setVisibility(View.INVISIBLE);
        focusInput();
      }
    });
    // 录音
    binding.btnRecord.setOnTouchListener(new RecordTouchListener(this));

    // 照片
    binding.btnAlbum.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Storage permissions gate the gallery; once they are granted, the album opens and an
        // analytics event is recorded.
        PermissionUtil.requestPermission(FeedbackChatAct.this, new PermissionUtil.PermissionUtilListener() {
              @Override
              public void onDenied() {
                showStorageDeniedDialog(FeedbackChatAct.this);
              }


              @Override
              public void onGranted() {
                openAlbum();
                AnalysisUtil.addEventRecord(EventId.getInstance().Feedback_ClickChatBarItem, PageId.getInstance().Feedback_Chat,
                    AnalysisUtil.getJsonString("itemName", "图片"));
              }
            },
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
    });

    // 打开照相
    binding.btnCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The camera permission gates taking a photo; once it is granted, the camera opens and an
        // analytics event is recorded.
        PermissionUtil.requestPermission(FeedbackChatAct.this, new PermissionUtil.PermissionUtilListener() {
              @Override
              public void onDenied() {
                showCameraDeniedDialog(FeedbackChatAct.this);
              }


              @Override
              public void onGranted() {
                openCamera();
                AnalysisUtil.addEventRecord(EventId.getInstance().Feedback_ClickChatBarItem, PageId.getInstance().Feedback_Chat,
                    AnalysisUtil.getJsonString("itemName", "拍照"));
              }
            },
            Manifest.permission.CAMERA);
      }
    });
    binding.rvMessages.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent motionEvent) {
        // Touching the list dismisses both the keyboard and the panel. Returning false leaves the
        // touch to the RecyclerView, so scrolling still works.
        hideKeyboard();
        if (binding.inputPanel.isShown()) {
          binding.inputPanel.setVisibility(View.GONE);
        }
        return false;
      }
    });

  }

  /**
   * RecordPermissionListener calls this when the microphone permission is denied. The isShowing
   * check stops the same dialog from stacking up on repeated presses.
   */
  final void showMicDeniedDialog(BindingActivityImpl activity) {

    if (micPermissionDialog == null) {
      micPermissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
        @Override
        public void onClickConfirmBtn() {

        }

        @Override
        public void onClickCancelBtn() {
          // The cancel callback is the one that opens the app's settings page; the confirm
          // callback does nothing.
          PermissionUtil.startSettingPage(activity);
        }
      });

      micPermissionDialog.setButtons("取消", "去设置");

      micPermissionDialog.setMessageGravity(Gravity.LEFT);
      micPermissionDialog.setTitle("提示");
      micPermissionDialog.setMessageText(ResUtil.getRString(R.string.h_my_notification_hint));
    }
    if (micPermissionDialog.isShowing()) {
      return;
    }
    micPermissionDialog.show();
  }

  /**
   * Always makes the overlay visible. true shows the recording indicator with a transparent tip;
   * false shows the cancel indicator with the slip background, and RecordTouchListener uses it
   * when the finger moves above recordBoundaryY.
   */
  final void showRecordingState(boolean state) {
    binding.recordingOverlay.setVisibility(View.VISIBLE);
    if (state) {
      binding.recordingIndicator.setVisibility(View.VISIBLE);
      binding.cancelIndicator.setVisibility(View.INVISIBLE);
      binding.tvRecordTip.setText(R.string.release_to_cancel);
      binding.tvRecordTip.setBackgroundColor(Color.TRANSPARENT);
    } else {
      binding.recordingIndicator.setVisibility(View.INVISIBLE);
      binding.cancelIndicator.setVisibility(View.VISIBLE);
      binding.tvRecordTip.setText(R.string.slide_up_to_cancel);
      binding.tvRecordTip.setBackgroundResource(R.drawable.panel_tip_slip);
    }
  }

  // 点击留言输入框，显示输入法键盘
  private void focusInput() {
    // An open panel is replaced by the keyboard. Freezing the list first keeps it from growing
    // into the panel's space before the keyboard arrives.
    if (binding.inputPanel.isShown()) {
      // 输入面板已展开，冻结消息列表并收起面板
      freezeMessageList();
      binding.inputPanel.setVisibility(View.GONE);
    }
    // 显示输入法
    binding.inputEdit.requestFocus();
    inputMethodManager.showSoftInput(binding.inputEdit, 0);
  }

  /**
   * Same create-once, reuse pattern as showMicDeniedDialog, with the file-access hint text.
   */
  private void showStorageDeniedDialog(BindingActivityImpl activity) {
    if (storagePermissionDialog == null) {
      storagePermissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
        @Override
        public void onClickConfirmBtn() {

        }

        @Override
        public void onClickCancelBtn() {
          PermissionUtil.startSettingPage(activity);
        }
      });

      storagePermissionDialog.setButtons("取消", "去设置");

      storagePermissionDialog.setMessageGravity(Gravity.LEFT);
      storagePermissionDialog.setTitle("提示");
      storagePermissionDialog.setMessageText(ResUtil.getRString(R.string.h_my_file_hint));
    }
    if (storagePermissionDialog.isShowing()) {
      return;
    }
    storagePermissionDialog.show();
  }

  /**
   * Same create-once, reuse pattern as showMicDeniedDialog, with the camera hint text.
   */
  private void showCameraDeniedDialog(BindingActivityImpl activity) {
    if (cameraPermissionDialog == null) {
      cameraPermissionDialog = new MessageDialog2(activity, new ButtonClickListener() {
        @Override
        public void onClickConfirmBtn() {

        }

        @Override
        public void onClickCancelBtn() {
          PermissionUtil.startSettingPage(activity);
        }
      });

      cameraPermissionDialog.setButtons("取消", "去设置");

      cameraPermissionDialog.setMessageGravity(Gravity.LEFT);
      cameraPermissionDialog.setTitle("提示");
      cameraPermissionDialog.setMessageText(ResUtil.getRString(R.string.h_my_camera_hint));
    }
    if (cameraPermissionDialog.isShowing()) {
      return;
    }
    cameraPermissionDialog.show();
  }

  /**
   * Stops any playback and clears the selection so that playback and recording never overlap. It
   * then resets the volume meter, creates the recorder once with an amplitude listener that drives
   * volumeView, starts recording and arms the two-minute timeout.
   */
  final void startRecording() {

    if (audioPlayer != null) {
      audioPlayer.stopPlayback();
      chatViewModel.adapter.clearSelection();
    }
    binding.volumeView.setVolumeDb(0);
    if (voiceRecorder == null) {
      voiceRecorder = new VoiceRecorder();
      voiceRecorder.setAmplitudeListener(new VoiceRecorder.AmplitudeListener() {
        @Override
        public void onAmplitude(double amplitude, long duration) {
          binding.volumeView.setVolumeDb((int) amplitude);
        }
      });
    }
    voiceRecorder.startRecording();
    scheduleRecordTimeout();
  }

  private void scheduleRecordTimeout() {
    binding.getRoot().postDelayed(stopRecordingTask, 2 * 60 * 1000);
  }

  /**
   * Stops the playback service and the player. A null item clears every selection, which is how
   * onPause uses it; otherwise only the given item is deselected.
   */
  private void stopPlaying(FeedbackChatItem messageInfoBean) {
    stopService(new Intent(this, MusicControlService.class));
    if (messageInfoBean == null) {
      chatViewModel.adapter.clearSelection();
    } else {
      messageInfoBean.selected.set(false);
    }
    if (audioPlayer != null) {
      audioPlayer.stopPlayback();
    }
  }

  /**
   * Cancels the pending timeout first, so stopRecordingTask cannot fire after a manual send.
   * Returns an empty path when no recorder exists, and sendVoiceFromRecording reports that as an
   * error.
   */
  private String getRecordPath() {
    cancelRecordTimeout();
    if (voiceRecorder == null) {
      return "";
    }
    return voiceRecorder.stopAndSave();
  }

  private void cancelRecordTimeout() {
    binding.getRoot().removeCallbacks(stopRecordingTask);
  }

  /**
   * Gives the list height 0 and weight 100 so that it fills whatever space the LinearLayout has
   * left; this undoes freezeMessageList.
   */
  private void setMessageListFull() {
    // 全屏显示消息会话
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rvMessages.getLayoutParams();
    if (params.height != 0) {
      params.height = 0;
    }
    if (params.weight != 100f) {
      params.weight = 100;
    }
  }

  /**
   * Makes the input panel exactly as tall as the last known keyboard, so swapping the two leaves
   * the list's height unchanged. It is skipped when the height is unknown (0) or already applied,
   * which avoids an extra layout request.
   */
  private void setInputPanelHeight() {
    if (keyboardHeight == 0) {
      return;
    }
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.inputPanel.getLayoutParams();
    if (layoutParams.height == keyboardHeight) {
      return;
    }
    layoutParams.height = keyboardHeight;
    binding.inputPanel.requestLayout();
  }

  //控制发送按钮是否显示
  private void updateSendButton() {
    String inputText = binding.inputEdit.getText().toString().trim();
    if (inputText.length() > 0) {
      binding.btnSend.setVisibility(View.VISIBLE);
      binding.btnMore.setVisibility(View.INVISIBLE);
    } else {
      binding.btnSend.setVisibility(View.INVISIBLE);
      binding.btnMore.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Does nothing if no recorder was ever created. Otherwise it clears the timeout, so the
   * discarded clip is not sent automatically, and then cancels the recorder.
   */
  final void cancelRecording() {
    if (voiceRecorder == null) {
      return;
    }
    cancelRecordTimeout();
    voiceRecorder.cancel();
  }

  /**
   * Builds a plain colored view as tall as the system's status_bar_height dimension;
   * setupStatusBar places it behind the translucent status bar.
   */
  private static View createStatusBarView(Activity activity, int color) {
    // 绘制一个和状态栏一样高的矩形
    int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
    View statusBarView = new View(activity);
    statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
    statusBarView.setBackgroundColor(color);
    return statusBarView;
  }

  /**
   * Stops and saves the recording, then prepares the file through AudioUploader. The URL is sent
   * only if the measured duration is at least 1000, the one-second floor; shorter clips get a
   * toast instead.
   */
  final void sendVoiceFromRecording() {
    String recordingPath = getRecordPath();
    if (!TextUtils.isEmpty(recordingPath)) {
      AudioUploader.getInstance().prepare(recordingPath).subscribe(new Observer<ProtocolInfo>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ProtocolInfo audioInfo) {
          // The duration is measured from the saved file rather than from press time, so a clip
          // that passed RecordTouchListener's one-second press check can still be rejected here.
          int duration = VoiceRecorder.getDuration(audioInfo.getPath());
          if (duration < 1 * 1000) {
            DialogHelper.showToast("录音时间太短");
            return;
          }
          sendVoiceDelayed(audioInfo.getUrl(), duration);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
      });
    } else {
      DialogHelper.showToast("录音发生错误");
    }
  }

  private void openCamera() {
    cameraHelper.takePhoto();
  }

  private void openAlbum() {
    cameraHelper.pickFromGallery();
  }

  final void hideRecordingOverlay() {
    binding.recordingOverlay.setVisibility(View.GONE);
  }

  private void hideKeyboard() {
    inputMethodManager.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
  }

  /**
   * Uses the height that onDestroy saved in an earlier session, and falls back to 300 dp until a
   * keyboard has been measured.
   */
  private void loadKeyboardHeight() {
    keyboardHeight = Util.getDBHelper().getInt("key_system_softkeyboard_height", 0);
    if (keyboardHeight == 0) {
      keyboardHeight = ResUtil.dip2px(300f);
    }
  }

  /**
   * Adds a 10 dp footer spacer and scrolls to the end whenever the list's bottom grows by more
   * than 80 dp. Example: if the bottom moves from 1200 px to 1800 px after the keyboard closes,
   * the 600 px growth is above 240 px (80 dp at 3x density), so the list scrolls.
   */
  private void initMessageList() {
    layoutManager = new LinearLayoutManager(this);
    binding.rvMessages.setLayoutManager(layoutManager);
    chatViewModel.adapter.bindToRecyclerView(binding.rvMessages);

    LinearLayout footLayout = new LinearLayout(this);
    footLayout.setLayoutParams(
        new RecyclerView.LayoutParams(1, ResUtil.dip2px(10f)));
    chatViewModel.adapter.addFooterView(footLayout);

    binding.rvMessages.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right,
                                 int bottom, int oldLeft, int oldTop, int oldRight,
                                 int oldBottom) {
        if (bottom - oldBottom > ResUtil.dip2px(80f)) {
          binding.rvMessages.scrollToPosition(chatViewModel.adapter.getItemCount() - 1);
        }
      }
    });
  }

  /**
   * On KitKat and later, this makes the status bar translucent, fills its area with a view in the
   * theme color, and makes the layout's root fit system windows so its content is padded below the
   * bar. It must run after bindContentView, because it reads the content view's first child.
   */
  private void setupStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      //透明状态栏
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // 预留状态栏位置
      View statusBarView = createStatusBarView(this, ThemeUtil.getTheme().statusBarColor);
      ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
      decorViewGroup.addView(statusBarView);

      // 内容布局属性设置
      ViewGroup contentViewGroup = (ViewGroup) this.findViewById(android.R.id.content);
      ViewGroup rootView = (ViewGroup) contentViewGroup.getChildAt(0);
      rootView.setFitsSystemWindows(true);
      rootView.setClipToPadding(true);
    }
  }

  /**
   * Pins the list to its current pixel height with weight 0, so it does not resize while the
   * keyboard and the input panel trade places. It is skipped when the list has no laid-out height
   * yet.
   */
  private void freezeMessageList() {
    int height = binding.rvMessages.getHeight();
    if (height > 0) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rvMessages.getLayoutParams();
      params.height = height;
      params.weight = 0;
    }
  }

  /**
   * Periodic reload started from onResume; the presenter receives the RecyclerView, and the
   * observer ignores the results.
   */
  @Override
  public void onAutoRefresh() {
    chatViewModel.loadMessages(new Observer<FeedbackMsgListResponse>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(FeedbackMsgListResponse msgListResponse) {
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {
      }
    }, binding.rvMessages);

  }

  /**
   * Order matters here. The binding must exist before the status bar setup and every listener, and
   * the stored keyboard height is loaded before the listener and the first panel sizing. The
   * presenter is created last, with the topic id passed in by start().
   */
  @Override
  public void initView() {
    super.initView();
    binding = (ActivityFeedbackChatBinding) bindContentView(R.layout.activity_feedback_chat);
    setTitleBarId(R.id.feedback_chat_title);
    setupStatusBar();

    inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);

    cameraHelper = new PhotoPicker(this, this, 2);

    loadKeyboardHeight();
    registerKeyboardListener();
    setInputPanelHeight();

    // 监听声音的大小以及环境的距离
    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    // 距离传感器
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

    chatViewModel = new FeedbackChatPresenter();

    long topicId = getIntent().getLongExtra("topic_id", 0);
    chatViewModel.setTopicId(topicId);
  }

  @Override
  public void goBack() {
    // Back first closes an open input panel; only the next press leaves the screen.
    if (binding.inputPanel.isShown()) {
      binding.inputPanel.setVisibility(View.GONE);
      return;
    }
    super.goBack();
  }

  @Override
  public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
    // Item 0 is the back view on the left and item 1 is the centered title; onMenuItemSelected
    // finishes the screen on id 0.
    View contentView = LayoutInflater.from(this).inflate(R.layout.view_back_top, null);
    ViewItem viewItem = new ViewItem(0, contentView);
    viewItem.setRegion(TitleBar.Region2.LEFT);
    menu.add(viewItem);

    TextItem menuItem = new TextItem(1, "用户反馈");
    menuItem.setRegion(TitleBar.Region2.CENTER);
    menu.add(menuItem);
    return true;
  }

  @Override
  public void onMenuItemSelected(BarItem item) {
    super.onMenuItemSelected(item);
    if (item.getId() == 0) {
      finish();
    }
  }

  @Override
  public void onPhotoReady(final String imagePath) {
    sendTextDelayed(imagePath);
  }

  @Override
  protected void onPageStay(long duration) {
    super.onPageStay(duration);
    AnalysisUtil.addPageRecord(duration, PageId.getInstance().Feedback_Chat,
        AnalysisUtil.getJsonString("id", chatViewModel.getTopicId()));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result on to the PhotoPicker after the base class has handled it.
    cameraHelper.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    // Saves the measured keyboard height for loadKeyboardHeight to use next time, then releases
    // the player and the recorder.
    if (keyboardHeight != 0) {
      Util.getDBHelper().putInt("key_system_softkeyboard_height", keyboardHeight);
    }
    if (audioPlayer != null) {
      audioPlayer.stop();
    }
    if (voiceRecorder != null) {
      voiceRecorder.stopRecording();
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    // Undoes what onResume set up: it stops proximity updates, returns the volume keys to the ring
    // stream, disables the player, and stops any playback with every selection cleared.
    sensorManager.unregisterListener(this);
    setVolumeControlStream(AudioManager.STREAM_RING);
    if (audioPlayer != null) {
      audioPlayer.setEnabled(false);
    }
    stopPlaying(null);
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    // While the screen is visible, the volume keys control the music stream; the auto refresh
    // starts only if it is not already running.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    if (audioPlayer != null) {
      audioPlayer.setEnabled(true);
    }

    if (!autoRefreshing) {
      startAutoRefresh(3);
    }

  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // A reading at the sensor's maximum range means nothing is near, so audio uses normal mode.
    // Anything closer, such as the phone held to the ear, switches to in-call mode for the
    // earpiece.
    if (event.values[0] >= proximitySensor.getMaximumRange()) {
      // 正常模式
      Logger.log("正常模式");
      audioManager.setMode(AudioManager.MODE_NORMAL);
    } else {
      // 听筒模式
      Logger.log("听筒模式");
      audioManager.setMode(AudioManager.MODE_IN_CALL);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  @Override
  public List<BaseViewModel> getLifecycleHelpers() {
    // Gives the presenter to the base class as its only lifecycle helper.
    List<BaseViewModel> lifecycleHelpers = new ArrayList<>();
    lifecycleHelpers.add(chatViewModel);
    return lifecycleHelpers;
  }
}
