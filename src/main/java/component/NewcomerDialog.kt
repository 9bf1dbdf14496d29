package component

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zm.gameproverb.dialog.GameRewardDialog
import com.zm.king.R
import livedata.CoinInfoLiveData
import server.AppServer

/**
 * The newcomer reward: shows its coin; receiving it closes this dialog and opens the inner reward
 * dialog with the coin received.
 */
class NewcomerDialog : DialogFragment() {
    companion object {
        /** The newcomer task of the task list. */
        private const val NEWCOMER_TASK_ID = 16

        fun newInstance() = NewcomerDialog()
    }

    var coin: String = ""
    var taskid: String = ""
    private var inner: GameRewardDialog? = null

    /** The reward dialog opened after receiving. */
    fun innerDialog(): DialogFragment = inner ?: GameRewardDialog(activity).also { inner = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_newcomer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_newcomer_coin).text = "+$coin"
        view.findViewById<View>(R.id.btn_newcomer).setOnClickListener {
            // The reward is always claimed for task 16. A null result opens no reward dialog, but
            // the balance is still refreshed and this dialog still closes.
            val received = AppServer.receiveTask(NEWCOMER_TASK_ID)
            CoinInfoLiveData.refreshCoin()
            dismissAllowingStateLoss()
            if (received != null) {
                val reward = GameRewardDialog(activity).apply { coinNumber = received }
                inner = reward
                reward.showSelf()
                // The coins fly to the top left corner, where the balance is shown.
                reward.scheduleCoinAnimation(Rect(0, 0, 0, 0))
            }
        }
    }
}
