/*
 * Subclass of SuperEntity that adds no fields or behavior of its own.
 */
package com.belvaren.cloud.linfen.model.huodong;

import com.belvaren.cloud.linfen.model.SuperEntity;

public class RealEmptyEntity extends SuperEntity {

}
