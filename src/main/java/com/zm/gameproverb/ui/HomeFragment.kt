/*
 * Runs the home screen, which shows four floating coin bubbles, the user's coin total, a menu and
 * a game entry button, and queues reward dialogs. getData asks HomeViewModel to load random coins
 * and tasks and refreshes CoinInfoLiveData. The observers set up in createObserver then draw the
 * bubbles, update the total and react to grant results. A grant either opens the exchange dialog
 * or offers a video that doubles the coins, and an unclaimed task 16 queues the newcomer dialog.
 * Every dialog goes into the "main" DialogPoolManager pool with a priority, and onActivityCreated
 * starts that pool.
 */
package com.zm.gameproverb.ui

import ad.AdPoolFactory
import ad.AdViewFactory
import ad.repository.AdConfigManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.lifecycle.Observer
import app.MyApplication
import com.alibaba.android.arouter.facade.annotation.Route
import com.gl.module.walk.kingdialog.KingDialogManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bravavik.android.anim.FloatAnimator
import com.bravavik.android.bus.LiveDataBus
import com.bravavik.android.popup.MenuPopup
import com.bravavik.android.track.EventTracker
import com.zm.common.Kue
import com.zm.common.router.KueRouter
import com.zm.common.util.DialogPool
import com.zm.common.util.DialogPoolManager
import com.zm.common.util.ToastUtils
import com.zm.gameproverb.base.BaseVmVbFragment
import com.zm.gameproverb.data.RandomCoin
import com.zm.gameproverb.data.TaskEntity
import com.zm.gameproverb.databinding.FragmentGameproverbBinding
import com.zm.gameproverb.utils.AudioPlayManager
import com.zm.gameproverb.utils.DialogUtils
import com.zm.gameproverb.viewmodel.HomeViewModel
import com.zm.gameproverb.worker.SysNotifyWorkerManager
import component.ExchangeDialog
import component.NewcomerDialog
import configs.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import livedata.CoinInfoLiveData
import utils.RingUtils

/**
 * 首页
 */
@Route(path = "/module_game/index")
class HomeFragment : BaseVmVbFragment<HomeViewModel, FragmentGameproverbBinding>() {

    /**
     * Created on the first menu tap and reused on later taps.
     */
    private var popup: MenuPopup? = null

    /**
     * Click handler for the third bubble: the coin is granted only after a rewarded video, and
     * nothing at all happens while AdConfigManager.hasBlackConfig() is true.
     */
    private val adCoinClickListener = View.OnClickListener { view ->

        if (AdConfigManager.hasBlackConfig()) {
            return@OnClickListener
        }

        ToastUtils.toast("正在加载视频")
        // The bubble is hidden before the ad request starts, so it cannot be tapped again while
        // the video loads.
        view.visibility = View.INVISIBLE



        // A null LiveData from requestAd means no observer is attached, and no coin is granted.
        val adLiveData = AdViewFactory.requestAd("in_qipao_video2")
        adLiveData?.observe(this@HomeFragment, Observer { adInfo ->
            if (adInfo?.success == true) {

                AdPoolFactory.loadAd(adInfo, binding.clHomeAd)?.onReward {

                    // The view tag holds the slot index as text, for example "2" gives position 2.
                    // The coin is read from the current list at that index, or 0 when the list is
                    // null or shorter than position + 1.
                    val position = view.tag.toString().toInt()
                    viewModel.addCoin(
                        position,
                        viewModel.randomCoinData.value?.takeIf { position < it.size }?.get(position)?.coin ?: 0
                    )
                }
            }
        })
    }

    /**
     * Used for slots 0, 1 and 3. It reads the coin with !! and an unchecked index, so
     * randomCoinData must already hold an entry at the tapped slot.
     */
    private val coinClickListener = View.OnClickListener { view ->
        val position = view.tag.toString().toInt()
        viewModel.addCoin(position, viewModel.randomCoinData.value!![position].coin)
        view.visibility = View.INVISIBLE
        // Slot 2 is missing here because its click goes through adCoinClickListener.
        when (position) {
            0 -> trackEvent("ls_c")
            1 -> trackEvent("rs_c")
            3 -> trackEvent("rx_c")
        }
    }

    /**
     * A null name skips tracking.
     */
    private fun trackEvent(eventName: String? = null) {
        if (eventName != null) {
            EventTracker.onEvent(eventName)
        }
    }

    /**
     * Draws one bubble: "?" when is_random is 1, otherwise the amount. For example is_random 0 and
     * coin 30 shows "30". The bubble is GONE once is_get is 1, and the show event fires only for
     * bubbles still visible.
     */
    private fun updateCoinView(
        randomCoin: RandomCoin,
        textView: AppCompatTextView,
        eventName: String?
    ) {
        randomCoin.let { item ->
            textView.text = if (item.is_random == 1) "?" else item.coin.toString()
            textView.visibility =
                if (item.is_get == 1) View.GONE else View.VISIBLE
            if (item.is_get != 1) {
                trackEvent(eventName)
            }
        }
    }


    /**
     * Only task_id 16 with receive_coin_status 0 acts. It then shows the newcomer reward on the
     * main dispatcher, because dialogs and the fragment manager are touched.
     */
    private fun handleTasks(data: List<TaskEntity?>?) {
        data?.filterNotNull()?.forEach {
            when (it.task_id) {
                16 -> {
                    if (it.receive_coin_status == 0) {
                        GlobalScope.launch(Dispatchers.Main) {

                            // The same dialog object is reused, so a copy that is still shown is
                            // dismissed before it is set up again.
                            if (newcomerDialog.isAdded)
                                newcomerDialog.dismissAllowingStateLoss()
                            // A null coin becomes an empty string, which is not written to
                            // preferences.
                            newcomerDialog.coin = it.coin?.toString() ?: ""

                            if (newcomerDialog.coin.isNotEmpty()) {
                                Kue.kue.sp.edit {
                                    putString("NEWCOMER_COIN", newcomerDialog.coin)
                                }
                            }

                            // With no fragmentManager the dialog is not queued, although the coin
                            // may already have been stored.
                            fragmentManager?.let { fragmentManager ->

                                newcomerDialog.taskid = "motion"
                                // Queued at priority 1 in the shared "main" pool. The pool decides
                                // when it appears.
                                DialogPoolManager.create("main")
                                    .put(
                                        DialogPool.PriorityDialog(
                                            newcomerDialog,
                                            "newcomer",
                                            fragmentManager,
                                            1
                                        )
                                    )
                            }
                        }
                    }
                }
            }
        }
    }


    override fun createObserver() {
        //处理任务信息
        LiveDataBus.observe(this, Observer {
            //显示弹窗
            KingDialogManager.get().show(this)
            // Any event on this bus shows the king dialog and then reloads coins, tasks and the
            // coin total.
            getData()
        })
        // observeSticky also delivers the last qid change posted before this fragment subscribed.
        LiveEventBus.get("key_myapplication_qid_change", Boolean::class.java)
            .observeSticky(this, Observer {
                //显示弹窗
                KingDialogManager.get().show(this)
            })
        //监听金币变化
        CoinInfoLiveData.observe(this, Observer {
            // Shows the total from the shared coin LiveData, which getData refreshes.
            binding.tvCoinNumb.text = "${it.coin}"
        })

        //监听金币随机值
        viewModel.randomCoinData.observe(this, Observer { it ->
            it.let {
                // An empty list (every bubble collected) leaves the bubbles as they are; each slot
                // is guarded by size.
                it.getOrNull(0)?.let { it1 ->
                    updateCoinView(it1, binding.tvCoin1, "ls_s")
                }
                if (it.size >= 2) {
                    it[1].let { it1 ->
                        updateCoinView(it1, binding.tvCoin2, "rs_s")
                    }
                }
                if (it.size >= 3) {
                    it[2].let { it1 ->
                        updateCoinView(it1, binding.tvCoin3, "lx_s")
                    }
                }
                if (it.size >= 4) {
                    it[3].let { it1 ->
                        updateCoinView(it1, binding.tvCoin4, "rx_s")
                    }
                }
            }
        })
        //监听金币数值
        viewModel.addCoinData.observe(this, Observer {
            // A grant that is already doubled (isDouble 1), and any grant from slot 2, goes
            // straight to the exchange dialog with style 0. Every other grant offers to double the
            // coins.
            if (it.isDouble == 1 || it.position == 2) {
                showExchangeDialog(it.coin, 0)
                when (it.position) {
                    0 -> trackEvent("ls_d_s")
                    1 -> trackEvent("rs_d_s")
                    2 -> trackEvent("lx_p_s")
                    3 -> trackEvent("rx_d_s")
                }
            } else {
                // Plays a ring sound before the doubling offer appears.
                RingUtils.startRing()
                openDoubleCoinDialog(it.position, it.coin)
                when (it.position) {
                    0 -> trackEvent("ls_p_s")
                    1 -> trackEvent("rs_p_s")
                    3 -> trackEvent("rx_p_s")
                }
            }
        })
        // Each task list that arrives is checked for the newcomer reward.
        viewModel.taskData.observe(this, Observer {
            handleTasks(it)
        })
    }

    /**
     * Stateless listener shared as a singleton. It logs the tap and opens the main game screen by
     * router path.
     */
    object MainEntryClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            EventTracker.onPageEvent("dtsy", "dt_c")
            KueRouter.goActivity("/module_game/main")
        }

    }

    /**
     * Inflates without attaching, leaving attachment to the fragment framework.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?) -> FragmentGameproverbBinding =
        { inflater, parent ->
            FragmentGameproverbBinding.inflate(inflater, parent, false)
        }


    /**
     * Called from the bus observer as well as by the base class. It also starts the system
     * notification worker when a context is present.
     */
    override fun getData() {
        context?.let { SysNotifyWorkerManager(it).initWorker() }
        viewModel.loadRandomCoins()
        viewModel.loadTasks()
        CoinInfoLiveData.refreshCoin()
    }

    /**
     * The menu tap plays a sound, then shows the popup 10 px below the icon.
     */
    override fun initClicks() {

        binding.ivMenu.setOnClickListener {
            AudioPlayManager.getInstance().play()
            if (popup == null)
                popup = DialogUtils.createMenuPopup(context)
            popup?.showAtAnchor(binding.ivMenu, 0, 10)
        }
        binding.tvCoin1.setOnClickListener(coinClickListener)
        binding.tvCoin2.setOnClickListener(coinClickListener)
        binding.tvCoin3.setOnClickListener(adCoinClickListener)
        binding.tvCoin4.setOnClickListener(coinClickListener)

        binding.ivEntry.setOnClickListener(MainEntryClickListener)

    }

    /**
     * Logs the page show and starts the float animation on all four bubbles.
     */
    override fun initView() {
        EventTracker.onPageEvent("dtsy", "sy_s")

        with(FloatAnimator) {
            startFloat(binding.tvCoin1)
            startFloat(binding.tvCoin2)
            startFloat(binding.tvCoin3)
            startFloat(binding.tvCoin4)
        }
    }

    //新人弹窗
    private val newcomerDialog = NewcomerDialog.newInstance()

    //兑换弹窗
    private var exchangeDialog: ExchangeDialog = ExchangeDialog.newInstance()


    /**
     * Queued at priority 3, unlike the doubling offer and the newcomer dialog at 1. The activity's
     * manager is only checked for presence; the dialog is queued on this fragment's
     * fragmentManager.
     */
    private fun showExchangeDialog(coin: Int, style: Int) {

        activity?.supportFragmentManager?.let {
            if (exchangeDialog.isAdded)
                exchangeDialog.dismissAllowingStateLoss()
            exchangeDialog.setStyle(style)
            exchangeDialog.setCoin(coin)
            exchangeDialog.isCancelable = false
            fragmentManager?.let { manager ->
                DialogPoolManager.create("main")
                    .put(
                        DialogPool.PriorityDialog(
                            exchangeDialog,
                            "exchange",
                            manager,
                            3
                        )
                    )
            }
        }



    }

    //金币翻倍看视频
    // position 0 ls 1 rs 2 lx 3 rx
    private fun openDoubleCoinDialog(position: Int, coin: Int) {
        // Reuses the same exchangeDialog instance as showExchangeDialog, setting a doubling button
        // and two callbacks on it.
        activity?.supportFragmentManager?.let {
            if (exchangeDialog.isAdded)
                exchangeDialog.dismissAllowingStateLoss()

            exchangeDialog.setCoin(coin)
            exchangeDialog.isCancelable = false
            exchangeDialog.setButtonText("看视频金币翻倍")
            // The plain exchange path clears these again through setStyle.
            exchangeDialog.setOnButtonClick {
                // The button tap sets state 0 on the dialog and logs a per-slot click. Slot 2
                // never gets here, so it has no event.
                exchangeDialog.setState(0)
                when (position) {
                    0 -> trackEvent("ls_p_c")
                    1 -> trackEvent("rs_p_c")
                    3 -> trackEvent("rx_p_c")
                }
            }
            // When the reward arrives, the dialog is dismissed and the view model is asked to
            // double the original coin for that slot. The resulting addCoinData then arrives with
            // isDouble set and takes the exchange path.
            exchangeDialog.setOnRewardListener {
                exchangeDialog.let {
                    if (it.isAdded)
                        it.dismissAllowingStateLoss()
                }
                viewModel.doubleCoin(position, coin, 1)

            }

            fragmentManager?.let { manager ->
                DialogPoolManager.create("main")
                    .put(
                        DialogPool.PriorityDialog(
                            exchangeDialog,
                            "exchange",
                            manager,
                            1
                        )
                    )
            }
        }


    }

    /**
     * The king dialog is shown first, then the pool starts showing queued dialogs in order.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //显示弹窗
        KingDialogManager.get().show(this)
        //顺序显示弹窗
        DialogPoolManager.create("main").start()
    }

    /**
     * Dismisses the newcomer dialog's inner dialog and then the dialog itself when the fragment is
     * hidden. Any exception thrown by this is swallowed.
     */
    override fun onHidden() {
        super.onHidden()
        try {
            if (newcomerDialog.innerDialog().isAdded)
                newcomerDialog.innerDialog().dismissAllowingStateLoss()
            if (newcomerDialog.isAdded)
                newcomerDialog.dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    /**
     * True only between onResume and onPause, so onVisible can tell whether the fragment is in the
     * foreground.
     */
    private var resumed = false

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Fragment被显示
     */
    override fun onVisible() {
        super.onVisible()
        // The king dialog is skipped while the app is in the background or the fragment is paused.
        if (MyApplication.isInBackground() || !resumed) return
        KingDialogManager.get().show(this)
    }
}
