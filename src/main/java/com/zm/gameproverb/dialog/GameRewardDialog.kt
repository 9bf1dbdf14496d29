/*
 * Shows a reward dialog with the earned coin count, then adds a burst of coin views and closes
 * itself once the root layout thins out. A caller sets coinNumber before initView runs, then calls
 * scheduleCoinAnimation with a target rectangle. After a 200 ms delay nine PassCoinView instances
 * are added to clRoot, each given its index and the rectangle through flyTo. A polling check then
 * dismisses the dialog when clRoot has four or fewer children. The dismissAllowingStateLoss
 * override stops that poll and clears clRoot.
 */
package com.zm.gameproverb.dialog

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bravavik.android.r7.PollingCheck
import com.zm.common.extensions.getDp2px
import com.bravavik.android.quiz.MainThreadHandler
import com.zm.gameproverb.R
import com.zm.gameproverb.base.BaseVbDialogFragment
import com.zm.gameproverb.databinding.DialogGameRewardBinding
import com.zm.gameproverb.view.PassCoinView

class GameRewardDialog constructor(context: FragmentActivity?):BaseVbDialogFragment<DialogGameRewardBinding>(context) {
    /**
     * Read only in initView as "+N", so it must be set before the view is created; left at 0 it
     * shows "+0".
     */
    var coinNumber = 0


    /*================================================ 飞金币动画 ===============================================*/
    private val pollingCheck: PollingCheck = PollingCheck.create()

    override val bindingInflater: ((LayoutInflater, ViewGroup?) -> DialogGameRewardBinding)
        get() = DialogGameRewardBinding::inflate
    /**
     * 延迟一些执行飞金币动画
     */
    fun scheduleCoinAnimation(rect:Rect) {
        // The isAdded check skips the coins if the dialog was dismissed or detached during the 200
        // ms wait.
        MainThreadHandler.getInstance().postDelayed({
            if (isAdded) animateCoins(rect)// 执行飞金币
        }, 200)
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(false)

        mViewBinding.tvCoinNumb.text = "+$coinNumber"
    }


    /**
     * 添加飞金币视图, 并声明定时执行检查
     */
    private fun animateCoins(rect: Rect) {
        // 0..8 is inclusive, so nine coins are added, each 34 dp square and constrained to all
        // four edges of clRoot.
        for (i in 0..8) {
            val passCoinView = PassCoinView(context)
            passCoinView.initCoin()
            val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                getDp2px(34), getDp2px(34)
            )
            layoutParams.apply {
                this.leftToLeft=R.id.clRoot
                this.topToTop=R.id.clRoot
                this.rightToRight=R.id.clRoot
                this.bottomToBottom=R.id.clRoot
            }
            passCoinView.layoutParams = layoutParams
            // Inserting at childCount appends each coin above the existing children.
            mViewBinding.clRoot.addView(
                passCoinView, mViewBinding.clRoot.childCount
            ) // 添加新的金币
            passCoinView.flyTo(i, rect)
        }
        // 定时检查, 剩余子视图不多于4个时关闭弹窗
        pollingCheck.start(500, 100, object : PollingCheck.Callback {
            override fun check(checkCount: Int): Boolean {
                // dismissAllowingStateLoss is overridden below to stop this same poll, so a
                // dismissal made here also ends the checks.
                if (mViewBinding.clRoot.childCount <= 4) {
                    dismissAllowingStateLoss()
                }
                return false
            }

            override fun onComplete() {}
        })
    }

    override fun dismissAllowingStateLoss() {
        // The poll is stopped before views are removed, so a later check does not see the emptied
        // layout and dismiss again.
        PollingCheck.stop(pollingCheck)
        mViewBinding.clRoot.removeAllViews()
        super.dismissAllowingStateLoss()

    }
}
