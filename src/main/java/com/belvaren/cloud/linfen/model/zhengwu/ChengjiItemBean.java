/*
 * Immutable label and value pair built in code rather than parsed; both strings are set once in
 * the constructor and only read after that.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

/** One row of the score sheet: its label and value. */
public class ChengjiItemBean {
    private String name;
    private String value;

    public ChengjiItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
