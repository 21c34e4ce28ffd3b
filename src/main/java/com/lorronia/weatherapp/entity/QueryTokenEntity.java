/*
 * Response model for the gettoken request, mapping five fields, SuccStat and FailReason as ints,
 * TokenAvailableTime as a long, and OperatorID and AccessToken as strings, each with a plain
 * getter and setter and no checks.
 */
package com.lorronia.weatherapp.entity;

/**
 * Description: 请求gettoken 返回实体
 */

public class QueryTokenEntity {


    /**
     * SuccStat : 1
     * TokenAvailableTime : 20200402111500
     * OperatorID : ZJSD
     * FailReason : 0
     * AccessToken : <ACCESS_TOKEN>
     */

    private int SuccStat;
    /**
     * Kept as a long rather than a date type, so callers must interpret its digits themselves.
     */
    private long TokenAvailableTime;
    private String OperatorID;
    private int FailReason;
    private String AccessToken;

    public void setSuccStat(int SuccStat) {
        this.SuccStat = SuccStat;
    }

    public int getSuccStat() {
        return SuccStat;
    }

    public void setTokenAvailableTime(long TokenAvailableTime) {
        this.TokenAvailableTime = TokenAvailableTime;
    }

    public long getTokenAvailableTime() {
        return TokenAvailableTime;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setFailReason(int FailReason) {
        this.FailReason = FailReason;
    }

    public int getFailReason() {
        return FailReason;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public String getAccessToken() {
        return AccessToken;
    }
}
