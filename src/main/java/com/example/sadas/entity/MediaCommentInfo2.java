/*
 * Holds one comment entry and its nested reply for display, each carrying its own expand/collapse
 * state that the expandable text view library reads and writes through the ExpandableStatusFix
 * getter and setter.
 */
package com.example.sadas.entity;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

public class MediaCommentInfo2 implements ExpandableStatusFix {
    public String userHeadPicUrl;
    public String userNickname;
    public String time;
    public String content;
    public String ipAddress;
    public Boolean isVip;
    public Boolean isTop;
    public Boolean isOfficial;
    /**
     * The reply is a separate ResponseBean, so its text keeps an expand state apart from this
     * comment's.
     */
    public ResponseBean response;

    /**
     * Starts null because the constructor never sets it; only setStatus changes it.
     */
    private StatusType status;
    /**
     * The primitive flags are autoboxed into the Boolean fields, so those three fields are
     * non-null right after construction.
     */
    public MediaCommentInfo2(String userHeadPicUrl, String userNickname, String time, String content, String ipAddress, boolean isVip, boolean isTop, boolean isOfficial,ResponseBean response) {
        this.userHeadPicUrl = userHeadPicUrl;
        this.userNickname = userNickname;
        this.time = time;
        this.content = content;
        this.ipAddress = ipAddress;
        this.response = response;
        this.isTop = isTop;
        this.isOfficial = isOfficial;
        this.isVip = isVip;
    }
    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    /**
     * Reply text, IP address and time, with their own status that starts null until setStatus is
     * called.
     */
    public static class ResponseBean implements ExpandableStatusFix {

        public String replyContent;
        public String replyIpAddr;
        public String replyTime;

        private StatusType status;
        public ResponseBean(String replyContent, String replyIpAddr, String replyTime){
            this.replyContent = replyContent;
            this.replyIpAddr = replyIpAddr;
            this.replyTime = replyTime;
        }

        @Override
        public void setStatus(StatusType status) {
            this.status = status;
        }

        @Override
        public StatusType getStatus() {
            return status;
        }
    }
}
