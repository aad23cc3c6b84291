/*
 * Runs the video-recording screen, where the presenter drives the recording and this view only
 * shows its state. onCreateView inflates the layout and passes the screen width to the presenter
 * before calling the presenter's onCreateView. It then shows the trimmed tips text from the
 * presenter's KhDataBean. The presenter calls onTick during a countdown and Countfinish at its
 * end, which swaps the intro texts for the reading prompts and shows the second and action views.
 * Pause, resume, camera side and record time are forwarded to the presenter, and a configuration
 * change re-sends the screen width.
 */
package cn.com.solrinix.kaihu.fragment.recordvideo;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solrinix.kaihu.fragment.fragmentmvp.BaseFragment;
import cn.com.solrinix.kaihu.h5request.KhDataBean;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.sdk.kaihu.R;

public class RecordVideoFragment<T extends RecordVideoFagmentPresenter> extends BaseFragment<T> implements IRecordVideoView<T> {
    private View view;
    private LinearLayout recordPage;
    private SurfaceView capture_surfaceview;
    private TextView action;
    private View progress;
    private TextView second;
    private String TAG = RecordVideoFragment.class.getSimpleName();
    private int screenWidth;
    private static final long VIDEO_MAX_SIZE = 680 * 1000;
    private WindowManager wm;
    private TextView btnCountTimer;
    private TextView startVidioStringTv;
    private TextView kaihuStringTv;
    private TextView kaihuStringPersonTv;
    private TextView exitVidioTv;
    private TextView startkaihuStringTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.ax_fragment_recordvideo, null);
        recordPage = (LinearLayout) view.findViewById(R.id.recordPage);
        capture_surfaceview = (SurfaceView) view.findViewById(R.id.capture_surfaceview);
        action = (TextView) view.findViewById(R.id.action);
        second = (TextView) view.findViewById(R.id.second);
        // The width is read from the default display and given to the presenter before its
        // onCreateView, so the presenter already has it when that call runs; wm is kept for
        // onConfigurationChanged.
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        ((RecordVideoFagmentPresenter) mPresenter).setScreenWidth(screenWidth);
        ((RecordVideoFagmentPresenter) mPresenter).onCreateView();
        btnCountTimer = (TextView) view.findViewById(R.id.countTv);
        startVidioStringTv = (TextView) view.findViewById(R.id.startVidioStringTv);
        kaihuStringTv = (TextView) view.findViewById(R.id.kaihuStringTv);
        kaihuStringPersonTv = (TextView) view.findViewById(R.id.kaihuStringPersonTv);
        exitVidioTv = (TextView) view.findViewById(R.id.exit_vidio_tv);
        startkaihuStringTv = (TextView) view.findViewById(R.id.startkaihuStringTv);
        // Non-empty tips text is trimmed. Empty or null text is passed to setText unchanged.
        // Without a bean the view keeps its layout text.
        KhDataBean khDataBean = ((RecordVideoFagmentPresenter) mPresenter).getKhDataBean();
        if (khDataBean != null) {
            String tipsText = khDataBean.getTipsText();
            if (!TextUtils.isEmpty(tipsText)) {
                tipsText = tipsText.trim();
            }
            startkaihuStringTv.setText(tipsText);

        }
        initView();
        return view;
    }

    /**
     * The exit label closes the whole hosting activity, not just this fragment.
     */
    private void initView() {
        exitVidioTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    /**
     * Returns null once surfaceDestroyed has run.
     */
    @Override
    public SurfaceView getSurfaceView() {
        return capture_surfaceview;
    }

    @Override
    public TextView getNetActionBtView() {
        return action;
    }


    @Override
    public void onPause() {
        super.onPause();
        ((RecordVideoFagmentPresenter) mPresenter).onPause();
        AppLog.e(TAG, "onPause");
    }


    @Override
    public void setActionText(CharSequence text) {
    }

    @Override
    public void setSecondeText(CharSequence text) {
        second.setText(text);
    }

    @Override
    public void setProgressLayoutParams(int radus) {

    }

    /**
     * Dropping the reference makes getSurfaceView return null after the surface is gone, so
     * callers must check for it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        capture_surfaceview = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((RecordVideoFagmentPresenter) mPresenter).onResume();
        AppLog.e(TAG, "onResume");
    }

    /**
     * Relies on wm having been set in onCreateView. A rotation changes the display width, so the
     * new value is pushed to the presenter again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenWidth = wm.getDefaultDisplay().getWidth();
        ((RecordVideoFagmentPresenter) mPresenter).setScreenWidth(screenWidth);

    }

    public void setBackCamera(boolean isBack) {
        ((RecordVideoFagmentPresenter) mPresenter).setBackCamera(isBack);
    }

    /**
     * Converts seconds to milliseconds. The cast to long comes before the multiply, so a large
     * second count can't overflow int; for example, 15 becomes 15000L.
     */
    public void setRecordTime(int time) { //单位秒
        setRecordTime((long) time * 1000);

    }
    /**
     * Takes milliseconds and passes them to the presenter unchanged.
     */
    public void setRecordTime(long time) { //单位毫秒
        ((RecordVideoFagmentPresenter) mPresenter).setRecordTime(time);

    }

    /**
     * The countdown view is disabled while ticking and shows the presenter's preformatted
     * remaining-time string.
     */
    @Override
    public void onTick(String remainTime) {
        btnCountTimer.setEnabled(false);
        btnCountTimer.setText(remainTime);
    }

    /**
     * Ends the countdown phase by hiding the counter and both intro texts. It then shows the
     * agreement and commitment texts, falling back to fixed Chinese defaults when either is null
     * or empty, and reveals the second and action views.
     */
    @Override
    public void Countfinish(String kaihuAgreement,String kaihuCommit) {
        btnCountTimer.setEnabled(true);
        btnCountTimer.setVisibility(View.GONE);
        startkaihuStringTv.setVisibility(View.GONE);
        startVidioStringTv.setVisibility(View.GONE);
        kaihuStringTv.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(kaihuAgreement)){
            kaihuStringTv.setText("请用普通话朗读");
        }else {
            kaihuStringTv.setText(kaihuAgreement);
        }


        kaihuStringPersonTv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(kaihuCommit)){
            kaihuStringPersonTv.setText("本人自愿开户");
        }else {
            kaihuStringPersonTv.setText(kaihuCommit);
        }


        second.setVisibility(View.VISIBLE);
        action.setVisibility(View.VISIBLE);
    }
}
