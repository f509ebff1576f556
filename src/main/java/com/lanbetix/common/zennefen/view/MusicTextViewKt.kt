/*
 * Returns the negation of a whole-string match against one character class. An empty string cannot
 * match "+", so it counts as containing Uighur.
 */
@file:JvmName("MusicTextViewKt")

package com.lanbetix.common.zennefen.view

import java.util.regex.Pattern

/**
 * 检查文本是否包含维吾尔文字符
 * 使用正则表达式匹配非维吾尔文字符，如果匹配成功则返回false
 *
 * @return Boolean 如果包含维吾尔文返回true，否则返回false
 */
fun String.containsUighur(): Boolean {
    val pattern = Pattern.compile("[\u2013~!@\u2014#$%^&*()_“”+={}（）￥/|<>、【】《》:：，·.,。？'?a;；\\s¥\"-zA-z0-9-\\u4e00-\\u9fa5]+")
    return !pattern.matcher(this).matches()
}
