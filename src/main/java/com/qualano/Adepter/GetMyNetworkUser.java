/*
 * Holds one transaction row as plain fields filled through setters, with the coin amount, date and
 * time all kept as text.
 */
package com.qualano.Adepter;

/**
 * One stored transaction row: id, type, coin, date, time and other, as in tbl_spin.
 */
public class GetMyNetworkUser {
    private int id;
    /**
     * All strings, so a caller that needs a number must parse coin itself; time and other have
     * setters but no getters here.
     */
    private String type_dis, coin, date, time, other;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_dis() {
        return type_dis;
    }

    public void setType_dis(String type_dis) {
        this.type_dis = type_dis;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
