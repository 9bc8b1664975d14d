package com.bradatix.plans;

import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.connector.IConnector;

import java.util.Collection;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A plan placed at a position and direction. It holds its own copies of the plan's connectors,
 * containers and spawners.
 */
public interface IRealizedPlan {

	IRealizedPlan copy();

	/**
	 * Tells callers whether the realized plan has any connectors.
	 */
	boolean hasConnectors();
	
	/**
	 * Copy all of the given connectors into the list of realized connectors belonging
	 * the plan.
	 * @param connectors
	 */
	void realizeConnectors(List<IConnector> connectors);

	/**
	 * Copy all of the given connectors into the list of realized connectors belonging
	 * the plan.
	 * @param connectors
	 */
	void realizeConnectors(Collection<IConnector> connectors);

	/**
	 * @return the blockPos
	 */
	BlockPos getBlockPos();

	/**
	 * @param blockPos the blockPos to set
	 */
	void setBlockPos(BlockPos blockPos);

	/**
	 * @return the coords
	 */
	ICoords getCoords();

	/**
	 * @param coords the coords to set
	 */
	void setCoords(ICoords coords);

	/**
	 * @return the boundingBox
	 */
	AxisAlignedBB getBoundingBox();

	/**
	 * @param boundingBox the boundingBox to set
	 */
	void setBoundingBox(AxisAlignedBB boundingBox);

	/**
	 * @return the depth
	 */
	int getDepth();

	/**
	 * @param depth the depth to set
	 */
	void setDepth(int depth);

	/**
	 * @return the height
	 */
	int getHeight();

	/**
	 * @param height the height to set
	 */
	void setHeight(int height);

	/**
	 * @return the width
	 */
	int getWidth();

	/**
	 * @param width the width to set
	 */
	void setWidth(int width);

	/**
	 * @return the direction
	 */
	Direction getDirection();

	/**
	 * @param direction the direction to set
	 */
	void setDirection(Direction direction);

	/**
	 * @return the id
	 */
	int getId();

	/**
	 * @param id the id to set
	 */
	void setId(int id);

	/**
	 * @return the connectors
	 */
	List<IConnector> getConnectors();

	/**
	 * @param connectors the connectors to set
	 */
	void setConnectors(List<IConnector> connectors);
	
	/**
	 * Looks up one realized connector by its numeric id.
	 */
	IConnector findConnectorById(int id);

	/**
	 * @return the containers
	 */
	List<IContainer> getContainers();

	/**
	 * @param containers the containers to set
	 */
	void setContainers(List<IContainer> containers);

	/**
	 * @return the spawners
	 */
	List<ISpawner> getSpawners();

	/**
	 * @param spawners the spawners to set
	 */
	void setSpawners(List<ISpawner> spawners);

	/**
	 * Copies all of the incoming containers into the list of containers in the realized plan.
	 * @param containers
	 */
	void realizeContainers(List<IContainer> containers);

	/**
	 * Copies all of the incoming spawns into the list of spawners in the realized plan.
	 * @param spawners
	 */
	void realizeSpawners(List<ISpawner> spawners);
	/**
	 * 
	 * @param plan
	 * @param coords
	 */
	void realize(IPlan plan, ICoords coords);
	
	/**
	 * 
	 * @param plan
	 * @param coords
	 * @param direction
	 */
	void realize(IPlan plan, ICoords coords, Direction direction);

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * Quick copy of all the data from the given realized plan into this instance.
	 * @param realizedPlan
	 */
	void add(IRealizedPlan realizedPlan);
}
