/*
 * A collapsible bottom panel that shows holding statistics on two swipeable pages with a circle
 * indicator. A click on the container asks the SwitchListener to open or close, depending on the
 * current showing state. updateScrollProgress, fed by the caller, sets that state and cross-fades
 * the container and the left part. setHoldData hands one ObservableField to both the panel binding
 * and the pager adapter, so every page shows the same HoldValueInfo.
 */
package cn.galvizo.acg.act.market.option.hold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutOptionHoldBottomBardBinding;

public class OptionHoldBottomBoard extends FrameLayout {
    private LayoutOptionHoldBottomBardBinding binding;
    private OptionHoldBottomPagerAdapter pagerAdapter;

    private boolean showing = false;

    /**
     * Must be set, through setSwitchBtnClickListener or directly, before the container is clicked,
     * since onSwitchClick calls it on every click.
     */
    public SwitchListener switchListener = null;

    public OptionHoldBottomBoard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OptionHoldBottomBoard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot set to true, so the layout becomes this view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_option_hold_bottom_bard, this, true);

        setupPager();

        binding.constraintContainer.setOnClickListener(v -> onSwitchClick(v));
    }

    // 初始化ViewPager和指示器
    private void setupPager() {
        pagerAdapter = new OptionHoldBottomPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);

        // The count of 2 matches the adapter's two pages, and the first page starts selected.
        binding.circleIndicator.setCountAndSelection(2, 0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.circleIndicator.setCountAndSelection(2, position);

                // The event records the page as type 1 or 2, one more than the zero-based
                // position.
                AnalysisUtil.addEventRecord(EventId.getInstance().Optional_Hold_StatisticalPanel_Switch, PageId.getInstance().Optional_Home,AnalysisUtil.getJsonString("type",position+1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void onSwitchClick(View v) {
        // The listener call is chosen from the state last set by setShowStatus; the click itself
        // does not change that state.
        if (showing) {
            switchListener.close();
        } else {
            switchListener.open();
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().Optional_Hold_StatisticalPanel_Click, PageId.getInstance().Optional_Home, null);
    }

    public void updateScrollProgress(int progress) {
        // Progress runs from 0 to 100. At 30 the panel counts as showing, the container alpha is
        // 0.3 and the left part's is 0.7. Above 50, showing turns false, and from 95 the left part
        // is hidden.
        setShowStatus(progress <= 50);
        float alpha = progress * 1f / 100;
        binding.constraintContainer.setAlpha(alpha);
        binding.leftContainer.setAlpha(1 - alpha);
        if (progress < 95) {
            binding.leftContainer.setVisibility(View.VISIBLE);
        } else {
            binding.leftContainer.setVisibility(View.GONE);
        }
    }

    public void setHoldData(ObservableField<HoldValueInfo> holdData) {
        binding.setHoldData(holdData);

        if (pagerAdapter != null) {
            pagerAdapter.setHoldData(holdData);
        }
    }

    public void setShowStatus(boolean showing) {
        // Returns early when the state is unchanged, so the triangle is only redrawn on a real
        // change.
        if (this.showing == showing) return;

        this.showing = showing;

        if (showing) {
            binding.triangleView.setVertexLst("0,7,2");
        } else {
            binding.triangleView.setVertexLst("1,6,8");
        }
    }

    public void setSwitchBtnClickListener(SwitchListener switchListener){
        this.switchListener = switchListener;
    }

    public interface SwitchListener{
        void open();
        void close();
    }
}
