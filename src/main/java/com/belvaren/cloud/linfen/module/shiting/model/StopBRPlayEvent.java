/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.belvaren.cloud.linfen.module.shiting.model;

public class StopBRPlayEvent {
}
