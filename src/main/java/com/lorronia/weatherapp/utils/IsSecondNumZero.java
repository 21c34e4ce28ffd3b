package com.lorronia.weatherapp.utils;

import java.util.regex.Pattern;

/**
 * 判断除数是否为0
 */
public class IsSecondNumZero {

    /**
     * A number after ÷ or / that is zero ("0", "0.", "0.00") and ends at an operator or "=".
     */
    private static final Pattern ZERO_DIVISOR = Pattern.compile("[÷/]0+\\.?0*(?=[-+×÷*/=])");

    /**
     * @param expression the expression followed by "=", e.g. "8÷0="
     * @return true when a divisor is zero
     */
    public static boolean isAvailable(String expression) {
        return ZERO_DIVISOR.matcher(expression).find();
    }
}
