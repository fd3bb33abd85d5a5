/*
 * Checks pinyin ordering and initials from CNPinyinFactory, and matching by text, full pinyin or
 * initials in PinyinMatcher, on fixed names.
 */
package com.calbero.android.library.pinyin

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Contacts are sorted and indexed by pinyin, and searched by pinyin, initials or text.
 */
class PinyinTest {

    private fun pinyin(s: String) = CNPinyinFactory.createCNPinyin(StringCN(s))

    @Test
    fun namesSortByFullPinyinWithInitialsPerCharacter() {
        val names = listOf("张三", "王五", "李四", "张山", "adam")
        // The Latin name sorts first, and the rest order by full pinyin, so li before wang before
        // zhang, with zhangsan before zhangshan.
        assertEquals(listOf("adam", "李四", "王五", "张三", "张山"), names.sortedBy { pinyin(it) })
        assertArrayEquals(charArrayOf('Z', 'S'), pinyin("张三").firstChars)
        assertEquals('W', pinyin("王五").firstChar)
        assertEquals(pinyin("李四"), pinyin("李四"))
        // A name starting with a digit gets a firstChar that is not a letter.
        assertFalse(pinyin("3号").firstChar.isLetter())
    }

    @Test
    fun searchMatchesTextFullPinyinAndInitials() {
        val text = PinyinMatcher.match("四", "李四")
        assertTrue(text.isMatch)
        assertEquals(1, text.startIndex)
        val full = PinyinMatcher.match("wangwu", "王五")
        // The range is end-exclusive: a full match over both characters gives 0 to 2.
        assertEquals(0 to 2, full.startIndex to full.endIndex)
        val initials = PinyinMatcher.match("zs", "张三")
        assertTrue(initials.isMatch)
        assertFalse(PinyinMatcher.match("ls", "张三").isMatch)
        // The match fails from the first character and restarts at the second, giving 1 to 3.
        val restarted = PinyinMatcher.match("zhangsan", "张张三")
        assertEquals(1 to 3, restarted.startIndex to restarted.endIndex)
        // A query that starts inside a syllable does not match.
        assertFalse(PinyinMatcher.match("angan", "刚安").isMatch)
        // Latin text and pinyin can mix within one query.
        assertTrue(PinyinMatcher.match("azhang", "a张").isMatch)
    }
}
