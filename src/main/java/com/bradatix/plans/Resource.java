/*
 * Holds a block name and its count as plain bean fields, with Jackson writing name before
 * quantity. The setters accept any value, including a null name or a zero or negative quantity.
 */
package com.bradatix.plans;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A block name and how many of it a plan uses.
 */
@JsonPropertyOrder({"name", "quantity"})
public class Resource implements IResource {
	private String name;
	private int quantity;

	public Resource() {
	}

	public Resource(String name, int quantity) {
		setName(name);
		setQuantity(quantity);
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
	public int getQuantity() {
		return quantity;
	}

	@Override
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@Override
	public String toString() {
		return "Resource [name=" + name + ", quantity=" + quantity + "]";
	}
}
