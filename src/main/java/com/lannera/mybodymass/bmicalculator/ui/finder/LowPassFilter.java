/*
 * Smooths float arrays with an exponential low-pass filter that moves each stored value 5% of the
 * way toward the new input.
 */
package com.lannera.mybodymass.bmicalculator.ui.finder;

public class LowPassFilter {
    private static final float ALPHA = 0.05f;

    private LowPassFilter(){}

    public static float[] filter(float[] input, float[] prev) {
        if ((null == input) || (null == prev)) {
            throw new NullPointerException("input and prev float arrays must be non-NULL");
        }
        if (input.length != prev.length) {
            throw new IllegalArgumentException("input and prev must be the same length");
        }
        for (int i = 0; i < input.length; i++) {
            // Updates prev in place and returns it: prev 10 with input 20 gives 10 + 0.05 × 10 =
            // 10.5.
            prev[i] = prev[i] + ALPHA * (input[i] - prev[i]);
        }
        return prev;
    }
}
