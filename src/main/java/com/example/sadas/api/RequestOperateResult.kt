/*
 * Pairs an operation's success flag with a parameter string.
 */
package com.example.sadas.api

data class RequestOperateResult(val operateSuccess: Boolean, val operateParams: String = "")
