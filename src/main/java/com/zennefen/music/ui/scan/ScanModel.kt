/*
 * Builds a JSON array of name and author objects from a list of LocalMusicFile and sends it as one
 * string to addScanRecord inside executeTask, whose second callback is empty.
 */
package com.zennefen.music.ui.scan

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.LocalMusicFile

class ScanModel : BaseViewModel() {

    fun uploadScan(newMusicList: MutableList<LocalMusicFile>) {
        executeTask(
            {
                val jsonData: JsonArray = JsonArray()
                newMusicList.forEach {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("name", it.title)
                    jsonObject.addProperty("author", it.artist)
                    jsonData.add(jsonObject)
                }
                // Serialized once, so the whole list goes out in a single request, for example
                // [{"name":…,"author":…},{…}] for two files.
                val dataString = Gson().toJson(jsonData)

                RetrofitClient.getApiGather.addScanRecord(dataString).apiData()

            },
            {

            }

        )
    }
}
