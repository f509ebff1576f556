/*
 * Non-null counterpart of ResourceStatusApiData: a record list plus album info, though the list
 * may be empty.
 */
package com.example.sadas.download.model

data class ResourceStatusInfo(
    val records: List<ResourceStatusInfoBean>,
    val info: ResourceInfoDataInfoBean
)
