/*
 * Holds three independent string settings named csj, gdt and baidu, each with a getter and a
 * setter and no checks; unset values stay null.
 */
package com.lorronia.weatherapp.entity;

public class AdSetEentity {
    private String csj;
    private String gdt;
    private String baidu;

    public String getCsj() {
        return csj;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }

    public String getGdt() {
        return gdt;
    }

    public void setGdt(String gdt) {
        this.gdt = gdt;
    }

    public String getBaidu() {
        return baidu;
    }

    public void setBaidu(String baidu) {
        this.baidu = baidu;
    }
}
