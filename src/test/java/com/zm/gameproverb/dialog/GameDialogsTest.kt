package com.zm.gameproverb.dialog

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravavik.android.l7.DialogCallback
import com.umeng.analytics.MobclickAgent
import com.zm.common.extensions.dp2px
import com.zm.common.util.DialogPool
import com.zm.gameproverb.GameTestSupport
import com.zm.gameproverb.R
import com.zm.gameproverb.adapter.SelectIdiomFreeWordAdapter
import com.zm.gameproverb.base.BaseVbFastDialogFragment
import com.zm.gameproverb.base.BaseVmDbActivity
import com.zm.gameproverb.base.NoViewModel
import com.zm.gameproverb.data.Question
import com.zm.gameproverb.data.Type
import com.zm.gameproverb.view.PassCoinView
import com.zm.gameproverb.databinding.DialogGameRewardBinding
import com.zm.gameproverb.withText
import component.ExchangeDialog
import magicx.device.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.AppServer
import java.util.concurrent.TimeUnit.MILLISECONDS

class PlainActivity : BaseVmDbActivity<NoViewModel, DialogGameRewardBinding>() {
    override fun getViewBinding() = DialogGameRewardBinding.inflate(layoutInflater, null)
    override fun initView() {
        mViewBinding.tvCoinNumb.text = "ok"
    }
}

@RunWith(RobolectricTestRunner::class)
class GameDialogsTest : GameTestSupport() {
    @After
    fun tearDown() = close()

    private fun advance(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

    @Test
    fun receivedNewcomerRewardFliesItsCoinsAndClosesAfterTheFlight() {
        val home = openHome()
        AppServer.tasks[0].receive_coin_status = 0
        home.getData()
        idle()
        val before = AppServer.coin
        dialog("newcomer")!!.requireView().findViewById<View>(com.zm.king.R.id.btn_newcomer).performClick()
        idle()
        assertEquals(before + 200, AppServer.coin)
        val reward = dialog("GameRewardDialog") as GameRewardDialog
        assertEquals("+200", reward.mViewBinding.tvCoinNumb.text.toString())
        var coins = 0
        reward.mViewBinding.clRoot.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is PassCoinView) coins++
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        advance(3000)
        assertEquals(9, coins)
        assertFalse(reward.isAdded)
    }

    @Test
    fun playMethodFromTheMenuStepsThroughTheFourPromptsAndWraps() {
        val home = openHome()
        home.binding.ivMenu.performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.withText("玩法说明")!!.performClick()
        idle()
        val b = (dialog("PlayMethodDialog") as PlayMethodDialog).mViewBinding
        val p = listOf(R.string.play_method_prom_1, R.string.play_method_prom_2, R.string.play_method_prom_3, R.string.play_method_prom_4)
            .map { activity.getString(it) }
        assertEquals(View.VISIBLE, b.btnNext.visibility)
        assertEquals(p[0], b.tvProm.text.toString())
        assertEquals(listOf(p[3], p[2], p[1], p[0], p[3]), (1..5).map { b.btnPrevious.performClick(); b.tvProm.text.toString() })
        assertEquals(listOf(p[0], p[1], p[2], p[3], p[0], p[1]), (1..6).map { b.btnNext.performClick(); b.tvProm.text.toString() })
        // Shown again from the menu, the new dialog replaces the old one.
        shadowOf(activity.application).latestPopupWindow.contentView.withText("玩法说明")!!.performClick()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "PlayMethodDialog" })
        for (i in 0..500) if (b.lav.composition == null) { Thread.sleep(20); idle() }
        assertNotNull(b.lav.composition)
    }

    @Test
    fun playMethodOfAnotherTypeShowsTheSinglePromptAndOfNoQuestionCloses() {
        start()
        val single = PlayMethodDialog(activity, Question(2)).also { it.showSelf() }
        idle()
        assertEquals(View.GONE, single.mViewBinding.btnNext.visibility)
        assertEquals(activity.getString(R.string.play_method_single_prom_0), single.mViewBinding.tvProm.text.toString())
        single.dismissAllowingStateLoss()
        val none = PlayMethodDialog(activity, null).also { it.showSelf() }
        idle()
        assertFalse(none.isAdded)
    }

    @Test
    fun idiomWordCellsAreSizedForSixARowAndSelectedOnesKeepTheirPlace() {
        start()
        val adapter = SelectIdiomFreeWordAdapter(mutableListOf(Type("一"), Type("马", true)))
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 6); this.adapter = adapter }
        val size = (Device.getWidth() - 120.dp2px) / 6
        listOf(View.VISIBLE, View.INVISIBLE).forEachIndexed { i, visibility ->
            val holder = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, i) }
            val cell = holder.getView<View>(R.id.fl_free_word)
            assertEquals(listOf(size, size + 3.dp2px), listOf(cell.layoutParams.width, cell.layoutParams.height))
            assertEquals(visibility, cell.visibility)
            assertEquals(listOf("一", "马")[i], holder.getView<TextView>(R.id.tv_select_idiom_free_word).text.toString())
        }
    }

    @Test
    fun dialogPoolShowsOneAtATimeByPriorityOnceStarted() {
        val fm = start().supportFragmentManager
        val (last, first, second) = List(3) { ExchangeDialog.newInstance() }
        val pool = DialogPool()
        pool.put(DialogPool.PriorityDialog(last, "last", fm, 3))
        pool.put(DialogPool.PriorityDialog(first, "first", fm, 1))
        idle()
        assertFalse(first.isAdded)
        pool.start()
        pool.put(DialogPool.PriorityDialog(second, "second", fm, 1))
        idle()
        assertEquals(listOf(true, false, false), listOf(first, second, last).map { it.isAdded })
        first.dismiss()
        idle()
        assertEquals(listOf(false, true, false), listOf(first, second, last).map { it.isAdded })
        second.dismiss()
        idle()
        assertTrue(last.isAdded)
    }

    @Test
    fun fastDialogTakesItsViewsAndThemeFromItsCallback() {
        start()
        val callback = object : DialogCallback<DialogGameRewardBinding> {
            override fun bindingInflater(): (LayoutInflater, ViewGroup?) -> DialogGameRewardBinding = DialogGameRewardBinding::inflate
            override fun themeId() = R.style.DialogCommon
            override fun initView(dialog: BaseVbFastDialogFragment<DialogGameRewardBinding>) {
                dialog.mViewBinding.tvCoinNumb.text = "+8"
            }
        }
        val fast = BaseVbFastDialogFragment<DialogGameRewardBinding>().setup(activity, callback)
        fast.showSelf()
        idle()
        assertEquals("+8", fast.mViewBinding.tvCoinNumb.text.toString())
        assertEquals(R.style.DialogCommon, fast.theme)
        assertFalse(shadowOf(fast.dialog).isCancelable)
        // A second one under the same tag replaces the first; one the system restores without its
        // callback closes.
        BaseVbFastDialogFragment<DialogGameRewardBinding>().setup(activity, callback).showSelf()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "BaseVbFastDialogFragment" })
        controller.recreate()
        idle()
        assertNull(dialog("BaseVbFastDialogFragment"))
    }

    @Test
    fun vmDbActivitySetsUpBindingViewModelStatusBarAndPageEvents() {
        MobclickAgent.events.clear()
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(plain.mViewModel)
        assertEquals("ok", plain.mViewBinding.tvCoinNumb.text.toString())
        assertTrue(plain.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue("page_start:PlainActivity" in MobclickAgent.events)
    }
}
