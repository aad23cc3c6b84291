package cn.galvizo.acg.act.fund.goodslink

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnListResponse

import cn.galvizo.acg.helper.rx.RequestObserver

class ResponseSubscriber: RequestObserver<ColumnListResponse>() {
    /**
     * The response body is not used here; only the code field is read.
     */
    override fun onNext(ret: ColumnListResponse) {
        ret.result.code

    }
}
