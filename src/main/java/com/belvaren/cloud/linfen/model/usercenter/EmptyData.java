/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.belvaren.cloud.linfen.model.usercenter;

public class EmptyData {
}
