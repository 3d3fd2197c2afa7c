/*
 * Registration result holding an id, openudid, access_token and expires_in value. It exposes
 * getters only, and nothing in the class assigns the fields.
 */
package com.pelverix.lazycat.model;

/**
 * 注册信息
 */
public class Register {

    private long id;

    private String openudid;

    private String access_token;

    private long expires_in;

    public long getId() {
        return id;
    }

    public String getOpenudid() {
        return openudid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
