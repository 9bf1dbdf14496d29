package com.zm.module.task.data

/** Coin a game level brought. */
class GameCoinEntity(val level: Int = 0, val coin: Int = 0)
