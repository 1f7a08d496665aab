/*
 * Adds one payload of type T to SuperEntity's fields. Gson resolves T from the declared type where
 * parsing happens, so BaseEntity<NewsPraiseEntity> puts a NewsPraiseEntity in data.
 */
package com.belvaren.cloud.linfen.model.base;

import com.belvaren.cloud.linfen.model.SuperEntity;

/**
 * Response wrapper: code and message from SuperEntity, the payload under "data". setData is there
 * for fastjson (the cached start-up ads), which fills an inherited generic field only through a
 * setter.
 */
public class BaseEntity<T> extends SuperEntity {
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
