// Stand-in for the ad SDK's request entry (ad.AdViewFactory): every slot answers with an ad.
package ad

import ad.repository.AdInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zm.common.util.LogUtils

object AdViewFactory {
    fun requestAd(slot: String): LiveData<AdInfo>? {
        LogUtils.tag("AdViewFactory").d("requestAd $slot")
        return MutableLiveData(AdInfo(true))
    }
}
