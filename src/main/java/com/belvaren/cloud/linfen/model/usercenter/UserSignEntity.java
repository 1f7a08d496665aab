/*
 * Response wrapper whose BaseEntity payload is a single Integer.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class UserSignEntity extends BaseEntity<Integer> {
}
