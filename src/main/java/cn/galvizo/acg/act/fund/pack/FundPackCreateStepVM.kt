/*
 * Holds the form state for creating a fund portfolio and builds and sends the create request. Tag
 * editing works through one shared list: `tags` is handed to `TagsAdapter` at construction, and
 * `addTag` rewrites that same list in place, so a caller must notify the adapter after each
 * change. `createPack` packs its arguments into a JSON body and posts it. It then parses the reply
 * into `FundpackCreateResponse` and maps it to an `ApiResult` on the main thread before the
 * caller's observer sees it.
 */
package cn.galvizo.acg.act.fund.pack

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.galvizo.acg.data.protocol.webapi.fundpack.FundpackCreateResponse
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackCreateTagBinding
import cn.galvizo.emstock.databinding.ItemFundPackCreateTagNewBinding
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.device.AppContextHolder

class FundPackCreateStepVM : BaseViewModel() {

    private val tagCount = ObservableInt(0)

    private val name = ObservableField("")
    private val remark = ObservableField("")
    private val startDate = ObservableField("")
    val etAmount = ObservableField("")

    private val tags = mutableListOf<TagItem>()
    private val tagsAdapter: TagsAdapter

    init {
        tagsAdapter = TagsAdapter(tags)

        // Seeding with no tag leaves `values` empty, so only the "add" item is appended and the
        // list starts as one add row.
        addTag()
    }

    // Keeps at most three tags, followed by an "add" item while there is still room.
    fun addTag(tag: String? = null): Boolean {
        // Drops the trailing add item (type 1) so that only real tags are counted against the
        // limit of three.
        val values = tags.filter { it.itemType != 1 }.toMutableList()
        // With three real tags already present the call returns false and leaves the list
        // untouched, so the new tag is discarded.
        if(values.size >= 3){
            return false
        }
        if(!tag.isNullOrBlank()){
            val elm = TagItem()
            elm.text = tag
            values.add(elm)
        }
        // Example: with two tags plus the add row, adding "a" gives three values, so no add row is
        // appended and the list ends as three tags.
        if(values.size < 3){
            if(values.lastOrNull()?.itemType != 1){
                values.add(TagItem().apply { type = 1 })
            }
        }

        // The list is cleared and refilled rather than reassigned, so the list object given to
        // `TagsAdapter` stays the one being changed.
        tags.clear()
        tags.addAll(values)

        return true
    }

    fun createPack(observer: Observer<ApiResult>, name: String, startAmount: Int, tags: List<String>?, remark: String?, startDate: String?) {
        val req = HttpRequest<Any>().apply {
            setUrl("/Fund/FundPortfolio/Create")
        }
        val json = JSONObject().apply {
            put("pfName", name)
            put("startAmount", startAmount)
            // Tags are joined with ";", so ["a","b"] is sent as "a;b". A null list omits the key,
            // and an empty list sends "".
            if(tags != null){
                put("tags", tags.joinToString(";"))
            }
            // A null remark is still sent as an empty string, while `startDate` is sent only when
            // `Util.isNotEmpty` accepts it.
            put("remark", remark ?: "")
            if(Util.isNotEmpty(startDate)){
                put("startDate", startDate)
            }
        }
        req.setBody(json.toJSONString())
        // Because `observeOn` comes before `map`, both `toPackResult` and the observer callbacks
        // run on the main thread. `doOnError` only logs, and the error still reaches the
        // observer's `onError`.
        sendRequest(req, AppContextHolder.getRequestTag())
            .flatMap { parseResponse(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { toPackResult(it) }
            .doOnError { logError(it) }
            .subscribe(observer)
    }

    private fun parseResponse(req: HttpRequest<*>): ObservableSource<FundpackCreateResponse> {
        return Util.parseWebResponse(req, FundpackCreateResponse::class.java)
    }

    /**
     * The result starts with code -1 and switches to code 0, with the new id in `data`, only when
     * `fundPFID` is non-empty. For example, a reply with an empty id yields `ApiResult(-1)` with
     * no data.
     */
    private fun toPackResult(resp: FundpackCreateResponse): ApiResult {
        return ApiResult(-1).apply {
            if (resp.detail.fundPFID.isNotEmpty()) {
                code = 0
                data = resp.detail.fundPFID
            }
        }
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    fun getTagCount(): ObservableInt {
        return tagCount
    }

    fun getRemark(): ObservableField<String> {
        return remark
    }

    fun getName(): ObservableField<String> {
        return name
    }

    fun getStartDate(): ObservableField<String> {
        return startDate
    }

    fun getTags(): MutableList<TagItem> {
        return tags
    }

    fun getTagsAdapter(): TagsAdapter {
        return tagsAdapter
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * `getItemType` returns `type`, which the adapter uses to pick the row layout: 0 is a tag and
     * 1 is the add row.
     */
    class TagItem : MultiItemEntity {
        var type: Int = 0
        var text: String? = ""

        override fun getItemType(): Int {
            return type
        }

        companion object {

            const val TAG = 0
            const val NEW = 1
        }
    }

    class TagsAdapter(data: MutableList<TagItem>) :
        BaseDatabindingMultiItemQuickAdapter<TagItem, BaseViewHolder>(data) {

        private var items = data

        init {
            // Each item type must be registered with its layout here before `convert` can receive
            // items of that type.
            addItemType(TagItem.TAG, R.layout.item_fund_pack_create_tag)
            addItemType(TagItem.NEW, R.layout.item_fund_pack_create_tag_new)
        }

        override fun convert(helper: BaseViewHolder, item: TagItem) {
            when (item.itemType) {
                TagItem.TAG -> {
                    // Registering the close button as a child click lets the page's
                    // `onItemChildClickListener` receive taps on it with the row position.
                    helper.addOnClickListener(R.id.close)
                    // `getBinding` yields null if the row view has no data binding attached, and
                    // in that case nothing is bound.
                    val binding = DataBindingUtil.getBinding<ItemFundPackCreateTagBinding>(helper.itemView)
                    binding?.let { bindings ->
                        bindings.tag = item.text
                        // Applying the binding immediately means a recycled row shows this item's
                        // text at once instead of after the next frame.
                        bindings.executePendingBindings()
                    }
                }
                TagItem.NEW -> {
                    val binding = DataBindingUtil.getBinding<ItemFundPackCreateTagNewBinding>(helper.itemView)
                    binding?.let { bindings -> bindings.executePendingBindings() }
                }
            }
        }
    }
}
