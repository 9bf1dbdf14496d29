package com.zm.gameproverb.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zm.gameproverb.R

/**
 * One flying coin: flyTo moves it from where it stands to the middle of the target (screen
 * coordinates), the later the higher its index, and removes it when it lands.
 */
class PassCoinView(context: Context?) : View(context) {
    fun initCoin() {
        setBackgroundResource(R.drawable.game_coin)
    }

    fun flyTo(index: Int, target: Rect) {
        // Waits until after layout, so width, height and the screen position are known.
        post {
            val at = IntArray(2).also { getLocationOnScreen(it) }
            // Example: a coin 40 wide at x=100 aiming at centerX 300 moves 300-100-20 = 180. Index
            // 3 starts 240 ms late.
            animate().translationX((target.centerX() - at[0] - width / 2).toFloat())
                .translationY((target.centerY() - at[1] - height / 2).toFloat())
                .setStartDelay(index * 80L).setDuration(600)
                .withEndAction { (parent as? ViewGroup)?.removeView(this) }
                .start()
        }
    }
}
