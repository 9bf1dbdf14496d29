package com.zm.module.task.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zm.module.task.data.GameCoinEntity
import com.zm.module.task.repository.GameRepository
import server.AppServer

/**
 * The coin results of the games in the H5 page.
 */
class GameViewModel : ViewModel() {
    /** A passed level's coin. */
    val passCoin = MutableLiveData<GameCoinEntity>()

    /** A jumped level's coin. */
    val jumpCoin = MutableLiveData<GameCoinEntity>()

    /** Coin a rewarded video of an ad dialog brought. */
    val rewardCoin = MutableLiveData<GameCoinEntity>()

    private val gson = Gson()

    /** A level passed. */
    fun passLevel(level: Int) {
        // Missing fields keep their default 0, so {"level": 3} gives coin 0. Setting value must
        // happen on the main thread.
        passCoin.value = gson.fromJson(GameRepository.fankuaiWin(level), GameCoinEntity::class.java)
    }

    /** A level jumped. */
    fun jumpLevel(level: Int) {
        // Same parsing as passLevel, so missing fields stay 0.
        jumpCoin.value = gson.fromJson(AppServer.jumpLevel(level), GameCoinEntity::class.java)
    }

    fun reward(coin: Int) {
        // The video's coin is sent to the server. rewardCoin holds the server's answer, not the
        // coin passed in.
        rewardCoin.value = gson.fromJson(AppServer.videoReward(coin), GameCoinEntity::class.java)
    }
}
