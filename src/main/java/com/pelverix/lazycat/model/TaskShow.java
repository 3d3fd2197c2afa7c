/*
 * Holds one credited task. The class has only getters, so fields that are never filled stay null,
 * or 0 for money.
 */
package com.pelverix.lazycat.model;

/**
 * A recently credited task, as /reg lists it in new_income_list.
 */
public class TaskShow {

    private String name;

    private String description;

    private float money;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getMoney() {
        return money;
    }
}
