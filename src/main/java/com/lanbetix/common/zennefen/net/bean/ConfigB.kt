/*
 * Groups ad and circle lists with buoy and diydoor settings; every field has a default, so a
 * no-argument instance holds empty lists and fresh objects.
 */
package com.lanbetix.common.zennefen.net.bean

data class ConfigB(var ad:  List<AdConfig>?=ArrayList(), var circle: List<HomeConfig> = arrayListOf(), var buoy:BuoyConfig ?= BuoyConfig(),var diydoor:DiyDoorConfig?= DiyDoorConfig())
