/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.lanbetix.common.zennefen.domain

class HotNewListData
