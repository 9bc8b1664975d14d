package com.bradatix.plans;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;

/**
 * Fixes the key order of the serialized JSON regardless of field or getter order.
 */
@JsonPropertyOrder({"id", "name", "type", "coords", "ruleId", "storeId"})
public class Container implements IContainer {
	// id and storeId are boxed so they can be null. ruleId is a primitive short and reads 0 when
	// never set.
	private Integer id;
	private String name;
	private String type;
	private ICoords coords;
	// Same type as the Short keys of IPlan.getRules().
	private short ruleId;
	private Integer storeId;
	
	public Container() { }
	
	// Takes the concrete Coords but stores it as ICoords. ruleId stays 0 and storeId stays null.
	public Container(int id, String name, String type, Coords coords) {
		setId(id);
		setName(name);
		setType(type);
		setCoords(coords);
	}
	
	/**
	 * Copy all members from the given IContainer object into the new object.
	 * @param container
	 */
	public Container(IContainer container) {
		setId(container.getId());
		setName(container.getName());
		setType(container.getType());
		// Coords go through copy() rather than being shared, and null coords stay null. The other
		// fields are assigned as they are.
		if (container.getCoords() != null) {
			setCoords(container.getCoords().copy());
		}		
		setRuleId(container.getRuleId());
		setStoreId(container.getStoreId());
	}	
	
	@Override
	public IContainer copy() {
		// The result is always a Container, whatever implementation it was copied from.
		return new Container(this);
	}
	
	/**
	 * @return the name
	 */
	@Override
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the coords
	 */
	@Override
	public ICoords getCoords() {
		return coords;
	}
	/**
	 * @param coords the coords to set
	 */
	@Override
	public void setCoords(ICoords coords) {
		this.coords = coords;
	}

	/**
	 * @return the type
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	@Override
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the ruleId
	 */
	@Override
	public short getRuleId() {
		return ruleId;
	}

	/**
	 * @param ruleId the ruleId to set
	 */
	@Override
	public void setRuleId(short ruleId) {
		this.ruleId = ruleId;
	}

	/**
	 * @return the storeId
	 */
	@Override
	public Integer getStoreId() {
		return storeId;
	}

	/**
	 * @param storeId the storeId to set
	 */
	@Override
	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	/**
	 * @return the id
	 */
	@Override
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(Integer id) {
		this.id = id;
	}
}
