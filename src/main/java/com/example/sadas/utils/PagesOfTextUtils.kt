/*
 * Splits text into lines no wider than a given pixel width, then groups those lines into pages
 * that fit the screen height. getPagesOfText measures a line height.
 * divideOriginalTextToStringLineList wraps each paragraph word by word and passes full lines to
 * justifyTextLine, which widens their spaces. paginateText then cuts the line list into pages, and
 * the first page holds fewer lines than the rest.
 */
package com.example.sadas.utils

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import com.example.sadas.SadaActivityManager
import com.example.sadas.ext.getScreenHeightWindowManager

fun getPagesOfText(text:String, textSize: Float, textAreaWidth: Int): List<List<String>> {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    paint.textSize = textSize
    paint.textAlign = Paint.Align.RIGHT
    // 测试这段文字的高度，大致是每行的高度
    val rect = Rect()
    // The bounds of one fixed sample sentence serve as the line height, not the text being paged,
    // so size and alignment must be set on the paint first.
    paint.getTextBounds("این حسین کیست که عالم همه دیوانه اوست", 0, 37, rect)
    val textHeight = rect.height()


    //分割带有\n的段落
    val textLineList = divideOriginalTextToStringLineList(text,paint,textAreaWidth)

    // 25 is the pixel gap between lines, so each line uses textHeight + 25 of page height.
    return paginateText(textLineList,textHeight,25)
}

/**
 * 经处理后形成的可输出内容
 */
private fun divideOriginalTextToStringLineList(
    originalText: String,
    textPaint: TextPaint,
    textAreaWidth: Int
): List<String> {
    val stringLineList = mutableListOf<String>()
    var lineStr = ""

    for (s in originalText.split("\n")) {//分割成段落

        val words = s.split(" ") //分割每个词

        for (word in words) {
            lineStr += "$word "

            // Width is truncated to whole pixels, so the equality test below matches when the
            // line, trailing space included, rounds down to exactly the area width.
            val lineWidth = textPaint.measureText(lineStr).toInt()
            if (textAreaWidth == lineWidth) {
                stringLineList.add(lineStr)
                lineStr = ""
            } else if (textAreaWidth < lineWidth) {//如果这个词加上后长度超出指定长度
                // 记录去掉此单词之前的字符串
                lineStr = lineStr.substring(0, lineStr.length - (word.length + 1))
                if (lineStr.trim().isEmpty()) {
                    continue
                }
                // Only lines broken by an overflowing word are justified; lines that end a
                // paragraph or fit exactly keep their natural spacing.
                stringLineList.add(justifyTextLine(textPaint, lineStr.trim(), textAreaWidth))
                // 超出的词放到下一行开头
                lineStr = if (word == words.last()) {
                    stringLineList.add("$word ")
                    ""
                } else {
                    "$word "
                }

            } else {
                //这个词全部长度还没有这一行空白地方多，还得继续寻找下一个词加入
                lineStr = if (word == words.last()) {//是段尾则直接添加
                    stringLineList.add(lineStr)
                    ""
                } else {
                    continue//不是段尾则继续计算下一个字眼
                }
            }
        }
    }

    return stringLineList
}

/**
 * 把空格逐个加宽，使文本占满整行
 */
private fun justifyTextLine(
    targetTextPaint: TextPaint,
    lineString: String,
    targetWidth: Int
): String {

    var index = 0
    var newLineString: String = lineString
    var newLineStringWidth: Float = targetTextPaint.measureText(lineString)

    while (newLineStringWidth < targetWidth) {
        // An empty line measures 0 and could never grow, so the loop stops here instead of
        // spinning.
        if (newLineStringWidth <= 0) {
            break
        }

        // Searching from index + 2 skips the gap just widened, so gaps widen one per pass from
        // left to right and wrap to the first gap when none is left; for "a b c" the second gap
        // widens first, then the first.
        index = newLineString.indexOf(" ", index + 2)
        if (index == -1) {
            index = newLineString.indexOf(" ", 1)
            if (index == -1) {
                break//这种情况依然会造成字符串长度依然不够，导致长度不一样，，
            }
        }

        newLineString = (newLineString.substring(0, index) + "  " + newLineString.substring(index + 1))
        newLineStringWidth = targetTextPaint.measureText(newLineString)
    }

    return newLineString
}


/**
 * 自定义的分页标准
 * lines:原始文本的各行
 * lineHeight:行高
 * lineSpace:行间距
 */
fun paginateText(lines: List<String>, lineHeight: Int,lineSpace:Int): List<List<String>> {

    val result = mutableListOf<List<String>>()//返回后续的行数（每页都在内，包括第0页）
    // Throws if no activity is on top, because the screen height is read from it.
    val topActivity = SadaActivityManager.getTopActivity()!!

    val  availableHeight =
        topActivity.getScreenHeightWindowManager() - dpToPx(244f)

    val firstPageAvailableHeight = availableHeight - dpToPx(50f) - dpToPx(40f)//第一页的可用高度

    //第一页显示的行数
    val firstPageLines = (firstPageAvailableHeight / (lineSpace+lineHeight)).coerceAtLeast(1f)
    // Example: with a 40 px line height, the 25 px spacing and 1300 px available, a page holds
    // 1300 / 65 = 20 lines; the first page gives up another 90 dp, and both counts are at least 1.
    val pageLines = (availableHeight/(lineSpace+lineHeight)).coerceAtLeast(1f)//每页显示的行数
    LogHelper.e("firstPageLines2: $firstPageLines")
    LogHelper.e("pageLines2: $pageLines")
    var startIdx = 0//当前页开始的索引
    var tempLineSize = firstPageLines
    while (startIdx < lines.size) {

        // Counts stay fractional and are truncated only here, so with 20.5 lines per page a page
        // starting at 20 ends at int(40.5) = 40.
        val endIdx = minOf(startIdx + tempLineSize, lines.size.toFloat()).toInt()//结束的索引
        result.add(lines.subList(startIdx, endIdx))

        // 更新起始索引
        startIdx = endIdx
        //更新每页大小
        tempLineSize = pageLines

    }

    return result
}
