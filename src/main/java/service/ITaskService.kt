package service

/** The task list service (route /task/service). */
interface ITaskService {
    fun refresh(force: Boolean)
}
