// Stand-in for the ad SDK's rewarded video (ad.AdPoolFactory): a plain placeholder view over the container;
// closing it grants the reward.
package ad

import ad.repository.AdInfo
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

object AdPoolFactory {
    fun loadAd(info: AdInfo, container: ViewGroup): AdHandle? {
        if (!info.success) return null
        val handle = AdHandle()
        val context = container.context
        val placeholder = FrameLayout(context)
        placeholder.apply {
            setBackgroundColor(Color.DKGRAY)
            isClickable = true
            addView(TextView(context).apply {
                text = "广告"
                setTextColor(Color.WHITE)
                textSize = 24f
            }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            addView(TextView(context).apply {
                text = "关闭"
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.YELLOW)
                setPadding(24, 12, 24, 12)
                setOnClickListener { handle.close(container, placeholder) }
            }, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        }
        container.addView(placeholder, ViewGroup.LayoutParams(-1, -1))
        return handle
    }
}

/** A shown ad: its reward actions run once the placeholder is closed. */
class AdHandle {
    private val actions = mutableListOf<() -> Unit>()

    fun onReward(action: () -> Unit) {
        actions.add(action)
    }

    internal fun close(container: ViewGroup, placeholder: FrameLayout) {
        container.removeView(placeholder)
        actions.forEach { it() }
        actions.clear()
    }
}
