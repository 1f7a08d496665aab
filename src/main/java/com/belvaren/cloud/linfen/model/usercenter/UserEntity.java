/*
 * Response wrapper with a UserBean payload plus an int num field.
 */
package com.belvaren.cloud.linfen.model.usercenter;

import com.google.gson.annotations.SerializedName;
import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class UserEntity extends BaseEntity<UserBean>
{
	/**
	 * A missing or absent num key leaves the value at 0.
	 */
	@SerializedName("num")
	public int num;
}
