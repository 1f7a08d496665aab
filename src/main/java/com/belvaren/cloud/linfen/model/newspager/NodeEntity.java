/*
 * BaseEntity whose payload is a list of NewsPaperNode entries.
 */
package com.belvaren.cloud.linfen.model.newspager;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class NodeEntity extends BaseEntity<List<NewsPaperNode>> {
}
