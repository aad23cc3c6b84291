/*
 * Lets the user pick a cover image from a three-column grid, or choose the "+" option, and returns
 * the choice to the caller under the KEY_SELECTED_IMGID extra before finishing. The caller starts
 * it with createIntent, and the view model is built from those extras. initView inflates the
 * layout, draws a themed strip under a translucent status bar and wires the grid and buttons.
 * onResume calls loadCoverList(false) on every resume, and the change button calls
 * loadCoverList(true). Tapping a cover or the button sets an OK result and finishes.
 */
package cn.galvizo.acg.act.kankan.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.uibase.BindingActivityImpl
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ActPubVideoCoverPickBinding
import cn.galvizo.sky.libs.bar.Bar
import cn.galvizo.sky.libs.bar.BarItem
import cn.galvizo.sky.libs.bar.BarMenu
import cn.galvizo.sky.libs.bar.TextItem
import cn.galvizo.sky.libs.bar.TitleBar
import cn.galvizo.sky.libs.bar.ViewItem
import cn.galvizo.sky.libs.log.Logger

class PubVideoCoverPickAct : BindingActivityImpl() {

    /**
     * Built lazily from intent.extras, which is null when createIntent added no extra, because
     * Intent.getExtras returns null for an intent with no extras.
     */
    private val viewModel by lazy { PubVideoCoverPickViewModel(intent.extras) }
    private lateinit var binding: ActPubVideoCoverPickBinding

    override fun initView() {
        super.initView()
        // The content view must be set first, because setupStatusBar reads the first child of the
        // content frame and setupRecyclerView uses binding.recyclerView.
        binding = bindContentView(R.layout.act_pub_video_cover_pick) as ActPubVideoCoverPickBinding
        setTitleBarId(R.id.title_bar)

        // 透明状态栏，并添加主题色的占位视图
        setupStatusBar()

        setupRecyclerView()

        bindClickListeners()
    }

    private fun setupStatusBar() {
        // The translucent flag lets content draw under the status bar. A view of the theme colour
        // and status-bar height is added to the decor view to fill that strip. The layout root
        // gets fitsSystemWindows so its content is padded below the bar and not hidden by it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val statusBarView = createStatusBarPlaceholder(this, ThemeUtil.getTheme().statusBarColor)
            (window.decorView as ViewGroup).addView(statusBarView)
            (findViewById<View>(android.R.id.content) as ViewGroup).apply {
                (getChildAt(0) as ViewGroup).apply {
                    fitsSystemWindows = true
                    clipToPadding = true
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Three columns scrolling vertically.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        viewModel.coverAdapter.bindToRecyclerView(binding.recyclerView)
        viewModel.coverAdapter.setOnItemClickListener { _, _, position ->
            Logger.log("FocusTab:", "setOnItemClickListener")
            // The position is used as an index into viewModel.coverList, so that list must stay in
            // the same order as the adapter's data.
            viewModel.coverAdapter.selectedId.set(viewModel.coverList[position].imgId)
            // 设置要返回的数据
            val intent = Intent()
            // Uses the same key that createIntent uses for the incoming selection.
            intent.putExtra("KEY_SELECTED_IMGID", viewModel.coverList[position].imgId)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun bindClickListeners() {
        binding.tvChange.setSingleClickListener {
            viewModel.loadCoverList(true)
        }
        binding.btnFromLocal.setSingleClickListener {
            // 设置要返回的数据
            val intent = Intent()
            // Sends the literal "+" under the id key, so the caller has to tell it apart from a
            // real image id.
            intent.putExtra("KEY_SELECTED_IMGID", "+")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Returns 0 when the title bar is hidden; these pop animations are used only when it is
     * visible.
     */
    override fun getEnterAnim(): Int = if (isTitleBarVisible) R.anim.act_pop_top_in else 0

    override fun getExitAnim(): Int = if (isTitleBarVisible) R.anim.act_pop_top_out else 0

    private fun createStatusBarPlaceholder(activity: Activity, color: Int): View {
        // The height comes from the platform's status_bar_height dimen, looked up by name.
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
        val placeholder = View(activity)
        placeholder.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        placeholder.setBackgroundColor(color)
        return placeholder
    }

    override fun onInitViews() {
    }

    override fun onInitData() {
    }

    override fun onConfigTitleBar(titleBar: Bar?, menu: BarMenu): Boolean {
        // The back item is created with 0 as its first argument, and onMenuItemSelected checks for
        // 0 to finish. The title item uses 1.
        val contentView = LayoutInflater.from(this).inflate(R.layout.act_sub_back, null)
        val leftItem = ViewItem(0, contentView)
        leftItem.tag = TitleBar.Region2.LEFT
        menu.add(leftItem)

        val titleItem = TextItem(1, "添加封面")
        titleItem.tag = TitleBar.Region2.CENTER
        menu.add(titleItem)
        return true
    }

    override fun onMenuItemSelected(menuItem: BarItem) {
        if (menuItem.resourceId == 0) {
            finish()
        }
    }

    /**
     * Passes the view model to the base activity through its lifecycle helper list.
     */
    override fun getLifecycleHelpers(): MutableList<BaseViewModel> =
        mutableListOf(viewModel)

    override fun onResume() {
        super.onResume()
        viewModel.loadCoverList(false)
    }

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context, selectedImgId: String?): Intent {
            val intent = Intent(context, PubVideoCoverPickAct::class.java)
            // A null selection adds no extra.
            selectedImgId?.let {
                intent.putExtra("KEY_SELECTED_IMGID", it)
            }
            return intent
        }

    }

}
