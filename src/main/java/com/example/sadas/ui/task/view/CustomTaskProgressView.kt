/*
 * Shows a task progress card: title and button text and a default task count come from XML
 * attributes at inflation, then setTaskInfo fills a progress bar, total points and a list of task
 * nodes. The progress bar uses two steps per task, so its maximum is kept at twice the task count
 * whenever that count changes. Button clicks are forwarded to a listener set through
 * setDoGoSomewhereEvent.
 */
package com.example.sadas.ui.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.sadas.R
import com.example.sadas.api.domain.TaskNodeInfo
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ItemTaskPointsBinding
import com.example.sadas.databinding.ViewPointsTaskProgressCustomBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.view.ReverseGridLayoutManager

class CustomTaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Task count defaults to 5 and is overridden by the taskNum attribute, then by the list size
     * in setTaskInfo.
     */
    private var mTaskNum = 5

    private val binding =
        ViewPointsTaskProgressCustomBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var mTaskInfoAdapter: BaseBindingAdapter<ItemTaskPointsBinding, TaskNodeInfo>

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTaskProgressView)
        // Styleable indices: 0 = button text, 1 = task count, 2 = title
        binding.tvTitle.setText(ta.getResourceId(R.styleable.CustomTaskProgressView_title_res, 0))
        binding.tvGoSomewhere.setText(
            ta.getResourceId(
                R.styleable.CustomTaskProgressView_do_text_res,
                0
            )
        )
        mTaskNum = ta.getInteger(R.styleable.CustomTaskProgressView_taskNum, mTaskNum)
        ta.recycle()
        binding.pbTask.max = 2 * mTaskNum

        // Completed nodes get a disabled point marker and show the already-received text instead
        // of the node name.
        mTaskInfoAdapter = object : BaseBindingAdapter<ItemTaskPointsBinding, TaskNodeInfo>() {
            override fun convertPlus(binding: ItemTaskPointsBinding, item: TaskNodeInfo) {
                binding.tvPoint.isEnabled = !item.complete
                binding.tvPointsNum.text = item.points
                binding.tvTaskName.text =
                    if (item.complete) context.getStringCompat(R.string.already_received) else item.node
            }
        }

        binding.rvTask.adapter = mTaskInfoAdapter

        binding.tvGoSomewhere.singleClick {
            doGoSomewhereEvent?.invoke()
        }
    }

    /**
     * Stays null until setDoGoSomewhereEvent is called, so earlier clicks do nothing.
     */
    private var doGoSomewhereEvent: (() -> Unit)? = null

    fun setDoGoSomewhereEvent(listener: () -> Unit) { doGoSomewhereEvent = listener }

    fun setTaskInfo(taskList: List<TaskNodeInfo>?, totalNum: Int) {
        // A null or empty list hides the whole view and leaves bar, list and button unchanged.
        if (taskList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        mTaskNum = taskList.size
        binding.pbTask.max = 2 * mTaskNum
        // 进度
        val progress = taskList.filter { it.complete }.size
        // Unfinished progress stops one step short of the completed count's mark: with 5 tasks and
        // 2 complete, max is 10 and progress is 3; with all 5 complete it is 10.
        binding.pbTask.progress = if (progress < mTaskNum) progress * 2 - 1 else progress * 2
        // 布局方向
        binding.rvTask.layoutManager = ReverseGridLayoutManager(context, mTaskNum)
        binding.tvTotalPoints.text = totalNum.toString()
        mTaskInfoAdapter.setList(taskList)
        // The button is disabled and its text replaced once every task is complete.
        binding.tvGoSomewhere.isEnabled = progress < mTaskNum
        if (!binding.tvGoSomewhere.isEnabled) binding.tvGoSomewhere.text =
            context.getStringCompat(R.string.already_complete)

    }
}
