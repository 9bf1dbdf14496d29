/*
 * Shows a confirm dialog about enabling auto-install in the accessibility settings. The positive
 * button calls the listener set through setOnConfirmListener, and the negative button only closes
 * the dialog.
 */
package component

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to turn on the auto-install accessibility service for task [taskId].
 */
class AccessibilityDialog : DialogFragment() {
    interface OnConfirmListener {
        fun onConfirm()
    }

    private var taskId = ""
    /**
     * The listener and task id are plain fields, not arguments, so a recreated fragment starts
     * from the defaults and its confirm button calls nothing.
     */
    private var listener: OnConfirmListener? = null

    fun setTaskId(taskId: String) {
        this.taskId = taskId
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("开启自动安装")
            .setMessage("在无障碍设置中开启本应用的自动安装服务，下载的应用将自动安装")
            .setPositiveButton("去开启") { _, _ -> listener?.onConfirm() }
            .setNegativeButton("取消", null)
            .create()

    companion object {
        fun newInstance() = AccessibilityDialog()
    }
}
