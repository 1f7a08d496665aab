/*
 * Empty class: it declares no fields or methods of its own.
 */
package com.belvaren.cloud.linfen.model;

public class WeatherBean {
}
