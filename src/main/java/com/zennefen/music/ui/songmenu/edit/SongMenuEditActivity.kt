/*
 * Lets the user edit a song menu's name, description and cover, then sends the change through the
 * shared view model. The entity arrives as an intent extra. setupData fills the fields and
 * counters from it, and setListener wires the back, confirm, clear, cover and text-change actions.
 * A picked or taken photo goes through a crop dialog, is saved as a PNG in the cache directory and
 * uploaded. The upload result becomes uploadCover, which confirm sends with the trimmed texts; a
 * successful edit shows a toast, closes the screen and posts a refresh event on Bus.
 */
package com.zennefen.music.ui.songmenu.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivitySongMenuEditLayoutBinding
import com.zennefen.music.ui.songmenu.SongMenuViewmodel
import com.zennefen.music.view.dialog.BottomPhotoDialog
import com.zennefen.music.view.dialog.CenterDialog
import com.zennefen.music.view.dialog.CropImageDialog
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.saveBitmapToFile
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.uriToFile
import timber.log.Timber
import java.io.File

class SongMenuEditActivity : BaseDownloadActivity<ActivitySongMenuEditLayoutBinding,SongMenuViewmodel>(){

    companion object{
        @JvmStatic
        fun start(context: Context, entity: SongMenuEntity) {
            context.startActivity(
                Intent(context, SongMenuEditActivity::class.java)
                    .putExtra("entity",entity)
            )
        }
    }

    private var entity:SongMenuEntity?=null
    /**
     * Stays empty until an upload result arrives, so confirming without choosing a new picture
     * sends an empty cover string.
     */
    private var uploadCover:String = ""

    override fun getViewBinding(): ActivitySongMenuEditLayoutBinding {
        return ActivitySongMenuEditLayoutBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.consTitle,true)
    }

    override fun setupViews() {
        super.setupViews()
    }

    override fun setupData() {
        // If the extra is missing, entity stays null: the name field shows empty text and confirm
        // does nothing, because the click handler returns when there is no id.
        entity = intent.getParcelableExtra("entity");
        binding.meName.setText(entity?.name ?: "")
        binding.mtDesc.setText(entity?.intro)
        // The background view shows only when the entity already has a non-empty cover.
        binding.viewBg.visibility = if (!entity?.cover.isNullOrEmpty()) VISIBLE else GONE

        binding.imgCover.loadImage(source = entity?.cover,placeImage = R.drawable.ic_custom_song_default)
        binding.imgClear.visibility = if (binding.meName.text.isNullOrEmpty()) GONE else VISIBLE
        // These starting counts use trimmed lengths, so a name of "  Rock " shows 4/50. The
        // watchers below count untrimmed text, so the count can jump once the user types.
        binding.mtCount.text = "${binding.meName.text?.trim()?.length}/50"
        binding.mtDescCount.text = "${binding.mtDesc.text?.trim()?.length}/100"
        super.setupData()
    }

    override fun setListener() {
        super.setListener()
        binding.imgBack.setDebouncedClickListener {
           exit()
        }

        binding.imgSure.setDebouncedClickListener {
            val songName = binding.meName.text?.trim().toString()
            val songDesc = binding.mtDesc.text?.trim().toString()
            // A null entity or id returns from the click lambda before any request is made. The
            // name and description are trimmed, so "  Rock " is sent as "Rock".
            viewModel.editSongMenu(entity?.id?:return@setDebouncedClickListener,songName,uploadCover,songDesc)
        }

        binding.imgCover.setDebouncedClickListener {
            val dialog = BottomPhotoDialog(1)
            dialog.takePhotoResult = {
                if (it != null) {
                    openCropDialog(it)
                }
                Timber.d("拍照结果：$it")
            }
            dialog.pickImagesResult = {
                if (it.isNotEmpty() && uriToFile(it[0],this@SongMenuEditActivity) != null) {
                    openCropDialog(it[0])
                }
                Timber.d("选择图片结果：$it")
            }
            dialog.show(supportFragmentManager)
        }

        binding.mtDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the raw length, including spaces, and shows 0 when the text is null.
                binding.mtDescCount.text = "${s?.length?:0}/100"
            }
        })

        binding.meName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the name field holds text.
                binding.imgClear.visibility = if (binding.meName.text.isNullOrEmpty()) GONE else VISIBLE
                binding.mtCount.text = "${s?.length?:0}/50"
            }

        })

        binding.imgClear.setDebouncedClickListener {
            binding.meName.setText("")
            binding.imgClear.visibility = GONE
        }

    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        viewModel.editMenuLiveData.observe(this) {
            ToastManager.showCustomToast(this,getString(R.string.song_edit_success))
            finish()
            // The refresh event is posted with an empty payload after finish() has been called.
            Bus.post("REFRESH_SONG_LIST", "")
        }

        viewModel.uploadPicLiveData.observe(this){
            // A null result, or one without a second value, resets uploadCover to empty and loads
            // the placeholder image.
            uploadCover = it?.second ?:""
            refreshCover(it?.second ?:"")
        }

    }

    private fun refreshCover(cover:String) {
        binding.imgCover.loadImage(source = cover,placeImage = R.drawable.ic_custom_song_default)
    }

    override fun onBackPressed() {
        exit()
    }

    private fun exit()  {
        val dialog = CenterDialog()
        dialog.title = getString(R.string.pleaser_cancel_edit)
        dialog.show(getSupportFragmentManager(), "CenterDialog")
        // Only choice 1 leaves the screen. Any other value just dismisses the dialog and stays.
        // super.onBackPressed is called so this class's own override does not open the dialog
        // again.
        dialog.setShareChannel{
            dialog.dismissAllowingStateLoss()
            when(it){
                // 1: user confirmed leaving without saving
                1->{
                    super.onBackPressed()
                }
            }
        }

    }

    fun openCropDialog(uri: Uri) {
        val dialog = CropImageDialog(uri)
        dialog.onResultListener = { bitmap ->
            dialog.context?.let { context ->
                val fileName = System.currentTimeMillis().toString() + ".png"
                val file = File(
                    context.cacheDir,
                    fileName
                )
                bitmap?.let {
                    if (saveBitmapToFile(it, file)) {
                        viewModel.uploadPic(fileName,file)
                    } else {
                       ToastManager.showCustomToast(context,R.string.save_crop_fail)
                    }
                } ?: let {
                    ToastManager.showCustomToast(context,R.string.save_crop_fail)
                }
            }
        }
        dialog.show(supportFragmentManager, "CropImageDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getViewModelClass(): Class<SongMenuViewmodel> {
        return SongMenuViewmodel::class.java
    }
}
