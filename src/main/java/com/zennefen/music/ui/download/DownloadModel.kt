/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.zennefen.music.ui.download

import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel

class DownloadModel : BaseViewModel()
