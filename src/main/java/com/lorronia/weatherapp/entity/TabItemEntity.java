package com.lorronia.weatherapp.entity;

/**
 * One cell of a tab page's grid: its name and icon resource.
 */
public class TabItemEntity {
    private String itemName;
    private int imgId;

    public TabItemEntity(String itemName, int imgId) {
        this.itemName = itemName;
        this.imgId = imgId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgId() {
        return imgId;
    }
}
