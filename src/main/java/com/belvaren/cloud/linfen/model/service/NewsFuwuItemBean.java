/*
 * An empty type with no fields or methods, so instances carry no data.
 */
package com.belvaren.cloud.linfen.model.service;

public class NewsFuwuItemBean {
}
