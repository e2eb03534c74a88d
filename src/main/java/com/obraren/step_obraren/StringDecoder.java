/*
 * decode returns its argument unchanged, so callers always get back exactly what they pass in.
 */
package com.obraren.step_obraren;

/**
 * The code hides its strings behind {@link #decode(String)}. No decoder is written: decode hands its
 * argument back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
