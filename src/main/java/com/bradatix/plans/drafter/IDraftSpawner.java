package com.bradatix.plans.drafter;

import com.bradatix.plans.block.IDraftBlock;
import com.bradatix.plans.rule.Spawn;

import java.util.List;

/**
 * Pojo definition of a spawner in a plan.
 * 
 *
 */
public interface IDraftSpawner extends IDraftBlock  {

	/**
	 * @return the spawns
	 */
	List<Spawn> getSpawns();
	/**
	 * @param spawns the spawns to set
	 */
	void setSpawns(List<Spawn> spawns);
}
