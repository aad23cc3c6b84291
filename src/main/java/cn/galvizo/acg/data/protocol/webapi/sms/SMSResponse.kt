/*
 * Web response whose optional detail carries an apiContext string.
 */
package cn.galvizo.acg.data.protocol.webapi.sms

import cn.galvizo.acg.data.protocol.webapi.WebResponse

class SMSResponse : WebResponse() {

    var detail: SMS? = null

    class SMS {
        var apiContext: String? = null
    }
}
