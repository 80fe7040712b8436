package io.michaelrocks.paranoid;

/**
 * Stand-in for the class the obfuscator's build plugin generates from the hidden strings. It
 * decodes nothing: each string shows as its placeholder, the id's decimal digits.
 */
public class Deobfuscator {
    public static String getString(int id) {
        return String.valueOf(id);
    }
}
