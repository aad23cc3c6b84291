/*
 * Web response whose optional detail holds an image string and a key.
 */
package cn.galvizo.acg.data.protocol.webapi.sms

import cn.galvizo.acg.data.protocol.webapi.WebResponse

class VerifyImgCodeResponse : WebResponse() {
    var detail: ImgCode? = null

    class ImgCode {
        var image: String? = null
        var key: String? = null
    }
}
