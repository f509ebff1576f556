/*
 * An empty view model that LogOffActivity names as its class.
 */
package com.zennefen.music.ui.user

import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel

class LogOffModel:BaseViewModel() {
}
