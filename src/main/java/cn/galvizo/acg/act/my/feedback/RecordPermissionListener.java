/*
 * Handles the result of the RECORD_AUDIO request made by RecordTouchListener: a denial shows the
 * microphone dialog, and a grant starts recording and fills in the touch listener's state.
 */
package cn.galvizo.acg.act.my.feedback;

import android.view.View;

import cn.galvizo.acg.util.PermissionUtil;
import cn.galvizo.acg.util.ResUtil;

class RecordPermissionListener implements PermissionUtil.PermissionUtilListener {
  final View touchedView;
  final RecordTouchListener touchListener;

  RecordPermissionListener(RecordTouchListener listener, View view) {
    touchListener = listener;
    touchedView = view;
  }

  @Override
  public void onDenied() {
    touchListener.chatAct.showMicDeniedDialog(touchListener.chatAct);
    return;
  }

  @Override
  public void onGranted() {
    // Skips recording if the finger was already lifted or the gesture cancelled before the grant
    // arrived.
    if (touchListener.chatAct.touchAction == 1 || touchListener.chatAct.touchAction == 3) {
      return;
    }
    touchListener.pressTime = System.currentTimeMillis();

    touchListener.chatAct.binding.btnRecording.setVisibility(View.VISIBLE);
    touchListener.chatAct.binding.btnRecord.setVisibility(View.INVISIBLE);
    touchListener.recording = true;
    touchListener.chatAct.showRecordingState(true);
    int[] arrays = new int[2];
    touchedView.getLocationOnScreen(arrays);
    // The cancel boundary is 80 dp above the button's top on screen; for example, a top at 1800 px
    // minus 240 px gives 1560.
    touchListener.recordBoundaryY = (arrays[1] - ResUtil.dip2px(80f));
    touchListener.chatAct.startRecording();
  }
}
