/*
 * Copies the "stage" int from the fragment's arguments into HwHomeDetailFragment.stage and keeps
 * the current value (1) when the key is missing; getArguments()!! throws when the fragment has no
 * arguments bundle.
 */
package com.zm.king

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HwHomeDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: HwHomeDetailFragment = target as HwHomeDetailFragment
        substitute.stage = substitute.getArguments()!!.getInt("stage", substitute.stage)
    }
}
