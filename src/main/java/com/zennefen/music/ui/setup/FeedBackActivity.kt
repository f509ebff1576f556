/*
 * Runs the feedback screen: the user types a suggestion and optional contact, attaches up to three
 * pictures, then submits. Each picked picture goes into picList as uploading and is sent to
 * viewModel.uploadPic. uploadPicLiveData then marks it completed, with a server path, or failed.
 * Submitting sends the suggestion, the comma-joined paths and the contact to viewModel.feedback,
 * and success closes the screen. Bus events "remove_pic" and "show_photo_dialog" drive removing
 * pictures and opening the picker.
 */
package com.zennefen.music.ui.setup

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityMusicFeedbackBinding
import com.zennefen.music.multi_load.MultiTypeAdapter
import com.zennefen.music.view.dialog.BottomPhotoDialog
import com.zennefen.music.view.dialog.CenterShowPicDialog
import com.lanbetix.common.zennefen.conl.UploadStatus
import com.lanbetix.common.zennefen.domain.PicUploadData
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.uriToFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FeedBackActivity: BaseDownloadActivity<ActivityMusicFeedbackBinding, FeedBackModel>() {
    lateinit var adapter: MultiTypeAdapter
    /**
     * Shared by the adapter, the submit check and the upload observers. The "remove_pic" handler
     * replaces it with a new ArrayList and hands that list to the adapter again with setData.
     */
    private var picList = arrayListOf<PicUploadData>()
    /**
     * Drives the "n/3" counter. It is set again after every add or remove so the count matches
     * picList.size.
     */
    private val picSizeLiveData = MutableLiveData<Int>()

    override fun setupData() {
    }

    override fun getViewBinding(): ActivityMusicFeedbackBinding=ActivityMusicFeedbackBinding.inflate(layoutInflater)
    override fun isDarkFont(): Boolean {
        return false
    }
    override fun getDownloadView(): Pair<View, Boolean> {
        return Pair(binding.rlTitleBar,true)
    }

    override fun setupViews() {
        // The third argument reverses the layout, so the first picture is placed at the far end of
        // the horizontal row.
        val layoutManager=LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvPic.layoutManager=layoutManager
        adapter= MultiTypeAdapter(picList)
        // The listener receives the clicked position. The dialog gets every picture's URI string
        // plus the clicked one, so it can open on that picture.
        adapter.setOnItemClickListener {
            val picListString=picList.map { it.uri.toString() }
            val uriString=picList[it].uri.toString()
            CenterShowPicDialog(picListString.toMutableList(),uriString).show(supportFragmentManager)
        }
        binding.rvPic.adapter=adapter
        // Posting the empty size here makes the counter show "0/3" before any picture is added.
        picSizeLiveData.value=picList.size
        registerWindowInputListener()
    }
    private fun registerWindowInputListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setOnApplyWindowInsetsListener { _, insets ->
                if (insets.isVisible(WindowInsets.Type.ime())) {
                    onKeyboardShow()
                } else {
                    onKeyboardHide()
                }
                // The insets are returned unchanged; this listener only reads keyboard visibility.
                insets
            }
        } else {
            // Before API 30: treat a visible frame shorter than the root by more than 100px as an open keyboard
            binding.root.viewTreeObserver.addOnPreDrawListener {
                val rect = Rect()
                binding.root.getWindowVisibleDisplayFrame(rect)
                val screenHeight = binding.root.height
                // For example, a root 2000px tall with a visible frame ending at 1200 gives 800,
                // which counts as keyboard shown.
                val keyboardHeight = screenHeight - rect.bottom
                if (keyboardHeight > 100) {
                    onKeyboardShow()
                } else {
                    onKeyboardHide()
                }
                // The listener runs before every draw, and returning true lets each draw proceed.
                true
            }
        }
    }
    private  fun onKeyboardShow() {

    }
    private  fun onKeyboardHide() {
    }
    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivHistory.setDebouncedClickListener {
            startActivity(Intent(this, FeedListActivity::class.java))
        }
        binding.etSuggest.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 500, for example 42 characters gives "42/500".
                binding.tvSuggest.text="${s?.length}/500"
            }

        })
        binding.etContact.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged( s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvContact.text="${s?.length}/50"
            }

        })
        binding.tvSure.setDebouncedClickListener {
            if (binding.etSuggest.text.isNullOrEmpty()) {
                ToastManager.showCustomToast(this, R.string.suggestion_need_input)
                return@setDebouncedClickListener
            }
            // Only pictures still uploading block submission. Failed pictures do not, and they are
            // left out of the paths below.
            if(picList.any { it.status==UploadStatus.UPLOADING.status }){
                ToastManager.showCustomToast(this, R.string.uploading_now_wait)
                return@setDebouncedClickListener
            }
            // An empty contact field is sent as null rather than an empty string.
            val contact=if (binding.etContact.text.isNullOrEmpty())null else binding.etContact.text.toString()
            // Only pictures with a server path are sent. Two completed uploads with paths a and b
            // give "a,b", and a failed picture adds nothing.
            val photoParams=picList.filter { it.fullPath.isNotEmpty() }.joinToString(",") { it.fullPath }
            // Disabled so the form cannot be sent twice. It is turned back on by the showLoading
            // observer once loading ends.
            binding.tvSure.isEnabled=false
            viewModel.feedback(binding.etSuggest.text.toString(),photoParams,contact)
        }
    }

    override fun getViewModelClass(): Class<FeedBackModel> =FeedBackModel::class.java

    override fun setObserveViewModel() {
        picSizeLiveData.observe(this){
            binding.tvUploadPic.text="$it/3"
        }
        viewModel.uploadResultLiveData.observe(this){
            ToastManager.showCustomToast(this, R.string.upload_success)
            finish()
        }
        viewModel.showLoading.observe(this){
            if(!it){
                // When loading turns false, the button is re-enabled on the main thread after a
                // 500 ms pause.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        binding.tvSure.isEnabled=true
                    }
                }
            }
        }
        viewModel.uploadPicLiveData.observe(this){
            // The pair holds the picture's URI and the server result. A null result marks every
            // entry with that URI as failed.
            if(it.second==null){
                for(data in picList){
                    if(data.uri==it.first){
                        if(data.status!=UploadStatus.FAILED.status)data.status=UploadStatus.FAILED.status
                    }
                }
                adapter.setData(picList)
            }
            else {
                for (data in picList) {
                    if (data.uri == it.first) {
                        if(data.status!=UploadStatus.COMPLETED.status)data.status=UploadStatus.COMPLETED.status
                        // A result that is not a String is stored as an empty path, so that
                        // picture is excluded from the submitted paths.
                        data.fullPath = it.second as? String ?: ""
                    }
                }
                adapter.setData(picList)
            }
        }
        Bus.get("remove_pic", Uri::class.java).observe(this){
            // Builds a new list without any entry whose URI matches the removed one, then
            // refreshes the adapter and the counter.
            picList= ArrayList(picList.filter { task -> task.uri!=it})
            adapter.setData(picList)
            picSizeLiveData.value=picList.size
        }
        Bus.get("show_photo_dialog", Boolean::class.java).observe(this){
            // The dialog is given the number of slots left, for example two when one picture is
            // already attached.
            BottomPhotoDialog(3-picList.size).apply {
                takePhotoResult = { uri ->
                    if(uri!=null){
                        picList.add(PicUploadData(uri,UploadStatus.UPLOADING.status))
                        val file=uriToFile(uri, this@FeedBackActivity)
                        file?.let {
                            viewModel.uploadPic(uri,it)
                        }
                        // When the URI cannot be turned into a file, no upload starts and the
                        // entry is marked failed straight away.
                        if(file==null)picList.last().status=UploadStatus.FAILED.status
                        adapter.notifyDataSetChanged()
                        picSizeLiveData.value=picList.size
                    }
                }
                pickImagesResult = { handleSelectedImages(it) }
            }.show(supportFragmentManager)
        }
    }


    private fun handleSelectedImages(uris: List<Uri>) {
        // Only the first three URIs of this batch are handled. Each is added as uploading and
        // uploaded if it converts to a file, otherwise marked failed.
        for (uri in uris.take(3)) {
            Timber.d(uri.toString())
            Timber.d("${uriToFile(uri,this)}")
            picList.add(PicUploadData(uri,UploadStatus.UPLOADING.status))
            val file=uriToFile(uri,this)
            file?.let {
                viewModel.uploadPic(uri,it)
            }
            if(file==null)picList.last().status=UploadStatus.FAILED.status

        }
        // The whole list is redrawn once after the loop, and the counter is updated to the new
        // size.
        adapter.notifyDataSetChanged()
        picSizeLiveData.value=picList.size
    }

}
