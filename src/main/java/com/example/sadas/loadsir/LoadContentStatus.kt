/*
 * These are the page states that setLoadContentStatus maps to content or a registered callback.
 */
package com.example.sadas.loadsir

enum class LoadContentStatus {
    SUCCESS,
    DEFAULT_LOADING,
    EMPTY,
    ERROR,
    NOT_LOGIN,
    EMPTY_NEED_GOTO_HOME,
    EMPTY_NEED_GOTO_HOME_NOVEL_SHELF
}
