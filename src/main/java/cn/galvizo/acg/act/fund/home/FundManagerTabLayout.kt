/*
 * A FrameLayout that inflates the manager tab layout and makes each direct child of
 * zOrderContainer select its own index. selectTab stores the index in the binding so the layout
 * can restyle. It then reports the new and old index to the listener, including when the same tab
 * is tapped again.
 */
package cn.galvizo.acg.act.fund.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.galvizo.emstock.databinding.LayoutFundHomeManagerTabsBinding

class FundManagerTabLayout : FrameLayout {

    /**
     * Only attribute-taking constructors exist, and both end in the three-argument one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutFundHomeManagerTabsBinding.inflate(LayoutInflater.from(context), this, true)

        // Wiring happens once, here, and each click lambda captures its own i. Children added to
        // zOrderContainer later get no listener.
        for (i in 0..(binding.zOrderContainer.childCount - 1)) {
            binding.zOrderContainer.getChildAt(i).setOnClickListener { v: View? ->
                selectTab(i)
            }
        }
    }

    fun selectTab(index: Int) {
        val oldIndex = binding.currentTab
        // The binding is only updated when the index changes. executePendingBindings applies it
        // immediately instead of on the next frame.
        if (oldIndex != index) {
            binding.currentTab = index
            binding.executePendingBindings()
        }
        // Called even when the index is unchanged, so the listener also sees reselection, with
        // newIndex equal to oldIndex.
        tabSelectedListener?.onTabSelected(index, oldIndex)
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        tabSelectedListener = listener
    }

    fun setViewModel(vm: FundHomeViewModel) {
        binding.managerModel = vm
    }


    interface OnTabSelectedListener {
        fun onTabSelected(newIndex: Int, oldIndex: Int)
    }

    private var tabSelectedListener: OnTabSelectedListener? = null

    private val binding: LayoutFundHomeManagerTabsBinding
}
