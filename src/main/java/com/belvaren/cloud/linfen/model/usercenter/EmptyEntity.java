/*
 * Subclass of SuperEntity that adds no members, so it holds only what SuperEntity declares.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.belvaren.cloud.linfen.model.SuperEntity;

public class EmptyEntity extends SuperEntity {

}
