/*
 * Declares an empty class with no fields, methods or parent type.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestar;

public class FiveStarYbListResponse {
}
