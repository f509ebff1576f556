/*
 * Immutable record of a guide id and its view coordinates; new Y defaults to 0.
 */
package com.example.sadas.entity

data class GuideInfo(val guideId:Int,val guideViewX:Int,val guideViewY:Int,val guideViewNewY:Int=0)
