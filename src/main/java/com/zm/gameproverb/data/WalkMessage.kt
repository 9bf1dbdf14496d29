/*
 * Holds one message's id, title, content and link, with url_type defaulting to 1.
 */
package com.zm.gameproverb.data

/**
 * 走马灯消息
 */
class WalkMessage {
    var id: String? = null
    var title: String? = null // 标题
    var content: String? = null // 内容
    var url_type = 1 // 默认为1
    var url: String? = null
}
