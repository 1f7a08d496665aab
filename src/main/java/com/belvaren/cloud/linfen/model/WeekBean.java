/*
 * Immutable pair of a name and an int numb, both fixed in the constructor.
 */
package com.belvaren.cloud.linfen.model;

public class WeekBean {
    private String name;
    private int numb;

    public WeekBean(String name, int numb) {
        this.name = name;
        this.numb = numb;
    }

    public String getName() {
        return name;
    }

    public int getNumb() {
        return numb;
    }
}
