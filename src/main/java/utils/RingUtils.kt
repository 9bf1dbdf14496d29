package utils

import android.media.AudioAttributes
import android.media.SoundPool
import com.zm.common.BaseApplication
import com.zm.king.R

/**
 * Short sound effects. A sound plays once it is loaded; preload loads them all ahead.
 */
object RingUtils {
    private val pool by lazy {
        SoundPool.Builder().setMaxStreams(2).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()
        ).build().apply {
            setOnLoadCompleteListener { pool, soundId, status ->
                if (status == 0 && soundId in pending) pool.play(soundId, 1f, 1f, 1, 0, 1f)
                pending.remove(soundId)
            }
        }
    }
    private val sounds = HashMap<Int, Int>()
    private val pending = HashSet<Int>()

    private fun load(res: Int) = sounds.getOrPut(res) { pool.load(BaseApplication.app, res, 1) }

    private fun play(res: Int) {
        val loaded = res in sounds
        val soundId = load(res)
        if (loaded && soundId !in pending) pool.play(soundId, 1f, 1f, 1, 0, 1f) else pending.add(soundId)
    }

    fun preload() {
        listOf(R.raw.ring_coin, R.raw.ring_button, R.raw.ring_click).forEach { load(it) }
    }

    /** The coin sound. */
    fun startRing() = play(R.raw.ring_coin)

    fun startBtnRing() = play(R.raw.ring_button)

    fun startActivitiesClick() = play(R.raw.ring_click)
}
