/*
 * Bottom popup offering share, alert and holding actions for one goods. The constructor binds the
 * content view, decides which rows show, then wires the clicks. Each action dismisses the popup
 * first, then passes the popup and goods to the listener if one is set. The holding row reads 编辑持仓
 * when the goods already has a holding and 加入我的持仓 otherwise.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.BaseBottomPopupWindow;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopQuoteSetOptionBinding;

public class QuoteSetOptionPop extends BaseBottomPopupWindow {

    public interface OptionListener {
        void onShareClick(QuoteSetOptionPop pop, Goods goods);

        void onAlertClick(QuoteSetOptionPop pop, Goods goods);

        void onHoldingClick(QuoteSetOptionPop pop,Goods goods);
    }

    private Goods goods;
    private OptionListener optionListener;
    private PopQuoteSetOptionBinding binding;

    public QuoteSetOptionPop(Context context, Goods goods) {
        super(context);

        this.goods = goods;

        // 初始化UI
        this.binding = DataBindingUtil.bind(getContentView());
        // Binding must exist before this and the click wiring, since both touch its views. Row
        // states are worked out only here, so a holding added while the popup is open leaves the
        // label unchanged.
        refreshButtons();

        bindClickListeners();
    }

    /**
     * 更新按钮状态
     */
    private void refreshButtons() {
        // 港股隐藏这两项
        int visibility = DataUtils.isHK(goods.getGoodsId()) ? View.GONE : View.VISIBLE;
        binding.alertDivider.setVisibility(visibility);
        binding.alertLayout.setVisibility(visibility);
        // 仅支持持仓的品种显示持仓入口
        boolean isTradable = HoldRepository.isTradableGoods(goods.exchange,goods.category);

        // Goods that cannot hold positions lose the whole row, so the label below is set only for
        // tradable goods.
        if (!isTradable){
            binding.holdLayout.setVisibility(View.GONE);
        }else {
            binding.holdLayout.setVisibility(View.VISIBLE);
            if (HoldRepository.getInstance().containsHold(goods.getGoodsId())){
                binding.holdText.setText("编辑持仓");
            }else {
                binding.holdText.setText("加入我的持仓");
            }

        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_quote_set_option);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Dismisses before notifying, so the listener runs after the popup has been asked to close;
     * with no listener set, a tap only closes it.
     */
    private void onShareClick(View v) {
        dismiss();

        if (optionListener != null) {
            optionListener.onShareClick(this, goods);
        }
    }

    private void onAlertClick(View v) {
        dismiss();

        if (optionListener != null) {
            optionListener.onAlertClick(this, goods);
        }
    }

    private void onHoldingClick(View v) {
        dismiss();

        if (optionListener != null){
            optionListener.onHoldingClick(this,goods);
        }
    }

    /**
     * The alert row is wired even when refreshButtons has hidden it; a view set to GONE receives
     * no taps.
     */
    private void bindClickListeners() {
        Util.singleClick(binding.closeButton, this::onCloseClick);
        Util.singleClick(binding.shareLayout, this::onShareClick);
        Util.singleClick(binding.alertLayout, this::onAlertClick);
        Util.singleClick(binding.holdLayout, this::onHoldingClick);

    }

    /**
     * May be set after construction; taps made before it is set only dismiss the popup.
     */
    public void setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }
}
