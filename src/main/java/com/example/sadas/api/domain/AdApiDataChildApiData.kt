/*
 * Ad settings for one section; each field is nullable and may be unset.
 */
package com.example.sadas.api.domain

data class AdApiDataChildApiData(
    val excitation: ExcitationApiData?, // 激励
    val hotBoot: Boolean?, // 热启动
    val displaySecond: Int? // 广告显示秒数
)
