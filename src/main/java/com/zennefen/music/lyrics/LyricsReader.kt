package com.zennefen.music.lyrics

import java.io.File

/**
 * Reads an LRC file: "[mm:ss.xx]text" lines (several time tags may share one text) and an
 * optional "[offset:ms]" tag. Lines come out sorted by start time.
 */
class LyricsReader {
    class LrcLine(val startTime: Long, val text: String)

    var lines: List<LrcLine> = emptyList()
        private set

    fun loadLrc(file: File) {
        if (file.exists()) parse(file.readLines())
    }

    fun parse(content: List<String>) {
        var offset = 0L
        val result = ArrayList<LrcLine>()
        for (raw in content) {
            OFFSET.find(raw)?.let { offset = it.groupValues[1].trim().toLongOrNull() ?: 0 }
            val tags = TIME.findAll(raw).toList()
            if (tags.isEmpty()) continue
            val text = raw.substring(tags.last().range.last + 1).trim()
            for (t in tags) {
                val (m, s, f) = t.destructured
                val ms = if (f.isEmpty()) 0 else f.padEnd(3, '0').take(3).toLong()
                result.add(LrcLine(m.toLong() * 60_000 + s.toLong() * 1000 + ms - offset, text))
            }
        }
        lines = result.sortedBy { it.startTime }
    }

    /** Index of the line sung at [time] ms, -1 before the first line. */
    fun lineIndexAt(time: Long): Int = lines.indexOfLast { it.startTime <= time }

    private companion object {
        val TIME = Regex("""\[(\d+):(\d{1,2})(?:[.:](\d{1,3}))?]""")
        val OFFSET = Regex("""\[offset:([+-]?\s*\d+)]""")
    }
}
