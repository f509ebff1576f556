/*
 * Shows a two-button prompt whose title, body text and button labels all come from the
 * constructor. initView fills the layout and wires both buttons, each of which runs its optional
 * callback and then closes the dialog. The window is made transparent and full-width in onCreate
 * so the layout's own background decides the look.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.zennefen.music.R
import com.zennefen.music.base.BsDialog
import com.zennefen.music.databinding.DialogPublicBinding
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class PublicDialog(
    context: Context,
    private val title: String,
    private val content: String = "",
    private val contentSpannableString: SpannableString? = null,
    private val leftText: String = "",
    private val rightText: String = ""
) : BsDialog<DialogPublicBinding>(
    context,
    R.style.TransparentDialog,
    DialogPublicBinding::inflate
) {
    /**
     * Run when the right button is tapped, just before the dialog closes; if it is null, the tap
     * only closes the dialog.
     */
    var onConfirmClickListener: (() -> Unit)? = null
    /**
     * Only the left button calls this; closing with the back key does not.
     */
    var onCancelClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true) // 返回键可关闭
        setCanceledOnTouchOutside(false) // 禁止点击外部关闭
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width, with the height following the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.tvCancel.text = leftText
        binding.tvConfirm.text = rightText

        // A non-null spannable wins; otherwise the plain content is used, which defaults to empty.
        binding.tvContent.text = contentSpannableString ?: content
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()  // 使内容中的链接可点击
        binding.tvContent.highlightColor = Color.TRANSPARENT  // 取消选中高亮色

        // The callback runs first, then the dialog closes whether or not a callback was set.
        binding.tvCancel.setDebouncedClickListener {
            onCancelClickListener?.invoke()
            dismiss()
        }
        binding.tvConfirm.setDebouncedClickListener {
            onConfirmClickListener?.invoke()
            dismiss()
        }
    }

    override fun initListener() {

    }
}
