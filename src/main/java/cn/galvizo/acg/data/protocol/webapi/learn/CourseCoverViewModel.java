package cn.galvizo.acg.data.protocol.webapi.learn;

/**
 * 基础课程 / 专业课程
 */
public class CourseCoverViewModel {


    /**
     * 课程封面背景
     */
    public String bgPic;

    /**
     * 课程标题
     */
    public String title;

    /**
     * 课程tips说明
     */
    public String tips;

    /**
     * 跳转页面URL
     */
    public String targetUrl;


}
