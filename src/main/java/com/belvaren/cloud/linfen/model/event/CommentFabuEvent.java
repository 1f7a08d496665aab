/*
 * Marker event with no fields: receivers react to its type alone.
 */
package com.belvaren.cloud.linfen.model.event;

public class CommentFabuEvent {
}
