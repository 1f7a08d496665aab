/*
 * Plain holder of a menu item's name and an int image value, settable through either constructor
 * or through setters.
 */
package com.belvaren.cloud.linfen.model;

/**
 * UserCenter的图片加背景 实体类
 */
public class MineMenuBean {
    public MineMenuBean(String name, int ima) {
        this.name = name;
        this.ima = ima;
    }

    /**
     * The no-argument form leaves name null and ima 0.
     */
    public MineMenuBean() {
    }

    private String name;
    private int ima;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIma() {
        return ima;
    }

    public void setIma(int ima) {
        this.ima = ima;
    }
}
