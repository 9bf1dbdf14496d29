/*
 * Keeps one shared MediaPlayer that loops a raw resource. init creates and synchronously prepares
 * it once, and play and pause drive it. resume restarts it only after a pause made here, and
 * release frees it so a later init can build a new one.
 */
package com.zm.gameproverb.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.zm.king.R

/**
 * The looping background music, one player for the whole app, following its page's lifecycle.
 */
class AudioPlayManager private constructor() {
    companion object {
        private val instance = AudioPlayManager()

        fun getInstance() = instance
    }

    private var player: MediaPlayer? = null
    /**
     * Set only when pause actually stopped a playing track, so resume never starts music that was
     * not playing.
     */
    private var paused = false

    fun init(context: Context?) {
        if (player != null || context == null) return
        player = MediaPlayer().apply {
            setDataSource(context, Uri.parse("android.resource://${context.packageName}/${R.raw.bgm}"))
            isLooping = true
            prepare()
        }
    }

    fun play() {
        paused = false
        player?.start()
    }

    fun pause() {
        if (player?.isPlaying == true) {
            player?.pause()
            paused = true
        }
    }

    fun resume() {
        if (paused) play()
    }

    fun release() {
        player?.release()
        player = null
        paused = false
    }

}
