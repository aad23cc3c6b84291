/*
 * Holds the state for editing a fund pack: its id, name, remark and up to three tags, which a
 * two-type list adapter shows. Both constructors fill the fields from the bundle. They pass each
 * ';'-separated tag through addTag, then make one more addTag() call, so the list ends with a
 * single 'new tag' placeholder while fewer than three tags exist. The tags list is the same object
 * that tagsAdapter holds, and addTag rewrites it in place. updatePack posts the edited values and
 * delivers a result code to the caller's observer on the main thread.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import cn.galvizo.acg.data.protocol.webapi.WebResponse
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
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.http.ApiResult

class FundPackEditVM : BaseViewModel {

    /**
     * pack id
     */
    var packId: String = ""

    /**
     * pack name
     */
    val name = ObservableField<String>("")

    /**
     * remark
     */
    val remark = ObservableField<String>("")

    /**
     * tags
     */
    val tags = mutableListOf<TagItem>()

    /**
     * tags adapter
     */
    val tagsAdapter = TagsAdapter(tags)

    constructor() : super() {
        getBundle()?.let {
            packId = it.getString(FundPackEditPage.KEY_ID, "")
            name.set(it.getString("KEY_NAME", ""))
            remark.set(it.getString("KEY_REMARK", ""))
            // A missing KEY_TAGS gives an empty string. Its split yields one blank entry, which
            // addTag skips, so no real tag is added.
            val tagsStr = it.getString("KEY_TAGS", "")
            for (tagStr in tagsStr.split(";")) {
                addTag(tagStr)
            }
        }
        // Makes sure the placeholder exists even when no tag came from the bundle; an empty bundle
        // leaves tags as [new].
        addTag()
    }

    constructor(bundle: Bundle?) : super(bundle) {
        getBundle()?.let {
            packId = it.getString(FundPackEditPage.KEY_ID, "")
            name.set(it.getString("KEY_NAME", ""))
            remark.set(it.getString("KEY_REMARK", ""))
            val tagsStr = it.getString("KEY_TAGS", "")
            for (tagStr in tagsStr.split(";")) {
                addTag(tagStr)
            }
        }
        addTag()
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * 新增标签
     */
    fun addTag(tag: String? = null): Boolean {
        // Rebuilds the list from the real tags only. It returns false and changes nothing when
        // three already exist. Otherwise it appends a non-blank tag and re-adds the placeholder if
        // the list is still under three. Example: [A, B, new] plus "C" gives [A, B, C], and a
        // later call with "D" returns false.
        val tempTags = tags.filter {
            it.itemType != 1
        }.toMutableList()
        if (tempTags.size >= 3) {
            return false
        }
        // Null or blank input only refreshes the placeholder, which is how the no-argument call
        // works.
        if (!tag.isNullOrBlank()) {
            tempTags.add(TagItem().apply {
                text = tag
            })
        }
        if (tempTags.size < 3) {
            val last = tempTags.lastOrNull()
            if (last?.itemType != 1) {
                tempTags.add(TagItem().apply {
                    type = 1
                })
            }
        }
        // Refilled in place so that the adapter keeps seeing the same list object.
        tags.clear()
        tags.addAll(tempTags)
        return true
    }

    /**
     * 更新基金组合
     */
    fun updatePack(observer: Observer<ApiResult>, name: String, tags: List<String>?, remark: String?) {
        // The name argument, not the name field, becomes pfName.
        val request = HttpRequest<ApiResult>()
        request.setUrl("/Fund/FundPortfolio/Update")
        val jsReq = JSONObject()
        jsReq["fundPFID"] = packId
        jsReq["pfName"] = name
        // A non-null empty list is sent as an empty string, while null leaves the tags key out
        // entirely.
        if (tags != null) {
            jsReq["tags"] = tags?.joinToString(";")
        }
        if (Util.isNotEmpty(remark)) {
            jsReq["remark"] = remark
        }
        request.setBody(jsReq.toJSONString())
        // Each response is parsed to a WebResponse and mapped to an ApiResult that carries only
        // its result code. doOnError prints the stack trace, and the error still reaches the
        // observer's onError.
        sendRequest(request, AppContextHolder.getRequestTag()).flatMap {
            parseWebResponse(it)
        }.observeOn(AndroidSchedulers.mainThread())
                .map {
                    toResultCode(it)
                }
                .doOnError {
                    printError(it)
                }
                .subscribe(observer)
    }

    /**
     * 标签数据模型
     */
    class TagItem : MultiItemEntity {

        /**
         * 0:标签; 1:新建;
         */
        var type: Int = 0

        /**
         * 标签名称
         */
        var text: String? = ""

        /**
         * Lets the adapter pick the layout: 0 is a tag row and 1 is the 'new tag' row.
         */
        override fun getItemType(): Int {
            return type;
        }

    }


    /**
     * 标签列表适配器
     */
    class TagsAdapter(tagList: MutableList<TagItem>) : BaseDatabindingMultiItemQuickAdapter<TagItem, BaseViewHolder>(tagList) {

        private var tagList: List<TagItem> = tagList

        init {
            // These view types must match the TagItem.type values used by addTag.
            addItemType(0, R.layout.item_fund_pack_create_tag)
            addItemType(1, R.layout.item_fund_pack_create_tag_new)
        }

        override fun convert(helper: BaseViewHolder, item: TagItem) {
            when (item?.itemType) {
                0 -> {
                    // Only tag rows register a click on their delete button; the placeholder row
                    // binds no data.
                    helper?.addOnClickListener(R.id.act_create_id_tag_del)
                    // getBinding returns the binding already attached to the row view; the safe
                    // calls skip a row that has none.
                    val itemBinding = DataBindingUtil.getBinding<ItemFundPackCreateTagBinding>(helper?.itemView!!)
                    itemBinding?.tag = item.text
                    itemBinding?.executePendingBindings()
                }
                1 -> {
                    val itemBinding = DataBindingUtil.getBinding<ItemFundPackCreateTagNewBinding>(helper?.itemView!!)
                    itemBinding?.executePendingBindings()
                }
            }

        }

    }

    companion object {

        /**
         * 请求结果转换
         */
        private fun toResultCode(it: WebResponse): ApiResult {
            // Keeps only the code from the response's result.
            return ApiResult(it.result.code)
        }

        /**
         * 解析结果
         */
        private fun parseWebResponse(it: HttpRequest<*>): ObservableSource<WebResponse> {
            return Util.parseWebResponse(it, WebResponse::class.java)
        }

        /**
         * 打印错误信息
         */
        private fun printError(e: Throwable) {
            e.printStackTrace()
        }

    }

}
