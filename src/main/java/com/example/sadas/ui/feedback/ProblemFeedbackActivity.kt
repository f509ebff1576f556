/*
 * Runs the problem feedback screen, where the user writes a required description and an optional
 * contact and attaches pictures that upload one by one as soon as they are picked. picAdapter's
 * list holds the select entry at position 0 until the picture limit is hit. picMap maps each
 * picture's local path to the relative path returned by its upload, and uploadfail marks a failed
 * upload. Picking, deleting and upload results all edit this shared state, and submit checks it
 * before sending. initView must build picAdapter before initListener and initObserver use it.
 */
package com.example.sadas.ui.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.SimpleProviderMultiBindingAdapter
import com.example.sadas.brvah.base.BaseItemBindingViewHolderProvider
import com.example.sadas.brvah.provider.FeedBackPicSelectEntity
import com.example.sadas.brvah.provider.FeedBackPicShowEntity
import com.example.sadas.brvah.provider.FeedbackPicSelectProvider
import com.example.sadas.brvah.provider.FeedbackPicShowProvider
import com.example.sadas.databinding.ActivityProblemFeedbackBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.hideSoftInput
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.showToast
import com.example.sadas.utils.ImageSelectHelper
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.ToastUtils

/**
 * 问题反馈界面
 */
class ProblemFeedbackActivity :
    BaseVmActivity<ProblemFeedbackViewModel, ActivityProblemFeedbackBinding>() {

    companion object {

        //最大可选择图片数量
        private const val MAX_CAN_CHOOSE_PIC = 3

        /**
         * The safe call means a null context starts nothing.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, ProblemFeedbackActivity::class.java))
        }

    }

    //图片适配器
    private lateinit var picAdapter: SimpleProviderMultiBindingAdapter

    //是否有上传失败的图片
    private var uploadfail = false

    //已上传的图片集合
    private val picMap = mutableMapOf<String, String>()

    override fun getViewBinding() = ActivityProblemFeedbackBinding.inflate(layoutInflater)

    override fun layoutRes() = R.layout.activity_problem_feedback

    //是否需要注入加载视图
    override fun needInjectLoadingView() = true

    //创建viewmodel
    override fun viewModelClass() = ProblemFeedbackViewModel::class.java

    //图片选择帮助类
    private val imageSelectHelper: ImageSelectHelper = ImageSelectHelper(this, null)

    override fun initView() {
        changeStatusBarDarkMode(true)
        //初始化图片数据
        val providers = arrayListOf<BaseItemBindingViewHolderProvider<out ViewBinding, out MultiItemEntity>>(
            //图片选择item提供者
            FeedbackPicSelectProvider({
                // Both input fields drop the soft keyboard before the picker opens, so it does not
                // stay over the picker.
                arrayListOf(binding.etContent, binding.etContact).forEach {
                    it.hideSoftInput()
                }
                imageSelectHelper.doLaunchChoosePic()
            }),
            //图片展示item提供者
            FeedbackPicShowProvider({
                // Deletes the clicked picture and forgets its uploaded path, so the count check in
                // submit still compares only pictures that are on screen.
                val datas = picAdapter.data
                val index = datas.indexOf(it)
                if (index != -1) {
                    val item = datas[index]
                    if (item is FeedBackPicShowEntity) {
                        picMap.remove(item.picPath)
                    }
                    picAdapter.removeAt(index)
                }
                // If the limit had removed the select entry, it comes back at position 0. For
                // example, deleting one of three pictures turns [a, b, c] into [select, a, c].
                if (datas[0] !is FeedBackPicSelectEntity) {
                    picAdapter.addData(0, FeedBackPicSelectEntity())
                }
                // Once every remaining picture has an upload result, the failure flag is cleared.
                // For example, deleting the only failed picture lets submit go ahead again.
                if (datas.filterIsInstance<FeedBackPicShowEntity>().all { pic -> picMap.containsKey(pic.picPath) }) {
                    uploadfail = false
                }
            })
        )
        picAdapter = object : SimpleProviderMultiBindingAdapter(
            false, providers
        ) {}
        // The list starts with only the select entry, which keeps position 0 reserved for it.
        picAdapter.addData(FeedBackPicSelectEntity())
        binding.rvPic.adapter = picAdapter
        // With no animator, the payload-only notifyItemChanged calls below redraw in place without
        // change animations.
        binding.rvPic.itemAnimator = null
    }

    override fun initListener() {
        // Any change to the list, whether insert, remove, move or change, refreshes the picture
        // counter.
        picAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateChooseIndex()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateChooseIndex()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                updateChooseIndex()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateChooseIndex()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                updateChooseIndex()
            }

            /**
             * 更新选择下标
             */
            private fun updateChooseIndex() {
                // The counter shows only pictures, not the select entry. [select] gives 0,
                // [select, a, b] gives 2 and [a, b, c] gives 3. A one-item list is always just the
                // select entry, because it is removed only once three items are present.
                binding.tvPicCurrent.text = picAdapter.data.let { datas ->
                    if (datas.isEmpty() || datas.size == 1) {
                        "0"
                    } else {
                        if (datas[0] is FeedBackPicSelectEntity) {
                            "${datas.size - 1}"
                        } else {
                            "${datas.size}"
                        }
                    }
                }
            }

        })

        binding.ivFeedbackBack.singleClick {
            onBackPressed()
        }

        binding.tvFeedbackHistory.singleClick {
            ProblemFeedbackHistoryActivity.startActivity(this)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = binding.etContent.text.toString()
                // Replacing the text fires this watcher again, but the trimmed text no longer
                // starts with a space, so the loop stops. The trim also strips trailing
                // whitespace.
                if (str.startsWith(" ")) {
                    binding.etContent.setText(str.trim())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val text = (s ?: "").toString().trim()
                // Submit is enabled only while the trimmed description is non-empty, and the
                // counter shows the trimmed length.
                binding.tvSubmit.isEnabled = text.isNotEmpty()
                if (text.isNotEmpty()) {
                    binding.tvBackCurrent.text = "${text.length}"
                } else {
                    binding.tvBackCurrent.text = "0"
                }
            }
        })

        binding.etContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = binding.etContact.text.toString()
                if (str.startsWith(" ")) {
                    binding.etContact.setText(str.trim())
                }
            }

            // The contact counter uses the same trimming as the description, but it does not
            // affect the submit button.
            override fun afterTextChanged(s: Editable?) {
                val text = (s ?: "").toString().trim()
                if (text.isNotEmpty()) {
                    binding.tvContactCurrent.text = "${text.length}"
                } else {
                    binding.tvContactCurrent.text = "0"
                }
            }
        })

        binding.tvSubmit.singleClick {
            if (binding.etContent.text.toString().trim().isEmpty()) {
                ToastUtils.showToast(
                    this@ProblemFeedbackActivity,
                    getStringCompat(R.string.feedback_not_empty)
                )
                return@singleClick
            }
            //是否有上传失败的图片
            val hasFailImg =
                picAdapter.data.filterIsInstance<FeedBackPicShowEntity>().size != picMap.size
            // The non-short-circuit or evaluates both sides. The flag only counts when the list
            // holds more than the select entry.
            if ((picAdapter.data.size > 1 && uploadfail) or hasFailImg) {
                ToastUtils.showToast(
                    this@ProblemFeedbackActivity,
                    getStringCompat(R.string.upload_failed_remind)
                )
                return@singleClick
            }
            val picStr = StringBuilder("")
            // mutableMapOf keeps insertion order, so the paths join in upload-completion order.
            // For example, {a to r1, b to r2} becomes "r1,r2".
            picMap.iterator().forEach {
                picStr.append(if (picStr.isEmpty()) it.value else ",${it.value}")
            }
            mViewModel.submitFeedback(
                binding.etContent.text.toString().trim(),
                picStr.toString(),
                binding.etContact.text.toString().trim()
            )
        }
    }

    override fun initObserver() {
        //图片选择结果
        imageSelectHelper.selectPicImagePath.observe(this) {
            // The picture limit is three. With [select, a], 2 + 1 is not over 3, so b is appended
            // and the list becomes [select, a, b]. At size 3 the next pick removes the select
            // entry first, which gives [a, b, c].
            val picShowEntity = FeedBackPicShowEntity(it)
            //数量达到上限时移除选择入口
            if ((picAdapter.data.size + 1) > MAX_CAN_CHOOSE_PIC) {
                picAdapter.removeAt(0)
            }
            picAdapter.addData(picShowEntity)
            // The entity goes along with the upload so its result can be matched back to this list
            // item.
            mViewModel.upLoadPicInfo(it, picShowEntity)
        }

        //上传图片成功
        mViewModel.picInfo.observe(this) {
            val data = picAdapter.data
            // A result with no entity is ignored. The entity is then located by indexOf in the
            // current list, because a deletion may have moved it or dropped it.
            val showData = it.feedBackPicShowEntity ?: return@observe
            val index = data.indexOf(showData)
            if (index in 0..<picAdapter.data.size) {
                if (picAdapter.data[index] is FeedBackPicShowEntity) {
                    if (it.relPath != null) {
                        val picPath =
                            it.feedBackPicShowEntity?.picPath ?: ""
                        // The local picPath is the key, which is what deletion and submit look up.
                        picMap[picPath] = it.relPath
                    }
                    uploadfail = false
                    // The string payload lets the picture provider update only the upload status
                    // rather than rebind the whole item.
                    picAdapter.notifyItemChanged(index, "upload success")
                }
            }
        }

        //图片上传失败
        mViewModel.picUploadFail.observe(this) {
            showToast(R.string.upload_failed_remind)
            val index = picAdapter.data.indexOf(it)
            if (index in 0..<picAdapter.data.size) {
                if (picAdapter.data[index] is FeedBackPicShowEntity) {
                    uploadfail = true
                    // Posting to the RecyclerView delays the notification to a later main-loop
                    // pass instead of sending it inside this callback.
                    binding.rvPic.post {
                        picAdapter.notifyItemChanged(index, "upload fail")
                    }
                }
            }
        }

        //提交结果
        mViewModel.submitResult.observe(this) {
            if (it) {
                //提交成功
                finish()
                // The toast goes through the application, so it does not depend on this activity,
                // which is finishing.
                SadaApplication.getApplication().showToast(getStringCompat(R.string.submit_success))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The unread-reply dot is re-read from preferences on every resume, for example when
        // returning from the history screen. It defaults to hidden.
        binding.ivRedMessage.isVisible = getSpValue("feedback_reply_unread_key", false)
    }

    override fun onPause() {
        super.onPause()
        // Both fields drop the keyboard when the screen loses focus, so it does not linger over
        // the next screen.
        binding.etContact.hideSoftInput()
        binding.etContent.hideSoftInput()
    }

}
