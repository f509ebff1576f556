/*
 * Declares the music module's abstract Application base, adding nothing beyond BaseApplication.
 */
package com.zennefen.music

import com.lanbetix.common.zennefen.BaseApplication

abstract class CommonApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
    }


}
