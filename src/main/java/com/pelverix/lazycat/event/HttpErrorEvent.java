/*
 * Network failure event whose key names the screen that should react; the no-argument form leaves
 * it null.
 */
package com.pelverix.lazycat.event;

/**
 * 网络错误返回事件
 */
public class HttpErrorEvent {

    private String key;

    public HttpErrorEvent(){}
    public HttpErrorEvent(String key){this.key = key;}

    public String getKey() {
        return key;
    }
}
