/*
 * Runs a search page: typed text is cleaned and sent to the view model's search, and the user
 * picks an item from the search results, the recommended-goods grid or the hot department list.
 * The view model owns all three adapters and the loading, and this activity only binds them to the
 * lists and reacts to clicks. Each pick is posted on RxBus as an OpCodeEvent carrying any tag the
 * launcher passed, and the page then closes. A custom keyboard is created lazily and replaces the
 * system soft keyboard, and Back hides it before it leaves the page.
 */
package cn.galvizo.acg.act.search.longhu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.longhubang.LonghuDept
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.InputMethodUtil
import cn.galvizo.acg.util.KeyboardUtil
import cn.galvizo.acg.util.SearchGoodsUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.widget.RecyclerViewDivider
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActLonghuSearchBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.jakewharton.rxbinding2.widget.RxTextView
import cn.galvizo.acg.helper.callback.GoodsSearchHistory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cn.galvizo.acg.helper.rxbus.OpCodeEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.helper.rx.DataObserver
import cn.galvizo.acg.helper.rx.RequestObserver
import java.util.concurrent.TimeUnit

class LonghuSearchAct : BindingActivityImpl() {

    /**
     * Created with the activity and also handed to the base class through getLifecycleHelpers.
     */
    private val viewModel: LonghuSearchViewModel = LonghuSearchViewModel()
    /**
     * Stays null until getKeyboardUtil first runs, so hideKeyboardIfShowing and exitPage treat
     * null as no keyboard showing.
     */
    private var keyboardUtil: KeyboardUtil? = null
    private lateinit var binding: ActLonghuSearchBinding

    companion object {
        @JvmStatic
        fun start(context: Context, tag: String?) {
            val intent = Intent(context, LonghuSearchAct::class.java).apply {
                if (Util.isNotEmpty(tag)) {
                    putExtra("key_tag", tag)
                }
            }
            context.startActivity(intent)
        }
    }


    override fun initView() {
        super.initView()
        // binding is lateinit, so it must be assigned before initRecyclerViews and bindListeners
        // read it, or they throw UninitializedPropertyAccessException.
        binding = setDataBindingView(R.layout.act_longhu_search) as ActLonghuSearchBinding
        setTitleBarId(R.id.titlebar)
        initRecyclerViews()
        bindListeners()
    }

    private fun initRecyclerViews() {
        // The recommended-goods adapter fills searchResultList as a 3-column grid.
        binding.searchResultList.layoutManager = GridLayoutManager(getContext(), 3)
        viewModel.gridAdapter.bindToRecyclerView(binding.searchResultList)

        binding.hotSearchList.layoutManager = LinearLayoutManager(getContext())
        viewModel.xwAdapter.bindToRecyclerView(binding.hotSearchList)

        binding.searchHistoryList.layoutManager = LinearLayoutManager(getContext())
        binding.searchHistoryList.addItemDecoration(
            RecyclerViewDivider(
                getContext(),
                RecyclerView.VERTICAL,
                1,
                ThemeUtil.getTheme().dividerColor
            )
        )
        // Search results are shown in searchHistoryList, which doSearch scrolls back to the top
        // after each query.
        viewModel.searchResultAdalpter.bindToRecyclerView(binding.searchHistoryList)
    }


    override fun onResume() {
        super.onResume()
        // Every resume refocuses the input, shows the keyboard and reloads both the hot department
        // list and the recommended goods.
        showKeyboardForInput()
        viewModel.loadXwDepts(DataObserver())
        viewModel.loadRecommendGoods(DataObserver())
    }

    override fun onMenuItemSelected(menuItem: BarItem) {
        // Id 0 is the back view added on the left in onConfigTitleBar.
        if (menuItem.getItemId() == 0) {
            exitPage()
        }
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val background = LayoutInflater.from(this).inflate(R.layout.view_back, null)
        val leftItem = ViewItem(0, background)
        leftItem.setPosition(TitleBar.Region2.LEFT)
        menu.addItem(leftItem)

        val centerItem = TextItem(1, getPageTitle())
        centerItem.setPosition(TitleBar.Region2.CENTER)
        menu.addItem(centerItem)
        return true
    }

    override fun onBackPressedSupport() {
        // A first Back press only hides a visible custom keyboard, and the page is left on the
        // next press.
        if (hideKeyboardIfShowing()) return
        exitPage()
    }

    /**
     * Builds the keyboard on first use from the content view and searchInput, so it must not run
     * before initView has set binding.
     */
    private fun getKeyboardUtil(): KeyboardUtil {
        if (keyboardUtil == null) {
            val view = getContentView()
            keyboardUtil = KeyboardUtil(view, this, binding.searchInput).apply {
                setEditText(binding.searchInput)
                setOnkeyboardListener { _, _ -> }
            }
        }

        return keyboardUtil!!
    }

    private fun hideKeyboardIfShowing(): Boolean {
        val kb = keyboardUtil
        // A null keyboardUtil makes the safe call yield null, which counts as not showing and
        // returns false.
        if (kb?.isKeyboardShow == true) {
            kb.hideKeyboard()
            return true
        }
        return false
    }

    private fun exitPage() {
        keyboardUtil?.let {
            if (it.isKeyboardShow) {
                it.hideKeyboard()
            }
        }
        // Leaving this way reports RESULT_CANCELED, while selectGoods finishes without setting a
        // result.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun bindListeners() {
        // RxBinding emits the current text on subscribe, and each keystroke restarts the 300 ms
        // debounce. Typing six characters quickly therefore triggers one doSearch, 300 ms after
        // the last key.
        RxTextView.textChanges(binding.searchInput)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RequestObserver<CharSequence>() {
                override fun onNext(charSequence: CharSequence) {
                    doSearch()
                }
            })
        // Returning true consumes the touch, so the field's own touch handling does not run and
        // showKeyboardForInput shows the custom keyboard instead.
        binding.searchInput.setOnTouchListener { _, _ ->
            showKeyboardForInput()
            true
        }
        // Returning false lets the list keep scrolling, and a drag only hides the keyboard.
        binding.hotSearchList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                hideKeyboardIfShowing()
            }
            false
        }
        binding.searchHistoryList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                hideKeyboardIfShowing()
            }
            false
        }
        // Only a click on the ll_group child view selects an item.
        viewModel.searchResultAdalpter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_group) {
                //选择
                val selectGoods: Goods = viewModel.searchResultAdalpter.getItem(position) as Goods
                selectGoods(selectGoods)

                // An item with a non-empty value under -80001 is recorded by its code, and any
                // other item by its goodsId.
                if (Util.isNotEmpty(selectGoods.getValue(-80001))) {
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Search_Longhu_ClickSearchItem,
                        getPageId(),
                        AnalysisUtil.getJsonString("id", selectGoods.code)
                    )
                } else {
                    AnalysisUtil.addEventRecord(
                        EventId.getInstance().Search_Longhu_ClickSearchItem,
                        getPageId(),
                        AnalysisUtil.getJsonString("id", selectGoods.goodsId)
                    )
                }
            }
        }

        viewModel.gridAdapter.setOnItemClickListener { _, _, position ->
            val goods = viewModel.gridAdapter.getItem(position) as Goods
            selectGoods(goods)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Search_RecommendGoodsClick,
                getPageId(),
                AnalysisUtil.getJsonString("goodsId", goods.goodsId)
            )
        }

        viewModel.xwAdapter.setOnItemClickListener { _, _, position ->
            val dept = viewModel.xwAdapter.getItem(position) as LonghuDept
            // The department is wrapped as a Goods and marked with "1" under -80001, so
            // selectGoods also writes it to search history.
            val goods = Goods(0, dept.name, dept.id).apply {
                setValue(-80001, "1")
            }
            selectGoods(goods)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Search_Longhu_ClickHotXw,
                getPageId(),
                AnalysisUtil.getJsonString("id", dept.id)
            )
        }
    }


    /**
     * Normalises the key, for example " Ab-C 1" trims to "Ab-C 1", lowercases to "ab-c 1", then
     * loses spaces, full-width spaces and both hyphen forms to become "abc1".
     */
    private fun doSearch() {
        //过滤掉搜索关键字里面的空格，包含中英文
        val key =
            binding.searchInput.text.toString().trim().lowercase().run {
                replace(" ", "").run {
                    replace("　", "").run {
                        replace("-", "").replace("－", "")
                    }
                }
            }

        // The observer ignores each result and only scrolls the list to the top when the request
        // completes.
        viewModel.search(key, object : RequestObserver<SearchGoodsUtil.SearchResult>() {
            override fun onNext(result: SearchGoodsUtil.SearchResult) {
            }

            override fun onComplete() {
                binding.searchHistoryList.scrollToPosition(0)
            }
        })
        // Also scrolls right away, before the request finishes.
        binding.searchHistoryList.scrollToPosition(0)
    }


    private fun showKeyboardForInput() {
        //触摸了输入框，使得输入框获取焦点，从而弹出键盘
        InputMethodUtil.closeSoftKeyBoard(this)
        binding.searchInput.apply {
            requestFocus()
            requestFocusFromTouch()
        }

        if (!getKeyboardUtil().isKeyboardShow) {
            // A stored value of 0 (the default) shows the normal layout and 1 the English one. Any
            // other value shows nothing.
            val lastKeyboardType = Util.getDBHelper()
                .getInt("key_last_keyboard_type", 0)
            if (lastKeyboardType == 0) {
                getKeyboardUtil().showKeyboard()
            } else if (1 == lastKeyboardType) {
                getKeyboardUtil().showKeyboardEnglish()
            }
        }

        InputMethodUtil.closeSoftKeyBoard(this)
    }

    /**
     * Posts the chosen goods with op code "op_code_longhubang" and the launch tag, if any, then
     * hides the keyboard and finishes without setting a result.
     */
    fun selectGoods(goods: Goods) {
        val event = OpCodeEvent("op_code_longhubang", 0, goods)
        intent?.getStringExtra("key_tag")?.let {
            event.tag = it
        }
        RxBus.getInstance().post(event)
        if (Util.isNotEmpty(goods.getValue(-80001))) {
            // The history write for items marked under -80001 runs on the io scheduler, off the
            // main thread.
            Schedulers.io().scheduleDirect {
                GoodsSearchHistory.addHistory(goods.goodsId)
            }
        }
        hideKeyboardIfShowing()
        finish()
    }

    override fun onPageStay(time: Long) {
        super.onPageStay(time)
        // Each page stay is recorded with this page's id and a JSON extra holding the title.
        AnalysisUtil.addPageRecord(time, getPageId(), getPageExtra())
    }

    override fun onInitData() {
    }

    private fun getPageExtra(): String {
        //统计
        return AnalysisUtil.getJsonString("title", getPageTitle())
    }

    private fun getPageId(): String {
        return PageId.getInstance().Search_Longhu
    }

    override fun getLifecycleHelpers(): MutableList<BaseViewModel> {
        var list = mutableListOf<BaseViewModel>()
        list.add(viewModel)
        return list
    }

    override fun onInitViews() {
        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel
    }

    private fun getPageTitle(): String = "龙虎榜"
}
