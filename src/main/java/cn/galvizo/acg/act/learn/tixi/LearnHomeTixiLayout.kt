/*
 * A frame layout that shows the learning-home course pages in a ViewPager2 with a page indicator
 * below it. Course data goes through setData into the page holder, which is reattached to the
 * pager. The previous page is kept when it still exists. The indicator is updated with post at
 * init, on every page change and after each setData, so it reads the pager state after the current
 * change has settled.
 */
package cn.galvizo.acg.act.learn.tixi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiResponse
import cn.galvizo.acg.share.m.getDimenPixelSize
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.LayoutLearnHomeTixiBinding
import kotlin.math.min

class LearnHomeTixiLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // =======================
    // Adapter & Binding
    // =======================
    private val pagerAdapter = LearnHomeTixiPage()
    private val binding: LayoutLearnHomeTixiBinding =
        LayoutLearnHomeTixiBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupViewPager()
        registerPageListener()
    }

    // =======================
    // ViewPager Setup
    // =======================
    private fun setupViewPager() {
        // Forwards the inner container's disallow requests to the parent, so an enclosing scroll
        // view stops intercepting horizontal swipes meant for the pager.
        binding.scrollContainer.setDisallowTouchTask { intercept ->
            parent.requestDisallowInterceptTouchEvent(intercept)
        }

        binding.pager.apply {
            // Keeps two pages on each side of the current one attached.
            offscreenPageLimit = 2
            adapter = pagerAdapter.adapter
            setPageTransformer(MarginPageTransformer(getDimenPixelSize(R.dimen.M_12)))
        }

        postIndicatorUpdate()
    }

    private fun registerPageListener() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                postIndicatorUpdate()
            }
        })
    }

    // =======================
    // Indicator
    // =======================
    private fun postIndicatorUpdate() {
        binding.indicator.post {
            // The count comes from the course list and the selection from the pager's current
            // page. The indicator is hidden when there is at most one item.
            binding.indicator.setCountAndSelection(pagerAdapter.adapter.courses.size, binding.pager.currentItem)
            binding.indicator.visibility = if (pagerAdapter.adapter.itemCount > 1) VISIBLE else GONE
        }
    }

    // =======================
    // Public API
    // =======================
    fun setData(response: LearnHomeTixiResponse?) {
        // Captured before reloading, so the user stays on the same page when it still exists. For
        // example, if page 3 was shown and only 2 items arrive, min(1, 3) = 1 moves to the last
        // page.
        val currentItemIndex = binding.pager.currentItem
        pagerAdapter.loadCourses(response)
        // Reassigned so the pager rebuilds its pages from the reloaded courses.
        binding.pager.adapter = pagerAdapter.adapter
        binding.pager.setCurrentItem(min(pagerAdapter.adapter.itemCount - 1, currentItemIndex), false)
        postIndicatorUpdate()
    }
}
