/*
 * Holds one task's ids, coin-claim status and claimable coin amount.
 */
package com.zm.gameproverb.data

import data.BaseEntity

class TaskEntity :BaseEntity() {
    // 任务id
    var id: Int?=0

    var task_id:Int?=0

    // 领取状态
    var receive_coin_status:Int?=0

    // 可领取金币数
    var coin:Int?=0
}
