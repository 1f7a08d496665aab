/*
 * Response wrapper whose payload type is fixed to BaoliaoBean.
 */
package com.belvaren.cloud.linfen.module.faxian.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.jhxt.baoliao.BaoliaoBean;

public class BaoliaoEntity extends BaseEntity<BaoliaoBean> {
}
