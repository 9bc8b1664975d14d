package com.bradatix.plans.drafter;

import com.bradatix.plans.block.IDraftBlock;
import com.bradatix.plans.connector.IConnector;

import java.util.List;

/**
 * Pojo definition of a connector in a plan.
 * 
 *
 */
public interface IDraftConnector extends IDraftBlock {
    
	/**
	 * @return the connectors
	 */
	List<IConnector> getConnectors();

	/**
	 * @param connectors the connectors to set
	 */
	void setConnectors(List<IConnector> connectors);
}
