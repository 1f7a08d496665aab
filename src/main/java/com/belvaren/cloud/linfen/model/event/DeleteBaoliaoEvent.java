/*
 * Carries no data; the class type alone distinguishes this signal.
 */
package com.belvaren.cloud.linfen.model.event;

public class DeleteBaoliaoEvent {
}
