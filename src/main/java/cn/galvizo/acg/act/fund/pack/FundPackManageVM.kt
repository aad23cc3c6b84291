package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import cn.galvizo.acg.data.protocol.webapi.WebResponse
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONArray
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * View model of the manage screen: the user's packs passed in as a JSON array of {id, name}
 * under KEY_MY_PACKS, their order and selection. indicatorMode is 0 with none selected, 1 with
 * some and 2 with all.
 */
class FundPackManageVM(extras: Bundle?) : BaseViewModel() {

    val items = mutableListOf<ManageItem>()

    val adapter = FundPackManagedapter(items)

    private val indicatorMode = ObservableInt(0)

    init {
        // A missing bundle or key parses as "[]", so the screen starts with no rows.
        val array = JSONArray.parseArray(extras?.getString("KEY_MY_PACKS") ?: "[]")
        for (i in 0 until array.size) {
            val obj = array.getJSONObject(i)
            items.add(ManageItem(FundPackMyVM.PackItem().apply {
                // A missing id or name becomes an empty string rather than null.
                setFundPFID(obj.getString("id") ?: "")
                setName(obj.getString("name") ?: "")
            }))
        }
    }

    fun getIndicatorMode() = indicatorMode

    /**
     * Recounts the selection into indicatorMode and redraws the rows.
     */
    fun refreshAdapterData() {
        val count = items.count { it.selected.get() }
        // Example: 3 items with 2 checked gives 1. With no items the count is 0, so the mode is 0
        // before the size test.
        indicatorMode.set(if (count == 0) 0 else if (count == items.size) 2 else 1)
        adapter.notifyDataSetChanged()
    }

    /**
     * The action text deletes the selected packs; the select-all row selects all, or none when
     * all are selected.
     */
    fun onViewClick(view: View) {
        // The click target is told apart by type: any TextView is the delete action, and any other
        // view toggles all.
        if (view is TextView) {
            deleteSelected()
            return
        }
        // Anything short of all selected (mode 0 or 1) selects all. Only mode 2 clears the
        // selection.
        val all = indicatorMode.get() != 2
        items.forEach { it.selected.set(all) }
        refreshAdapterData()
    }

    private fun deleteSelected() {
        val selected = items.filter { it.selected.get() }
        // Nothing is sent when no row is checked.
        if (selected.isEmpty()) {
            return
        }
        val request = HttpRequest<WebResponse>()
        // path not given in the tree
        request.setUrl("/Fund/FundPortfolio/Delete")
        // The body is a bare JSON array of pack ids.
        request.setBody(JSONArray(selected.map { it.pack.getFundPFID() }).toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, WebResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.result?.code == 0) {
                        // Rows are removed only after code 0. removeAll uses the snapshot taken
                        // before the request, so rows checked in the meantime stay.
                        items.removeAll(selected)
                        refreshAdapterData()
                    }
                }, { it.printStackTrace() })
    }

    /**
     * One row: the pack and whether it is checked.
     */
    class ManageItem(val pack: FundPackMyVM.PackItem) {
        /**
         * Every row starts unchecked.
         */
        val selected = ObservableBoolean(false)

        fun getPackItem() = pack

        fun getChecked() = selected
    }

    override fun initData() {}
}
