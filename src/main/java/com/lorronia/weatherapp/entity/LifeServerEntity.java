/*
 * A life-service tile made of an icon resource id, a label and a url. It has no setters, so all
 * three values are fixed by the constructor.
 */
package com.lorronia.weatherapp.entity;

/**
 * 生活服务入口: icon resource, name and the page it opens.
 */
public class LifeServerEntity {
    private int icon;
    private String name;
    private String url;

    public LifeServerEntity(int icon, String name, String url) {
        this.icon = icon;
        this.name = name;
        this.url = url;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
