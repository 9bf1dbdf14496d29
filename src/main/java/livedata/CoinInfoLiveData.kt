package livedata

import androidx.lifecycle.LiveData
import com.bravavik.android.quiz.MainThreadHandler
import com.google.gson.Gson
import server.AppServer

class CoinInfo(val coin: Int)

/**
 * The user's coin balance, shared by every page.
 */
object CoinInfoLiveData : LiveData<CoinInfo>() {
    /** Loads the balance from the server. */
    fun refreshCoin() {
        val info = Gson().fromJson(AppServer.coinInfo(), CoinInfo::class.java)
        MainThreadHandler.getInstance().runOnMainThread { value = info }
    }

    /** The balance changed elsewhere (a game's reward): the held one is dropped and loaded again. */
    fun clear() = refreshCoin()
}
