package com.lorronia.weatherapp.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算器表达式求值: + - * / with the usual precedence, left to right, on ArithHelper's
 * BigDecimal operations. A leading "-" belongs to the first number; a trailing operator is dropped.
 */
public class Calculator {

    private static final String OPS = "+-*/";

    public double calculate(String expression) {
        String exp = expression.trim();
        while (exp.length() > 0 && OPS.indexOf(exp.charAt(exp.length() - 1)) >= 0) {
            exp = exp.substring(0, exp.length() - 1);
        }
        if (exp.length() == 0) {
            return 0;
        }
        List<String> nums = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        StringBuilder num = new StringBuilder();
        for (int i = 0; i < exp.length(); i++) {
            char c = exp.charAt(i);
            // An operator with no number before it is a sign, e.g. "-3+2".
            if (OPS.indexOf(c) >= 0 && num.length() > 0) {
                nums.add(num.toString());
                ops.add(c);
                num.setLength(0);
            } else {
                num.append(c);
            }
        }
        nums.add(num.toString());

        // * and / first; + and - terms are kept for the second pass.
        List<String> terms = new ArrayList<>();
        List<Character> signs = new ArrayList<>();
        String acc = nums.get(0);
        for (int i = 0; i < ops.size(); i++) {
            char op = ops.get(i);
            String next = nums.get(i + 1);
            if (op == '*') {
                acc = plain(ArithHelper.mul(acc, next));
            } else if (op == '/') {
                acc = plain(ArithHelper.div(acc, next));
            } else {
                terms.add(acc);
                signs.add(op);
                acc = next;
            }
        }
        terms.add(acc);
        String total = terms.get(0);
        for (int i = 0; i < signs.size(); i++) {
            total = plain(signs.get(i) == '+' ? ArithHelper.add(total, terms.get(i + 1)) : ArithHelper.sub(total, terms.get(i + 1)));
        }
        return new BigDecimal(total).doubleValue();
    }

    /**
     * Plain text without exponent and without trailing zeros: 6.0 gives "6", 1.0E-7 gives "0.0000001".
     */
    public String convertDoubleToString(double d) {
        return plain(d);
    }

    private static String plain(double d) {
        return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
    }
}
