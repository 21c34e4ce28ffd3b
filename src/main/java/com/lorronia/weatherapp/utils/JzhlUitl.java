package com.lorronia.weatherapp.utils;

import com.lorronia.weatherapp.entity.JzllEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算: rate lists and the 等额本金 / 等额本息 formulas.
 * Amounts come in 万元, the rate as an annual percent (4.9 for 4.90%), the term in months.
 * Results: [0] 还款总额, [1] 贷款总额, [2] 利息总额 in 万元; [3] 首月/每月还款, [4] 每月递减 in 元.
 */
public class JzhlUitl {

    /**
     * 商业贷款基准利率
     */
    private static final double SY_JZLL = 0.049;
    /**
     * 公积金贷款基准利率
     */
    private static final double GJJ_JZLL = 0.0325;

    /**
     * 商业贷款利率, 基准利率 at index 7.
     */
    public static List<JzllEntity> getJzllList() {
        List<JzllEntity> list = new ArrayList<>();
        String[] names = {"7折", "7.5折", "8折", "8.3折", "8.5折", "8.8折", "9折", "基准利率", "1.05倍", "1.1倍", "1.2倍", "1.3倍"};
        double[] times = {0.7, 0.75, 0.8, 0.83, 0.85, 0.88, 0.9, 1, 1.05, 1.1, 1.2, 1.3};
        for (int i = 0; i < names.length; i++) {
            list.add(new JzllEntity(names[i], SY_JZLL * times[i]));
        }
        return list;
    }

    /**
     * 公积金贷款利率, 基准利率 at index 0.
     */
    public static List<JzllEntity> getGjjllList() {
        List<JzllEntity> list = new ArrayList<>();
        list.add(new JzllEntity("基准利率", GJJ_JZLL));
        list.add(new JzllEntity("1.1倍", GJJ_JZLL * 1.1));
        list.add(new JzllEntity("1.2倍", GJJ_JZLL * 1.2));
        return list;
    }

    /**
     * 等额本金: the principal part P/n is fixed, interest falls each month.
     */
    public static String[] calculateEqualPrincipal(double amount, int month, double rate) {
        double principal = amount * 10000;
        double monthRate = rate / 1200;
        double perPrincipal = principal / month;
        double interest = principal * monthRate * (month + 1) / 2;
        return new String[]{
                format((principal + interest) / 10000),
                format(amount),
                format(interest / 10000),
                format(perPrincipal + principal * monthRate),
                format(perPrincipal * monthRate)};
    }

    /**
     * 等额本息: the same payment every month, M = P·r(1+r)^n / ((1+r)^n − 1), P/n at rate 0.
     */
    public static String[] calculateEqualPrincipalAndInterest(double amount, int month, double rate) {
        double principal = amount * 10000;
        double monthRate = rate / 1200;
        double perMonth;
        if (monthRate == 0) {
            perMonth = principal / month;
        } else {
            double pow = Math.pow(1 + monthRate, month);
            perMonth = principal * monthRate * pow / (pow - 1);
        }
        double total = perMonth * month;
        return new String[]{
                format(total / 10000),
                format(amount),
                format((total - principal) / 10000),
                format(perMonth)};
    }

    /**
     * Two decimals, plain, readable by Double.parseDouble whatever the locale.
     */
    private static String format(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
