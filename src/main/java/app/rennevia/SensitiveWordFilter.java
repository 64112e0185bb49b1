/*
 * Finds and masks listed words in text using two independent static character tries. loadWords
 * fills one, which the plain methods read; loadWordsAlt fills the other, which the Alt methods
 * read. Each trie node is a HashMap from Character to child node, plus an "isEnd" entry whose
 * value "1" marks that the path so far spells a whole word. Matching starts at each index of the
 * text and walks the trie char by char. It returns the length of the shortest or longest word
 * found there, depending on the match type. Before the matching load call, lookups find nothing,
 * and each load replaces its whole trie.
 */
package app.rennevia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensitiveWordFilter {
	public final static int MIN_MATCH_TYPE = 1; //最小匹配规则
	public final static int MAX_MATCH_TYPE = 2; //最大匹配规则

	/**
	 * 敏感词汇map
	 */
	@SuppressWarnings("rawtypes")
	private static HashMap wordTree = null;
	/**
	 * Second trie with the same node layout as wordTree, touched only by the Alt methods.
	 */
	@SuppressWarnings("rawtypes")
	private static HashMap wordTreeAlt = null;

	/**
	 * 检查文字中是否包含敏感字符，以最大匹配规则检查
	 * @return 如果文字中包含敏感字符 返回true 否则false
	 */
	public static boolean containsSensitive(String txt) {
		return containsSensitive(txt, MAX_MATCH_TYPE);
	}

	/**
	 * 检查文字中是否包含敏感字符
	 * @return 如果文字中包含敏感字符 返回true 否则false
	 */
	public static boolean containsSensitive(String txt, int matchType) {
		// Tests every start index without stopping at the first hit; empty text gives false and
		// null text throws NullPointerException.
		boolean flag = false;
		for (int i = 0; i < txt.length(); i++) {
			int matchFlag = matchPrefix(txt, i, matchType);
			if (matchFlag > 0) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 检查文字中是否包含敏感字符，以最大匹配规则检查
	 * @return 如果文字中包含敏感字符 返回true 否则false
	 */
	public static boolean containsSensitiveAlt(String txt) {
		return containsSensitiveAlt(txt, MAX_MATCH_TYPE);
	}

	/**
	 * 检查文字中是否包含敏感字符
	 * @return 如果文字中包含敏感字符 返回true 否则false
	 */
	public static boolean containsSensitiveAlt(String txt, int matchType) {
		// Same scan as containsSensitive, but against wordTreeAlt through matchPrefixAlt.
		boolean flag = false;
		for (int i = 0; i < txt.length(); i++) {
			int matchFlag = matchPrefixAlt(txt, i, matchType);
			if (matchFlag > 0) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 文字敏感词内容替换
	 *
	 * @return 如果文字中包含敏感字符 返回替换后的String 否则返回原文
	 */
	public static String replaceSensitive(String txt, String replaceStr) {
		// Any exception from the three-argument form, such as from null text, is swallowed and the
		// input is returned unchanged.
		try {
			txt = replaceSensitive(txt, replaceStr, MAX_MATCH_TYPE);
		} catch (Exception e) {
		}
		return txt;
	}

	/**
	 * 文字敏感词内容替换
	 * @param txt
	 * @param replaceStr
	 * @param matchType
	 * @return 如果文字中包含敏感字符 返回替换后的String
	 */
	public static String replaceSensitive(String txt, String replaceStr, int matchType) {
		// Each distinct word found is replaced whole by replaceStr, not char by char, and
		// String.replace hits every occurrence. Example: with the word "ab", text "ab-ab" and "*",
		// the result is "*-*".
		Set<String> set = findWords(txt, matchType);
		for (String word : set) {
			txt = txt.replace(word, replaceStr);
		}
		return txt;
	}

	/**
	 * 获取敏感词文字的*
	 */
	private static String repeatChar(char replaceChar, int length) {
		// Starts with one copy and appends length-1 more, so length 3 gives "***" and any length
		// below 2 gives a single char.
		StringBuilder builder = new StringBuilder(String.valueOf(replaceChar));
		for (int i = 1; i < length; i++) {
			builder.append(replaceChar);
		}
		return builder.toString();
	}

	/**
	 * 获取文字中的敏感词
	 */
	public static Set<String> findWords(String txt, int matchType) {
		Set<String> sensitiveWordList = new HashSet<String>();
		// Matches do not overlap, because after a hit the scan resumes just past it. Example: with
		// words "ab" and "bc", text "abc" yields only "ab", since index 1 is skipped.
		for (int i = 0; i < txt.length(); i++) {
			int length = matchPrefix(txt, i, matchType);
			if (length > 0) { // 存在，加入list中
				sensitiveWordList.add(txt.substring(i, i + length));
				i = i + length - 1; // 减1的原因，是因为for会自增
			}
		}
		return sensitiveWordList;
	}

	/**
	 * 根据内容，获取从beginIndex开始的敏感词
	 * @return 敏感词的长度 0表示从beginIndex开始没有敏感词
	 */
	@SuppressWarnings("rawtypes")
	private static int matchPrefix(String txt, int beginIndex, int matchType) {
		// Walks one trie level per char from beginIndex, and endLength keeps the length of the
		// last complete word passed. Example: words "ab" and "abc", text "xabcd", beginIndex 1:
		// "a" gives 1 with no end, "b" gives 2 with an end (MIN returns 2), "c" gives 3 with an
		// end, and the missing "d" stops the walk, so MAX returns 3.
		boolean flag = false;
		int matchFlag = 0;
		int endLength = 0;
		char word = 0;
		Map nowMap = wordTree;
		if (nowMap == null) {
			return 0;
		}
		for (int i = beginIndex; i < txt.length(); i++) {
			word = txt.charAt(i);
			// charAt is autoboxed to Character, matching the Character keys the builders store, so
			// the String key "isEnd" never collides with a child.
			nowMap = (Map) nowMap.get(word); // 获取指定key
			if (nowMap != null) { // 存在，则判断是否为最后一个
				matchFlag++; // 找到相应key，匹配标识+1
				if ("1".equals(nowMap.get("isEnd"))) { // 如果为最后一个匹配规则,结束循环，返回匹配标识数
					flag = true; // 结束标志位为true
					endLength = matchFlag;
					if (MIN_MATCH_TYPE == matchType) { // 最小规则，直接返回,最大规则还需继续查找
						break;
					}
				}
			} else { // 不存在，直接返回
				break;
			}
		}
		return flag ? endLength : 0;
	}

	/**
	 * 根据内容，获取从beginIndex开始的敏感词
	 * @return 敏感词的长度 0表示从beginIndex开始没有敏感词
	 */
	@SuppressWarnings("rawtypes")
	private static int matchPrefixAlt(String txt, int beginIndex, int matchType) {
		// Identical walk to matchPrefix, but over wordTreeAlt.
		boolean flag = false;
		int matchFlag = 0;
		int endLength = 0;
		char word = 0;
		Map nowMap = wordTreeAlt;
		if (nowMap == null) {
			return 0;
		}
		for (int i = beginIndex; i < txt.length(); i++) {
			word = txt.charAt(i);
			nowMap = (Map) nowMap.get(word); // 获取指定key
			if (nowMap != null) { // 存在，则判断是否为最后一个
				matchFlag++; // 找到相应key，匹配标识+1
				if ("1".equals(nowMap.get("isEnd"))) { // 如果为最后一个匹配规则,结束循环，返回匹配标识数
					flag = true; // 结束标志位为true
					endLength = matchFlag;
					if (MIN_MATCH_TYPE == matchType) { // 最小规则，直接返回,最大规则还需继续查找
						break;
					}
				}
			} else { // 不存在，直接返回
				break;
			}
		}
		return flag ? endLength : 0;
	}

	/**
	 * 读取敏感词库，将敏感词放入HashSet中，构建一个DFA算法模型：<br>
	 *
	 * @param sensitiveWordSet
	 */
	public static synchronized void loadWords(List<String> sensitiveWordSet) {
		// Null leaves the current trie in place; the HashSet drops duplicate words before
		// building.
		if (sensitiveWordSet != null) {
			Set<String> set = new HashSet<String>(sensitiveWordSet);
			buildWordTree(set); // 初始化敏感词库对象
		}
	}

	/**
	 * 读取敏感词库，将敏感词放入HashSet中，构建一个DFA算法模型：<br>
	 *
	 * @param fansList
	 */
	public static synchronized void loadWordsAlt(List<String> fansList) {
		// Null leaves wordTreeAlt unchanged, and duplicates are dropped before the build.
		if (fansList != null) {
			Set<String> set = new HashSet<String>(fansList);
			buildWordTreeAlt(set); // 初始化敏感词库对象
		}
	}

	/**
	 * 读取敏感词库，将敏感词放入HashSet中，构建一个DFA算法模型：<br>
	 *
	 * @param sensitiveWordSet
	 */

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void buildWordTreeAlt(Set<String> sensitiveWordSet) {
		wordTreeAlt = new HashMap(sensitiveWordSet.size()); // 初始化敏感词容器，减少扩容操作
		Map nowMap = null;
		Map<String, String> newWorMap = null;
		Iterator<String> iterator = sensitiveWordSet.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next(); // 关键字
			nowMap = wordTreeAlt;
			if (nowMap == null) {
				continue;
			}
			// Shared prefixes reuse existing nodes, and an empty word adds nothing. Example: "ab"
			// and "abc" in either order give a, then b with isEnd "1", then c with isEnd "1".
			for (int i = 0; i < key.length(); i++) {
				char keyChar = key.charAt(i); // 转换成char型
				Object wordMap = nowMap.get(keyChar); // 获取

				if (wordMap != null) { // 如果存在该key，直接赋值
					nowMap = (Map) wordMap;
				} else { // 不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
					newWorMap = new HashMap<String, String>();
					newWorMap.put("isEnd", "0"); // 不是最后一个
					nowMap.put(keyChar, newWorMap);
					nowMap = newWorMap;
				}

				// Marks the word end even on a reused node, which is how a word that is a prefix
				// of a longer word becomes matchable.
				if (i == key.length() - 1) {
					nowMap.put("isEnd", "1"); // 最后一个
				}
			}
		}
	}

	/**
	 * 读取敏感词库，将敏感词放入HashSet中，构建一个DFA算法模型：<br>
	 *
	 * @param sensitiveWordSet
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void buildWordTree(Set<String> sensitiveWordSet) {
		wordTree = new HashMap(sensitiveWordSet.size()); // 初始化敏感词容器，减少扩容操作
		Map nowMap = null;
		Map<String, String> newWorMap = null;
		Iterator<String> iterator = sensitiveWordSet.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next(); // 关键字
			nowMap = wordTree;
			if (nowMap == null) {
				continue;
			}
			// Same construction as buildWordTreeAlt, writing into wordTree.
			for (int i = 0; i < key.length(); i++) {
				char keyChar = key.charAt(i); // 转换成char型
				Object wordMap = nowMap.get(keyChar); // 获取

				if (wordMap != null) { // 如果存在该key，直接赋值
					nowMap = (Map) wordMap;
				} else { // 不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
					newWorMap = new HashMap<String, String>();
					newWorMap.put("isEnd", "0"); // 不是最后一个
					nowMap.put(keyChar, newWorMap);
					nowMap = newWorMap;
				}

				if (i == key.length() - 1) {
					nowMap.put("isEnd", "1"); // 最后一个
				}
			}
		}
	}
}
