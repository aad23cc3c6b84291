/*
 * Web response whose detail holds a list of excellent training items.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class ExcellentTrainingResponse extends WebResponse {

    public List<ExcellentTrainingItem> detail;
}
