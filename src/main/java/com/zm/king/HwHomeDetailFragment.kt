/*
 * Shows a level-complete screen for the routed stage number, and every button returns through
 * KueRouter.back.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.common.BaseFragment
import com.zm.common.router.KueRouter
import utils.ResUtils

@Route(path = "/module_flavors/homedetail")
//当前关卡信息展示页面
class HwHomeDetailFragment : BaseFragment() {
    /**
     * Filled from the "stage" argument by the generated injector; it stays 1 when the argument is
     * absent.
     */
    @Autowired
    @JvmField
    var stage = 1

    private fun goBack() {
        KueRouter.back()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResUtils.getLayoutRes(context,"fragment_king_home_detail"), container, false)
    }

    /**
     * The listeners and the title are set on first visibility; if the view is null or an id is not
     * found, that step does nothing.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        /* 返回键 */
        view?.findViewById<AppCompatImageView?>(ResUtils.getIdRes(context,"iv_back"))?.setOnClickListener { goBack() }
        // The home icon also goes back rather than opening a separate destination.
        view?.findViewById<AppCompatImageView?>(ResUtils.getIdRes(context,"iv_gohome"))?.setOnClickListener { goBack() }

        /*点击下一步*/
        view?.findViewById<AppCompatTextView?>(ResUtils.getIdRes(context,"tv_next"))?.setOnClickListener {  goBack()  }
        // The title reads "Congratulations on passing level N", where N is stage.
        view?.findViewById<AppCompatTextView?>(ResUtils.getIdRes(context,"tv_title"))?.text = "恭喜通过第${stage}关"

    }
}
