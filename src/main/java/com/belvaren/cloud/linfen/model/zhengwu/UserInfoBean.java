/*
 * Empty Serializable class: it has no fields, so an instance carries no data.
 */
package com.belvaren.cloud.linfen.model.zhengwu;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
}
