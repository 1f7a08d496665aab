/*
 * Empty marker class with no fields or methods, carrying meaning only through its type.
 */
package com.belvaren.cloud.linfen.module.shipin;

public class StopPlayEvent {
}
