package component

import ad.AdPoolFactory
import ad.AdViewFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.zm.king.R

/**
 * Shows a coin amount with one button. With a reward listener the button plays a rewarded video
 * and the listener runs on its reward; without one the button just closes the dialog.
 */
class ExchangeDialog : DialogFragment() {
    companion object {
        fun newInstance() = ExchangeDialog()
    }

    /**
     * The setters only take effect before the view is created, because onViewCreated reads these
     * fields once.
     */
    private var coin = 0
    private var buttonText = "开心收下"
    private var onButtonClick: (() -> Unit)? = null
    private var onReward: (() -> Unit)? = null
    private var button: TextView? = null

    /** The plain look: the DialogFragment style (STYLE_NORMAL, ...) with the default theme, and "开心收下" just closing. */
    fun setStyle(style: Int) {
        // Overrides DialogFragment.setStyle, which takes effect only before the dialog is created.
        // It also resets the button text and both listeners.
        setStyle(style, 0)
        buttonText = "开心收下"
        onButtonClick = null
        onReward = null
    }

    fun setCoin(coin: Int) {
        this.coin = coin
    }

    fun setButtonText(text: String) {
        buttonText = text
    }

    fun setOnButtonClick(listener: () -> Unit) {
        onButtonClick = listener
    }

    fun setOnRewardListener(listener: () -> Unit) {
        onReward = listener
    }

    /** 0: the button waits (a video is on); any other state lets it be pressed. Each showing starts ready. */
    fun setState(state: Int) {
        // Before the view exists or after it is destroyed, this does nothing.
        button?.isEnabled = state != 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_exchange, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_exchange_coin).text = "+$coin"
        view.findViewById<View>(R.id.tv_exchange_close).setOnClickListener { dismissAllowingStateLoss() }
        button = view.findViewById<TextView>(R.id.btn_exchange).apply {
            text = buttonText
            setOnClickListener {
                // Runs before any video, so it fires even if no ad arrives.
                onButtonClick?.invoke()
                val reward = onReward
                // With a reward listener the dialog stays open. The listener passed to
                // setOnRewardListener has to close it.
                if (reward == null) dismissAllowingStateLoss() else playVideo(view as ViewGroup, reward)
            }
        }
    }

    private fun playVideo(container: ViewGroup, reward: () -> Unit) {
        // Bound to the view's lifecycle, so an ad result that arrives after the dialog closes is
        // dropped.
        AdViewFactory.requestAd("in_fanbei_video")?.observe(viewLifecycleOwner, Observer { info ->
            if (info?.success == true) AdPoolFactory.loadAd(info, container)?.onReward(reward)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so setState cannot touch a destroyed view.
        button = null
    }
}
