package com.bradatix.plans.connector;

import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;

import java.util.Set;

/**
 * A placement point on a plan. Its type, direction and target names decide which other connectors
 * it may join.
 */
public interface IConnector {

	/**
	 * @return the direction
	 */
	public abstract Direction getDirection();

	/**
	 * @param direction
	 *            the direction to set
	 */
	public abstract void setDirection(Direction direction);

	/**
	 * @return the coords
	 */
	public abstract ICoords getCoords();

	/**
	 * @param coords
	 *            the coords to set
	 */
	public abstract void setCoords(ICoords coords);

	/**
	 * @return the type
	 */
	public abstract ConnectorType getType();

	/**
	 * @param type
	 *            the type to set
	 */
	public abstract void setType(ConnectorType type);

	/**
	 * @return the face
	 */
	public abstract Face getFace();

	/**
	 * @param surfaceType
	 *            the face to set
	 */
	public abstract void setFace(Face surfaceType);

	/**
	 * @return the name
	 */
	public abstract String getName();

	/**
	 * @param name
	 *            the name to set
	 */
	public abstract void setName(String name);

	/**
	 * @return the targetName
	 */
	public abstract Set<String> getTargetName();

	/**
	 * @param targetName
	 *            the targetName to set
	 */
	public abstract void setTargetName(Set<String> targetName);

	public abstract boolean isEnabled();

	public abstract void setEnabled(boolean enabled);

	/**
	 * Determine the number of quarter turns required to rotate the given connector to this connector. 
	 */
	public abstract Rotate rotationToConnect(IConnector connector);

	public abstract boolean isAllowOverlap();

	public abstract void setAllowOverlap(boolean allowOverlap);


	/**
	 * @return the id
	 */
	public abstract int getId();

	/**
	 * @param id the id to set
	 */
	public abstract void setId(int id);

	/**
	 * @return the door type
	 */
	public abstract DoorType getDoorType();

	/**
	 * @param doorType the door type
	 */
	public abstract void setDoorType(DoorType doorType);

	/**
	 * The copy must be independent enough that moving it leaves the source unchanged. Connector
	 * rebuilds the coords and the target set to achieve this.
	 */
	public abstract IConnector copy();
	
}
