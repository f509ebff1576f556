/*
 * Renders a two-level expandable list for choosing downloads on top of BaseNodeAdapter, with
 * chapter ranges as parent rows and single chapters as child rows. A parent row with no children
 * hands its page number to itemClickCallBack so the caller can fetch them and pass them to
 * loadChildNodes; a parent row that has children expands or collapses instead. loadChildNodes
 * inserts the children, registers each one in ChooseChapterDownloadActivity.nodeMaps by resource
 * URL and expands the parent. Parent and child check states are kept in step by hand, and every
 * selection change ends in calcTotal, which posts the selected children on the "calcDownloadTotal"
 * bus channel.
 */
package com.example.sadas.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.databinding.ItemChooseChapterDownloadChildBinding
import com.example.sadas.databinding.ItemChooseChapterDownloadParentBinding
import com.example.sadas.download.SadaDownloadManager
import com.example.sadas.download.model.ChooseChapterDownloadChildNode
import com.example.sadas.download.model.ChooseChapterDownloadParentNode
import com.example.sadas.download.ui.ChooseChapterDownloadActivity
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.Bus
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.convertBytes

class ChooseChapterDownloadAdapter(data: MutableList<BaseNode>, val itemClickCallBack: (node: ChooseChapterDownloadParentNode, adapterPosition: Int, pageNo: Int) -> Unit) :
    BaseNodeAdapter(data) {

    /**
     * These colours are read once from the top activity when the adapter is built, so an activity
     * must already be on top at that point.
     */
    private val playingColor = SadaActivityManager.getTopActivity().getColorCompat(R.color.text_color_seven)
    private val normalColor = SadaActivityManager.getTopActivity().getColorCompat(R.color.text_color_five)
    private val normalColor2 = SadaActivityManager.getTopActivity().getColorCompat(R.color.text_color_eight)
    private val lockColor = SadaActivityManager.getTopActivity().getColorCompat(R.color.c_c5c5c5)

    /**
     * View type 1 inflates the parent layout and any other type inflates the child layout. The
     * binding is stored in the item view's tag so that convert can read it back without looking
     * views up again.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var vh: BaseViewHolder
        if (viewType == 1) {
            val binding =
                ItemChooseChapterDownloadParentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            vh = BaseViewHolder(binding.root)
            vh.itemView.tag = binding
        } else {
            val binding =
                ItemChooseChapterDownloadChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            vh = BaseViewHolder(binding.root)
            vh.itemView.tag = binding
        }
        return vh
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Parent nodes map to 1 and every other node maps to 2, which matches the branch in
        // onCreateDefViewHolder.
        return if (getItem(position) is ChooseChapterDownloadParentNode) 1 else 2
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        // A view holder whose tag is not a ViewBinding fails here with a RuntimeException instead
        // of being drawn.
        val binding = holder.itemView.tag as? ViewBinding
            ?: throw RuntimeException("ViewBinding is null, please check your adapter implementation.")

        if (item is ChooseChapterDownloadParentNode) {
            binding as ItemChooseChapterDownloadParentBinding
            // The title fills the format string with the range's start and end values.
            binding.tvTitle.text =
                String.format(
                    context.getString(R.string.sub_episode_index_text_plus),
                    item.data.start,
                    item.data.end
                )
            binding.tvFileSize.text = item.data.resourceSize.convertBytes()
            // The check box is shown only while the parent is expanded, so a range can be selected
            // only when its chapters are visible.
            binding.ivArrow.setImageResource(if (item.isExpanded) R.drawable.icon_download_more_down else R.drawable.icon_download_more_left)
            binding.ivCheck.visibility = if (item.isExpanded) View.VISIBLE else View.GONE

            binding.root.singleClick {
                // An empty child list means the chapters have not been loaded yet. The callback
                // receives the current adapter position and page number, and the caller is
                // expected to pass them back through loadChildNodes.
                if (item.childNode.isEmpty()) {
                    itemClickCallBack(item, holder.adapterPosition, item.data.pageNo)
                } else {
                    expandOrCollapse(holder.adapterPosition)
                    // After expandOrCollapse flips isExpanded, the arrow and check icons on this
                    // binding are set again so they match the new state.
                    binding.ivArrow.setImageResource(if (item.isExpanded) R.drawable.icon_download_more_down else R.drawable.icon_download_more_left)
                    binding.ivCheck.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
                }
            }
            // A disabled parent always shows the disabled icon, whatever its isCheck value is.
            binding.ivCheck.setImageResource(if (!item.isEnable) R.drawable.icon_download_unenable else if (item.isCheck) R.drawable.icon_download_checked else R.drawable.icon_download_unchecked)
            binding.tvTitle.setTextColor(if (item.isPlaying) playingColor else normalColor)
            //父节点全选 只针对未下载/未缓存的
            binding.llCheck.isEnabled = item.isEnable
            binding.llCheck.singleClick {
                // Taps are ignored while the parent is collapsed, because the check icon is hidden
                // then.
                if (!item.isExpanded) {
                    return@singleClick
                }
                item.isCheck = !item.isCheck
                binding.ivCheck.setImageResource(if (item.isCheck) R.drawable.icon_download_checked else R.drawable.icon_download_unchecked)
                // Select-all flips only statuses 0 and 1 to match the parent and keeps the same
                // child objects, so their progress and the nodes in the activity's URL map, which
                // download updates reach, stay the ones shown.
                val tempChildNodes = item.childNode.map {
                    it as ChooseChapterDownloadChildNode
                    if (it.status == 0 || it.status == 1) {
                        it.apply { status = if (item.isCheck) 1 else 0 }
                    } else {
                        it
                    }
                }
                // Replacing the child data redraws the visible child rows with their updated
                // statuses.
                nodeReplaceChildData(item, tempChildNodes)
                calcTotal()
            }
        } else if (item is ChooseChapterDownloadChildNode) {
            binding as ItemChooseChapterDownloadChildBinding
            binding.tvTitle.text =
                String.format(
                    context.getString(R.string.sub_episode_index_text),
                    item.data.sortNum.toString()
                )
            binding.lvPlaying.visibility = if (item.data.inPlayed) View.VISIBLE else View.GONE
            val titleColor =
                if (item.data.inPlayed) playingColor else if (item.status == 2) lockColor else normalColor
            binding.let {
                listOf(it.tvTitle, it.tvTitleSplit, it.tvName)
            }.forEach {
                it.setTextColor(titleColor)
            }
            binding.tvFileSize.setTextColor(if (item.status == 2) lockColor else normalColor2)
            binding.tvName.text = item.data.name
            binding.tvFileSize.text = item.data.resourceSize.convertBytes()
            binding.ivCheck.visibility =
                if (item.status in 3..4) View.GONE else View.VISIBLE //3下载中 4下载地址获取中
            binding.cpDownload.visibility = if (item.status == 3) View.VISIBLE else View.GONE
            binding.cpDownload.setProgress(item.progress)
            binding.lvWaiting.visibility = if (item.status == 4) View.VISIBLE else View.GONE
            // Statuses 3, 4 and 5 and any unknown value show the success icon, status 6 shows the
            // stop icon, 2 the lock, 1 checked and 0 unchecked.
            binding.ivCheck.setImageResource(
                when (item.status) {
                    2 -> R.drawable.icon_download_lock
                    1 -> R.drawable.icon_download_checked
                    3 -> R.drawable.icon_download_success
                    4 -> R.drawable.icon_download_success
                    5 -> R.drawable.icon_download_success
                    6 -> R.drawable.icon_download_stop
                    0 -> R.drawable.icon_download_unchecked
                    else -> R.drawable.icon_download_success
                }
            )

            // The row accepts taps only for statuses 0, 1, 2 and 6. For example, a status of 3 or
            // 5 disables the row, so a chapter that is downloading or finished cannot be toggled.
            binding.root.isEnabled =
                !(item.status != 0 && item.status != 1 && item.status != 2 && item.status != 6)

            binding.root.singleClick {
                // A locked chapter only shows a toast, and its selection is left unchanged.
                if (item.status == 2) {
                    ToastUtils.showToast(
                        context,
                        context.getStringCompat(R.string.cur_chapter_no_unlock_can_not_download_text)
                    )
                    return@singleClick
                }
                if (item.status == 6) {
                    // A paused chapter resumes its task by URL. A size that cannot be parsed as a
                    // Long is passed as 0.
                    SadaDownloadManager.resumeSingleTask(
                        item.data.resourceUrl,
                        item.data.resourceSize.toLongOrNull() ?: 0L
                    )
                    return@singleClick
                }
                val nextStatus = if (item.status == 0) 1 else 0 //0 未选择 1 选择
                val parentPos = findParentNode(item)
                // A child that has no parent in the list changes nothing.
                if (parentPos == -1) {
                    return@singleClick
                }
                val parentNode = (data[parentPos] as ChooseChapterDownloadParentNode)
                item.status = nextStatus //可能不准 需要同时更新childNode对应的数据
                val childNode =
                    parentNode.childNode[parentNode.childNode.indexOf(item)] as ChooseChapterDownloadChildNode
                // The status is also written through the parent's own child list, so the parent's
                // list reports the same value as the row.
                childNode.status = nextStatus
                //没有未选择的子节点时父节点为选中
                val uncheckedChild =
                    parentNode.childNode.map { it as ChooseChapterDownloadChildNode }
                        .firstOrNull { it.status == 0 }
                // Locked children never count as unchecked. For example, children with statuses 1,
                // 1 and 2 leave no 0, so the parent becomes checked.
                parentNode.isCheck = uncheckedChild == null
                notifyItemChanged(parentPos)
                // nodeSetData redraws this child row at its index inside the parent.
                nodeSetData(parentNode, parentNode.childNode.indexOf(item), item)
                calcTotal()
            }
        }
    }

    fun loadChildNodes(
        parentNode: ChooseChapterDownloadParentNode,
        children: MutableList<BaseNode>,
        position: Int
    ) {
        // The children go in at index 0 of the parent's child list. The position argument must be
        // the parent's adapter position for expand to open the right row.
        nodeAddData(parentNode, 0, children)
        children.forEach { node ->
            node as ChooseChapterDownloadChildNode
            // When nodeMaps is null, registration is skipped and the nodes are still shown.
            ChooseChapterDownloadActivity.nodeMaps?.put(node.data.resourceUrl, node)
        }
        expand(position)
    }

    fun calcTotal() {
        // Only children with status 1 under enabled parents count, so a checked child under a
        // disabled parent is left out. An empty list is posted when nothing is selected.
        val selectNodes = data.filterIsInstance<ChooseChapterDownloadParentNode>()
            .filter { it.isEnable }
            .flatMap { it.childNode }
            .filterIsInstance<ChooseChapterDownloadChildNode>()
            .filter { it.status == 1}
        Bus.with<List<ChooseChapterDownloadChildNode>>("calcDownloadTotal").post(selectNodes)
    }
}
