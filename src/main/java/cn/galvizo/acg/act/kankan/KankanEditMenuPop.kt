/*
 * Bottom popup with cancel, delete and set-top actions for one content id. The init block wires
 * each tap to call the optional listener and then dismiss. If no listener is set, the taps only
 * dismiss.
 */
package cn.galvizo.acg.act.kankan

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.widget.BaseBottomPopupWindow
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PopKankanEditMenuBinding
import cn.galvizo.acg.helper.rx.RxClickUtil
class KankanEditMenuPop(context: Context, val contentId: Int, private val setTop: Boolean) :
        BaseBottomPopupWindow(context) {

    val binding: PopKankanEditMenuBinding = DataBindingUtil.bind(contentView)!!
    var listener: EditMenuListener? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_kankan_edit_menu)
    }

    interface EditMenuListener {
        fun onDelete(contentId: Int)
        fun onSetTop(contentId: Int, setTop: Boolean)
    }

    init {
        // The layout reads setTop, and the set-top tap passes the same value back.
        binding.setTop = setTop

        RxClickUtil.onClick(binding.tvCancel) { dismiss() }
        RxClickUtil.onClick(binding.tvDelete) {
            listener?.onDelete(contentId)
            dismiss()
        }
        RxClickUtil.onClick(binding.tvSetTop) {
            // The listener gets the flag given at construction, not a toggled value.
            listener?.onSetTop(contentId, binding.setTop)
            dismiss()
        }
    }
}
