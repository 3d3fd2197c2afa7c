/*
 * Money summary holding today's amount, balance and sum, plus father_id, save_info and reg_time.
 * The constructor sets only balance and sumMoney. For objects built that way, the other fields
 * keep Java defaults (0 or false), and the class has no setters.
 */
package com.pelverix.lazycat.model;

/**
 * 所有钱
 */
public class AllMoney {

    private float today;

    private float balance;

    private float sumMoney;

    private long father_id;

    private boolean save_info;

    private long reg_time;

    public AllMoney(float balance,float sumMoney){
        this.balance = balance;
        this.sumMoney = sumMoney;
    }

    public float getToday() {
        return today;
    }

    public float getBalance() {
        return balance;
    }

    public float getSumMoney() {
        return sumMoney;
    }

    public long getFather_id() {
        return father_id;
    }

    public boolean isSave_info() {
        return save_info;
    }

    public long getReg_time() {
        return reg_time;
    }
}
