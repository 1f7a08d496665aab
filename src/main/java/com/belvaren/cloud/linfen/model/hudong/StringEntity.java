/*
 * Specializes the generic BaseEntity with a plain String type argument.
 */
package com.belvaren.cloud.linfen.model.hudong;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class StringEntity extends BaseEntity<String> {
}
