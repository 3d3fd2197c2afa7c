/*
 * Event carrying an AccountInfo balance snapshot. The constructor sets only balance_info, so
 * new_income_list stays null for events built through it.
 */
package com.pelverix.lazycat.event;

import com.pelverix.lazycat.model.AccountInfo;
import com.pelverix.lazycat.model.TaskShow;

import java.util.List;

/**
 * 账户事件
 */
public class AccountInfoEvent {

    private AccountInfo   balance_info;

    private List<TaskShow> new_income_list;

    public AccountInfoEvent(AccountInfo balance_info){
        this.balance_info = balance_info;
    }

    public AccountInfo getBalance_info() {
        return balance_info;
    }

    public List<TaskShow> getNew_income_list() {
        return new_income_list;
    }
}
