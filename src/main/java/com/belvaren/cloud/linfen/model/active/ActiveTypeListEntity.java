/*
 * Concrete subclass giving BaseEntity a List of HuodongChannelBean, a type from the huodong
 * package, as its type argument.
 */
package com.belvaren.cloud.linfen.model.active;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.huodong.HuodongChannelBean;

import java.util.List;

public class ActiveTypeListEntity extends BaseEntity<List<HuodongChannelBean>> {

}
