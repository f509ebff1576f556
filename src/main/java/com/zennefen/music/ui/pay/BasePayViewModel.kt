/*
 * Holds the shared payment logic for view models: it queries prices, creates an order and starts
 * payment, and sends tracking events tagged with the paymentType a subclass supplies. createOrder
 * stores the PayEntity in CommonApplicationManager.payEntity and fills in its orderId and isPay on
 * success. The no-argument uploadPayState reads that shared entity, so a report reflects whatever
 * createOrder last stored.
 */
package com.zennefen.music.ui.pay

import androidx.lifecycle.MutableLiveData
import com.zennefen.music.CommonApplicationManager
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.domain.PayEntity
import com.lanbetix.common.zennefen.domain.PayStateData
import com.lanbetix.common.zennefen.domain.WxOrderData
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.utils.BigDataUtil
import org.json.JSONObject

abstract class BasePayViewModel:BaseViewModel() {

    companion object{
        val PAY_FOR_SINGLE_MUSIC = "music_single"
        val PAY_FOR_VIP = "music_vip"
        val PRODUCT_TYPE_VIP = 1
        val PRODUCT_SINGLE_MUSIC = 2
    }

    /**
     * Sent as the PaymentType field of every tracking event.
     */
    abstract var paymentType: String

    var songPriceLiveData = MutableLiveData<Map<String,PayStateData>>()

    /**
     * 查询单曲价格、Vip价格
     */
    fun queryMusicPrice(musicId:String) {
        executeTask({
            loadingState.value = LoadStatus.LOADING
            // Posts whatever checkPayState returns, null included.
            songPriceLiveData.value = RetrofitClient.getApiGather.checkPayState(musicId).apiData()
            loadingState.value = LoadStatus.LOADING_SUCCESS
        }, { err ->
            loadingState.value = LoadStatus.LOADING_ERROR
        })
    }

    /**
     * 创建订单并唤起支付
     * @param mEntity 支付信息：商品类型、商品id、支付用途
     */
    fun createOrder(mEntity:PayEntity) {
        // Stored before the request so that the failure branch can still report this entity.
        CommonApplicationManager.payEntity = mEntity
        executeTask({
            val result = RetrofitClient.getApiGather.createWxOrder(mEntity.product_type, mEntity.product_id).apiData()
            // A null result neither starts payment nor reports anything.
            if (result != null) { //唤起支付
                CommonApplicationManager.payEntity?.orderId = result.orderId
                CommonApplicationManager.payEntity?.isPay = "1"

                // The extra string joins payFor, orderId and product_id with '=', so music_vip, A1
                // and 7 give music_vip=A1=7.
                BaseApplicationManager.operateFun.requestPay(result, "${mEntity.payFor}=${result.orderId}=${mEntity.product_id}")
            }
        }, { err ->
            //创建订单失败
            uploadPayState()
        })
    }


    /**
     * 业务上报
     */
    fun uploadPayState(){
        // Does nothing while no entity is stored.
        CommonApplicationManager.payEntity?.run {
            uploadPayState(packageIdId,targetName,isPay,orderId)
        }
    }

    /**
     *业务上报
     *PaymentType 付款类型
     * targetName 付款目标名称
     * packageId 商品id
     * isPay 流程上报
     * orderId 订单id
     */
    private fun uploadPayState(packageId:String,targetName:String,isPay:String,orderId:String){
        // Each call sends one PaymentTracking click event carrying these five fields.
        BigDataUtil.uploadOnClickEvent("PaymentTracking", JSONObject().apply {
            put("PaymentType",paymentType)
            put("targetName",targetName)
            put("packageId",packageId)
            put("isPay",isPay)
            put("orderId",orderId)
        })
    }

}
