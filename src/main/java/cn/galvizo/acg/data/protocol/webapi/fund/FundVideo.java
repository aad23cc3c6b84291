/*
 * Video entry extending DailyCourseInfo; getVideoType reports the status field as the video type,
 * the same way FundCourseChapter does.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

public class FundVideo extends DailyCourseInfo {

        public String dept; //所属系列
        public String route; // 跳转地址
        public int status; //状态
        public String id;

        @Override
        public int getVideoType() {
            return status;
        }
}
