/*
 * Hosts the bottom navigation. It creates one radio button per entry of the tab_name array,
 * resolves a child fragment for each route in tabRoutes, and switches tabs by hiding and showing
 * those children in the flHwMain container. All setup happens on the first visible pass, which
 * also starts StartupManager, schedules DelayedTask after three seconds and styles the status bar.
 * Each button's id equals its array index, so the checked id doubles as the index into fragments
 * and tabRoutes. Back presses and external navigation requests both go through the same radio
 * group.
 */
package com.zm.king

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravavik.android.startup.StartupManager
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.common.ImmersiveModeUtil
import com.zm.king.databinding.FragmentHwMainBinding

import service.OnBottomNavigationSelected
import utils.RingUtils

@Route(path = "/module_king/main")
class HwMainFragment : BaseFragment(), OnBottomNavigationSelected {

    private lateinit var mViewBinding: FragmentHwMainBinding
    /**
     * The loop below reads this array, tab_name and tab_icon by the same index, so their order
     * must match. The task routes carry a query string that is parsed into route arguments.
     */
    private val tabRoutes = arrayOf(
        "/module_flavors/home",
        "/module_task/page?url=https://h5.app.example/app/work",
        "/module_task/page?url=https://h5.app.example/app/daily",
        "/module_king/mine"
    )

    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * -1 means no tab is shown yet, which lets the first check(0) get past the early return in
     * switchTab.
     */
    private var selectedIndex = -1

    private fun switchTab(position: Int) {
        try {
            // Re-checking the current tab does nothing, so the ring sound and the transaction only
            // happen on a real change.
            if (selectedIndex == position) return
            RingUtils.startBtnRing()
            val transaction = childFragmentManager.beginTransaction()
            val startFragment = fragments[position]
            val stopFragment = if (selectedIndex >= 0) fragments[selectedIndex] else null
            // Hides every added child except the target, which already includes the previous tab
            // that is hidden again below.
            fragments.filter { it != startFragment && it.isAdded }.forEach {
                transaction.hide(it)
            }
            selectedIndex = position
            stopFragment?.also {
                transaction.hide(stopFragment)
            }
            // A child that is not yet added is first removed in a separate committed transaction,
            // then added to flHwMain. Children that are already added are only shown.
            if (!startFragment.isAdded) {
                childFragmentManager.beginTransaction().remove(startFragment)
                    .commitAllowingStateLoss()
                transaction.add(mViewBinding.flHwMain.id, startFragment)
            }
            transaction.show(startFragment)
            // Committing with state loss lets the switch run even after state has been saved. Any
            // exception thrown during the switch is caught and ignored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    override fun onBackPressed(): Boolean {
        // A pending fake back press is consumed once and then cleared.
        if (isPressBackFakeed()) {
            setPressBackFakeed(false)
            return true
        }
        // When canClick() is true, the press only shows a toast asking for a second press to exit.
        // Otherwise the base handler runs and the home screen is launched. Every branch returns
        // true.
        if (canClick()) {
            val toast = Toast.makeText(getContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300)
            toast.show()
        } else {
            super.onBackPressed()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentHwMainBinding.inflate(layoutInflater, container, false)
        return mViewBinding.root
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        StartupManager.init(500)
        // DelayedTask.instance is one shared Runnable, posted to run 3000 ms later on the current
        // thread's Handler.
        Handler().postDelayed(DelayedTask.instance, 3000)
        if (activity != null) {
            BaseActivity.activity.window.decorView.background =
                ColorDrawable(ContextCompat.getColor(requireActivity(), R.color.light_white));
            ImmersiveModeUtil.quitFullScreen(requireActivity());
            ImmersiveModeUtil.setStatusBarTransparent(requireActivity());
            ImmersiveModeUtil.setStatusBarDarkMode(requireActivity(), true);
        }
        val ta = resources.obtainTypedArray(R.array.tab_icon)
        fragments.clear()
        var index = 0
        resources.getStringArray(R.array.tab_name).forEach {
            val btnTab = AppCompatRadioButton(this.activity)
            btnTab.text = it
            // The id equals the array index, so the checkedId seen by the listener maps straight
            // to fragments and tabRoutes.
            btnTab.id = index
            btnTab.gravity = Gravity.CENTER
            btnTab.textSize = 10f
            btnTab.setTextColor(ContextCompat.getColorStateList(requireActivity(),R.color.king_navigation_color))
            btnTab.buttonDrawable = null
            btnTab.paint.isFakeBoldText = true
            btnTab.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(requireActivity(), ta.getResourceId(index, 0)),
                null,
                null
            )
            // Zero width with weight 1 splits the bar's width equally among the buttons.
            val params = RadioGroup.LayoutParams(
                0,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            btnTab.layoutParams = params
            mViewBinding.radioBottom.addView(btnTab)
            // For a route such as /module_task/page?url=…, the query becomes the argument map and
            // the part before ? becomes the fragment path. A null fragment is skipped and not
            // added to the list.
            val route = getRouter().getMapByUri(tabRoutes[index])
            val path = tabRoutes[index].split("?")[0]
            getRouter().getFragment(path, route)?.also { fragment ->
                fragments.add(fragment)
            }
            index++
        }
        // Releases the TypedArray once every icon id has been read.
        ta.recycle()
        mViewBinding.radioBottom.setOnCheckedChangeListener { _, checkedId ->
            switchTab(checkedId)
        }
        // Called after the listener is set, so this check fires switchTab(0) and shows the first
        // tab.
        mViewBinding.radioBottom.check(0)
    }

    /** Checks the tab whose route has [path] (the page's /module_task/index is the 任务 tab), else pushes [path]. */
    override fun switchFragment(path: String) {
        // For example, /module_flavors/home gives 0 and /module_task/page matches the first task
        // route at 1. An unknown path gives -1 and is pushed as a new page.
        val index = if (path == "/module_task/index") 1 else tabRoutes.indexOfFirst { it.substringBefore("?") == path }
        if (index >= 0) mViewBinding.radioBottom.check(index) else getRouter().push(path)
    }
}
