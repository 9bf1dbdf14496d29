/*
 * Holds a fixed, in-memory set of nine quiz questions and stores the user's chosen answer for each
 * question slot. The questions are built once, when the object is first accessed, and are read
 * through getQuestions, which returns that same mutable list. Selected answers go through
 * PreferenceStore under a key derived from the position. A stored choice is found only when
 * saveSelectedAnswer and getSelectedAnswer are called with the same position.
 */
package com.bravavik.android.quiz

import android.content.Context
import com.zm.king.data.Answer
import com.zm.king.data.Tab1Entity

/**
 * As a Kotlin object, it is initialized on first access and shared by every caller, so all callers
 * see the same questions list.
 */
object QuizRepository {

    @JvmField
    val questions = mutableListOf(
        Tab1Entity(
            answer_list = listOf(
                Answer("是","A"),Answer("不是","B")
            ),content=
            "\u661f\u91ce\u5065\u592a\u90ce\u4ece\u81ea\u5bb6\u7684\u7a97\u6237\u7f1d" +
                    "\u91cc\u76ee\u51fb\u5230\u90bb\u5c45\u5bb6\u53d1\u751f\u7684\u4e00\u8d77" +
                    "\u51f6\u6740\u6848\u3002\u56e0\u4e3a\u51f6\u624b\u5728\u901a\u8fc7\u7a97" +
                    "\u6237\u7aa5\u89c6\u7684\u661f\u91ce\u773c\u524d\u95ea\u8fc7\u597d\u51e0" +
                    "\u6b21\uff0c\u6240\u4ee5\u661f\u91ce\u6e05\u695a\u5730\u8bb0\u5f97\u90a3" +
                    "\u4e2a\u4eba\u7684\u957f\u76f8\u3002\u661f\u91ce\u5728\u5411\u6765\u8c03" +
                    "\u67e5\u7684\u5211\u8b66\u63cf\u8ff0\u76ee\u51fb\u7ecf\u8fc7\u65f6\u8bf4\u51f6" +
                    "\u624b\u65f6\u4e00\u4e2a\u7ec6\u957f\u8138\u7684\u7537\u4eba\uff0c\u800c" +
                    "\u65e5\u540e\u53bb\u81ea\u9996\u7684\u51f6\u624b\u662f\u5706\u8138\uff0c" +
                    "\u5e76\u975e\u7ec6\u957f\u8138\u3002\u661f\u91ce\u76ee\u51fb\u5230\u7684" +
                    "\u4eba\u662f\u51f6\u624b\u5417\uff1f", id = 1,right_answer = "A"
        ),
        Tab1Entity(
            answer_list = listOf(
                Answer("花儿","A"),Answer("太阳","B"),Answer("月光","C")
            ), content =
            "\u4e00\u4e2a\u751f\u7269\u5b66\u5bb6\u88ab\u53d1" +
                    "\u73b0\u6b7b\u5728\u81ea\u5df1\u5bb6\u91cc\uff0c" +
                    "\u4ed6\u5728\u6b7b\u524d\u5199\u4e0b\u4e86\u201c" +
                    "X2\u201d\u7684\u5b57\u6837\u3002\u4e0d\u4e00\u4f1a" +
                    "\u513f\uff0c\u5acc\u7591\u72af\u88ab\u627e\u5230\u4e86\uff0c" +
                    "\u4ed6\u4eec\u5206\u522b\u662f\u82b1\u513f\uff08" +
                    "\u6b7b\u8005\u7684\u524d\u5973\u53cb\uff09\uff0c" +
                    "\u592a\u9633\uff08\u6b7b\u8005\u7684\u6b7b\u5bf9" +
                    "\u5934\u66fe\u7ecf\u4e0e\u6b7b\u8005\u4e3a\u4e89" +
                    "\u593a\u82b1\u513f\u4e89\u5435\u8fc7\uff09\u6708" +
                    "\u5149\uff08\u6b7b\u8005\u7684\u5f1f\u5f1f\uff09\u3002" +
                    "\u8bf7\u63a8\u7406\u51f6\u624b\u5230\u5e95\u662f\u8c01",
            id = 2,right_answer = "A"
        ), Tab1Entity(
            answer_list = listOf(
               Answer("大儿子","A"),Answer("小儿子","B")
            ), content =
            "\u7236\u4eb2\u8ba9\u4e24\u4e2a\u513f\u5b50\u53bb\u7530" +
                    "\u91cc\u770b\u897f\u74dc\u7684\u957f\u52bf\u3002\u5927" +
                    "\u513f\u5b50\u56de\u6765\u540e\u8bf4\uff1a\u201c\u897f" +
                    "\u74dc\u957f\u5f97\u6709\u7897\u53e3\u90a3\u4e48\u5927" +
                    "\u3002\u201d\u800c\u5c0f\u513f\u5b50\u56de\u6765\u540e" +
                    "\u5374\u8bf4\uff1a\u201c\u897f\u74dc\u53ea\u6709\u7897" +
                    "\u5e95\u90a3\u4e48\u5927\u3002\u201d\n\u3000\u3000" +
                    "\u4e3a\u4e86\u9a8c\u8bc1\u4e24\u4e2a\u513f\u5b50\u7684" +
                    "\u8bdd\uff0c\u7236\u4eb2\u57288\u5929\u540e\u6765\u5230" +
                    "\u7530\u91cc\uff0c\u53d1\u73b0\u897f\u74dc\u679c\u7136" +
                    "\u6709\u7897\u53e3\u90a3\u4e48\u5927\u3002\u4ed6\u73b0" +
                    "\u5728\u77e5\u9053\u8c01\u5728\u8bf4\u5047\u8bdd\u4e86" +
                    "\u3002\u4f60\u77e5\u9053\u662f\u8c01\u5417\uff1f",
            id = 3,right_answer = "A"
        ), Tab1Entity(
            answer_list = listOf(
                Answer("12：08","A"),Answer("12：15","B"),Answer("11：53","C")
            ), content =
            "一天夜里，邻居听到一声惨烈的尖叫，早上醒来发现原来昨晚的尖叫是受害者发出的最后一个声音。负责调查的警察向邻居们了解案件发生的确切时间。一位邻居说是12:08，另一位老太太说是11:40,对面杂货店的老板说他清楚地记得是12:15，还有一位绅士说是11:53。但这4个人的表都不准确，在这些手表里，一个慢25分钟，一个快10分钟，还有一个快3分钟，最后一个慢12分钟。你能帮警察确定作案时间吗？", id = 4,right_answer = "B"
        ), Tab1Entity(
            answer_list = listOf(
                Answer("16","A"),Answer("17","B"),Answer("18","C")
            )
            , content = "人们都知道叶丽亚小姐长得漂亮，可很少有人知道她确切的年龄，只听人说，她的岁数非常有特色：它的三次方是一位四位数，但四次方是一位六位数，且分别数字不重复。你能推算出叶丽亚小姐的芳龄吗？", id = 5,right_answer = "C"
        ),
    Tab1Entity(
        answer_list = listOf(
            Answer("妻子","A"),Answer("管家","B"),Answer("女仆","C")
        ), content =
        "一名有钱人在周日早晨被谋杀，妻子打电话报警，警方查问了她与家中的仆人，下面就是他们的回答：" +
                "妻子说自己在睡觉；管家说自己在清理壁橱；园丁说自己在摘菜；女仆说自己在收信件；厨师说自己在准备早餐。" +
                "他们中有一个人是凶手，你知道是谁吗？", id = 6,right_answer = "C"
    ),
    Tab1Entity(
        answer_list = listOf(
            Answer("第一个","A"),Answer("第二个","B"),Answer("第三个","C")
        ), content =
        "一名罪犯被判死刑，他可以从以下3个房间选择死亡方式。第一个房间里都是烈火；到第二个房间里则会被枪决；第三个房间里有一群多年没吃东西的饥饿狮子。请问：哪个房间最安全？", id = 7,right_answer = "C"
    ),

        Tab1Entity(
            answer_list = listOf(
                Answer("李浮云","A"),Answer("张山","B"),Answer("林芙雨","C")
            ), content = "侦探兔辉辉遇到一起棘手的案件：一天深夜，果果的男友跟他另外一个女友约会时死在水潭里，现场留下一个\\\"LFY\\\"三个字母的牌子。嫌疑人有李浮云、林芙雨和果果前男友张山。李浮云和林芙雨都说不认识果果男友。请问：凶手是谁?", id = 8,right_answer = "B"
        ), Tab1Entity(
            answer_list = listOf(
                Answer("昨天早上","A"),Answer("昨天半夜","B"),Answer("今天早晨","C")
            ), content =
            "珠宝商携带家人来到某避暑胜地度假。当地的早晚温差比较大，常常会下霜，而中午的气温较高。" +
                    "某天从外面游玩回来，发现他们的珠宝被人偷了。小偷似乎是从靠近院子的窗户爬进来的，在微湿的泥地上还留有他的足迹。" +
                    "小偷穿着旅游鞋，鞋底的条状花纹还很清晰地留在地上。而这个小偷是何时潜入的呢?", id = 9,right_answer = "C"
        )
    )
    /**
     * Returns the very same mutable list, typed as a read-only List, without making a copy. Any
     * additions or removals made through questions are therefore visible through this result.
     */
    fun getQuestions(): List<Tab1Entity> = questions

    /**
     * Reads the stored letter for a slot; for position 2 the key is king_selected_2. When nothing
     * was saved, the empty-string default is returned. The result is cast with as String, so a
     * stored non-String value would throw ClassCastException. The key uses the position passed in,
     * not the entity's id.
     */
    fun getSelectedAnswer(context: Context, position: Int): String =
        PreferenceStore.get(context, "king_selected_$position", "") as String

    /**
     * Writes under the same key scheme that getSelectedAnswer reads, so saving again for the same
     * position overwrites the earlier choice. Nothing here checks that answer matches one of the
     * question's option keys.
     */
    fun saveSelectedAnswer(context: Context, position: Int, answer: String) {
        PreferenceStore.put(context, "king_selected_$position", answer)
    }
}
