package com.zm.gameproverb.data

/** The current puzzle; questionType 1 has the multi-page help. */
class Question(var questionType: Int?)
