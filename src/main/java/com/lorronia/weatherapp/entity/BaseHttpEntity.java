/*
 * Generic response wrapper with an int Ret code and Data, Msg and Sig strings, all plain fields
 * with accessors.
 */
package com.lorronia.weatherapp.entity;

public class BaseHttpEntity {

    private int Ret;
    /**
     * Data is kept as a raw String, so any structured payload must be parsed separately by the
     * caller.
     */
    private String Data;
    private String Msg;
    private String Sig;

    public void setRet(int Ret) {
        this.Ret = Ret;
    }

    public int getRet() {
        return Ret;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getData() {
        return Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setSig(String Sig) {
        this.Sig = Sig;
    }

    public String getSig() {
        return Sig;
    }
}
