/*
 * Web response whose detail field carries the list of TrainingModule entries.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 获取模拟训练模块列表
 */
public class TrainingModuleResponse extends WebResponse {

    public List<TrainingModule> detail;
}
