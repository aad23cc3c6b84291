/*
 * Lets the user edit which fields a list group shows and in what order, with drag, delete and add.
 * start passes the group id as a string extra, and initView builds the view model from the intent
 * extras before initViews and bindListeners use its adapter. Deletes and additions change the
 * adapter's data in place and notify the adapter by position. Pressing back, or the title bar back
 * item, saves the field keys, posts OptionDestroyEvent and then closes the page.
 */
package cn.galvizo.acg.act.market.option.fieldedit

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.act.market.option.fieldedit.addpop.OptionalFiledEditAddPop
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.helper.rxbus.OptionDestroyEvent
import cn.galvizo.acg.helper.rxbus.RxBus
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActOptionFieldEditBinding
import cn.galvizo.emstock.databinding.ItemOptionalFiledEditBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import app.dialog.DialogHelper
import java.util.Arrays

/**
 * * @desc 自选-列表字段编辑页面
 */
class OptionalFieldEditAct : BindingActivityImpl() {
	/**
	 * Holds the adapter and field data; lateinit, so nothing may read it before initView has run.
	 */
	private lateinit var viewModel: OptionalFieldEditViewModel
	private lateinit var binding: ActOptionFieldEditBinding

	fun getPageId(): String {
		return PageId.getInstance().Optional_ListFieldEdit
	}

	companion object {
		@JvmStatic
		fun start(context: Context, optionGroupId: Long) {
			val intent = Intent(context, OptionalFieldEditAct::class.java)
			// The id is sent as a string, so whoever reads the "id" extra must parse it back to a
			// number.
			intent.putExtra("id", optionGroupId.toString())
			context.startActivity(intent)
		}
	}

	override fun initView() {
		super.initView()
		binding = bindContentView(R.layout.act_option_field_edit)
		// Must come before initViews and bindListeners, which both read viewModel.adapter.
		viewModel = OptionalFieldEditViewModel(intent.extras)
		setTitleBarId(R.id.titlebar)

		// 初始化View
		initViews()
		// 绑定监听器
		bindListeners()
	}

	fun initViews() {
		val adapter = viewModel.adapter

		val itemDragAndSwipeCallback: ItemDragAndSwipeCallback = object : ItemDragAndSwipeCallback(adapter) {
			override fun onMove(
				recyclerView: RecyclerView,
				source: RecyclerView.ViewHolder,
				target: RecyclerView.ViewHolder
			): Boolean {
				// Reads the target row's item through its binding; the !! throws if the row has no
				// binding.
				val binding = DataBindingUtil.getBinding<ItemOptionalFiledEditBinding>(target.itemView)!!
				val item = binding.editModel!!
				// fixed items cannot be swapped with
				if (item.fixed) {
					return false
				}
				return super.onMove(recyclerView, source, target)
			}
		}
		// Rows can only be dragged up or down.
		itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
		val mItemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
		mItemTouchHelper.attachToRecyclerView(binding.recyclerView)

		// With the false flag, a long press does not start a drag, so dragging starts only from
		// the drag_view handle.
		viewModel.adapter.enableDragItem(mItemTouchHelper, R.id.drag_view, false)
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		viewModel.adapter.bindToRecyclerView(binding.recyclerView)

	}

	fun bindListeners() {
		viewModel.adapter.onItemChildClickListener =
			BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
				if (view.id == R.id.del) {
					// Logged before the size check, so a refused delete is still recorded; the
					// name is read while row i still exists.
					AnalysisUtil.addEventRecord(
						EventId.getInstance().Optional_ListFieldEdit_DelBtn,
						getPageId(),
						AnalysisUtil.getJsonString("name", viewModel.adapter.data[i].field.name)
					)
					// With 4 or fewer rows the delete is refused; for example, 5 rows go down to
					// 4, and a further delete only shows the toast.
					if (viewModel.adapter.data.size <= 4) {
						DialogHelper.showToast("至少选择2个")
					} else {
						viewModel.adapter.data.removeAt(i)
						// The removal comes before the notify, so the adapter animates the row out
						// at the same index that was clicked.
						viewModel.adapter.notifyItemRemoved(i)
						// The row count has changed, so the add button's enabled state is
						// recomputed.
						viewModel.updateAddEnabled()
					}
				}
			}

		// 添加监听
		Util.singleClick(binding.actionText) { view: View? ->
			val pop = OptionalFiledEditAddPop(this, viewModel.fieldKeys)
			pop.listener = object : OptionalFiledEditAddPop.OnSelectedListener {
				override fun onSelected(fieldList: List<FieldModel>) {
					// An empty selection changes nothing.
					if (Util.isEmpty(fieldList)) {
						return
					}
					val items = mutableListOf<OptionalFieldItem>().apply {
						fieldList.forEach {
							add(OptionalFieldItem(it))
						}
					}
					// New rows go at the end: with 6 rows and 2 picked, they land at 6 and 7 and
					// the adapter is told about range (6, 2).
					val insertPosition = viewModel.adapter.data.size
					viewModel.adapter.data.addAll(items)
					// 添加动画
					viewModel.adapter.notifyItemRangeInserted(insertPosition, items.size)
					viewModel.updateAddEnabled()
				}
			}
			pop.showPopupWindow()

			// Logged each time the popup opens, whether or not anything is then picked.
			AnalysisUtil.addEventRecord(EventId.getInstance().Optional_ListFieldEdit_AddBtn, getPageId(), null)
		}
	}

	override fun onBackPressedSupport() {
		// Keys are saved before the event is posted and the page closes.
		viewModel.saveFieldKeys()
		//发送通知
		RxBus.getInstance().post(OptionDestroyEvent())
		super.onBackPressedSupport()
	}

	override fun onConfigTitleBar(bar: Bar?, menu: BarMenu): Boolean {
		val rootView = LayoutInflater.from(this).inflate(R.layout.viewbar_back, null)
		// Id 0 is the value that onMenuItemSelected matches for the back action.
		val backItem: BarItem = ViewItem(0, rootView)
		backItem.setTag(TitleBar.Region2.LEFT)
		menu.add(backItem)
		val titleItem: BarItem = TextItem(1, "列表字段")
		titleItem.setTag(TitleBar.Region2.CENTER)
		menu.add(titleItem)
		return true
	}

	override fun onMenuItemSelected(menuItem: BarItem) {
		when (menuItem.resourceId) {
			0 -> {
				// The title bar back item uses the same save-and-notify path as the system back
				// key.
				onBackPressedSupport()
			}
		}
	}

	override fun onPageStay(enterTimeStamp: Long) {
		super.onPageStay(enterTimeStamp)
		// Records the field names shown when the page is left, joined with commas.
		AnalysisUtil.addPageRecord(
			enterTimeStamp,
			getPageId(),
			AnalysisUtil.getJsonString(
				"value",
				viewModel.adapter.data.map { it.field.name }.joinToString(",")
			)
		)
	}

	override fun onInitViews() {
		binding.setEditModel(viewModel)
	}

	override fun getLifecycleHelpers(): List<BaseViewModel> {
		// Returns the view model to the base activity as its lifecycle helper.
		return Arrays.asList<BaseViewModel>(viewModel)
	}

	override fun onInitData() {
	}
}
