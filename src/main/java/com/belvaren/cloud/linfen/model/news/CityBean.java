package com.belvaren.cloud.linfen.model.news;

/**
 * Has no fields, so Gson maps any JSON object to an empty instance.
 */
public class CityBean {
}
