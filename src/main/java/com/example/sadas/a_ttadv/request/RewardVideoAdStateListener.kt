/*
 * Extends AdStateListener with one extra callback, onReward, for reward video ads.
 */
package com.example.sadas.a_ttadv.request

interface RewardVideoAdStateListener : AdStateListener {

    fun onReward()

}
