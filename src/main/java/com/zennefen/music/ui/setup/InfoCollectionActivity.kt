/*
 * Shows a menu that lists the kinds of information collected, with one row per kind. Each row
 * leads to a screen: personal info, device info, recently played songs or feedback history. The
 * screen loads no data, so its setup hooks are empty and all of its work is done in the click
 * listeners.
 */
package com.zennefen.music.ui.setup

import android.content.Intent
import android.view.View
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityInfoCollectionBinding
import com.zennefen.music.ui.person.PersonActivity
import com.zennefen.music.ui.playlist.PlayListActivity
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * 信息收集清单
 */
class InfoCollectionActivity : BaseCommonActivity<ActivityInfoCollectionBinding, SetUpModel>() {

    override fun getViewBinding(): ActivityInfoCollectionBinding =
        ActivityInfoCollectionBinding.inflate(layoutInflater)

    /**
     * Returns no download view, unlike FeedListActivity, which passes its title bar.
     */
    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(null, false)
    }

    override fun setupData() {
    }

    override fun setupViews() {
    }

    override fun toggleDownload() {
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.llUserbaseinfo.setDebouncedClickListener {
            // Personal info needs a logged-in user; otherwise a no_login toast is shown and
            // nothing opens.
            if (!isUserLogin()) ToastManager.showCustomToast(R.string.no_login) else startActivity(
                Intent(
                    this,
                    PersonActivity::class.java
                )
            )
        }

        binding.llPhonebaseinfo.setDebouncedClickListener {
            startActivity(
                Intent(
                    this,
                    DeviceInfoActivity::class.java
                )
            )
        }
        binding.llPlayHistory.setDebouncedClickListener {
            // The recently played list opens from a PlayEntityData built here, not fetched, and
            // its name comes from a string resource.
            PlayListActivity.start(this, PlayEntityData().apply {
                // 2 marks the recently played list
                songType = 2
                cover = ""
                name = getString(R.string.recently_played)
            }, "")
        }
        // Opens the same FeedListActivity shown above.
        binding.llFeedbackHistory.setDebouncedClickListener {
            startActivity(
                Intent(
                    this,
                    FeedListActivity::class.java
                )
            )
        }
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }
}
