/*
 * Non-null VIP content item that the view models build from API records through mapper.
 */
package com.example.sadas.vip.entity

data class HomeDataVipContentEntity (
    val description: String,
    val id: String,
    val name: String,
    val nameCn: String,
    val posterUrl: String,
    val tags: String,
    val needVip: Boolean
)
