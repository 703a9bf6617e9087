// Stand-in for the consent SDK's GPP field encoder: a value written as a fixed-width bit string.
package com.lansano.otpublishers.headless.gpp;

public class b_2 {
    /** value in binary, left-padded with zeros to width bits (e.g. 1, 2 -> "01"). */
    public static String a(int value, int width) {
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(value));
        while (bits.length() < width) {
            bits.insert(0, '0');
        }
        return bits.toString();
    }
}
