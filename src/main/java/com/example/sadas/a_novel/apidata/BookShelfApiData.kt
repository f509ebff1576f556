/*
 * Wraps one page of bookshelf entries; records may be null, which is not the same as empty.
 */
package com.example.sadas.a_novel.apidata

data class BookShelfApiData(
    val records: List<BookShelfListApiData>?
)
