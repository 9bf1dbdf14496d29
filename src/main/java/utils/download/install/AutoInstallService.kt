package utils.download.install

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * Once the user turns it on, presses the system installer's buttons for the downloaded APKs.
 */
class AutoInstallService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.packageName?.contains("packageinstaller") != true) return
        val root = rootInActiveWindow ?: return
        BUTTONS.asSequence().flatMap { root.findAccessibilityNodeInfosByText(it).asSequence() }
            .firstOrNull { it.isClickable && it.isEnabled }
            ?.performAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun onInterrupt() {}

    private companion object {
        val BUTTONS = listOf("继续安装", "安装", "下一步", "完成")
    }
}
