/*
 * Holds one replaceable PBCommonInfo, which starts as a builder result with no fields set.
 */
package com.lanbetix.common.zennefen.bigdata

object CommonDataManager{

  var commonData = ProbeSdk.PBCommonInfo.newBuilder().build()

}
