package com.zallato.shop.util;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into lower-case pinyin without tones or spaces, e.g. "北京" gives "beijing".
 * Characters that are not Chinese pass through (Latin letters are lower-cased).
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator transliterator;

    private CharacterParser() {
        // Order matters: Han-Latin gives toned pinyin, Latin-ASCII strips the tone marks, and
        // Lower lower-cases the result.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    /**
     * Synchronized so two threads cannot each build a transliterator.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        // Null gives an empty string rather than throwing.
        if (text == null) {
            return "";
        }
        // Han-Latin separates syllables with spaces; they are dropped so "bei jing" becomes
        // "beijing".
        return transliterator.transliterate(text).replace(" ", "");
    }
}
