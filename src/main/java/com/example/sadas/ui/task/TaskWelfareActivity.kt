/*
 * Opens a screen whose only content is a TaskWelfareFragment placed in frame_root, forwarding a
 * scroll flag and four optional source ids taken from the launching Intent. The companion
 * overloads either write those extras under the companion keys or retarget an Intent the caller
 * built, and initView reads them back with the same keys, so writer and reader must agree on every
 * key. The layout, view model class, binding and loading view choice are supplied to
 * BaseVmActivity through the overrides.
 */
package com.example.sadas.ui.task

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityTaskWelfareBinding

class TaskWelfareActivity : BaseVmActivity<TaskWelfareViewModel, ActivityTaskWelfareBinding>() {


    companion object {
        const val NEED_SCROLL_BOTTOM = "need_scroll_bottom"
        const val FROM_PAGE_ID_KEY = "from_page_id_key"
        const val FROM_EVENT_ID_KEY = "from_event_id_key"
        const val FROM_AUDIO_ID_KEY = "from_audio_id_key"
        const val FROM_VIDEO_ID_KEY = "from_video_id_key"
        const val PAGE_ID = "raskPage"
        /**
         * A null context returns without starting anything; null ids are stored as null string
         * extras, so the fragment later receives null for them.
         */
        fun startActivity(
            context: Context?,
            needScrollBottom: Boolean = false,
            fromPageId: String?,
            fromEventId: String?,
            fromAudioId: String?,
            fromVideoId: String?
        ) {
            if (context == null) return
            val intent = Intent(context, TaskWelfareActivity::class.java)
            intent.putExtra(NEED_SCROLL_BOTTOM, needScrollBottom)
            intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
            intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
            intent.putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
            intent.putExtra(FROM_VIDEO_ID_KEY, fromVideoId)
            context.startActivity(intent)
        }


        /**
         * setClassName swaps the destination to this activity while keeping whatever extras the
         * caller already put on the Intent; the passed Intent itself is changed, not copied.
         */
        fun startActivity(context: Context?, intent: Intent) {
            if (context == null) return
            intent.setClassName(context, TaskWelfareActivity::class.java.name)
            context.startActivity(intent)
        }
    }

    override fun layoutRes(): Int = R.layout.activity_task_welfare

    override fun viewModelClass(): Class<TaskWelfareViewModel> = TaskWelfareViewModel::class.java

    override fun needInjectLoadingView(): Boolean = true
    override fun getViewBinding(): ActivityTaskWelfareBinding = ActivityTaskWelfareBinding.inflate(layoutInflater)

    override fun initView() {
        changeStatusBarDarkMode(true)
        // A missing extra yields false, and the elvis also covers a null intent, so the flag is
        // never null.
        val needScrollBottom = intent?.getBooleanExtra(NEED_SCROLL_BOTTOM, false) ?: false
        val fromPageId = intent?.getStringExtra(FROM_PAGE_ID_KEY)
        val fromEventId = intent?.getStringExtra(FROM_EVENT_ID_KEY)
        val fromAudioId = intent?.getStringExtra(FROM_AUDIO_ID_KEY)
        val fromVideoId = intent?.getStringExtra(FROM_VIDEO_ID_KEY)


        // The fragment is added only when frame_root holds none yet, so a restored one is kept;
        // state loss is allowed so a commit after state saving does not throw.
        if (supportFragmentManager.findFragmentById(R.id.frame_root) == null) supportFragmentManager.beginTransaction().add(
            R.id.frame_root,
            TaskWelfareFragment.newInstance(needScrollBottom, fromPageId, fromEventId, fromAudioId, fromVideoId)
        ).commitAllowingStateLoss()
    }


}
