package com.lorronia.weatherapp.entity;

/**
 * 预警样式: bgColor is a drawable id, textColor a colour resource id.
 */
public class AlarmStyleEntity {
    private int bgColor;
    private int textColor;

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
