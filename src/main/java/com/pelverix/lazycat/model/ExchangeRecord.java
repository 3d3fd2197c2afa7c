/*
 * Income or expense record with a type code, amount, description, created_at timestamp and
 * is_compote flag. Fields are private with getters only, and no constructor or setter in the class
 * assigns them.
 */
package com.pelverix.lazycat.model;

/**
 * 收支记录
 */
public class ExchangeRecord {

    private int type;

    private float money;

    private String description;

    private long created_at;

    private boolean is_compote;

    public int getType() {
        return type;
    }

    public float getMoney() {
        return money;
    }

    public String getDescription() {
        return description;
    }

    public long getCreated_at() {
        return created_at;
    }

    public boolean is_compote() {
        return is_compote;
    }
}
