/*
 * Web response whose detail carries the error code and message returned by a training operation.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class TrainRetResponse extends WebResponse {
    public TrainingRetDto detail;

    public static class TrainingRetDto {
        /**
         * 错误代码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
    }
}
