/*
 * Hosts VipFragment in a single container and forwards the launch extras to it. The two
 * startActivity helpers write the same seven extras under private keys. initView reads them back
 * and passes them to VipFragment.newInstance. BaseViewModel serves as the view model type, so the
 * activity keeps no state of its own beyond the intent.
 */
package com.example.sadas.vip

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityVipBinding

class VipActivity : BaseVmActivity<BaseViewModel, ActivityVipBinding>() {

    override fun getViewBinding(): ActivityVipBinding =
        ActivityVipBinding.inflate(layoutInflater)

    override fun layoutRes(): Int = R.layout.activity_vip

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * super.initView is not called here, unlike HotListActivity. The fragment is added only when
     * the container holds none, so recreation after a configuration change keeps the restored one.
     */
    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.flVipContent) != null) return
        // commitNowAllowingStateLoss runs the add synchronously, so the fragment is attached when
        // initView returns, and it does not throw if the activity's state has already been saved.
        // A missing package id reaches the fragment as -1, and missing string extras arrive as
        // null.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.flVipContent,
                VipFragment.newInstance(
                    intent.getIntExtra(SELECT_VIP_PACKAGE_ID_KEY, -1),
                    intent.getStringExtra(FROM_PAGE_ID_KEY),
                    intent.getStringExtra(FROM_VIDEO_ID_KEY),
                    intent.getStringExtra(FROM_AUDIO_ID_KEY),
                    intent.getStringExtra(PAY_FROM_KEY),
                    intent.getStringExtra(TARGET_NAME_KEY),
                    intent.getStringExtra(VIDEO_INDEX_KEY)
                )
            )
            .commitNowAllowingStateLoss()
    }

    companion object {
        private const val SELECT_VIP_PACKAGE_ID_KEY = "select_vip_package_id_key"

        private const val FROM_PAGE_ID_KEY = "from_page_id_key"
        private const val FROM_VIDEO_ID_KEY = "from_video_id_key"
        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key"
        private const val PAY_FROM_KEY = "pay_from_key"
        private const val TARGET_NAME_KEY = "target_name_key"
        private const val VIDEO_INDEX_KEY = "video_index_key"

        /**
         * Builds a new intent, so only the seven extras below are set on it.
         */
        fun startActivity(
            context: Context?,
            selectVipPackageId: Int,
            fromPageId: String?,
            fromVideoId: String?,
            fromAudioId: String?,
            payFrom: String?,
            targetName: String?,
            videoIndex: String?
        ) {
            // A null context returns without starting anything.
            context ?: return

            Intent(context, VipActivity::class.java).apply {
                putExtra(SELECT_VIP_PACKAGE_ID_KEY, selectVipPackageId)
                putExtra(FROM_PAGE_ID_KEY, fromPageId)
                putExtra(FROM_VIDEO_ID_KEY, fromVideoId)
                putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                putExtra(PAY_FROM_KEY, payFrom)
                putExtra(TARGET_NAME_KEY, targetName)
                putExtra(VIDEO_INDEX_KEY, videoIndex)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * Reuses the caller's intent: setClassName retargets it to VipActivity while keeping
         * whatever extras and flags it already carries, and the seven extras below overwrite any
         * values under the same keys. The passed intent object is modified in place.
         */
        fun startActivity(
            context: Context?,
            intent: Intent,
            selectVipPackageId: Int,
            fromPageId: String?,
            fromVideoId: String?,
            fromAudioId: String?,
            payFrom: String?,
            targetName: String?,
            videoIndex: String?
        ) {
            // As in the other overload, a null context returns without starting anything, and the
            // caller's intent is then left unchanged.
            context ?: return

            intent.apply {
                setClassName(context, VipActivity::class.java.name)
                putExtra(SELECT_VIP_PACKAGE_ID_KEY, selectVipPackageId)
                putExtra(FROM_PAGE_ID_KEY, fromPageId)
                putExtra(FROM_VIDEO_ID_KEY, fromVideoId)
                putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                putExtra(PAY_FROM_KEY, payFrom)
                putExtra(TARGET_NAME_KEY, targetName)
                putExtra(VIDEO_INDEX_KEY, videoIndex)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
