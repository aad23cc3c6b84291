/*
 * Lets the user fill comparison slots with stocks (Goods) and then open a comparison page for
 * them. PkViewModel holds the shared state: the observable slots in pkItems, the grid of the
 * chosen group's goods in gridItems and its adapter, and selectedGroupId. Slots are first filled
 * from the launch extras, then changed by grid taps, search results and remove buttons through
 * addGoodsToPk, removeGoodsById or setPkItems. Each of these calls refreshPkState, which syncs the
 * grid's selection marks and the start button with the slots. The start button puts the slot ids
 * into the RequestUrl.GOODS_PK template and opens that route.
 */
package cn.galvizo.acg.act.quote.pk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import cn.galvizo.acg.act.common.CommonSearchAct
import cn.galvizo.acg.act.market.option.OptionPopup
import cn.galvizo.acg.data.RequestUrl
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.BR
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActQuotePkBinding
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.ViewItem
import com.cpiz.android.bubbleview.RelativePos
import cn.galvizo.acg.helper.router.AppRouter
import cn.galvizo.acg.helper.rx.onClick
import app.dialog.DialogHelper
import cn.galvizo.acg.util.GoodsUtil
import cn.galvizo.acg.util.Util

class QuotePkAct : BindingActivityImpl() {

    /**
     * Built on first access; the same instance is bound to the layout and handed to
     * getLifecycleHelpers.
     */
    private val vm: PkViewModel by lazy {
        PkViewModel()
    }

    private lateinit var binding: ActQuotePkBinding

    override fun initView() {
        super.initView()

        setLightStatusBar(false)

        // The binding must exist before initRecyclerView and initClickListeners run, because both
        // read it.
        binding = setDataBindingView(R.layout.act_quote_pk) as ActQuotePkBinding
        binding.setViewModel(vm)
        setTitleBarId(R.id.title_bar)

        setSwipeBackEnable(R.id.rl_main_top)

        initRecyclerView()
        initClickListeners()

        intent.extras?.also { bundle ->
            var item1: Goods? = null
            var item2: Goods? = null
            var item3: Goods? = null

            // A non-empty "goodsids" string takes precedence, and the "pk_quote_N" parcelables are
            // read only when it is empty or absent.
            val goodsIds = bundle.getString("goodsids")

            if (!Util.isNotEmpty(goodsIds)) {

                item1 = bundle.getParcelable("pk_quote_1")
                item2 = bundle.getParcelable("pk_quote_2")
                item3 = bundle.getParcelable("pk_quote_3")

            } else {
                try {
                    // A piece that is not an integer, for example in "600,abc", throws inside map
                    // before any item is set, so no slot is filled from the ids.
                    val ids = goodsIds!!.split(",").map {
                        it.toInt()
                    }

                    if (Util.isNotEmpty(ids)) {

                        //获取商品
                        val goodsList = ids.mapNotNull { GoodsUtil.getGoodsByGoodsId(it) }
                        // Ids that GoodsUtil cannot resolve are dropped before indexing, so later
                        // ids move up. With ids 5,7,9 and 7 unknown, item1 is 5 and item2 is 9.
                        // Entries after the third are ignored.
                        goodsList.forEachIndexed { index, goods ->
                            if (index == 0) {
                                item1 = goods
                            }

                            if (index == 1) {
                                item2 = goods
                            }

                            if (index == 2) {
                                item3 = goods
                            }

                        }

                    }


                }catch (e: Exception){
                    e.printStackTrace()
                }

            }

            // Passing false silences only the duplicate toast. The limit toast in addGoodsToPk
            // still appears whenever no slot is filled.
            item1?.let { addGoodsToPk(it, false) }
            item2?.let { addGoodsToPk(it, false) }
            item3?.let { addGoodsToPk(it, false) }

        }
    }

    override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
        val custom = LayoutInflater.from(this).inflate(R.layout.titlebar_emoney_default_back, null)
        // Item id 0 is the one onMenuItemSelected maps to goBack.
        val itemBack = ViewItem(0, custom)
        itemBack.setAlign(TitleBar.Region2.LEFT)
        menu.addItem(itemBack)

        val itemCenter = TextItem(1, "比一比")
        itemCenter.setAlign(TitleBar.Region2.CENTER)
        menu.addItem(itemCenter)

        return true

    }

    override fun onMenuItemSelected(menuitem: BarItem) {
        when (menuitem.getItemId()) {
            0 -> goBack()
        }
    }

    //添加到PK区，是否成功
    private fun addGoodsToPk(goods: Goods?, isToastTips: Boolean = true): Boolean {
        // The limit toast below fires whenever nothing was placed, whatever isToastTips says. The
        // early return for a duplicate skips it.
        var isUpdate = false
        goods?.let {

            if (vm.containsGoods(it)) {
                if (isToastTips) {
                    DialogHelper.showToast("请选择不同的股票进行对比")
                }
                return false
            }
            // Fills the first empty slot in order. After the middle slot is cleared, the next add
            // lands there rather than at the end.
            vm.pkItems.firstOrNull {
                it.get() == null
            }?.also {
                it.set(goods)
                isUpdate = true
            }
        }

        if (isUpdate) {
            refreshPkState()
        } else {
            DialogHelper.showToast("最大添加3只股票")
        }

        return isUpdate
    }

    /**
     * Clears every slot holding this id and reports whether any slot changed. The state is
     * refreshed only when something was cleared.
     */
    private fun removeGoodsById(goodsId: Int): Boolean {
        var isUpdate = false
        vm.pkItems.filter {
            it.get()?.goodsId == goodsId
        }.forEach {
            it.set(null)
            isUpdate = true
        }
        if (isUpdate) {
            refreshPkState()
        }
        return isUpdate
    }

    private fun setPkItems(index: Int, goods: Goods?): Boolean {
        // The duplicate check runs before the index check, so a duplicate shows its toast even for
        // an out-of-range index.
        if (vm.containsGoods(goods)) {
            DialogHelper.showToast("请选择不同的股票进行对比")
            return false
        }

        if (index !in 0..2) {
            return false
        }

        vm.pkItems[index].set(goods)

        refreshPkState()
        return true
    }

    private fun initRecyclerView() {
        // The goods grid uses four columns.
        binding.pkList.layoutManager = GridLayoutManager(this, 4)
        vm.adapter.also { adapter ->
            adapter.bindToRecyclerView(binding.pkList)
            //空状态
            val emptyViewBinding = DataBindingUtil.inflate<InfoEmptyViewBinding>(
                LayoutInflater.from(this),
                R.layout.info_empty_view,
                null,
                false
            )
            emptyViewBinding.setVariable(BR.opt, ObservableBoolean(true))
            vm.adapter.emptyView = emptyViewBinding.root
            adapter.setEnableLoadMore(false)
        }
        // Every change of selectedGroupId reloads the grid's goods and redraws the adapter.
        vm.selectedGroupId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                //当前的值大于等于0时保存
                if (vm.selectedGroupId.get() >= 0) {
                    vm.saveGroupId(vm.selectedGroupId.get())
                }
                vm.loadGoods()
                vm.adapter.notifyDataSetChanged()
            }
        })

    }

    private fun initClickListeners() {


        // The position indexes gridItems directly, so the adapter's rows must stay aligned with
        // that list. A tap on a marked item removes it, and a tap on any other adds it.
        vm.adapter.setOnItemClickListener { _, _, position ->
            vm.gridItems[position].also { item ->
                if (item.selected.get()) {
                    removeGoodsById(item.goods.goodsId)
                } else {
                    addGoodsToPk(item.goods)
                }
            }
        }

        // One launcher serves all three add buttons. The result carries back the slot index under
        // "g_key_act_request_code", and only 0 to 2 is accepted, so any other value or a cancelled
        // search changes nothing.
        val fundSearchLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.also { intent ->
                    val goods = intent.getParcelableExtra<Goods>(CommonSearchAct.KEY_SEARCH_GOODS)
                    intent.getIntExtra("g_key_act_request_code", -1)
                        .takeIf {
                            it in 0..2
                        }
                        ?.also { index ->
                            setPkItems(index, goods)
                        }
                }
            }
        }

        binding.tvOptionGroupName.onClick {
            // When another group (for example -2) is showing, the first tap returns to the saved
            // group. Only when the saved group is already shown does the tap open the group popup.
            if (vm.selectedGroupId.get() != vm.savedGroupId) {
                vm.selectedGroupId.set(vm.savedGroupId)
            } else {
                OptionPopup.show(
                    this@QuotePkAct,
                    OptionPopup.PopupConfig(
                        RelativePos(3, 2),
                        ResUtil.getRDimensionPixelSize(R.dimen.optPopTxtLeftW),
                        0,
                        0,
                        binding.tvOptionGroupName
                    ),
                    vm.selectedGroupId.get(),
                    { selected: Long ->
                        vm.selectedGroupId.set(selected)
                    },
                    getPageId(),
                    false,
                    false,
                    false
                )

            }
        }
        binding.tvOptionHoldType.onClick {
            vm.selectedGroupId.set(-2L)
        }

        //搜索
        binding.includeGoods1.layoutAddGoods.onClick {
            // The fourth argument is the slot index (0, 1, 2 across the three buttons), and the
            // result handler expects it back as the request code.
            val intent = CommonSearchAct.newIntent(
                this,
                "op_code_stock_a",
                "比一比-搜索",
                0,
                null
            )
            fundSearchLauncher.launch(intent)

        }
        binding.includeGoods2.layoutAddGoods.onClick {
            val intent = CommonSearchAct.newIntent(
                this,
                "op_code_stock_a",
                "比一比-搜索",
                1,
                null
            )
            fundSearchLauncher.launch(intent)
        }
        binding.includeGoods3.layoutAddGoods.onClick {
            val intent = CommonSearchAct.newIntent(
                this,
                "op_code_stock_a",
                "比一比-搜索",
                2,
                null
            )
            fundSearchLauncher.launch(intent)
        }

        //删除
        binding.includeGoods1.ivGoodsRemove.onClick {
            // Clearing a slot goes through setPkItems with null, so the grid and button are
            // refreshed too.
            setPkItems(0, null)
        }
        binding.includeGoods2.ivGoodsRemove.onClick {
            setPkItems(1, null)
        }
        binding.includeGoods3.ivGoodsRemove.onClick {
            setPkItems(2, null)
        }

        //开始比较
        binding.btnStartPk.onClick {

            var pkRouter = RequestUrl.GOODS_PK
            // The ids of filled slots are kept in slot order with the gaps removed. If slots 0 and
            // 2 are filled, their ids take positions 0 and 1.
            val goodsIds = vm.pkItems.filter {
                it.get() != null
            }.map {
                it.get()?.goodsId
            }

            val set = goodsIds.toSet()

            // A repeated id makes the set smaller than the list, and the route is then not opened.
            if (set.size != goodsIds.size) {
                DialogHelper.showToast("请选择不同的股票进行对比")
                return@onClick
            }

            // Replaces {goodsid1} to {goodsid3} in turn, and a placeholder with no id becomes
            // empty. With ids [5, 9], the template gets 5, 9 and "".
            for (i in 1..3) {
                pkRouter = pkRouter.replace(
                    "{goodsid$i}", "${if ((i - 1) in goodsIds.indices) {
                        goodsIds[i - 1]
                    } else {
                        ""
                    }}", false
                )
            }

            AppRouter.openRoute(this@QuotePkAct, pkRouter, null)

        }


    }

    /**
     * The grid marks follow the slot contents, and the start button is enabled only when at least
     * two slots are filled.
     */
    private fun refreshPkState() {

        vm.gridItems.forEach {
            it.selected.set(
                vm.containsGoodsId(it.goods.goodsId)
            )
        }

        var pkState = false

        if (vm.pkItems.filter {
                it.get() != null
            }.size > 1
        ) {
            pkState = true
        }

        binding.btnStartPk.isEnabled = pkState
        binding.btnStartPk.setBackgroundColor(
            if (pkState) {
                ThemeUtil.getTheme().highlightColor
            } else {
                ThemeUtil.getTheme().disabledTextColor
            }
        )


    }


    override fun onInitData() {

    }

    override fun onInitViews() {
    }

    override fun onPageStay(rnum: Long) {
        super.onPageStay(rnum)
        // Records the page stay together with the currently filled goods ids.
        AnalysisUtil.addPageRecord(rnum, getPageId(), getPageParams())
    }

    /**
     * Builds the ids of filled slots in slot order, such as "5,9", under the key "goodsIds".
     */
    fun getPageParams(): String {
        return AnalysisUtil.getJsonString(
            "goodsIds",
            vm.pkItems.filter { it.get() != null }.joinToString(
                ",", transform = {
                    it.get()?.goodsId.toString()
                })
        )
    }

    fun getPageId(): String? {
        return PageId.getInstance().Goods_PK
    }

    override fun getLifecycleHelpers(): List<BaseViewModel> {
        return listOf(vm)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the grid marks and button state match the slots.
        refreshPkState()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object Launcher {
        @JvmStatic
        fun launch(
            context: Context,
            quote1: Goods?,
            quote2: Goods?,
            quote3: Goods?
        ) {
            // Only non-null quotes are stored and no "goodsids" extra is set, so initView takes
            // the parcelable path for these launches.
            context.run {
                val intent = Intent(context, QuotePkAct::class.java)
                val bundle = Bundle()
                quote1?.also {
                    bundle.putParcelable("pk_quote_1", it)
                }
                quote2?.also {
                    bundle.putParcelable("pk_quote_2", it)
                }
                quote3?.also {
                    bundle.putParcelable("pk_quote_3", it)
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }


}
