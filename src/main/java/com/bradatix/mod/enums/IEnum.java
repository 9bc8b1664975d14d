package com.bradatix.mod.enums;

import java.util.Map;

/**
 * An enum with a numeric code and a text value, each with a lookup map.
 */
public interface IEnum {
	String getName();

	Integer getCode();

	void setCode(Integer code);

	String getValue();

	void setValue(String value);

	Map<Integer, IEnum> getCodes();

	Map<String, IEnum> getValues();
}
