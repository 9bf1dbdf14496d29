/*
 * Wraps one Handler bound to the main Looper and shares it as a singleton. Tasks run inline when
 * the caller is already on the main thread; otherwise they are posted to the main message queue.
 */
package com.bravavik.android.quiz

import android.os.Handler
import android.os.Looper

class MainThreadHandler private constructor(looper: Looper) : Handler(looper) {
    companion object {
        private val instance = MainThreadHandler(Looper.getMainLooper())
        @JvmStatic
        fun getInstance() = instance //单例
    }

    // 判断当前线程是是否运行在主线程上
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * 任务会在主线程执行：已在主线程时直接运行，否则添加到主线程的MessageQueue中
     */
    fun runOnMainThread(runnable: Runnable){
        if (isMainThread()) {
            runnable.run()
        } else {
            instance.post(runnable)
        }
    }

    /**
     * @param delayMillis 延迟的时间，毫秒为单位
     */
    fun runOnMainThreadDelayed(runnable: Runnable, delayMillis: Long){
            // Always posts, even from the main thread, so the task never runs inline and starts no
            // sooner than delayMillis.
            instance.postDelayed(runnable, delayMillis)
    }
}
