package cn.galvizo.acg.act.quote.kgame

/**
 * One step the player took: the candle index, and that candle's time and close.
 */
data class KGameItem(val index: Int, val time: Int, val close: Float)
