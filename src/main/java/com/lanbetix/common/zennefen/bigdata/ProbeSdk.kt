/*
 * Builder carries no fields; every build call returns a fresh, empty PBCommonInfo.
 */
package com.lanbetix.common.zennefen.bigdata

// 埋点公共信息的协议消息
object ProbeSdk {
    class PBCommonInfo {
        class Builder {
            fun build() = PBCommonInfo()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }
}
