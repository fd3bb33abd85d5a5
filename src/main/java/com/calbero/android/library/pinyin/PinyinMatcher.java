/*
 * Matches a user keyword against text in three stages and returns at the first success. The stages
 * are a plain case-insensitive substring search, then a search on the text's full pinyin, then a
 * search on the first letter of each character's pinyin. A result carries the matched character
 * range in the original text, and every success sets content back to that original text. match is
 * static and keeps no state; direct is the substring helper used by the first and third stages.
 */
package com.calbero.android.library.pinyin;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 拼音支持匹配查询
 */
public final class PinyinMatcher {

    private PinyinMatcher() {
    }

    /**
     * @param keyword 匹配关键字，客户输入的查询字符，不区分大小写
     * @param content 被匹配字符串
     * @return 匹配结果
     */
    public static MatcherResult match(String keyword, String content) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(content)) {
            // Empty input reports no match with indices 0 and 0, while the fallback below uses -1,
            // so callers should test isMatch rather than the indices.
            return new MatcherResult(false, 0, 0, content);
        }
        MatcherResult matcherResult = null;
        // 长度小于等于时进行全字匹配
        if (keyword.length() <= content.length()) {
            // 直接匹配
            matcherResult = direct(keyword, content);
            if (matcherResult.isMatch) {
                matcherResult.content = content;
                return matcherResult;
            }
        }
        // 匹配拼音
        String allPinyin = Pinyin.toPinyin(content, "").toUpperCase();
        // Only this stage trims the keyword; the direct and initials stages use it as given.
        String _key = keyword.trim().toUpperCase();
        // A quick filter on the concatenated pinyin; the per-character scan below is what fixes
        // the character range.
        if (_key.length() <= allPinyin.length() && allPinyin.contains(_key)) {
            int index = -1;
            int matchLength = 0;
            // Consumes the keyword one whole syllable at a time: a character matches only if the
            // remaining keyword starts with its pinyin. For "中国人" with keyword "guoren", ZHONG is
            // not a prefix of GUOREN; GUO is (index 1, key REN), then REN is (length 2, key
            // empty), giving range 1 to 3.
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                // 转换成拼音
                String pinyin = Pinyin.toPinyin(c).toUpperCase();
                // 在key中寻找到了key的首位，脱去key首位，并继续
                int subIndex = _key.indexOf(pinyin);
                // 关键字首位必须命中，否则重新匹配
                if (subIndex == 0) {
                    if (matchLength == 0) {
                        index = i;
                    }
                    matchLength += 1;
                    // 匹配全部拼音
                    _key = _key.substring(pinyin.length());
                    if (_key.length() == 0) {
                        break;
                    }
                } else {
                    if (index > -1 && matchLength > 0) {
                        index = -1;
                        matchLength = 0;
                        _key = keyword.trim().toUpperCase();
                        // When a partial match breaks, the counters and keyword are reset, and i--
                        // makes the loop retry the current character as a new start.
                        i--;
                    }
                }
            }
            // The keyword must be used up exactly by whole syllables. "zhongg" against "中国" leaves
            // G after ZHONG, and GUO is not a prefix of it, so this stage fails.
            if (index != -1 && matchLength > 0 && _key.length() == 0) {
                // 查询到了位置和长度时返回结果
                matcherResult = new MatcherResult(true, index, index + matchLength, content);
                return matcherResult;
            }
        }

        // 匹配首写字母
        StringBuilder firstPinyinLetterStr = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // Taking one initial per character keeps the initials string aligned with content, so
            // indices found in it are also character indices in content. For example, "中国人" gives
            // the initials Z, G, R, and "gr" matches range 1 to 3.
            String pinyin = Pinyin.toPinyin(c);
            firstPinyinLetterStr.append(pinyin.charAt(0));
        }
        if (keyword.length() <= firstPinyinLetterStr.length()) {
            matcherResult = direct(keyword, firstPinyinLetterStr.toString());
            if (matcherResult.isMatch) {
                matcherResult.content = content;
            }
        }

        // 均未进行匹配时返回不匹配结果
        if (matcherResult == null) {
            // Reached only when no stage could run. For example, a keyword longer than the
            // content, and so longer than its initials, whose pinyin stage also failed.
            matcherResult = new MatcherResult(false, -1, -1, content);
        }
        return matcherResult;
    }

    /**
     * 直接查询，不区分大小写，返回第一次命中的位置
     */
    private static MatcherResult direct(String key, String string) {
        int start = -1;
        int end = -1;
        boolean isMatch = false;
        // Pattern.quote makes characters such as '.' or '*' in the keyword match literally.
        Pattern p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(string);
        if (m.find()) {
            isMatch = true;
            start = m.start();
            end = m.end();
        }
        // Returns the searched string as content; match() replaces it with the original text when
        // it uses a successful result.
        return new MatcherResult(isMatch, start, end, string);
    }


    /**
     * A plain mutable holder: all fields are public, and match() overwrites content after
     * construction.
     */
    public static class MatcherResult {

        public MatcherResult(boolean isMatch, int startIndex, int endIndex, String content) {
            this.isMatch = isMatch;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.content = content;
        }

        /**
         * 是否匹配，false 不匹配，true 匹配
         */
        public boolean isMatch;

        /**
         * 开始索引，包含
         */
        public int startIndex;

        /**
         * 结束索引，不包含
         */
        public int endIndex;

        /**
         * 待匹配 content
         */
        public String content;

        @Override
        public String toString() {
            return "MatcherResult{" +
                    "isMatch=" + isMatch +
                    ", startIndex=" + startIndex +
                    ", endIndex=" + endIndex +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

}
