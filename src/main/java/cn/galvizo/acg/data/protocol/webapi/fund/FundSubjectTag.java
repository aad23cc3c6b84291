/*
 * Tag code and title pair whose fields start as empty strings.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import android.text.TextUtils;

public class FundSubjectTag {
    public String tagCode = "";
    public String tagTitle = "";

    /**
     * If either argument is null or empty, both fields stay empty, e.g. ("A", null) leaves tagCode
     * empty too.
     */
    public FundSubjectTag(String code, String title){
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(title)){
            return;
        }
        tagCode = code;
        tagTitle = title;
    }

    public FundSubjectTag(){

    }
}
