/*
 * Wraps a QuoteHeaderInfoTipsView inflated from IncludeQuoteHeaderTipsBinding, passing tip data
 * through to it and turning taps anywhere on the layout into a callback. The callback gets the
 * tips view's held item list and the index of the child showing when the tap happens.
 */
package cn.galvizo.acg.act.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.emstock.databinding.IncludeQuoteHeaderTipsBinding

public class QuoteHeaderInfoTipsLayout : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = IncludeQuoteHeaderTipsBinding.inflate(LayoutInflater.from(context), this, true)

        // Taps do nothing until setItemClickListener is called, because the listener starts out
        // null.
        binding.root.setSingleClickListener {
            itemClickListener?.onItemClick(binding.tipsView.getData(), binding.tipsView.getCurrentItem())
        }
    }

    val binding: IncludeQuoteHeaderTipsBinding

    fun setData(list: List<QuoteHeaderInfoTipsView.TipItem>?) {
        binding.tipsView.setData(list)
    }

    private var itemClickListener: OnItemClickListener2? = null

    fun setItemClickListener(listener: OnItemClickListener2) {
        itemClickListener = listener
    }

    public interface OnItemClickListener2 {
        fun onItemClick(items: List<QuoteHeaderInfoTipsView.TipItem>, position: Int)
    }
}
