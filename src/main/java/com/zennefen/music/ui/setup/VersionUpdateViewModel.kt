/*
 * Adds no members of its own beyond what BaseViewModel provides.
 */
package com.zennefen.music.ui.setup

import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel

open class VersionUpdateViewModel : BaseViewModel() {

}
