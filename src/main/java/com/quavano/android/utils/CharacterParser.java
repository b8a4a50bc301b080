package com.quavano.android.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese to pinyin, used to fill a goods' simple code from its name.
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator transliterator;

    private CharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * @return the pinyin of the text, tone marks removed, lower case, without spaces; other
     * characters pass through ("可口可乐 500ml" gives "kekoukele500ml")
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        String latin = transliterator.transliterate(chs);
        return latin.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }
}
