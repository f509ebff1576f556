/*
 * Displays a share card built from a DailyShareItemInfo taken from the arguments bundle, with its
 * image, title, content and a QR code for its share URL. newInstance stores the item under
 * DAILY_SHARE_ITEM_KEY and getDailyShareItemInfo reads it back, so the fragment should be created
 * through newInstance. Each share button renders clShareContentContainer into a bitmap, passes it
 * to the WeChat API held by SadaApplication, then dismisses. The close icon only dismisses.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogDailyShareBinding
import com.example.sadas.entity.DailyShareItemInfo
import com.example.sadas.ext.makeQrCodeBitmap
import com.example.sadas.ext.shareBitmap
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage

class DailyShareDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogDailyShareBinding>() {

    companion object {
        private const val DAILY_SHARE_ITEM_KEY = "daily_share_item_key"

        fun newInstance(dailyShareItemInfo: DailyShareItemInfo): DailyShareDialogFragment {
            return DailyShareDialogFragment().apply {
                // 传递参数
                arguments = Bundle().apply {
                    // Stored as a Parcelable, so the item comes back with the arguments if the
                    // fragment is recreated.
                    putParcelable(DAILY_SHARE_ITEM_KEY, dailyShareItemInfo)
                }
            }
        }
    }

    override fun viewModelClass() = BaseViewModel::class.java

    override fun layoutRes() = R.layout.dialog_daily_share

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDailyShareBinding {
        return DialogDailyShareBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This only stops touches outside from closing the dialog; it does not change
        // isCancelable.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun initView() {
        // Without an item, the views keep their layout defaults and no QR code is made.
        val dailyShareItemInfo = getDailyShareItemInfo() ?: return
        binding.apply {
            // 加载图片
            ivImage.loadImage(dailyShareItemInfo.imageUrl, ImageOptions())
            tvTitle.text = dailyShareItemInfo.title
            tvContent.text = dailyShareItemInfo.content
            // 加载二维码
            ivQrCode.post {
                // Posting runs this after layout, so the QR bitmap is sized to the view's measured
                // width and height. If the result is null, the image is left unset.
                dailyShareItemInfo.shareUrl.makeQrCodeBitmap(ivQrCode.width, ivQrCode.height, 0)?.let {
                    ivQrCode.setImageBitmap(it)
                }
            }
        }
    }

    override fun initListener() {
        with(binding) {
            ivClose.singleClick { dismiss() }
            llShareToWechatFriend.singleClick {
                // 分享到微信好友
                SadaApplication.wxApi.shareBitmap(makeShareBitmap(), true)
                dismiss()
            }
            llShareToWechatFriendCircle.singleClick {
                // 分享到微信朋友圈
                SadaApplication.wxApi.shareBitmap(makeShareBitmap(), false)
                dismiss()
            }
        }
    }

    private fun getDailyShareItemInfo(): DailyShareItemInfo? {
        // API 33 adds the typed getParcelable overload; below that, the older untyped one is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                DAILY_SHARE_ITEM_KEY,
                DailyShareItemInfo::class.java
            )
        } else {
            // 安卓12及以下
            arguments?.getParcelable<DailyShareItemInfo>(DAILY_SHARE_ITEM_KEY)
        }
    }

    private fun makeShareBitmap(): Bitmap {
        // The bitmap takes the container's current size, so the container must already be laid
        // out, because a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            binding.clShareContentContainer.width,
            binding.clShareContentContainer.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // RGB_565 has no alpha, so without this fill, transparent areas of the container would
        // come out black.
        canvas.drawColor(Color.WHITE);
        // Draws the container and its children as currently shown, including the loaded image and
        // the QR code.
        binding.clShareContentContainer.draw(canvas)
        return bitmap
    }

    fun show(manager: FragmentManager) {
        // The class name is used as the fragment tag.
        super.show(manager, "DailyShareDialogFragment")
    }
}
