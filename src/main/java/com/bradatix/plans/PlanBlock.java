package com.bradatix.plans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import net.minecraft.block.Block;

/**
 * A block by registry name and meta value.
 */
@JsonPropertyOrder({"name", "meta"})
public class PlanBlock implements IPlanBlock {
	private String name;
	private int meta;

	public PlanBlock() {
	}

	public PlanBlock(String name, int meta) {
		setName(name);
		setMeta(meta);
	}

	/**
	 * A null block gives a PlanBlock with no name and meta 0.
	 */
	public PlanBlock(IPlanBlock block) {
		if (block != null) {
			setName(block.getName());
			setMeta(block.getMeta());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getMeta() {
		return meta;
	}

	@Override
	public void setMeta(int meta) {
		this.meta = meta;
	}

	/**
	 * @return the registered block of this name, or null
	 */
	@JsonIgnore
	@Override
	public Block getBlock() {
		return Block.func_149684_b(getName());
	}

	/**
	 * @return name:meta, such as minecraft:chest:0
	 */
	@Override
	public String asKey() {
		return getName() + ":" + getMeta();
	}

	@Override
	public int hashCode() {
		return asKey().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IPlanBlock)) return false;
		return asKey().equals(((IPlanBlock) obj).asKey());
	}

	@Override
	public String toString() {
		return "PlanBlock [name=" + name + ", meta=" + meta + "]";
	}
}
