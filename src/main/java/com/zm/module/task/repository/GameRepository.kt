package com.zm.module.task.repository

import server.AppServer

/**
 * Returns the server's raw JSON text. GameViewModel parses it.
 */
object GameRepository {
    /** A game level won: the server's answer as JSON, {"level", "coin"} (coin 0 when the level paid before). */
    fun fankuaiWin(level: Int): String = AppServer.passLevel(level)
}
