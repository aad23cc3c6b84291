/*
 * Bottom popup that lists the fields the user has not picked yet in a three-column grid. Tapping a
 * cell flips its checked flag. Confirm gathers the checked fields in list order, hands them to
 * listener and closes. Cancel just closes. The items are built once, from checkedList, when the
 * popup is constructed.
 */
package cn.galvizo.acg.act.market.option.fieldedit.addpop

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.act.market.option.OptionGoodsManager
import cn.galvizo.acg.helper.access.AccessManager
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.widget.BaseBottomPopupWindow
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PopOptionalFieldEditAddBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.JvmStatic

class OptionalFiledEditAddPop(context: Context, private var checkedList: List<String>) : BaseBottomPopupWindow(context) {

    /**
     * Binds the content view created by onCreateContentView; this must come before init, which
     * uses binding.
     */
    private val binding: PopOptionalFieldEditAddBinding = DataBindingUtil.bind(getContentView())!!
    /**
     * Property initializers run in declaration order, so binding and adapter both exist before the
     * init block wires them up.
     */
    private val adapter = OptionalFiledEditAddAdapter(buildItems(checkedList))

    /**
     * Set by the caller before the user confirms; if it is null, confirm only dismisses.
     */
    var listener: OnSelectedListener? = null

    init {
        setupRecyclerView()
        setupListeners()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_optional_field_edit_add)
    }

    fun setupRecyclerView() {
        binding.listView.layoutManager = GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false)
        adapter.bindToRecyclerView(binding.listView)
    }

    fun setupListeners() {
        adapter.setOnItemClickListener { adapter, view, i -> onItemClick(adapter, view, i) }
        binding.primaryText.setOnClickListener { onCancelClick(it) }
        binding.secondaryText.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Flips the observable flag, which the bound cell observes, so no notifyItemChanged call is
     * made here.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = this.adapter.getItem(i)!!
        item.checked.set(!item.checked.get())
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * If nothing is checked, the listener still receives an empty list.
     */
    private fun onConfirmClick(v: View) {
        val list = mutableListOf<FieldModel>()
        for (item in adapter.data) {
            if (item.checked.get()) {
                list += item.field
            }
        }
        listener?.onSelected(list)

        dismiss()
    }

    interface OnSelectedListener {
        fun onSelected(list: List<FieldModel>)
    }

    companion object {

        /**
         * Asks OptionGoodsManager for the fields not in checkedList and converts them to
         * FieldModels. It drops any whose param DataUtils marks as CPX unless the user holds the
         * CPX authority. Every kept item starts unchecked.
         */
        @JvmStatic
        fun buildItems(checkedList: List<String>): MutableList<OptionalFiledEditAddAdapter.CheckableField> {
            val list = FieldKeyHelper.toFieldModels(OptionGoodsManager.getInstance().getUnselectedFields(checkedList))
            val result = mutableListOf<OptionalFiledEditAddAdapter.CheckableField>()
            val hasCpxPermission = AccessManager.getInstance().hasPermission(AccessManager.authorityCodes["CPX"])
            for (item in list) {
                if (hasCpxPermission || !DataUtils.isCpxParam(item.param)) {
                    result += OptionalFiledEditAddAdapter.CheckableField(item, false)
                }
            }
            return result
        }
    }
}
