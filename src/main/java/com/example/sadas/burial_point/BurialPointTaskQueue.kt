/*
 * Uploads analytics events by encrypting each payload with an AES key generated per call,
 * RSA-encrypting that key, and posting both in a JSON body. A string event that fails to upload is
 * stored through the Room DAO for retry, and a stored BurialPointTask row is deleted once its
 * upload succeeds. processAllReporterTasks reads the stored rows and retries them concurrently on
 * the IO dispatcher. The music variant adds a table type and hands failure bookkeeping to the
 * application's music module. The class is a lazily created singleton.
 */
package com.example.sadas.burial_point

import com.example.sadas.SadaApplication
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.ext.removeWhitespace
import com.example.sadas.report_data.EncryptHelper
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.LogHelper

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BurialPointTaskQueue private constructor() {
    private val taskDao = SadaDatabase.getInstance().burialPointTaskDao()

    /**
     * Takes either a raw event string or a stored BurialPointTask, and anything else, including
     * null, returns without work. A stored task is deleted on success and left in place on
     * failure, while a new string is inserted as a task only when it fails, so no event is stored
     * twice.
     */
    suspend fun processReporterTask(task: Any?) {
        if (!(task is String || task is BurialPointTask)) {
            return
        }
        val data: String = if (task is BurialPointTask) {
            task.data
        } else {
            task as String
        }
        try {
            // 1. 生成AES密钥并加密数据
            val aesKey = EncryptHelper.makeRandomSecretKeyOfAES()
            // The UTF-8 bytes of the key string serve both as the AES key here and as the RSA
            // plaintext below.
            val encryptedData = EncryptHelper.encryptWithAESToBase64(
                data.toByteArray(Charsets.UTF_8), aesKey.toByteArray(Charsets.UTF_8))?:""
            // 2. 使用RSA加密AES密钥
            val encryptedKey = EncryptHelper.encryptWithRSAToBase64(aesKey.toByteArray(Charsets.UTF_8))?:""

            // 任一加密结果为空则不上传
            if (encryptedData.isEmpty() || encryptedKey.isEmpty()) {
                return
            }

            val postBody = BaseViewModel.buildJsonRequestBody(
                mapOf(
                    "eventKey" to encryptedKey.removeWhitespace(),
                    "eventValue" to encryptedData.removeWhitespace()
                )
            )

            // 3. 发送加密后的数据
            RetrofitClient.API_SERVICE.reportEvent(postBody).apiData()

            LogHelper.d("大数据上传", "上传事件：$data")
            // 上传成功后删除已持久化的任务
            if (task is BurialPointTask) {
                withContext(Dispatchers.IO) {
                    taskDao.deleteTask(task)
                }
            }
        }catch (t: Throwable){
            LogHelper.e("t: ${t.message}")
            // 新事件上传失败时保存到数据库，等待重试
            if (task !is BurialPointTask) {
                withContext(Dispatchers.IO) {
                    taskDao.insertTask(BurialPointTask(data = data))
                }
            }
        }
    }

    /**
     * Does the same encryption and send as processReporterTask but tags the body with tableType
     * "2". eventData is used only to clear or record a failed report in the music module, so
     * nothing is recorded when that module is null or when encryption yields an empty result.
     */
    suspend fun processReporterMusicTask(eventData: Any?, data: String) {
        try {
            // 1. 生成AES密钥并加密数据
            val aesKey = EncryptHelper.makeRandomSecretKeyOfAES()
            val encryptedData = EncryptHelper.encryptWithAESToBase64(
                data.toByteArray(Charsets.UTF_8), aesKey.toByteArray(Charsets.UTF_8))?:""
            // 2. 使用RSA加密AES密钥
            val encryptedKey = EncryptHelper.encryptWithRSAToBase64(aesKey.toByteArray(Charsets.UTF_8))?:""

            // 任一加密结果为空则不上传
            if (encryptedData.isEmpty() || encryptedKey.isEmpty()) {
                return
            }

            val postBody = BaseViewModel.buildJsonRequestBody(
                mapOf(
                    "eventKey" to encryptedKey.removeWhitespace(),
                    "eventValue" to encryptedData.removeWhitespace(),
                    "tableType" to "2"
                )
            )

            // 3. 发送加密后的数据
            RetrofitClient.API_SERVICE.reportEvent(postBody).apiData()

            LogHelper.d("大数据上传", "上传事件：$data")
            SadaApplication.mainMusicModule?.deleteFailedReportData(eventData)
        }catch (t: Throwable){
            LogHelper.e("大数据上传 失败", "t: ${t.message}")
            SadaApplication.mainMusicModule?.addFailedReportData(eventData)
        }
    }

    fun processAllReporterTasks() {
        // Launched in GlobalScope and not awaited, so the caller returns before any upload
        // finishes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val tasks = SadaDatabase.getInstance().burialPointTaskDao().getTasks()
                if (tasks.isEmpty()) {
                    return@launch
                }
                val jobs = tasks.map { task ->
                    async {
                        processReporterTask(task)
                    }
                }
                // processReporterTask catches its own failures, so one failed upload does not
                // cancel the other async children, and failed rows stay for the next call.
                jobs.awaitAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: BurialPointTaskQueue? = null

        val instance: BurialPointTaskQueue @JvmName("instanceValue") get() = getInstance()

        fun getInstance(): BurialPointTaskQueue {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from both creating one.
            return INSTANCE ?: synchronized(this) {
                // 再次检查实例是否已被其他线程初始化
                INSTANCE ?: Holder().getInstance().also { INSTANCE = it }
            }
        }

        private class Holder {
            private val instance: BurialPointTaskQueue = BurialPointTaskQueue()
            fun getInstance(): BurialPointTaskQueue {
                return instance
            }
        }
    }

    /**
     * Splits only at the first "&", so "a&b&c" gives ("a", "b&c").
     */
    private fun splitAtFirstAmpersand(input: String): Pair<String, String> {
        val parts = input.split("&", limit = 2)

        val first = parts[0] // 取第一部分
        val second = if (parts.size > 1) {
            parts[1] // 如果有第二部分，取第二部分
        } else {
            "" // 如果没有第二部分，返回空字符串
        }
        return Pair(first, second)
    }
}
