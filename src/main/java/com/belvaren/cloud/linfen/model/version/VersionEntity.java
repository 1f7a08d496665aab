/*
 * Fixes BaseEntity's type argument to a single VersionBean and declares nothing else.
 */
package com.belvaren.cloud.linfen.model.version;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class VersionEntity extends BaseEntity<VersionBean> {


}
