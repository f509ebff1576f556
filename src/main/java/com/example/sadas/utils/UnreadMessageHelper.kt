package com.example.sadas.utils

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.MessageState
import com.example.sadas.api.RetrofitClient
import com.example.sadas.store.isLogin
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The unread dots of the message centre and of feedback, fetched from the server. */
@OptIn(DelicateCoroutinesApi::class)
object UnreadMessageHelper {
    val haveUnreadMessage = MutableLiveData<MessageState>()
    val haveFeedbackUnreadMessage = MutableLiveData<Boolean>()

    fun updateUnreadMessage() {
        if (!isLogin()) return
        GlobalScope.launch {
            runCatching { RetrofitClient.API_SERVICE.getMessageState().apiData() }
                .onSuccess { haveUnreadMessage.postValue(it) }
        }
    }

    fun getProblemFeedbackMsg() {
        if (!isLogin()) return
        GlobalScope.launch {
            runCatching { RetrofitClient.API_SERVICE.getProblemFeedbackMsgStatus().apiData() }
                .onSuccess {
                    // the help centre's and feedback page's dots read this flag; the history page clears it
                    putSpValue(FEEDBACK_REPLY_UNREAD_KEY, it == true)
                    haveFeedbackUnreadMessage.postValue(it)
                }
        }
    }
}
