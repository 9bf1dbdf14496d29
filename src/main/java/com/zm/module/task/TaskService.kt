package com.zm.module.task

import com.bravavik.android.bus.LiveDataBus
import com.zm.common.util.LogUtils
import server.AppServer
import service.ITaskService

/**
 * The task list service (/task/service): loads the tasks and tells the pages that show them.
 */
object TaskService : ITaskService {
    override fun refresh(force: Boolean) {
        LogUtils.tag("TaskService").d("refresh force=$force")
        // force is only logged. Every call fetches and posts the tasks.
        LiveDataBus.postValue(AppServer.tasks())
    }
}
