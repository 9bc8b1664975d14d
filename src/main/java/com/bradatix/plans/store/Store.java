/*
 * A mutable record of one container's id, name, position and item list. Its copy constructor
 * deep-copies the coords and items, so a copy can be changed without touching the source. The
 * annotation fixes the order in which Jackson writes the properties.
 */
package com.bradatix.plans.store;

import com.bradatix.mod.ICoords;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a container is filled with.
 */
@JsonPropertyOrder({"id", "name", "coords", "items"})
public class Store implements IStore {
	private Integer id;
	private String name;
	private ICoords coords;
	private List<IStoreItem> items;

	public Store() {
		setItems(new ArrayList<>());
	}

	/**
	 * Copy constructor; the coords and items are copied.
	 */
	public Store(IStore store) {
		// Calling this() first creates the empty item list that the loop below adds to.
		this();
		setId(store.getId());
		setName(store.getName());
		// Null coords stay null instead of failing on copy().
		if (store.getCoords() != null) {
			setCoords(store.getCoords().copy());
		}
		// Each item is copied through its own copy(); a source with a null item list would throw
		// here.
		for (IStoreItem item : store.getItems()) {
			getItems().add(item.copy());
		}
	}

	@Override
	public IStore copy() {
		return new Store(this);
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public ICoords getCoords() {
		return coords;
	}

	@Override
	public void setCoords(ICoords coords) {
		this.coords = coords;
	}

	@Override
	public List<IStoreItem> getItems() {
		return items;
	}

	@Override
	public void setItems(List<IStoreItem> items) {
		this.items = items;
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
	public String toString() {
		return "Store [id=" + id + ", name=" + name + ", coords=" + coords + ", items=" + items + "]";
	}
}
