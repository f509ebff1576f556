/*
 * Holds an ad tip's text, visibility flag, subset id and episodes.
 */
package com.example.sadas.a_audio_book.entity

class AdTipsEntity(
    val showTips:Boolean,
    val tips:String,
    val subsetId:String,
    val episodes:String,
){
}
