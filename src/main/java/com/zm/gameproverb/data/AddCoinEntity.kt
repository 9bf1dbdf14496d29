package com.zm.gameproverb.data

/** The answer to taking or doubling a bubble's coin: its slot, the coin it brought, isDouble 1 when doubled. */
class AddCoinEntity {
    var position: Int = 0
    var coin: Int = 0
    /**
     * Any value but 1 means not doubled.
     */
    var isDouble: Int = 0
}
