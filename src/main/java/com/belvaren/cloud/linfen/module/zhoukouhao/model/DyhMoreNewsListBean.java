/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

public class DyhMoreNewsListBean {
}
