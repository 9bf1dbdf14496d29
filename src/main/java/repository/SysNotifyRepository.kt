package repository

import com.google.gson.Gson
import data.SysNotifyEntity
import server.AppServer

/** The system notification schedule from the server. */
class SysNotifyRepository {
    companion object {
        val instance = SysNotifyRepository()
    }

    fun getAll(): List<SysNotifyEntity>? =
        Gson().fromJson(AppServer.notifies(), Array<SysNotifyEntity>::class.java)?.toList()
}
