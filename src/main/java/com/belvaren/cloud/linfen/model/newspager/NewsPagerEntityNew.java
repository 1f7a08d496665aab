/*
 * BaseEntity whose payload is one NewspagerBean rather than a list.
 */
package com.belvaren.cloud.linfen.model.newspager;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsPagerEntityNew extends BaseEntity<NewspagerBean> {
}
