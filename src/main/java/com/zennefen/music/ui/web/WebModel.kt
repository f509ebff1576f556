/*
 * Empty view model used as WebViewActivity's view model type.
 */
package com.zennefen.music.ui.web

import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel

class WebModel : BaseViewModel() {
}
