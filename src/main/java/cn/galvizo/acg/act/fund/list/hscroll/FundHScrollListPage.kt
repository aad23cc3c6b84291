/*
 * Shows a fund list whose first column stays fixed while the other columns scroll sideways under
 * sortable headers. onPageCreate inflates the binding, builds FundOptionListModel from the
 * fragment arguments, then sets up the default sort, the headers and the list view before
 * registering listeners. onResume loads the first page only when the adapter holds no items.
 * Header clicks set the sort on the model and reload, load-more appends the next page, and
 * horizontal edge events switch the model's display mode. Every request goes through loadData,
 * which hands viewModel.requestList a fresh ListSubscriber together with the list view.
 */
package cn.galvizo.acg.act.fund.list.hscroll

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.account.api.FundHelper
import cn.galvizo.acg.act.market.financial.FinancialFundDetailAct
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.act.market.listmore.SortDisplayOption
import cn.galvizo.acg.share.SimpleObserver
import cn.galvizo.acg.share.m.getDimenPixelSize
import cn.galvizo.acg.share.m.isEmptyValue
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingPageImpl
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding
import cn.galvizo.emstock.databinding.IncludeListmoreHeaerOneitemBinding
import cn.galvizo.emstock.databinding.PageFundHscrollListBinding
import cn.galvizo.sky.libs.device.HeaderStyler
import cn.galvizo.sky.libs.widget.FixedHeaderListview

class FundHScrollListPage : BindingPageImpl() {

    private lateinit var binding: PageFundHscrollListBinding
    private lateinit var viewModel: FundOptionListModel
    private val headerHelper = HeaderStyler()

    companion object {
        @JvmStatic
        fun newInstance(listType: Int, typeCode: String, parentPageId: String, showFundType: Boolean): FundHScrollListPage {
            // These keys make up the arguments bundle that onPageCreate passes unchanged to
            // FundOptionListModel.
            val bundle = Bundle().apply {
                putInt("listType", listType)
                putString("type_code", typeCode)
                putString("parent_page_id", parentPageId)
                putBoolean("show_fund_type", showFundType)
            }
            return FundHScrollListPage().also { it.arguments = bundle }
        }

        class ListSubscriber : SimpleObserver<Any>() {
            /**
             * Emitted values are ignored here; loadData passes the list view to requestList
             * alongside this subscriber.
             */
            override fun onNext(t: Any) {
            }
        }
    }

    override fun onInitViews() {
        binding.setListItem(viewModel)
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onInitData() {
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // The binding and then the model must exist before initListView and bindListeners run,
        // because both read them and applyDefaultSort reads the model's field models.
        binding = inflateBinding(R.layout.page_fund_hscroll_list) as PageFundHscrollListBinding
        viewModel = FundOptionListModel(arguments)
        initListView()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Loading only on an empty adapter keeps the rows and sort already loaded when the page
        // resumes.
        if (isEmptyValue(viewModel.getAdapter().items)) {
            loadData(false)
        }
    }

    private fun initListView() {
        // Headers are built before the adapter is attached, so the default sort column is already
        // marked when the first page loads.
        applyDefaultSort()

        // 绑定表头
        viewModel.getAdapter().bindHeaderView(binding.rlContent, getDimenPixelSize(R.dimen.public_item_height_medium), 1)
        binding.listView.apply {
            setSelector(ThemeUtil.getDrawble(ThemeUtil.getTheme().selectorListItem))
            setFixdSideEnableScroll(false)
            setDivider(ColorDrawable(ThemeUtil.getTheme().dividerColor))
            setDividerHeight(1)
            setEnableLoadMore(true)
            adapter = viewModel.getAdapter()
            // The empty view is bound to the model's loading state, so an empty list can show
            // loading instead of plain emptiness.
            setEmptyView(EmptyViewSimpleBinding.inflate(LayoutInflater.from(getAct())).apply {
                loading = this@FundHScrollListPage.viewModel.getLoading()
            }.root)
        }
    }

    private fun buildSortHeaders(sortItem: SortDisplayOption?, selectedIndex: Int) {
        headerHelper.apply {
            setTitleColor(ThemeUtil.getTheme().normalColor)
            setArrowColor(ThemeUtil.getTheme().normalColor)
            setHighlightTitleColor(ThemeUtil.getTheme().highlightColor)
            setHighlightArrowColor(ThemeUtil.getTheme().highlightColor)
            setHighlightBackground(ThemeUtil.getTheme().highlightColor)
            setUpIcon("")
            setDownIcon("")
        }

        val headerContainer = binding.llTableTitle
        // Headers are created per call and added to llTableTitle, one for each field after the
        // fixed column.
        val fieldCount = viewModel.fieldNames.size
        // the first column is the fixed one, sortable headers start at index 1
        for (i in 1 until fieldCount) {
            val headerBinding = DataBindingUtil.inflate<IncludeListmoreHeaerOneitemBinding>(LayoutInflater.from(getAct()), R.layout.include_listmore_heaer_oneitem, null, false)

            val textView = headerBinding.tvHeaderSlidetab
            val fieldName = viewModel.fieldNames[i]
            textView.text = Html.fromHtml(fieldName)
            textView.setTag(R.id.tag_first, viewModel.getFieldModels()[i])

            headerContainer.addView(headerBinding.root)
            // Without a sort option every header gets style 4.
            if (sortItem != null) {
                headerHelper.bindHeader(textView, sortItem.style, fieldName)
            } else {
                headerHelper.bindHeader(textView, 4, fieldName)
            }
            // A selectedIndex of -1 or 0 never matches here, so no header is marked; any index
            // from 1 up requires a non-null sortItem because of the forced unwrap.
            if (i == selectedIndex) {
                headerHelper.markSorted(textView, sortItem!!.displayType)
            }
        }
        headerHelper.setOnHeaderClick { tv, displayType ->
            binding.listView.setSelection(0)
            val fieldModel: FieldModel = tv.getTag(R.id.tag_first) as FieldModel

            // displayType 4 falls back to sorting on YieldDay1 with false; otherwise displayType 1
            // passes true and any other type false, with the field name taken from the clicked
            // header's FieldModel param.
            if (displayType == 4) {
                viewModel.setSort(false, "YieldDay1")
            } else {
                var b = displayType == 1
                var field = FundHelper.getSortFieldName(fieldModel.param)
                viewModel.setSort(b, field)
            }
            binding.listView.showLoadingMore()
            loadData(false)
        }
    }

    private fun applyDefaultSort() {
        // The option's field is matched against each field model's param; if the third model has
        // that param, index becomes 2 and that header is marked with the option's displayType.
        var defaultSelectOption = SortDisplayOption(-50002, 4, 7)
        var index = -1
        for (idx in 0 until viewModel.getFieldModels().size) {
            if (defaultSelectOption.field == viewModel.getFieldModels()[idx].param) {
                index = idx
                break
            }
        }

        buildSortHeaders(defaultSelectOption, index)
    }

    private fun loadData(addNext: Boolean) {
        val subscriber = ListSubscriber()
        // addNext false requests a fresh first page, true asks for the next page after the loaded
        // rows.
        viewModel.requestList(subscriber, addNext, binding.listView)
    }

    private fun bindListeners() {
        binding.listView.setOnLoadMoreListener {
            loadData(true)
        }
        // Reaching the end sets display mode 1, reaching the start sets 2, and leaving either edge
        // sets 0.
        binding.listView.setAlignSideCallback(object : FixedHeaderListview.AlignSideCallback {
            override fun onReachEnd() {
                viewModel.setDisplayMode(1)
            }

            override fun onLeaveEdge() {
                viewModel.setDisplayMode(0)
            }

            override fun onReachStart() {
                viewModel.setDisplayMode(2)
            }
        })
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            FinancialFundDetailAct.startWithItems(getAct(), viewModel.getAdapter().getItems().map { it.fund }, position)
        }
    }

}
