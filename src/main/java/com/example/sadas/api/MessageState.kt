/*
 * Holds four mutable nullable Boolean flags, and each one defaults to null.
 */
package com.example.sadas.api

data class MessageState(
    var system: Boolean?=null,
    var subscribe: Boolean?=null,
    var recommend: Boolean?=null,
    var interact: Boolean?=null
)
