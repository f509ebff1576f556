/*
 * Builds a LoadSir with every state callback registered, and maps each LoadContentStatus to
 * showing content or one of those callbacks. Pages must be registered through a LoadSir from
 * getLoadSir before setLoadContentStatus is called, because showCallback only works for registered
 * callback classes.
 */
package com.example.sadas.loadsir

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * With the default empty strings, the empty variants keep their layouts' own messages, but the
 * go-home button label is still overwritten with an empty string.
 */
fun getLoadSir(gotoHomeActionText: String = "", emptyText: String = ""): LoadSir {
    return LoadSir.Builder()
        .addCallback(LoadingCallback())
        .addCallback(ErrorCallback())
        .addCallback(EmptyCallback(emptyText))
        .addCallback(NotLoginCallback())
        .addCallback(EmptyNeedGotoHomeCallback(gotoHomeActionText, emptyText))
        .addCallback(EmptyNeedGotoHomeNovelShelfCallback(gotoHomeActionText, emptyText))
        .build()
}

fun LoadService<Any>.setLoadContentStatus(loadContentStatus: LoadContentStatus) {
    when (loadContentStatus) {
        LoadContentStatus.SUCCESS -> showSuccess()
        LoadContentStatus.DEFAULT_LOADING -> showCallback(LoadingCallback::class.java)
        LoadContentStatus.EMPTY -> showCallback(EmptyCallback::class.java)
        LoadContentStatus.ERROR -> showCallback(ErrorCallback::class.java)
        LoadContentStatus.NOT_LOGIN -> showCallback(NotLoginCallback::class.java)
        LoadContentStatus.EMPTY_NEED_GOTO_HOME -> showCallback(EmptyNeedGotoHomeCallback::class.java)
        LoadContentStatus.EMPTY_NEED_GOTO_HOME_NOVEL_SHELF -> showCallback(EmptyNeedGotoHomeNovelShelfCallback::class.java)
    }
}
