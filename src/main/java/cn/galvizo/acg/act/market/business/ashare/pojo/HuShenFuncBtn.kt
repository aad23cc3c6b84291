/*
 * Maps a function-button id to its icon image from the given theme. Each of ids 0 to 6 selects its
 * own theme image field, and any other id falls back to theme.imgDefault, so a button can carry an
 * unknown id without failing. The optional tag field is mutable.
 */
package cn.galvizo.acg.act.market.business.ashare.pojo

import kotlin.jvm.JvmStatic

import cn.galvizo.acg.helper.theme.ThemeColors

class HuShenFuncBtn(val id: Int, val name: String, var tag: String? = null) {
    companion object {
        const val ID_BJS = 0//北交所
        const val ID_KZZ = 1//可转债
        const val ID_ETF = 2 //ETF基金
        const val ID_LHB = 3 //龙虎榜
        const val ID_DBLQ = 4
        const val ID_ZTFX = 5
        const val ID_L2 = 6


        @JvmStatic
        fun getImgResId(theme: ThemeColors, id: Int): Int {
            // The when branches compare against the constants above, so renumbering a constant
            // changes which icon that id gets.
            return when (id) {
                //深沪区域
                ID_BJS -> theme.imgHushenBjs
                ID_KZZ -> theme.imgHushenKzz
                ID_ETF -> theme.imgHushenEtf
                ID_LHB -> theme.imgHushenLhb
                ID_DBLQ -> theme.imgHushenDbsq
                ID_ZTFX -> theme.imgHushenZtfx
                ID_L2 -> theme.imgHushenL2
                else -> theme.imgDefault
            }
        }
    }
}
