/*
 * Turns press-and-hold on the record button into a voice message. A touch down asks for the
 * microphone permission, a move switches between the recording and cancel hints, and an up or
 * cancel either sends or discards the clip. It shares state with RecordPermissionListener through
 * package fields, and it writes every action to chatAct.touchAction.
 */
package cn.galvizo.acg.act.my.feedback;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.DialogHelper;

import cn.galvizo.acg.util.PermissionUtil;

class RecordTouchListener implements View.OnTouchListener {


  final FeedbackChatAct chatAct;
  /**
   * Screen Y above which releasing the finger discards the clip; it stays 0 until the permission
   * is granted.
   */
  int recordBoundaryY;
  /**
   * Tracks which hint is showing, so MOVE redraws only when the finger crosses the boundary.
   */
  boolean recording;
  /**
   * Set when recording actually starts, not at touch down.
   */
  long pressTime;

  RecordTouchListener(FeedbackChatAct act) {
    chatAct = act;
  }

  {
    recordBoundaryY = 0;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      default:
        break;

      // Up and cancel are handled the same way, and nothing happens unless a recording is running.
      case MotionEvent.ACTION_CANCEL: {
        chatAct.touchAction = motionEvent.getAction();
        chatAct.hideRecordingOverlay();
        // 声音按钮
        chatAct.binding.btnRecord.setVisibility(View.VISIBLE);
        // 说话中
        chatAct.binding.btnRecording.setVisibility(View.INVISIBLE);
        if (chatAct.voiceRecorder != null && chatAct.voiceRecorder.isRecording()) {
          // A larger raw Y means the finger stayed below the boundary, in the send zone.
          if (motionEvent.getRawY() > recordBoundaryY) {
            // 发送录音
            if (System.currentTimeMillis() - pressTime > 1 * 1000) {
              // 时间大于1秒才发送
              chatAct.sendVoiceFromRecording();
            } else {
              // 录音时间太短
              DialogHelper.showToast("录音时间太短");
              chatAct.cancelRecording();
            }
          } else {
            chatAct.cancelRecording();
          }
        }
        break;
      }

      case MotionEvent.ACTION_DOWN: {
        chatAct.touchAction = motionEvent.getAction();
        // Recording starts later, in RecordPermissionListener.onGranted.
        PermissionUtil.requestPermission(chatAct, new RecordPermissionListener(this, view), Manifest.permission.RECORD_AUDIO);
        break;
      }

      case MotionEvent.ACTION_UP: {
        chatAct.touchAction = motionEvent.getAction();
        chatAct.hideRecordingOverlay();
        // 声音按钮
        chatAct.binding.btnRecord.setVisibility(View.VISIBLE);
        // 说话中
        chatAct.binding.btnRecording.setVisibility(View.INVISIBLE);
        if (chatAct.voiceRecorder != null && chatAct.voiceRecorder.isRecording()) {
          if (motionEvent.getRawY() > recordBoundaryY) {
            // 发送录音
            if (System.currentTimeMillis() - pressTime > 1 * 1000) {
              // 时间大于1秒才发送
              chatAct.sendVoiceFromRecording();
            } else {
              // 录音时间太短
              DialogHelper.showToast("录音时间太短");
              chatAct.cancelRecording();
            }
          } else {
            chatAct.cancelRecording();
          }
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        chatAct.touchAction = motionEvent.getAction();
        // There is nothing to track while the permission is pending or denied.
        if (chatAct.voiceRecorder == null || !chatAct.voiceRecorder.isRecording()) {
          break;
        }
        // 这里调用view.getLocationOnscreen不能用getX和getY
        if (motionEvent.getRawY() > recordBoundaryY) {
          if (!recording) {
            recording = true;
            chatAct.showRecordingState(true); // recordBoundaryY内属于录音状态
          }
        } else {
          if (recording) {
            recording = false;
            chatAct.showRecordingState(false);
          }
        }
        break;
      }
    }

    // Consumes every event so the button keeps receiving the whole gesture.
    return true;
  }
}
