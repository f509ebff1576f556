package com.zennefen.service

import android.content.Intent
import android.os.IBinder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.media3.session.MediaSessionService

import timber.log.Timber

abstract class BaseMusicService : MediaSessionService(), LifecycleOwner {

    /**
     * The dispatcher posts lifecycle events itself; each override calls it before super so
     * observers see the event before the service base class handles it.
     */
    private val dispatcher = ServiceLifecycleDispatcher(this)

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override val lifecycle: Lifecycle get() = dispatcher.lifecycle

    override fun onBind(intent: Intent?): IBinder? {
        dispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    /**
     * onStart is overridden because the dispatcher's start hook is meant for it.
     * MediaSessionService overrides onStartCommand without calling the platform's default, so a
     * start command does not reach here.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        dispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.d("用户从最近的任务中关闭了该应用程序")
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

}
