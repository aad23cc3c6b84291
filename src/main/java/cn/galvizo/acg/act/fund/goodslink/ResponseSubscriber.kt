/*
 * Observer of ApiResult that GoodsListPage.onInitViews hands to GoodsListViewModel.requestData.
 */
package cn.galvizo.acg.act.fund.goodslink

import cn.galvizo.sky.libs.http.ApiResult

import cn.galvizo.acg.helper.rx.RequestObserver

class ResponseSubscriber: RequestObserver<ApiResult>() {
    override fun onNext(ret: ApiResult) {
        ret.code

    }
}
