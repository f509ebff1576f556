package com.zennefen.music.lyrics.utils

object FileUtils {
    /** Extension of a file name or URL without the dot ("a/b.lrc?x=1" gives "lrc"); "" when there is none. */
    fun getFileExt(path: String?): String {
        val name = path?.substringBefore('?')?.substringAfterLast('/') ?: return ""
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}
