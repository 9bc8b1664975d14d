package com.bradatix.mod.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The six directions. Codes are stable, since they are saved with the world.
 */
public enum Direction implements IEnum {
	NORTH(0, "North", Alignment.HORIZONTAL),
	EAST(1, "East", Alignment.HORIZONTAL),
	SOUTH(2, "South", Alignment.HORIZONTAL),
	WEST(3, "West", Alignment.HORIZONTAL),
	UP(4, "Up", Alignment.VERTICAL),
	DOWN(5, "Down", Alignment.VERTICAL);

	private static final Map<Integer, IEnum> codes = new HashMap<>();
	private static final Map<String, IEnum> values = new HashMap<>();

	static {
		for (Direction x : EnumSet.allOf(Direction.class)) {
			codes.put(x.getCode(), x);
			values.put(x.getValue(), x);
		}
	}

	private Integer code;
	private String value;
	private final Alignment alignment;

	private Direction(Integer code, String value, Alignment alignment) {
		this.code = code;
		this.value = value;
		this.alignment = alignment;
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public boolean isSamePlane(Alignment alignment) {
		return this.alignment == alignment;
	}

	/**
	 * Turns a horizontal direction clockwise, seen from above, by the given quarter turns. UP and
	 * DOWN stay as they are.
	 */
	public Direction rotate(Rotate rotate) {
		if (alignment == Alignment.VERTICAL) return this;
		return values()[(ordinal() + rotate.ordinal()) % 4];
	}

	/**
	 * @return the directions of the given alignment, keyed by name
	 */
	public Map<String, IEnum> getValuesByAlignment(Alignment alignment) {
		Map<String, IEnum> map = new LinkedHashMap<>();
		for (Direction d : values()) {
			if (d.alignment == alignment) map.put(d.name(), d);
		}
		return map;
	}

	public static Direction getByCode(Integer code) {
		return (Direction) codes.get(code);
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
	public void setCode(Integer code) {
		this.code = code;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public Map<Integer, IEnum> getCodes() {
		return codes;
	}

	@Override
	public Map<String, IEnum> getValues() {
		return values;
	}
}
