/*
 * Shows the version name with a V in front and closes on back; data loading and download toggling
 * do nothing here.
 */
package com.zennefen.music.ui.setup

import android.view.View
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityDeviceInfoBinding
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class DeviceInfoActivity : BaseCommonActivity<ActivityDeviceInfoBinding,SetUpModel>() {
    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }

    override fun getViewBinding(): ActivityDeviceInfoBinding {
        return ActivityDeviceInfoBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(null, false)
    }

    override fun setupData() {

    }

    override fun setupViews() {
        // The name is used as returned with only V prepended, so "2.1.0" shows as "V2.1.0".
        binding.tvVersion.text = "V" + DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp)
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun toggleDownload() {

    }
}
