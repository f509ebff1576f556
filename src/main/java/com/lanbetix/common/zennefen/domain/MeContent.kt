package com.lanbetix.common.zennefen.domain

// 列表的头部/尾部占位数据
class MeContent
