/*
 * Contract for a named store with an Integer id and coordinates, holding a list of store items and
 * able to copy itself.
 */
package com.bradatix.plans.store;

import com.bradatix.mod.ICoords;

import java.util.List;

public interface IStore {

	IStore copy();

	Integer getId();

	void setId (Integer id);

	ICoords getCoords();

	void setCoords(ICoords coords);

	List<IStoreItem> getItems();

	void setItems(List<IStoreItem> items);

	String toString();

	String getName();

	void setName(String name);
}
