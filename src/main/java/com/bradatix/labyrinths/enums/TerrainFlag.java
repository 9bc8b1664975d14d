/*
 * Lists the results a terrain check can give, each tied to an integer code, and keeps a static map
 * from code back to constant so a stored code can be turned into a TerrainFlag again. Of the IEnum
 * members, only name, code and the map lookups return data; the string value members return null
 * or do nothing.
 */
package com.bradatix.labyrinths.enums;

import com.bradatix.mod.enums.IEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The outcomes of various terrain check tests.
 *
 */
public enum TerrainFlag implements IEnum {
	/**
	 * The codes run from -1 to 8 with no repeats, so the lookup map gets exactly one entry per
	 * constant.
	 */
	UNKNOWN_FAIL(-1), PASS(0), EXPOSED(1), ABOVEGROUND_FAIL20BASE(2), ABOVEGROUND_FAIL75BASE(3), FAIL20BASE(4), FAIL50BASE(5), BELOW_BOTTOM_BOUNDS(6), ABOVE_TOP_BOUNDS(7), UNDERWATER(8);

	private Integer code;

	// lookup list
	private static final Map<Integer, IEnum> codes = new HashMap<>();

	/*
	 * instantiate an enumeration lookup list.
	 */
	static {
		// Enum static blocks run after all constants are built, so EnumSet.allOf sees every flag
		// here.
		for (TerrainFlag ps : EnumSet.allOf(TerrainFlag.class)) {
			codes.put(ps.getCode(), ps);
		}
	}

	private TerrainFlag(Integer code) {
		this.code = code;
	}

	@Override
	public String getName() {
		return this.name();
	}

	@Override
	public Integer getCode() {
		return this.code;
	}

	/**
	 * Always null, because the flags carry no string value.
	 */
	@Override
	public String getValue() {
		return null;
	}

	@Override
	public Map<String, IEnum> getValues() {
		return null;
	}

	@Override
	public void setCode(Integer code) {
		this.code = code;
	}

	@Override
	public void setValue(String value) {
	}

	/**
	 * Returns null when no flag has the code, for example 9.
	 */
	public static TerrainFlag getByCode(Integer code) {
		return (TerrainFlag) codes.get(code);
	}

	@Override
	public Map<Integer, IEnum> getCodes() {
		return codes;
	}
}
