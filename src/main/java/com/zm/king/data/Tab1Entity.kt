package com.zm.king.data

/**
 * One question with its options; right_answer is a separate string beside answer_list.
 */
data class Tab1Entity(
    val answers: List<Answer>,
    val question: String,
    val correctAnswer: Int,
    val true_answer: String
) {
    val answer_list get() = answers
    val content get() = question
    val id get() = correctAnswer
    val right_answer get() = true_answer
}
