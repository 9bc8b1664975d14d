/*
 * Models a connection point on a plan with coordinates, facing direction, plug/socket type, face,
 * door type, name, target names and enabled and overlap flags. Jackson writes these in a fixed
 * order and skips the id. Each constructor assigns a random id except the copy constructor, which
 * keeps the source's id and builds new coords and a new target-name set. rotationToConnect maps
 * the pair of directions to a Rotate, and equals and hashCode compare every field, id included.
 */
package com.bradatix.plans.connector;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

/**
 * JSON output lists these nine properties in this order, whatever the order of the fields.
 */
@JsonPropertyOrder({"name", "targetName", "enabled", "allowOverlap", "coords", "direction", "type", "face", "doorType"})
public class Connector implements IConnector {
	// Excluded from JSON, so a connector built from JSON through the no-argument constructor gets
	// a fresh random id. Because equals compares id, two connectors with identical JSON can still
	// be unequal.
	@JsonIgnore
	private int id;
	private ICoords coords;
	private Direction direction;
	private ConnectorType type;
	private Face face;
	private DoorType doorType;
	private String name;
	// The constructors fill this with a LinkedHashSet, which keeps target names in insertion order
	// and drops duplicates.
	private Set<String> targetName;
	private boolean enabled = true;
	private boolean allowOverlap = false;

	public Connector() {
		// A new Random draws the id, so it may be any int, negative included, and two connectors
		// can rarely share one.
		setId(new Random().nextInt());
		// Defaults give a south-facing plug-socket at the origin with an exterior face and
		// SIMPLE_2 door. The name stays null, and the flags keep their initial values: enabled
		// true, allowOverlap false.
		setCoords(new Coords(0, 0, 0));
		setDirection(Direction.SOUTH);
		setType(ConnectorType.PLUG_SOCKET);
		setFace(Face.EXTERIOR);
		setDoorType(DoorType.SIMPLE_2);
		setTargetName(new LinkedHashSet<>());
	}
	
	// The given targetName set is stored as is, so later changes to it show in this connector.
	// enabled and allowOverlap keep their initial values.
	public Connector(Coords coords, Direction direction, ConnectorType type, Face surface, DoorType doorType, String name, Set<String> targetName) {
		setId(new Random().nextInt());
		setCoords(coords);
		setDirection(direction);
		setType(type);
		setFace(surface);
		setDoorType(doorType);
		setName(name);
		setTargetName(targetName);
	}
	
	/**
	 * Copy constructor
	 * @param connector
	 */
	public Connector(IConnector connector) {
		// The copy keeps the source's id, unlike the other constructors, so the copy and the
		// source agree on id in equals and hashCode.
		this.setId(connector.getId());
		// A new Coords object is built from the source's coords, so the copy does not hold the
		// source's coords instance.
		setCoords(new Coords(connector.getCoords()));
		setDirection(connector.getDirection());
		setType(connector.getType());
		setFace(connector.getFace());
		setDoorType(connector.getDoorType());
		setName(connector.getName());
		// target names
		if (getTargetName() == null) {
			setTargetName(new LinkedHashSet<>());
		}
		// The source's target-name set must be non-null, or this loop throws a
		// NullPointerException.
		for (String s : connector.getTargetName()) {
			getTargetName().add(s);
		}
		setEnabled(connector.isEnabled());
		setAllowOverlap(connector.isAllowOverlap());
	}

	@Override
	public IConnector copy() {
		// Delegates to the copy constructor, so the result has the same id and its own coords and
		// target-name set.
		return new Connector(this);
	}
	
	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getDirection()
	 */
	@Override
	public Direction getDirection() {
		return direction;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setDirection(com.bradatix.mod.enums.Direction)
	 */
	@Override
	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getCoords()
	 */
	@Override
	public ICoords getCoords() {
		return coords;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setCoords(com.bradatix.mod.ICoords)
	 */
	@Override
	public void setCoords(ICoords coords) {
		this.coords = coords;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getType()
	 */
	@Override
	public ConnectorType getType() {
		return type;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setType(com.bradatix.plans.connector.ConnectorType)
	 */
	@Override
	public void setType(ConnectorType type) {
		this.type = type;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getFace()
	 */
	@Override
	public Face getFace() {
		return face;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setFace(com.bradatix.plans.connector.Face)
	 */
	@Override
	public void setFace(Face surfaceType) {
		this.face = surfaceType;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getTargetName()
	 */
	@Override
	public Set<String> getTargetName() {
		return targetName;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setTargetName(java.util.Set)
	 */
	@Override
	public void setTargetName(Set<String> targetName) {
		this.targetName = targetName;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String toString() {
		return "Connector [id=" + id + ", coords=" + coords + ", direction=" + direction + ", type=" + type
				+ ", face=" + face + ", doorType=" + doorType + ", name=" + name + ", targetName=" + targetName
				+ ", enabled=" + enabled + ", allowOverlap=" + allowOverlap + "]";
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#rotationToConnect(com.bradatix.plans.connector.IConnector)
	 */
	@Override
	public Rotate rotationToConnect(IConnector c) {
		// The outer switch takes the other connector's direction and the inner one this
		// connector's. Opposite directions give NO_ROTATE and equal ones ROTATE_180. For example,
		// c EAST with this SOUTH gives ROTATE_90, and c EAST with this NORTH gives ROTATE_270. A
		// direction outside the four listed on either side leaves NO_ROTATE.
		Rotate rotate = Rotate.NO_ROTATE;
		switch(c.getDirection()) {
		case NORTH:
			switch(getDirection()) {
			case NORTH:
				rotate = Rotate.ROTATE_180;
				break;
			case EAST:
				rotate = Rotate.ROTATE_90;
				break;
			case SOUTH:
				rotate = Rotate.NO_ROTATE;
				break;
			case WEST:
				rotate = Rotate.ROTATE_270;
				break;
			default:
				break;
			}
			break;
		case EAST:
			switch(getDirection()) {
			case NORTH:
				rotate = Rotate.ROTATE_270;
				break;
			case EAST:
				rotate = Rotate.ROTATE_180;
				break;
			case SOUTH:
				rotate = Rotate.ROTATE_90;
				break;
			case WEST:
				rotate = Rotate.NO_ROTATE;
				break;
			default:
				break;
			}
			break;
		case SOUTH:
			switch(getDirection()) {
			case NORTH:
				rotate = Rotate.NO_ROTATE;
				break;
			case EAST:
				rotate = Rotate.ROTATE_270;
				break;
			case SOUTH:
				rotate = Rotate.ROTATE_180;
				break;
			case WEST:
				rotate = Rotate.ROTATE_90;
				break;
			default:
				break;
			}
			break;
		case WEST:
			switch(getDirection()) {
			case NORTH:
				rotate = Rotate.ROTATE_90;
				break;
			case EAST:
				rotate = Rotate.NO_ROTATE;
				break;
			case SOUTH:
				rotate = Rotate.ROTATE_270;
				break;
			case WEST:
				rotate = Rotate.ROTATE_180;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		return rotate;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#isAllowOverlap()
	 */
	@Override
	public boolean isAllowOverlap() {
		return allowOverlap;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setAllowOverlap(boolean)
	 */
	@Override
	public void setAllowOverlap(boolean allowOverlap) {
		this.allowOverlap = allowOverlap;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getId()
	 */
	@Override
	public int getId() {
		return id;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setId(int)
	 */
	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Booleans add 1231 or 1237, the values Boolean.hashCode uses. Every field that equals
		// compares goes into the hash, so equal connectors hash alike.
		result = prime * result + (allowOverlap ? 1231 : 1237);
		result = prime * result + ((coords == null) ? 0 : coords.hashCode());
		result = prime * result + ((direction == null) ? 0 : direction.hashCode());
		result = prime * result + ((doorType == null) ? 0 : doorType.hashCode());
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime * result + ((face == null) ? 0 : face.hashCode());
		// Including id means two connectors that match in every other field usually hash
		// differently.
		result = prime * result + id;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((targetName == null) ? 0 : targetName.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The class must match exactly, so an instance of a subclass never equals a plain
		// Connector.
		if (getClass() != obj.getClass())
			return false;
		Connector other = (Connector) obj;
		if (allowOverlap != other.allowOverlap)
			return false;
		if (coords == null) {
			if (other.coords != null)
				return false;
		} else if (!coords.equals(other.coords))
			return false;
		// The enum fields are compared by reference, which is enough because each enum constant
		// has one instance.
		if (direction != other.direction)
			return false;
		if (doorType != other.doorType)
			return false;
		if (enabled != other.enabled)
			return false;
		if (face != other.face)
			return false;
		// The id takes part in equality, so two default-constructed connectors are almost never
		// equal.
		if (id != other.id)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (targetName == null) {
			if (other.targetName != null)
				return false;
		} else if (!targetName.equals(other.targetName))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#getDoorType()
	 */
	@Override
	public DoorType getDoorType() {
		return doorType;
	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.connector.IConnector#setDoorType(com.bradatix.plans.connector.DoorType)
	 */
	@Override
	public void setDoorType(DoorType doorType) {
		this.doorType = doorType;
	}

}
