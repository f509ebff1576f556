/*
 * Collects a song feedback report: preset problem tags requested from FeedBackModel fill a flexbox
 * list, the user adds free text, and submit sends both with the id of the MusicType passed in
 * through start. setupData and onPageErrorRetry both request the presets, which replace the
 * adapter data when problemLiveData emits. The submit button is disabled while a request is
 * pending and re-enabled when showLoading turns false or the call throws. Any emission on
 * uploadResultLiveData shows a success toast and closes the screen.
 */
package com.zennefen.music.ui.setup

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivitySongFeedbackBinding
import com.zennefen.music.multi_load.ProblemAdapter
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongFeedBackActivity : BaseDownloadActivity<ActivitySongFeedbackBinding, FeedBackModel>() {
    private lateinit var adapter:ProblemAdapter
    /**
     * Stays null if the "entity" extra is absent, in which case submit sends nothing.
     */
    private var musicType: MusicType?=null

    companion object{

        @JvmStatic
        fun start(context: Context, musicType: MusicType) {
          // The "entity" key must match the one read back in setupBundle.
          context.startActivity(
              Intent(context,SongFeedBackActivity::class.java)
                  .putExtra("entity",musicType))
        }

    }

    override fun getViewBinding(): ActivitySongFeedbackBinding {
        return ActivitySongFeedbackBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View, Boolean> {
        return  Pair(binding.rlTitleBar,true)
    }

    override fun onPageContentProvide(): View {
        return binding.scroll
    }

    override fun onPageErrorRetry() {
       setupData()
    }

    override fun setupBundle() {
        // Must run before any submit, since the click handler reads musicType.
        musicType= intent.getParcelableExtra("entity")
    }

    override fun setupViews() {
        // Row direction with FLEX_START lays problem tags left to right, wrapping onto new lines
        // as needed.
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvProblem.layoutManager = flexboxLayoutManager
        // Starts empty; the list is filled when problemLiveData delivers the presets.
        adapter = ProblemAdapter(this,ArrayList())
        adapter.setOnItemClickListener(object : ProblemAdapter.OnItemClickListener{
            override fun onItemClick(problem: String) {

            }

        })
        binding.rvProblem.adapter=adapter
    }

    override fun setupData() {
        viewModel.getPresetProblem()
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivHistory.setDebouncedClickListener {
            startActivity(Intent(this,FeedListActivity::class.java))
        }

        binding.etSuggest.addTextChangedListener( object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length:Int?= s?.length
                // Shows the current length against 500, e.g. 12 characters give "12/500"; the
                // limit is only displayed here, not enforced.
                binding.tvSuggest.text=length.toString()+"/500"
            }
        })

        binding.tvSure.setDebouncedClickListener {
            // Joins the adapter's problemList with commas, e.g. ["A","B"] gives "A,B"; an empty
            // list gives "" and blocks the submit.
            val problemStr=  adapter.problemList.joinToString(",")
            if (problemStr.isEmpty()){
                ToastManager.showCustomToast(this, R.string.problem_need_select)
                return@setDebouncedClickListener
            }
            try {
                musicType?.let {
                    // Type "1" sends music_id as musicId, "2" as localMusicId, "3" as utobeId; any other
                    // type sends nothing and leaves the button enabled.
                    when(it.type){
                        "1"->{
                            // Disabling before the request keeps repeated taps from sending
                            // duplicate reports until showLoading turns false.
                            binding.tvSure.isEnabled=false
                            viewModel.feedbackMusic(binding.etSuggest.text.toString(),problemStr,musicId = it.music_id)
                        }
                        "2"->{
                            binding.tvSure.isEnabled=false
                            viewModel.feedbackMusic(binding.etSuggest.text.toString(),problemStr,localMusicId = it.music_id)
                        }
                        "3"->{
                            binding.tvSure.isEnabled=false
                            viewModel.feedbackMusic(binding.etSuggest.text.toString(),problemStr,utobeId = it.music_id)
                        }
                    }
                }
            }catch (ex:Exception){
                // Restores the button when feedbackMusic throws before loading starts, as
                // showLoading may then never turn false.
                binding.tvSure.isEnabled=true
            }
        }
    }

    override fun setObserveViewModel() {
        viewModel.problemLiveData.observe(this){
            it?.let {
                // The cast lets the adapter take the emitted list directly as its data.
                adapter.setData(it as MutableList<String>)
            }
        }
        viewModel.uploadResultLiveData.observe(this){
            ToastManager.showCustomToast(this,R.string.upload_success)
            finish()
        }
        viewModel.showLoading.observe(this){
            if (!it){
                // Re-enable the submit button shortly after loading ends
                CoroutineScope(Dispatchers.IO).launch {
                    // The 500 ms wait runs off the main thread; the view itself is changed only on
                    // Dispatchers.Main.
                    delay(500)
                    withContext(Dispatchers.Main){
                        binding.tvSure.isEnabled=true
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<FeedBackModel> {
        return FeedBackModel::class.java
    }

    /**
     * Returning false selects light status-bar content for this page.
     */
    override fun isDarkFont(): Boolean {
        return false
    }
}
