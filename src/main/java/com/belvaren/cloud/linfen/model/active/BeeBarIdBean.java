/*
 * Empty class with no fields or methods of its own.
 */
package com.belvaren.cloud.linfen.model.active;

public class BeeBarIdBean {
}
