/*
 * Shows a minute chart for the day picked by a CursorModel cursor, with two side panels whose
 * touches are turned into press, long-press and release events. bind supplies the cursor and
 * goods; loadData then reads the selected atom's mTime as a yyyyMMdd day, shows it as yyyy-MM-dd,
 * and asks MinuteDataModel for that day's data, filling the price line and the chart when the
 * reply arrives. Both panels share one touch listener and one set of touch fields, which hold only
 * the latest gesture. A click on the chart image is passed on to the close listener.
 */
package cn.galvizo.acg.act.quote.component.kfocusfs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.act.quote.xt.cursor.CursorModel;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.share.Holder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutKfocusMinuteChartBinding;

import nano.HisMinResponse;

public class QuoteKFocusMinuteLayout extends FrameLayout {
	private LayoutKfocusMinuteChartBinding binding;

	private MinuteDataModel model;
	private CursorModel focusData;

	//---------触摸事件相关-----------//
	/** 移动距离阈值 */
	private int touchSlop;
	private float downX, downY;
	/**
	 * 是否已发生有效移动
	 */
	private boolean moved;
	/** 长按判定时间（毫秒） */
	private int longPressTimeout;
	private boolean longPressed;
	private Runnable longPressRunnable;
	/**
	 * Receives the side panel events; while it is null the panels do not consume touches at all.
	 */
	private OnLeftRightBtnListener listener;

	public interface OnLeftRightBtnListener
	{
		void onPress(boolean right);

		void onLongPress(boolean right);

		void onRelease(boolean right);
	}

	private View.OnClickListener closeClickListener;

	public QuoteKFocusMinuteLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QuoteKFocusMinuteLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Returns 0 when nothing is selected, which loadData treats as no day to show; otherwise the
	 * selected index must be a valid position in atoms.
	 */
	private int getCurrentDay()
	{
		if (focusData.selectedIndex.get()<0) return 0;
		return focusData.atoms.get(focusData.selectedIndex.get()).mTime;
	}

	private void initView(@NonNull Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_kfocus_minute_chart, this, true);

		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();

        model = new MinuteDataModel();

        setupTouchListeners();
	}

    /**
     * Builds the text shown under the date: the average price from the last minute point,
     * formatted with model.goods's exchange and category in the ZSBK_text color, then the selected
     * goods' close price and change in the color ColorUtils picks for its rise or fall. Returns an
     * empty string when the reply, its points or the selected goods are missing.
     */
    private CharSequence buildPriceText(HisMinResponse.HisMin_Response response) {
        if(response == null || Util.isEmpty(response.output.dataLine)){
            return "";
        }
        Goods g = focusData.selectedGoods.get();
        if(g == null) return "";
        HisMinResponse.HisMin_Response.his_ln.his_pt []lines = response.output.dataLine;
        int avePrice = lines[lines.length-1].getAve();
        int color = ColorUtils.getColorByZD(ThemeUtil.getTheme(), g, 84);
        SpanUtils utils = new SpanUtils();
		utils.append("均价:  " + DataUtils.formatPrice(avePrice, model.goods.exchange, model.goods.category));
        utils.setForegroundColor(ResUtil.getRColor(R.color.ZSBK_text));
        utils.append("  收盘价:  " + DataUtils.formatPrice(g, 6) + "  " + DataUtils.formatZDAndZDF(g)).setForegroundColor(color);
        return utils.create();
	}

	private void notifyCloseClick(View v) {
		if (closeClickListener != null) {
			closeClickListener.onClick(v);
		}
	}

	private void setupTouchListeners() {
		ViewConfiguration vc = ViewConfiguration.get(getContext());
		touchSlop = vc.getScaledTouchSlop();
		longPressTimeout = ViewConfiguration.getLongPressTimeout();

		OnTouchListener touchListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (listener == null) return false;

				// The same listener serves both panels, so the side is found by comparing the
				// touched view with rightPanel.
				boolean right = v == binding.rightPanel;
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downX = event.getX();
						downY = event.getY();
						moved = false;
						longPressed = false;
						if (listener != null) {
							listener.onPress(right);
							performClick();
						}

						// 延迟执行长按回调
                        longPressRunnable = () -> {
                            // 触发长按
                            longPressed = true;
                            if (listener != null) listener.onLongPress(right);
                            performLongClick();
                        };
						// The runnable keeps the side from this down event; it fires only if no
						// move past touchSlop and no up or cancel removes it within
						// longPressTimeout.
						postDelayed(longPressRunnable, longPressTimeout);
						break;

					case MotionEvent.ACTION_MOVE:
						// Once the finger has moved or the long press has fired, further moves are
						// not checked again.
						if (!moved && !longPressed) {
							float dx = Math.abs(event.getX() - downX);
							float dy = Math.abs(event.getY() - downY);
							if (dx > touchSlop || dy > touchSlop) {
								moved = true;
								// 移动超过阈值，取消长按
								removeCallbacks(longPressRunnable);
							}
						}
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// A moved gesture already had its long press removed, so nothing more is
						// reported; a short tap ends with onPress alone and never gets onRelease.
						if (moved) break;
						// 抬起或取消，取消长按回调
						removeCallbacks(longPressRunnable);
						if (longPressed && listener != null) {
							listener.onRelease(right);
						}
						break;
				}
				// Consuming every event keeps the move, up and cancel events of the gesture coming
				// to this listener.
				return true;
			}
		};

		binding.rightPanel.setOnTouchListener(touchListener);
		binding.leftPanel.setOnTouchListener(touchListener);
		binding.chartImage.setOnClickListener(v -> notifyCloseClick(v));
	}

	/** 资金流向开关是否开启 */
	public boolean isZjLineSwitchOn(){
		// True only when TrendViewModel.isMainFlowSupported accepts the goods and
		// UserSetting.minute_switch_zjLine is 1.
		return TrendViewModel.isMainFlowSupported(model.goods) && UserSetting.minute_switch_zjLine == 1;
	}

	/**
	 * Does nothing unless bind has given goods and a cursor and the view is shown. With fromServer
	 * false, a day the model does not have cached yields an empty price line and chart.
	 */
	public void loadData(boolean fromServer) {
		if(model.goods == null || focusData == null || !isShown()) return;
        int date = getCurrentDay();
        if(date == 0){
            binding.priceText.setText("");
            return;
        }
        binding.priceText.setText(DateUtils.formatInfoDate(""+date, "yyyyMMdd", "yyyy-MM-dd"));
        model.getMinuteData(date, fromServer, new SimpleObserver<Holder<HisMinResponse.HisMin_Response>>() {
            @Override
            public void onNext(Holder<HisMinResponse.HisMin_Response> response) {
                // The date was captured when the request started; if the cursor moved to another
                // day before the reply, the reply is dropped so an older day never overwrites the
                // newer one.
                if(date != getCurrentDay()) return;
                setChartReady(true);
                // A null value clears both the price line and the chart data.
                if(response.value == null){
                    binding.valueText.setText("");
					binding.chartView.setHisMinData(null);
                }else {
                    binding.valueText.setText(buildPriceText(response.value));
					binding.chartView.setHisMinData(response.value);
                }
            }
        });
	}

	public void refreshZjLineVisibility(){
		binding.chartView.setShowZjjl(isZjLineSwitchOn());
	}

	public void setOnCloseClickListener(View.OnClickListener l) {
		closeClickListener = l;
	}

	public void setOnLeftRightBtnListener(OnLeftRightBtnListener l) {
		listener = l;
	}

	public void onShow() {
		refreshZjLineVisibility();
	}
	public void onStart(){
	}
	public void onStop(){
	}

	/** The chart stays hidden while a refresh is pending and shows again with the day's reply. */
	public void setChartReady(boolean ready) {
		binding.chartView.setVisibility(ready ? View.VISIBLE : View.INVISIBLE);
	}

	public void reloadData() {
		// Same as loadData, except that a day not served from the cache is requested from the
		// server instead of left empty.
		loadData(true);
	}

	/**
	 * Loads no data itself; loadData must be called afterwards to fill the chart for the selected
	 * day.
	 */
	public void bind(CursorModel cursor, Goods g) {
		focusData = cursor;
        model.goods = g;
		// 绑定时同步一次资金流向开关
		refreshZjLineVisibility();
	}
}
