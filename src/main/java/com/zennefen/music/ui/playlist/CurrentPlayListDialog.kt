/*
 * Shows the current play list in a dialog that hosts a PlayListFragment inside its own child
 * fragment manager. When started, the dialog sizes its window to full width and 70% of the screen
 * height, anchors it at the bottom and dims the screen behind it. During view setup it builds a
 * PlayListFragment from a PlayEntityData with songType 0 and places it into frame_content through
 * switchContent, keeping a reference to that fragment.
 */
package com.zennefen.music.ui.playlist

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.R
import com.zennefen.music.databinding.DialogCurrentPlayListLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.domain.PlayEntityData

class CurrentPlayListDialog : BaseDialog<DialogCurrentPlayListLayoutBinding>()   {

    /**
     * Null until setupViews has placed the fragment.
     */
    private var playListFragment : PlayListFragment? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogCurrentPlayListLayoutBinding {
        return DialogCurrentPlayListLayoutBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Height is 70% of the screen height, truncated to an int, so a 2000 px screen gives
            // 1400 px.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight().let { (it * 0.7f).toInt() })
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun setupViews() {
        super.setupViews()

        val fragment = PlayEntityData().apply { songType = 0 }.let {
            PlayListFragment.newInstance("",
                it
            )
        }
        // Passing null as from makes switchContent replace whatever is in frame_content.
        switchContent(R.id.frame_content, null, fragment, "playListFragment")
        playListFragment = fragment
    }
    private fun switchContent(
        layoutId :Int,
        from: Fragment?,
        to: Fragment,
        tag : String
    ) {
        // No transaction is attempted while the dialog has no activity or its activity is
        // finishing.
        if (activity == null) {
            return
        }
        try {
            if (activity?.isFinishing == false) {
                val transaction = childFragmentManager.beginTransaction()
                if (from == null) {
                    transaction.replace(
                        layoutId,

                        to,
                        tag
                    ).commitAllowingStateLoss()
                } else if (
                    to.isAdded.not() &&
                    childFragmentManager.findFragmentByTag(tag) == null
                ) {
                    // The fragment is added only when it is neither attached nor already
                    // registered under tag, and from is hidden at the same time.
                    transaction.hide(from).add(
                        layoutId,
                        to,
                        tag
                    ).commitAllowingStateLoss()
                } else {
                    // Otherwise the target already exists, so the transaction only swaps
                    // visibility.
                    transaction.hide(from).show(to).commitAllowingStateLoss()
                }
                // Runs the committed transaction at once, so the fragment is in place when this
                // method returns.
                childFragmentManager.executePendingTransactions()
            }
        } catch (e: Exception) {
            // Failed transactions are ignored
        }
    }
}
