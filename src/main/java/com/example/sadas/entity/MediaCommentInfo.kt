/*
 * Holds one comment and its reply as read-only fields, plus a mutable expand or collapse state
 * that starts collapsed and is exposed through the library's ExpandableStatusFix interface.
 */
package com.example.sadas.entity

import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

class MediaCommentInfo(
    val userHeadPicUrl: String,//用户头像
    val userNickname: String,//用户昵称
    val time: String,//评论时间
    val content: String,//评论内容
    val ipAddress: String,//ip属地
    val replyIpAddr:String,//回复ip属地
    val replyTime:String,//回复时间
    val isVip: Boolean,//是不是vip
    val isTop: Boolean,//是不是热门评论
    val isOfficial: Boolean,//是不是官方评论
    val replyContent:String,//回复内容
) : ExpandableStatusFix {

    // 展开/收起状态，默认收起
    private var expandStatus: StatusType = StatusType.STATUS_CONTRACT

    override fun setStatus(status: StatusType?) {
        // A null status falls back to collapsed, so getStatus never returns null.
        expandStatus = status ?: StatusType.STATUS_CONTRACT
    }

    override fun getStatus(): StatusType {
        return expandStatus
    }
}
