/*
 * Runs the search screen, which swaps a history fragment and a result fragment inside
 * mFrameLayout. A query reaches executeSearch from the keyboard search action, the search button
 * or a search_history_click bus event. executeSearch rejects blank input, stores the trimmed text
 * through the view model and adds or shows the result fragment. Back reverses this by hiding
 * results and showing or creating the history fragment, so both fragment fields are state shared
 * by these paths. The page also hides the keyboard on outside taps and reports visits in onResume
 * and onPause.
 */
package com.example.sadas.search.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivitySearchBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showSoftInput
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.search.viewmodel.SearchViewModel
import com.example.sadas.store.isUy
import com.example.sadas.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchActivity : BaseVmActivity<SearchViewModel, ActivitySearchBinding>() {

    /**
     * Null until created in initView, onBackPressed or showSearchResultPage, or picked up from the
     * fragment manager after recreation; once set it is reused rather than added again.
     */
    private var searchFragment: SearchFragment? = null
    /**
     * Stays non-null once created, so later searches reuse it through search() instead of adding
     * another fragment.
     */
    private var searchResultParentFragment: SearchResultParentFragment? = null

    var searchKey: String = ""
    /**
     * Comma-separated hint words; for example "a,b" feeds the switcher ["a", "b"], while an empty
     * extra yields one empty entry.
     */
    var searchKeyList: String = ""


    override fun layoutRes() = R.layout.activity_search

    override fun getViewBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun viewModelClass() = SearchViewModel::class.java

    override fun providePageStateContainer(): View = binding.cslContainer

    override fun needInjectLoadingView() = true

    override fun initData() {
        super.initData()
        mViewModel.initData()
        
    }

    override fun initView() {
        super.initView()
        with(binding) {
            // Uy mode right-aligns the input and uses the left clear button; other modes
            // left-align it and use the right one, matching the watcher below.
            etInput.gravity = if (isUy()) {
                Gravity.RIGHT or Gravity.CENTER_VERTICAL
            } else {
                Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            changeStatusBarDarkMode(true)

            searchKeyList = intent.getStringExtra("searchKeyList") ?: ""
            textSwitcher.setTextSwitcherData(searchKeyList.split(","))

            searchKey = intent.getStringExtra("searchKey") ?: ""
            // Hint switching interval, 4000 when the extra is absent.
            textSwitcher.switchInt = intent.getLongExtra("switchInt", 4000L);

            ivBack.singleClick { onBackPressed() }

            arrayOf(ivClearInputLeft, ivClearInputRight).forEach { v ->
                v.singleClick { etInput.setText("") }
            }

            etInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // The switcher acts as a placeholder: it is hidden but keeps its space
                        // while there is text, and it flips only while visible.
                        binding.textSwitcher.visibility = if (s.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                        if (isUy()) {
                            binding.ivClearInputLeft.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                        } else {
                            binding.ivClearInputRight.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                        if (binding.textSwitcher.visibility == View.INVISIBLE) {
                            binding.textSwitcher.stopFlipping()
                        } else {
                            binding.textSwitcher.startFlipping()
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            etInput.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput()
                    etInput.clearFocus()
                    // Empty input takes the hint currently shown by the switcher as the query, so
                    // pressing search on an empty box searches that hint.
                    if (etInput.text.toString().isEmpty()) {
                        binding.etInput.setText(binding.textSwitcher.currentText)
                        executeSearch()
                    } else {
                        executeSearch()
                    }
                    // Only the search action is consumed; other IME actions fall through to
                    // default handling.
                    true
                } else {
                    false
                }
            }

            tvSearch.singleClick {
                if (etInput.text.toString().isEmpty()) {
                    binding.etInput.setText(binding.textSwitcher.currentText)
                    executeSearch()
                } else {
                    executeSearch()
                }
            }

            // Setting the text fires the watcher above, so a non-empty key hides the switcher and
            // shows the clear button from the start.
            etInput.setText(searchKey)

            // An empty searchKey opens history with the keyboard; otherwise the page opens
            // directly on results without it. A recreated activity keeps its restored fragments.
            searchFragment = supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()
            searchResultParentFragment =
                supportFragmentManager.fragments.filterIsInstance<SearchResultParentFragment>().firstOrNull()
            if (searchFragment != null || searchResultParentFragment != null) {
                // The restored fragments are kept as they are.
            } else if (searchKey.isEmpty()) {
                searchFragment = SearchFragment.newInstance(searchKeyList)

                val transaction = supportFragmentManager.beginTransaction()
                // commitAllowingStateLoss lets the add go through even after state was saved, at
                // the cost of it not being restored later.
                transaction.add(R.id.mFrameLayout, searchFragment!!).commitAllowingStateLoss()
                showSoftInput()
            }else{
                searchResultParentFragment = SearchResultParentFragment.newInstance(searchKey,searchKeyList)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.mFrameLayout, searchResultParentFragment!!).commitAllowingStateLoss()
            }


        }
    }

    companion object {
        const val PAGE_ID = "searchPage"
        /**
         * A null context makes this a no-op; null keys are stored as null extras and read back as
         * empty strings in initView.
         */
        fun startActivity(context: Context?, searchKey: String?, searchKeyList: String?,  switchInt: Long = 4000L) {
            context ?: return
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("searchKey", searchKey)
            intent.putExtra("switchInt", switchInt)
            intent.putExtra("searchKeyList", searchKeyList)
            context.startActivity(intent)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Picking a history entry fills the box and runs the same path as a typed search.
        LiveEventBus.get("search_history_click", String::class.java).observe(this, Observer {
            binding.etInput.setText(it)
            executeSearch()
        })
    }

    private fun showSoftInput() {
        // Deferred by 100 ms through the view's message queue, then the cursor is placed after the
        // last character.
        binding.etInput.postDelayed({
            binding.etInput.showSoftInput()
            binding.etInput.setSelection(binding.etInput.text.toString().length)
        }, 100)
    }

    private fun executeSearch() {
        // Whitespace-only input counts as empty, so "  " shows a toast and nothing is stored or
        // searched.
        if (binding.etInput.text.toString().trim().isEmpty()) {
            ToastUtils.showToast(this, getStringCompat(R.string.please_input_search_word_text))
            return
        }
        // History receives the trimmed text, while the result fragment below receives the text as
        // typed.
        mViewModel.insertSearchHistory(binding.etInput.text.toString().trim())
        showSearchResultPage()
    }

    private fun showSearchResultPage() {
        val transaction = supportFragmentManager.beginTransaction()
        // The first search creates the result fragment with the query as its argument; later ones
        // show it if hidden and pass the new text to search.
        if (searchResultParentFragment == null) {
            searchResultParentFragment = SearchResultParentFragment.newInstance(binding.etInput.text.toString(),searchKeyList)
            transaction.add(R.id.mFrameLayout, searchResultParentFragment!!)
            searchFragment?.let { transaction.hide(it) }
            transaction.commitAllowingStateLoss()
        } else {
            if (searchResultParentFragment!!.isHidden) {
                transaction.show(searchResultParentFragment!!)
                searchFragment?.let { transaction.hide(it) }
                transaction.commitAllowingStateLoss()
            }
            // Runs even when the fragment was already visible, so each repeated search refreshes
            // the results.
            searchResultParentFragment!!.search(binding.etInput.text.toString())
        }
    }

    override fun pageStateErrorRetryAction() {
        super.pageStateErrorRetryAction()
        initData()
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // hideInputOutside always returns true, so the check below runs on every touch.
        if (!hideInputOutside()) return super.dispatchTouchEvent(motionEvent)
        // Only ACTION_UP is checked, so the keyboard closes when a tap outside the focused
        // EditText ends, and the event is still dispatched normally.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (isShouldHideInput(v, motionEvent)) {
                hideInput() // 收起键盘
                v?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    private fun hideInputOutside(): Boolean {
        return true
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Strict comparisons treat the edges as outside: with left 10 and width 100, a touch
            // at x = 10 or x = 110 hides the keyboard, while x = 50 does not.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // If the focus is on a view that is not an EditText, or on none, the keyboard is never
        // hidden here.
        return false
    }

    override fun onBackPressed() {
        try {
            // Back from visible results returns to history instead of leaving; only when the
            // results are absent or already hidden is back handled normally.
            if (searchResultParentFragment != null && searchResultParentFragment!!.isAdded) {
                if (!searchResultParentFragment!!.isHidden) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.hide(searchResultParentFragment!!)
                    var isFirst: Boolean
                    if (searchFragment == null) {
                        searchFragment = SearchFragment.newInstance(searchKeyList)
                        transaction.add(R.id.mFrameLayout, searchFragment!!)
                        isFirst = true
                    } else {
                        isFirst = false
                        transaction.show(searchFragment!!)
                    }
                    transaction.commitAllowingStateLoss()
                    showSoftInput()
                    // Only a reused history fragment is refreshed through initData; a new one has
                    // just been created with searchKeyList.
                    if (!isFirst) {
                        searchFragment!!.initData()
                    }
                    return
                }
            }
            super.onBackPressed()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden after finish has been requested, using the decor view's window
        // token.
        hideInput()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same PAGE_ID.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // Each pause sends one visit event built from pageInTime and the current time in
        // milliseconds, so leaving and returning reports a visit each time.
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "搜索页面",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                "mainPage",
                "0",
                "0",
                "0"))
    }

    private fun hideInput() {
        val inputManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = window.peekDecorView()
        // Without a decor view there is no window token, so nothing is hidden.
        if (null != view) {
            inputManager.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }
}
