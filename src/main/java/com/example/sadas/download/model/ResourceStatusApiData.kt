/*
 * Pairs a nullable list of records with nullable album info, so either may be absent.
 */
package com.example.sadas.download.model

data class ResourceStatusApiData(
    val records: List<ResourceStatusApiDataBean>?,
    val info: ResourceApiDataInfoBean?
)
