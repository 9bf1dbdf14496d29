/*
 * One question with its text, id, answer options and correct answer.
 */
package com.zm.king.data

data class Tab1Entity(
    val answer_list: List<Answer>,
    val content: String,
    val id: Int,
    val right_answer: String
)
