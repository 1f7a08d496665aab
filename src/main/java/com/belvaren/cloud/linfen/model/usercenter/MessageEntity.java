/*
 * Response wrapper whose BaseEntity payload is a list of MessageBean.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class MessageEntity extends BaseEntity<List<MessageBean>> {
}
