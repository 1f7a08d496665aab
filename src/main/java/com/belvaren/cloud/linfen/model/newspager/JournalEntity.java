/*
 * BaseEntity typed to carry a single JournalInfo as its payload.
 */
package com.belvaren.cloud.linfen.model.newspager;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class JournalEntity extends BaseEntity<JournalInfo> {
}
