/*
 * Places a plan in the world by turning plan-local data into world data. realize copies the plan's
 * id, name and size, takes coords as the origin, and makes the bounding box run from coords to
 * coords plus width, height and depth. It then copies each connector, container and spawner and
 * shifts it by the origin. For example, origin (10,64,20) and a 5x4x3 plan give a box from
 * (10,64,20) to (15,68,23), and a connector at local (2,0,0) lands at (12,64,20). The three lists
 * are only ever appended to, so a second realize or add keeps the earlier entries.
 */
package com.bradatix.plans;

import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.connector.IConnector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A plan as it stands in the world: its coords, size, bounding box (from coords to coords plus
 * size), direction, and copies of its connectors, containers and spawners in world coordinates,
 * with the plan's ids.
 */
public class RealizedPlan implements IRealizedPlan {
	private int id;
	private String name;
	private ICoords coords;
	private BlockPos blockPos;
	private AxisAlignedBB boundingBox;
	private int width;
	private int height;
	private int depth;
	private Direction direction;
	/**
	 * Each list starts empty and is shared with callers through its getter, so adding to the
	 * returned list changes this plan.
	 */
	private List<IConnector> connectors = new ArrayList<>();
	private List<IContainer> containers = new ArrayList<>();
	private List<ISpawner> spawners = new ArrayList<>();

	public RealizedPlan() {
	}

	/**
	 * Copy constructor; the connectors, containers and spawners are copied.
	 */
	public RealizedPlan(IRealizedPlan plan) {
		setId(plan.getId());
		setName(plan.getName());
		setCoords(plan.getCoords());
		setBlockPos(plan.getBlockPos());
		setBoundingBox(plan.getBoundingBox());
		setWidth(plan.getWidth());
		setHeight(plan.getHeight());
		setDepth(plan.getDepth());
		setDirection(plan.getDirection());
		// The bounding box is already set to the source's box here, so add only has to copy the
		// three lists; joining the box with an equal box leaves it unchanged.
		add(plan);
	}

	@Override
	public IRealizedPlan copy() {
		return new RealizedPlan(this);
	}

	@Override
	public void realize(IPlan plan, ICoords coords) {
		// Uses the direction already held, which is null on a plan made with the no-arg
		// constructor.
		realize(plan, coords, getDirection());
	}

	@Override
	public void realize(IPlan plan, ICoords coords, Direction direction) {
		setId(plan.getId());
		setName(plan.getName());
		// Coords must be set before the realize* calls below, because each one offsets its items
		// by getCoords().
		setCoords(coords);
		setBlockPos(coords.toBlockPos());
		setWidth(plan.getWidth());
		setHeight(plan.getHeight());
		setDepth(plan.getDepth());
		setBoundingBox(new AxisAlignedBB(getBlockPos(), coords.add(plan.getWidth(), plan.getHeight(), plan.getDepth()).toBlockPos()));
		setDirection(direction);
		realizeConnectors(plan.getConnectors());
		realizeContainers(plan.getContainers());
		realizeSpawners(plan.getSpawners());
	}

	@Override
	public boolean hasConnectors() {
		return !getConnectors().isEmpty();
	}

	@Override
	public void realizeConnectors(List<IConnector> connectors) {
		// The cast selects the Collection overload; without it, this method would call itself
		// until the stack overflowed.
		realizeConnectors((Collection<IConnector>) connectors);
	}

	@Override
	public void realizeConnectors(Collection<IConnector> connectors) {
		for (IConnector c : connectors) {
			IConnector realized = c.copy();
			// The copy gets world coords, and the source connector keeps its local coords, so the
			// plan's own connectors stay reusable.
			realized.setCoords(getCoords().add(c.getCoords()));
			getConnectors().add(realized);
		}
	}

	@Override
	public void realizeContainers(List<IContainer> containers) {
		for (IContainer c : containers) {
			IContainer realized = c.copy();
			realized.setCoords(getCoords().add(c.getCoords()));
			getContainers().add(realized);
		}
	}

	@Override
	public void realizeSpawners(List<ISpawner> spawners) {
		for (ISpawner s : spawners) {
			ISpawner realized = s.copy();
			realized.setCoords(getCoords().add(s.getCoords()));
			getSpawners().add(realized);
		}
	}

	/**
	 * Adds copies of the other plan's connectors, containers and spawners, and grows the bounding
	 * box to hold both.
	 */
	@Override
	public void add(IRealizedPlan realizedPlan) {
		for (IConnector c : realizedPlan.getConnectors()) getConnectors().add(c.copy());
		for (IContainer c : realizedPlan.getContainers()) getContainers().add(c.copy());
		for (ISpawner s : realizedPlan.getSpawners()) getSpawners().add(s.copy());
		// The checks skip the join when either box is null, since there is nothing to join. They
		// also skip it when a plan is added to itself, where the join could not change the box.
		if (getBoundingBox() != null && realizedPlan.getBoundingBox() != null && realizedPlan != this) {
			setBoundingBox(getBoundingBox().func_111270_a(realizedPlan.getBoundingBox()));
		}
	}

	@Override
	public IConnector findConnectorById(int id) {
		for (IConnector c : getConnectors()) {
			if (c.getId() == id) return c;
		}
		return null;
	}

	@Override
	public BlockPos getBlockPos() {
		return blockPos;
	}

	@Override
	public void setBlockPos(BlockPos blockPos) {
		this.blockPos = blockPos;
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
	public AxisAlignedBB getBoundingBox() {
		return boundingBox;
	}

	@Override
	public void setBoundingBox(AxisAlignedBB boundingBox) {
		this.boundingBox = boundingBox;
	}

	@Override
	public int getDepth() {
		return depth;
	}

	@Override
	public void setDepth(int depth) {
		this.depth = depth;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public Direction getDirection() {
		return direction;
	}

	@Override
	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public List<IConnector> getConnectors() {
		return connectors;
	}

	@Override
	public void setConnectors(List<IConnector> connectors) {
		this.connectors = connectors;
	}

	@Override
	public List<IContainer> getContainers() {
		return containers;
	}

	@Override
	public void setContainers(List<IContainer> containers) {
		this.containers = containers;
	}

	@Override
	public List<ISpawner> getSpawners() {
		return spawners;
	}

	@Override
	public void setSpawners(List<ISpawner> spawners) {
		this.spawners = spawners;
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
		return "RealizedPlan [name=" + name + ", coords=" + coords + ", direction=" + direction + ", connectors=" + connectors.size() + "]";
	}
}
