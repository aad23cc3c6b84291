package cn.galvizo.acg.act.quote.kgame

/**
 * Outcome of loading a game: retCode 0 when candles were filled, -1 otherwise.
 */
class ColumnListResponse(var retCode: Int)
