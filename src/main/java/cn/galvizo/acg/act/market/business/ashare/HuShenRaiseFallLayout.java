/*
 * Shows the rise/fall distribution of individual stocks in a FrameLayout that inflates its own
 * bound layout with its own UpDownStatisticViewModel. A caller triggers bindData, which requests
 * stick data. Each result has its largest absolute bar value stored in vol before it is drawn,
 * while errors and completion are ignored.
 */
package cn.galvizo.acg.act.market.business.ashare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.business.ashare.pojo.StickData;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHushenRaisefallBinding;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.UpdownStatisticResponse;

/**
 * 沪深个股涨跌幅
 *
 */
public class HuShenRaiseFallLayout extends FrameLayout {
    private Context context;
    private UpDownStatisticViewModel viewModel;
    private Typeface typeface;
    private LayoutHushenRaisefallBinding binding;

    /**
     * Eleven bucket labels, running from 涨停 through 0 to 跌停.
     */
    public static final String [] riseFallLabels = new String[]{
            "涨停" ,">7","7-5","5-2","2-0", "0", "0-2","2-5","5-7","7<", "跌停"
    };

    public List<String> labels = new ArrayList<>();

    /**
     * Both constructors take an AttributeSet, which inflation from XML needs, and both share
     * initView.
     */
    public HuShenRaiseFallLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HuShenRaiseFallLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the chart layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_hushen_raisefall, this, true);
        viewModel = new UpDownStatisticViewModel();
        binding.setViewModel(viewModel);

        typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);
    }

    private void subscribeStick(){
        // Each call starts a new request, and onSubscribe keeps no Disposable.
        viewModel.requestStickData(new Observer<StickData>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StickData stickData) {
                setStickDpValue(stickData);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setStickDpValue(StickData data) {

        if (data == null) return;

        // Float.MIN_VALUE is the smallest positive float, so an all-zero or empty diagram still
        // yields a tiny positive vol. For example, values -30, 120 and 45 give vol 120.
        float volMax = Float.MIN_VALUE;
        for (int i = 0; i < data.stickDiagram.length; i++) {
            float val = Math.abs(data.stickDiagram[i].getValue());
            volMax = Math.max(val, volMax);
        }
        data.vol = volMax;

        // vol is set before setValues so the chart receives it with the data; setNeedLineBottom
        // and invalidate then trigger the redraw.
        binding.chartView.setValues(data);
        binding.chartView.setNeedLineBottom(true);
        binding.chartView.invalidate();
    }


    public void bindData(){
        subscribeStick();
    }

}
