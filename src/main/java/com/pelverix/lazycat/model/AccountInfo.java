/*
 * Account balance snapshot with the current balance, today's income and the total. The constructor
 * fills only balance and total, so today_income is 0 for objects built through it.
 */
package com.pelverix.lazycat.model;

/**
 * 账户余额
 */
public class AccountInfo {

    private float balance;

    private float today_income;

    private float total_balance;

    public AccountInfo(float balance,float total_balance) {
        this.balance = balance;
        this.total_balance = total_balance;
    }

    public float getBalance() {
        return balance;
    }

    public float getToday_income() {
        return today_income;
    }

    public float getTotal_balance() {
        return total_balance;
    }

}
