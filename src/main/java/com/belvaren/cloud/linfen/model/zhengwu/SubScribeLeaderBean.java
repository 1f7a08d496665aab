/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

public class SubScribeLeaderBean {
}
