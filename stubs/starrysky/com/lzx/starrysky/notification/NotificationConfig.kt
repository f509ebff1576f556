// Stand-in for StarrySky's NotificationConfig (com.lzx.starrysky.notification): the click target settings, kept as given.
package com.lzx.starrysky.notification

import android.os.Bundle

class NotificationConfig private constructor(val targetClass: String?, val targetClassBundle: Bundle?, val pendingIntentMode: Int) {
    class Builder {
        internal var target: String? = null
        internal var bundle: Bundle? = null
        internal var mode = 0
        fun targetClass(block: () -> String) { target = block() }
        fun targetClassBundle(block: () -> Bundle) { bundle = block() }
        fun pendingIntentMode(block: () -> Int) { mode = block() }
    }

    companion object {
        fun create(init: Builder.() -> Unit) = Builder().apply(init).let { NotificationConfig(it.target, it.bundle, it.mode) }
    }
}
