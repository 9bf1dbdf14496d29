/*
 * Schedules today's start and end broadcasts for each stored notification entry using exact
 * wake-up alarms. initWorker is the entry point: it skips calls that come within 500 ms of the
 * last accepted one, then loads every entry from the repository in a coroutine and passes each
 * entry to scheduleNotify. scheduleNotify builds two SysNotifyReceiver intents, flagged with
 * isStart true or false, works out the trigger times and hands both to setAlarm. The 2000 and 3000
 * request-code bases keep an entry's start and end alarms apart, and FLAG_CANCEL_CURRENT replaces
 * an earlier alarm that has the same code.
 */
package com.zm.gameproverb.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.SysNotifyReceiver
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.zm.common.BaseApplication
import data.SysNotifyEntity
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repository.SysNotifyRepository

//系统通知推送管理器
class SysNotifyWorkerManager(val context : Context) {
    /**
     * Start codes are 2000 plus show_id and end codes are 3000 plus show_id, so show_id 5 gives
     * 2005 and 3005; a null entity uses 0.
     */
    private val startCodeBase = 2000
    private val endCodeBase = 3000
    /**
     * Holds the epoch milliseconds of the last accepted initWorker call; the starting value of 0
     * lets the first call through.
     */
    private var lastRunTime : Long = 0

    private fun setAlarm(alarmManager: AlarmManager?,atTime : Long,pendingIntent: PendingIntent) {
        // setExactAndAllowWhileIdle lets the alarm fire during Doze idle on API 23 and up; older
        // versions use setExact. A null alarmManager sets nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager?.setExact(AlarmManager.RTC_WAKEUP, atTime, pendingIntent)
        } else {
            alarmManager?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atTime, pendingIntent)
        }
    }

    private fun scheduleNotify(entity: SysNotifyEntity?) {
        val calendar = Calendar.getInstance()
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val year: Int = calendar.get(Calendar.YEAR)
        // Month and day have no zero padding, which matches the "yyyy-M-d" pattern below; MONTH is
        // zero-based, so one is added.
        val date: String = year.toString() + "-" + month + "-" + day

        val intent = Intent(context, SysNotifyReceiver::class.java)
        intent.putExtra("isStart",true)
        intent.putExtra("entity", Gson().toJson(entity))
        val startPendingIntent: PendingIntent = PendingIntent.getBroadcast(
            AppUtils.getApp(),
            startCodeBase + (entity?.show_id ?: 0),
            intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //获取开始时间
        val format = java.text.SimpleDateFormat("yyyy-M-d HH:mm:ss")
        // Builds today's date plus the entity's "HH:mm:ss" text in the default time zone; text
        // that does not match makes parse throw, which stops the forEach for the remaining
        // entries.
        val startTime: Long = format.parse("$date ${entity?.show_start_time}").time

        //设置结束事件通知
        val intent2 = Intent(context, SysNotifyReceiver::class.java)
        intent2.putExtra("isStart",false)
        // Changes the entity object itself, so only the end payload leaves out the image; the
        // start payload was serialized earlier with the image.
        entity?.background_img = ""
        intent2.putExtra("entity", Gson().toJson(entity))
        val endPendingIntent: PendingIntent = PendingIntent.getBroadcast(
            BaseApplication.app,
            endCodeBase + (entity?.show_id ?: 0),
            intent2,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val endTime: Long = format.parse(date + " " + entity?.show_end_time).time

        // A window that does not start before it ends is skipped, including windows that cross
        // midnight: 22:00 to 02:00 gives startTime greater than endTime.
        if (startTime >= endTime) {
            return
        }
        var triggerTime : Long = startTime

        val nowTime = System.currentTimeMillis()
        // A window that has already ended today schedules nothing.
        if (endTime < nowTime) {
            return
        }
        // If the window is already open, the start alarm fires at once: for 09:00 to 18:00 at
        // 12:00, start triggers now and end triggers at 18:00.
        if (startTime <= nowTime && endTime >= nowTime)
            triggerTime = System.currentTimeMillis()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        setAlarm(alarmManager,triggerTime,startPendingIntent)

        setAlarm(alarmManager,endTime,endPendingIntent)

    }

    /**
     * The throttle check and the lastRunTime write are not synchronized.
     */
    fun initWorker () {
        if (System.currentTimeMillis() - lastRunTime < 500){
            //不要频繁运行
            return
        }

        lastRunTime = System.currentTimeMillis()

        // Runs the repository read on GlobalScope, off the caller's thread; the work is not tied
        // to any lifecycle.
        GlobalScope.launch {
            var list = SysNotifyRepository.instance.getAll()
            // A null list schedules nothing.
            list?.forEach {
                scheduleNotify(it)
            }
        }
    }

}
