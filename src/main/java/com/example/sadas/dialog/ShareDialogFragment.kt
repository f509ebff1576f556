/*
 * A bottom-anchored share sheet with two share choices and a cancel button, built on
 * BaseVmDialogFragment with a plain BaseViewModel. The caller creates it with newInstance, sets
 * either click callback and then calls show. Each choice runs its callback, if any, and then
 * dismisses. The window animation is turned off in onStop and set back shortly after onResume.
 */
package com.example.sadas.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogShareBinding
import com.example.sadas.ext.singleClick

/**
 * Bottom sheet offering sharing to a friend or to the friend circle.
 */
class ShareDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogShareBinding>() {
  /**
   * Callbacks live only in these fields, not in arguments, so a recreated fragment has none and
   * the buttons just dismiss.
   */
  private var onClickShareToFriend: (() -> Unit)? = null
  private var onClickShareToFriendCircle: (() -> Unit)? = null

  fun setOnClickShareToFriend(listener: () -> Unit) { onClickShareToFriend = listener }

  fun setOnClickShareToFriendCircle(listener: () -> Unit) { onClickShareToFriendCircle = listener }

  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogShareBinding {
    return DialogShareBinding.inflate(inflater, container, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The bottom gravity and slide style are set on the window attributes before the base class
    // builds the view.
    dialog?.window?.let {
      it.attributes = it.attributes?.apply {
        windowAnimations = R.style.UpInOutDownAnimation
        gravity = Gravity.BOTTOM
      }
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun initListener() {
    // The callback runs before dismiss, so it still sees the fragment attached.
    binding.llShareToWechatFriend.singleClick {
      onClickShareToFriend?.invoke()
      dismiss()
    }
    binding.llShareToWechatFriendCircle.singleClick {
      onClickShareToFriendCircle?.invoke()
      dismiss()
    }
    binding.tvCancel.singleClick {
      dismiss()
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs in onStart, after the dialog window exists, to stretch the sheet to full width while
    // its height follows the content.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Remove the animation effect.
   */
  override fun onStop() {
    super.onStop()
    dialog?.window?.setWindowAnimations(0)
  }

  /**
   * Hook to restore the animation effect.
   */
  override fun onResume() {
    super.onResume()
    // The 500 ms delay lets the window reappear first, so the slide style only applies to later
    // transitions such as the dismiss.
    this.view?.postDelayed({
      dialog?.window?.setWindowAnimations(R.style.UpInOutDownAnimation)
    }, 500)
  }

  override fun layoutRes(): Int {
    return R.layout.dialog_share
  }

  override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

  fun show(manager: FragmentManager) {
    // A fixed tag is used for the fragment transaction.
    super.show(manager, "ShareDialogFragment")
  }

  companion object {
    fun newInstance(): ShareDialogFragment {
      return ShareDialogFragment()
    }
  }
}
