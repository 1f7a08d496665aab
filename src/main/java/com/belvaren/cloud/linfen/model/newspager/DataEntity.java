/*
 * Response wrapper that specializes BaseEntity with a list of strings as its payload type.
 */
package com.belvaren.cloud.linfen.model.newspager;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class DataEntity extends BaseEntity<List<String>>{
}
