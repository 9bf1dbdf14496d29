/*
 * Connects the H5 page to native features. registerHandlers maps each name the page's script may
 * call to a handler on the given ZmX5WebView. It then observes GameViewModel's passCoin, jumpCoin
 * and rewardCoin so that server answers turn into dialogs. The show functions build those dialogs,
 * and the ad dialogs all go through showAdDialog, which runs a reward action when the dialog
 * reports a reward. gameJsonObject and jumpJsonObject are fields of this object, so they outlive
 * any one page.
 */
package com.zm.module.task.component

import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravavik.android.quiz.DialogConfig
import com.zm.gameproverb.dialog.GameRewardDialog
import com.zm.king.BaseVbFastDialogFragment
import com.zm.module.task.data.GameCoinEntity
import com.zm.module.task.viewmodel.GameViewModel
import component.ExchangeDialog
import component.NewcomerDialog
import org.json.JSONObject

/**
 * Registers the native handlers of the H5 page under the names its script calls, and shows the
 * dialogs the page asks for.
 */
object ZmX5WebViewHelper {
    /** The last game result the page sent (level passed or not, phone call). */
    var gameJsonObject = JSONObject()

    /** The last level jump the page sent. */
    var jumpJsonObject = JSONObject()

    /**
     * Must run once the fragment's view exists, since it reads viewLifecycleOwner. Registering a
     * name again on the same web view replaces its earlier handler.
     */
    fun registerHandlers(fragment: Fragment, rootView: ViewGroup, webview: ZmX5WebView, viewModel: Lazy<GameViewModel>) {
        with(webview) {
            // pages and routes
            registerHandler("openPage", OpenPageHandler)
            registerHandler("route", RouteHandler)
            registerHandler("pushUri", PushUriHandler)
            registerHandler("switchToTaskTab", SwitchToTaskTabHandler)
            registerHandler("openUrlOutside", OpenUrlIntentHandler)
            // app and account
            registerHandler("copyText", CopyTextHandler)
            registerHandler("isLogin", IsLoginHandler)
            registerHandler("toLogin", ToLoginHandler)
            // Handlers built here with arguments are new instances holding this fragment, web view
            // or view model, while bare names such as CopyTextHandler are single objects shared by
            // every page.
            registerHandler("reload", ReloadHandler(webview))
            registerHandler("requestPhoneState", RequestPhoneStateHandler)
            registerHandler("getAppInfo", AppInfoHandler)
            // ads
            registerHandler("gameVideo", GameVideoHandler(fragment, rootView, webview))
            registerHandler("rewardVideo", RewardVideoHandler(fragment, rootView, webview))
            registerHandler("watchVideo", WatchVideoHandler(fragment, rootView, webview))
            registerHandler("normalAdDialog", NormalAdDialogHandler(fragment, viewModel, webview))
            // games and coin
            registerHandler("gamePass", GamePassHandler(viewModel, fragment, webview))
            registerHandler("gameJump", GameJumpHandler(viewModel))
            registerHandler("lotteryFail", LotteryFailHandler(fragment))
            registerHandler("blockGameWin", BlockGameWinHandler)
            registerHandler("refreshCoin", RefreshCoinHandler)
            registerHandler("newcomerDialog", NewcomerDialogHandler(fragment))
            // share, phone, calendar
            registerHandler("shareMiniProgram", ShareMiniProgramHandler(webview))
            registerHandler("callPhone", CallPhoneHandler)
            registerHandler("calendarPermission", CalendarPermissionHandler)
            // downloads
            registerHandler("downloadUrl", DownloadUrlHandler)
            registerHandler("autoInstall", AutoInstallHandler(fragment, webview))
            // reports, tasks, dialogs
            registerHandler("reportLink", ReportLinkHandler)
            registerHandler("strategyCheck", StrategyCheckHandler)
            registerHandler("bigDataReport", BigDataReportHandler)
            registerHandler("refreshTask", RefreshTaskHandler)
            registerHandler("showDialog", ShowDialogHandler(fragment, webview))
            registerHandler("empty", EmptyHandler)
        }
        val owner = fragment.viewLifecycleOwner
        // Observers are tied to the view lifecycle and removed when the view is destroyed; a new
        // view's observer receives the latest value already held.
        viewModel.value.passCoin.observe(owner, PassCoinObserver(fragment, viewModel, webview))
        viewModel.value.jumpCoin.observe(owner, JumpCoinObserver(fragment, viewModel, webview))
        viewModel.value.rewardCoin.observe(owner, RewardCoinObserver)
    }

    /** A dialog the page describes: {"title", "content", "button"}; "1" once its button is pressed. */
    fun showDialog(fragment: Fragment, jsData: String, callback: ZmX5WebView.WVJBResponseCallback<Any>, webview: ZmX5WebView) {
        // JSON parsing and the getString("content") probe run first, so bad JSON or a missing
        // content answers "0" at once and no dialog opens.
        val json = try {
            JSONObject(jsData).also { it.getString("content") }
        } catch (e: Exception) {
            callback.onResult("0")
            return
        }
        BaseVbFastDialogFragment().bind(fragment.activity, object : DialogConfig {
            override fun configure(dialog: BaseVbFastDialogFragment) {
                // title and button fall back to defaults when absent; content was already checked
                // above.
                dialog.tvTitle.text = json.optString("title", "提示")
                dialog.tvMsg.text = json.getString("content")
                dialog.btnIknow.text = json.optString("button", "知道了")
                // The callback fires only from this button, right after the dialog is dismissed.
                dialog.btnIknow.setOnClickListener {
                    dialog.dismissAllowingStateLoss()
                    callback.onResult("1")
                }
            }
        }).showDialog()
    }

    /** A level passed: its coin flies in; not passed: a video revives the game. */
    fun showGameAdDialog(fragment: Fragment, coin: GameCoinEntity?, vm: GameViewModel, webview: ZmX5WebView) {
        // A non-null coin means the level was passed: the reward dialog shows the coin and
        // schedules its animation. Null means the level was not passed, and rewarding the revive
        // dialog calls the page's gameReviveCallback handler.
        if (coin != null) {
            GameRewardDialog(fragment.activity).apply {
                coinNumber = coin.coin
                showSelf()
                scheduleCoinAnimation(Rect())
            }
        } else {
            // The revive dialog shows 0 coin, since reviving brings none.
            showAdDialog(fragment, 0, "看视频复活") { webview.callHandler("gameReviveCallback") }
        }
    }

    /** A level jumped: its coin, doubled by a video. */
    fun showJumpAdDialog(fragment: Fragment, coin: GameCoinEntity, vm: GameViewModel, webview: ZmX5WebView) {
        // The dialog shows the level's coin, and a reward requests the same amount through
        // vm.reward, whose answer comes back via rewardCoin.
        showAdDialog(fragment, coin.coin, "看视频金币翻倍") { vm.reward(coin.coin) }
    }

    /** The page's coin offer {"coin"}, taken by a video. */
    fun showNormalAdDialog(fragment: Fragment, data: String, vm: GameViewModel, callback: ZmX5WebView.WVJBResponseCallback<Any>, webview: ZmX5WebView) {
        // For example, {"coin":50} shows 50 and a reward requests 50; getInt throws when "coin" is
        // missing or not numeric.
        val coin = JSONObject(data).getInt("coin")
        showAdDialog(fragment, coin, "看视频领取") { vm.reward(coin) }
    }

    fun showLotteryFailDialog(fragment: Fragment, coin: Int) {
        ExchangeDialog.newInstance().apply {
            setCoin(coin)
            setButtonText("再接再厉")
        }.show(fragment.childFragmentManager, "lotteryFail")
    }

    /** The newcomer reward {"coin", "id"}. */
    fun showNewCommerDialog(fragment: Fragment, data: String) {
        val json = JSONObject(data)
        NewcomerDialog.newInstance().apply {
            // coin is required and read as a string; id is optional and becomes an empty string
            // when absent.
            coin = json.getString("coin")
            taskid = json.optString("id")
        }.show(fragment.childFragmentManager, "newcomer")
    }

    /**
     * Every ad dialog uses the tag adDialog in the fragment's child manager.
     */
    private fun showAdDialog(fragment: Fragment, coin: Int, button: String, onReward: () -> Unit) {
        val dialog = ExchangeDialog.newInstance()
        dialog.setCoin(coin)
        dialog.setButtonText(button)
        // The reward action runs before the dismissal, and dismissing allows state loss, so the
        // dialog closes even after the fragment's state is saved.
        dialog.setOnRewardListener {
            onReward()
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(fragment.childFragmentManager, "adDialog")
    }
}
