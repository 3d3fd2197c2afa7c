/*
 * Entry pairing an int icon value with a name and subtitle. All three are set once by the
 * constructor and read back through getters only.
 */
package com.pelverix.lazycat.model;

public class TaskPlatform {

    private int          icon;
    private String       name;
    private String subTitle;

    public TaskPlatform(int icon, String name, String subTitle) {
        this.icon = icon;
        this.name = name;
        this.subTitle = subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

}
