/*
 * Loads a word list from an asset file into a character trie built from nested maps, then scans
 * text against it to detect, collect or mask listed words. init must run first: until a non-empty
 * list has loaded, sensitiveWordMap stays null and every scan finds nothing. Each trie node maps a
 * Character to its child map and carries "isEnd" set to "1" where a listed word ends.
 * checkSensitiveWord walks the trie from one start position, and contains, getSensitiveWord and
 * replaceSensitiveWord call it for successive positions. Match type 1 stops at the shortest word
 * found, while type 2 keeps walking for the longest.
 */
package com.dorreno.yuemian.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词汇工具类<br>
 */
public class SensitiveWordsUtils {

    /**
     * Root of the trie, shared by all scans; initSensitiveWordMap replaces it as a whole, and it
     * stays null until a non-empty word list loads.
     */
    public static HashMap sensitiveWordMap = null;

    /**
     * 最小匹配规则，如：敏感词库["中国","中国人"]，语句："我是中国人"，匹配结果：我是[中国]人
     */
    public static final int MinMatchTYpe = 1;

    /**
     * 最大匹配规则，如：敏感词库["中国","中国人"]，语句："我是中国人"，匹配结果：我是[中国人]
     */
    public static final int MaxMatchType = 2;

    /**
     * 初始化敏感词汇表
     */
    public static synchronized void init(Context context) {
        // A missing asset or a read error is only printed here, so the previous map (null on first
        // use) stays in place and scans simply match nothing.
        try {
            // DFA-敏感词算法核心
            initSensitiveWordMap(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取敏感词文档
     */
    public static Set<String> readSensitiveWordFile(Context context) throws Exception {
        Set<String> set;
        // 读取txt
        InputStream filestream = context.getResources().getAssets().open("sensitive_words.txt");
        InputStreamReader in = new InputStreamReader(filestream, StandardCharsets.UTF_8);//设置编码格式
        try {
            set = new HashSet<String>();
            BufferedReader bufferedReader = new BufferedReader(in);
            String txt = null;
            // sensitive_words.txt中每行一个敏感词
            while ((txt = bufferedReader.readLine()) != null) {
                set.add(txt);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing the reader also closes the underlying asset stream, on success and on
            // failure alike.
            in.close();
        }
        return set;
    }

    /**
     * 初始化内存中的敏感词汇库，构建DFA算法模型
     * <p>
     * {敏= { 感= { 词= { "isEnd" = "1" }}}}
     * 中 = {isEnd = 0 国 = {isEnd = 1 人 = {isEnd = 0 民 = {isEnd = 1}} 男 = {isEnd = 0 人 = {isEnd = 1}} } 俄 = {
     * isEnd = 0 罗 = { isEnd = 0 斯 = {isEnd = 1 } } }
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void initSensitiveWordMap(Context context) throws Exception {
        //读取敏感词文件
        Set<String> set = readSensitiveWordFile(context);

        // An empty file leaves the current map untouched instead of replacing it with an empty
        // trie.
        if (set == null || set.size() <= 0){
            return;
        }
        // 初始化HashMap对象
        sensitiveWordMap = new HashMap(set.size());
        // 当前词
        String currentWord;

        // 当前词语的含有关键字
        Map nowMap;

        for (String key : set) {
            // 等于第一个哈希表
            nowMap = sensitiveWordMap;
            int j = 0;
            // Words share prefix nodes, e.g. "中国" then "中国人": the second word reuses 中 and 国 and
            // only adds 人. New nodes start with "isEnd" as "0", and existing end marks are never
            // reset, so insertion order does not change the result.
            while (j < key.length()) {
                // 转换成char型
                currentWord = key.substring(j, j + 1);
                // 获取
                Object wordMap = nowMap.get(currentWord.charAt(0));
                if (wordMap != null) {
                    nowMap = (Map) wordMap;
                } else {
                    Map<String, String> newWorMap = new HashMap<String, String>();
                    // 不是最后一个
                    newWorMap.put("isEnd", "0");
                    nowMap.put(currentWord.charAt(0), newWorMap);
                    nowMap = newWorMap;
                }
                // The end mark goes on the node of the last character, whether that node was just
                // created or reused from a longer word.
                if (j == key.length() - 1) {
                    nowMap.put("isEnd", "1");
                }
                j++;
            }


        }
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt       文字
     * @param matchType 匹配规则 1：最小匹配规则，2：最大匹配规则
     * @return 若包含返回true，否则返回false
     */
    public static boolean contains(String txt, int matchType) {
        boolean flag = false;
        // Every start position is tried, and the result is true if any of them yields a nonzero
        // match length.
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = checkSensitiveWord(txt, i, matchType); // 判断是否包含敏感字符
            if (matchFlag > 0) { // 大于0存在，返回true
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt 文字
     * @return 若包含返回true，否则返回false
     */
    public static boolean contains(String txt) {
        return contains(txt, MaxMatchType);
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt       文字
     * @param matchType 匹配规则 1：最小匹配规则，2：最大匹配规则
     */
    public static Set<String> getSensitiveWord(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<String>();

        // Scans left to right and collects each matched substring; duplicates collapse in the set.
        for (int i = 0; i < txt.length(); i++) {
            // 判断是否包含敏感字符
            int length = checkSensitiveWord(txt, i, matchType);
            if (length > 0) { // 存在,加入list中
                sensitiveWordList.add(txt.substring(i, i + length));
                // Jumps past the matched word so no match starting inside it is reported; e.g.
                // "我是中国人" under max matching finds length 3 at i = 2, sets i to 4, and the loop
                // increment ends the scan at 5.
                i = i + length - 1; // 减1的原因，是因为for会自增
            }
        }

        return sensitiveWordList;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param txt 文字
     */
    public static Set<String> getSensitiveWord(String txt) {
        return getSensitiveWord(txt, MaxMatchType);
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWord(String txt, char replaceChar, int matchType) {
        String resultTxt = txt;
        // String.replace swaps every occurrence of each found word, not only the positions where
        // the scan found it.
        Set<String> set = getSensitiveWord(txt, matchType); // 获取所有的敏感词
        Iterator<String> iterator = set.iterator();
        String word = null;
        String replaceString = null;
        while (iterator.hasNext()) {
            word = iterator.next();
            // The mask keeps the word's length, e.g. "中国人" with '*' becomes "***".
            replaceString = getReplaceChars(replaceChar, word.length());
            resultTxt = resultTxt.replace(word, replaceString);
        }

        return resultTxt;
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWord(String txt, char replaceChar) {
        return replaceSensitiveWord(txt, replaceChar, MaxMatchType);
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWord(String txt, String replaceStr, int matchType) {
        String resultTxt = txt;
        Set<String> set = getSensitiveWord(txt, matchType); // 获取所有的敏感词
        Iterator<String> iterator = set.iterator();
        String word = null;
        while (iterator.hasNext()) {
            word = iterator.next();
            // Unlike the char version, each whole word becomes replaceStr, whatever the word's
            // length.
            resultTxt = resultTxt.replace(word, replaceStr);
        }

        return resultTxt;
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWord(String txt, String replaceStr) {
        return replaceSensitiveWord(txt, replaceStr, MaxMatchType);
    }

    /**
     * 获取替换字符串
     */
    private static String getReplaceChars(char replaceChar, int length) {
        // Builds a string of length copies of replaceChar; for the words passed in, length is at
        // least 2 because shorter matches are discarded.
        String resultReplace = String.valueOf(replaceChar);
        for (int i = 1; i < length; i++) {
            resultReplace += replaceChar;
        }

        return resultReplace;
    }

    /**
     * 检查文字中是否包含敏感字符
     *
     * @return 如果存在，则返回敏感词字符的长度，不存在返回0
     */
    @SuppressWarnings({"rawtypes"})
    private static int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        // 敏感词结束标识位
        boolean flag = false;
        // 计数器
        int matchFlag = 0;
        int matchEnd = 0;
        char word = 0;
        Map nowMap = sensitiveWordMap;
        if (nowMap == null){
            return matchFlag;
        }
        // Follows the trie one character at a time from beginIndex; a missing child ends the walk.
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            nowMap = (Map) nowMap.get(word); // 获取指定key
            if (nowMap != null) { // 存在，则判断是否为最后一个
                matchFlag++; // 找到相应key，匹配标识+1
                if ("1".equals(nowMap.get("isEnd"))) { // 如果为最后一个匹配规则,结束循环，返回匹配标识数
                    flag = true; // 结束标志位为true
                    // Records the length each time an end node is reached, so under max matching
                    // the last (longest) one wins. Example with words "中国" and "中国人" and text
                    // "中国人民" from 0: 国 gives 2, 人 gives 3, 民 has no child, so max returns 3 and
                    // min returns 2.
                    matchEnd = matchFlag;
                    if (MinMatchTYpe == matchType) { // 最小规则，直接返回,最大规则还需继续查找
                        break;
                    }
                }
            } else { // 不存在，直接返回
                break;
            }
        }
        matchFlag = matchEnd;
        // A walk that never reaches an end node, or whose only match is one character, returns 0,
        // so single-character words never count.
        if (matchFlag < 2 || !flag) { // 长度必须大于等于2，为词
            matchFlag = 0;
        }
        return matchFlag;
    }
}
