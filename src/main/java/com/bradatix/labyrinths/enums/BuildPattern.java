/*
 * Maps each labyrinth build pattern to a fixed integer code and back. Once the constants exist,
 * the static block fills a code-to-constant map, and getByCode reads from it. IEnum's text side
 * holds nothing: getValue and getValues give null, and setValue does nothing.
 */
package com.bradatix.labyrinths.enums;

import com.bradatix.mod.enums.IEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The shapes a labyrinth is built in. Codes are saved with the world.
 *
 */
public enum BuildPattern implements IEnum {
	KNOT(0), HYDRA(1), SPRAWL(2);

	private Integer code;

	// lookup list
	private static final Map<Integer, IEnum> codes = new HashMap<>();

	/*
	 * instantiate an enumeration lookup list.
	 */
	static {
		for (BuildPattern ps : EnumSet.allOf(BuildPattern.class)) {
			codes.put(ps.getCode(), ps);
		}
	}

	private BuildPattern(Integer code) {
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
	 * An unknown code gives null, since HashMap.get returns null and the cast passes it through.
	 * For example, 3 gives null, while 2 gives SPRAWL.
	 */
	public static BuildPattern getByCode(Integer code) {
		return (BuildPattern) codes.get(code);
	}

	@Override
	public Map<Integer, IEnum> getCodes() {
		return codes;
	}
}
