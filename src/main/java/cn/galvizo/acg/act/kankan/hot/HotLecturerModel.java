/*
 * Extends LecturerModel and adds no fields or methods of its own.
 */
package cn.galvizo.acg.act.kankan.hot;

import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;

public class HotLecturerModel extends LecturerModel {

}
