/*
 * Binds BaseEntity's type argument to a plain list of strings as one concrete class.
 */
package com.belvaren.cloud.linfen.model.shortvideo;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

import java.util.List;

public class ShortUrlEntity extends BaseEntity<List<String>> {
}
