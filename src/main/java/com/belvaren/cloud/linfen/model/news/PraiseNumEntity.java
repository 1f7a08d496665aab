/*
 * Fixes BaseEntity's payload type to PraiseNumBean so responses can be parsed.
 */
package com.belvaren.cloud.linfen.model.news;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class PraiseNumEntity extends BaseEntity<PraiseNumBean>{

}
