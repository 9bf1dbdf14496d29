package com.zm.gameproverb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zm.gameproverb.data.AddCoinEntity
import com.zm.gameproverb.data.RandomCoin
import com.zm.gameproverb.data.TaskEntity
import livedata.CoinInfoLiveData
import server.AppServer

/**
 * The game home's data: the coin bubbles, the tasks and the answers to taking or doubling a coin.
 */
class HomeViewModel : ViewModel() {
    private val gson = Gson()
    val randomCoinData = MutableLiveData<List<RandomCoin>>()
    val addCoinData = MutableLiveData<AddCoinEntity>()
    val taskData = MutableLiveData<List<TaskEntity?>?>()

    fun loadRandomCoins() {
        // Setting value needs the main thread, so these loads must be called from it.
        randomCoinData.value = gson.fromJson(AppServer.randomCoins(), Array<RandomCoin>::class.java).toList()
    }

    fun loadTasks() {
        taskData.value = gson.fromJson(AppServer.tasks(), Array<TaskEntity>::class.java).toList()
    }

    /**
     * A plain take always sends 0 as the double flag.
     */
    fun addCoin(position: Int, coin: Int) = answer(AppServer.addCoin(position, coin, 0))

    fun doubleCoin(position: Int, coin: Int, isDouble: Int) = answer(AppServer.addCoin(position, coin, isDouble))

    /** A refused request (bubble already taken or doubled) gives no answer. */
    private fun answer(json: String?) {
        // A null answer leaves addCoinData and the coin balance unchanged.
        json ?: return
        addCoinData.value = gson.fromJson(json, AddCoinEntity::class.java)
        // The balance refresh follows the parsed answer, so observers see the new entity first.
        CoinInfoLiveData.refreshCoin()
    }
}
