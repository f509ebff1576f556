/*
 * One selectable series entry, with its ids, sort number, description and selection flag.
 */
package com.example.sadas.a_audio_book.entity

data class AudioBookSeriesEntity (
    val id:String,
    val seriesId:String,
    val seriesResourceId:String,
    val sortNum:String,
    val desc:String,
    var isSelected:Boolean=false
)
