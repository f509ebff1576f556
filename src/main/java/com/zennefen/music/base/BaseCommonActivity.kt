/*
 * Generic base activity that passes its view binding and view model types straight to
 * BaseFragmentActivity.
 */
package com.zennefen.music.base

import androidx.viewbinding.ViewBinding
import com.lanbetix.common.zennefen.base.activity.BaseFragmentActivity
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel

abstract class BaseCommonActivity<VB : ViewBinding, VM : BaseViewModel> : BaseFragmentActivity<VB, VM>()
