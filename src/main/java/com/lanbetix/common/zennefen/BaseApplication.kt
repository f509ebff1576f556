/*
 * Abstract application base on MultiDexApplication whose onCreate only calls the superclass.
 */
package com.lanbetix.common.zennefen

import androidx.multidex.MultiDexApplication

abstract class BaseApplication: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
    }

}
