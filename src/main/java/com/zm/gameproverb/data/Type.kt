package com.zm.gameproverb.data

/** One word cell of the idiom grid; isSelected once the word is used. */
class Type(var title: String?, var isSelected: Boolean = false)
