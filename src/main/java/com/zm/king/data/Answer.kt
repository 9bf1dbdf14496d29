/*
 * Holds one answer option's title and its text.
 */
package com.zm.king.data

data class Answer(
    val content: String,
    val title: String
)
