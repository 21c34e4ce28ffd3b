/*
 * Value holder for one air-quality level: two text fields, a color int and a drawable int, each
 * read and written through plain getters and setters.
 */
package com.lorronia.weatherapp.entity;

public class AQiLevelEntity {
    /**
     * Fields are package-private, so classes in this package can also reach them directly,
     * bypassing the setters.
     */
    String lev;
    int color;
    int bg_drawable;
    String lev_s;

    public String getLev() {
        return lev;
    }

    public void setLev(String lev) {
        this.lev = lev;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBg_drawable() {
        return bg_drawable;
    }

    public void setBg_drawable(int bg_drawable) {
        this.bg_drawable = bg_drawable;
    }

    public String getLev_s() {
        return lev_s;
    }

    public void setLev_s(String lev_s) {
        this.lev_s = lev_s;
    }
}
