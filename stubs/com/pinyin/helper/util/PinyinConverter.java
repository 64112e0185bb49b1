// Stand-in for the pinyin helper library's com.pinyin.helper.util.PinyinConverter (not served here): the platform's ICU Han-Latin transliteration gives the pinyin.
package com.pinyin.helper.util;

import android.icu.text.Transliterator;

public final class PinyinConverter {

    private static Transliterator hanToAscii;

    private PinyinConverter() {
    }

    /**
     * Each Chinese character becomes its pinyin in lower case without tone marks; any other
     * character stays as it is. The pieces, one per character, are joined with separator, so
     * toPinyin("中国", "") gives "zhongguo". A null text gives "".
     */
    public static String toPinyin(String text, String separator) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String sep = separator == null ? "" : separator;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            String piece = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                piece = transliterator().transliterate(piece).trim();
            }
            if (out.length() > 0) {
                out.append(sep);
            }
            out.append(piece);
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    private static synchronized Transliterator transliterator() {
        if (hanToAscii == null) {
            hanToAscii = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return hanToAscii;
    }
}
