package com.bradatix.plans.rule;

import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.enums.SupportDirection;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The 'rule' property defines a rules record. Each record will consist of the following attributes:<br/>
 * <br/>
 * short ruleId (required) - user defined id<br/>
 * Block block (optional) - a block definition object or plan block object.<br/>
 * Probability probability - A set of probability values that will attempt to match the world conditions and assign a block, if exists.<br/>
 * SupportProvider supportProvider - support info for what this block provides to rules in the neighborhood.<br/>
 * SupportConsumer supportConsumer - support info for which providers in the neighborhood the rule needs to match.
 */
public interface IRule {

	/**
	 * Returns a copy whose blocks, probabilities, conditions, supports and spawns are new objects.
	 * Rule builds it with its copy constructor.
	 */
	IRule copy();
	
	/**
	 * @return the ruleId
	 */
	short getRuleId();
	/**
	 * @param ruleId the ruleId to set
	 */
	IRule setRuleId(short ruleId);
	
	/**
	 * @return the spawns
	 */
	List<ISpawn> getSpawns();
	/**
	 * @param spawns the spawns to set
	 */
	void setSpawns(List<ISpawn> spawns);
	
	/**
	 * @return the ruleName
	 */
	String getRuleName();
	/**
	 * @param ruleName the ruleName to set
	 */
	void setRuleName(String ruleName);

	/**
	 * @return the block
	 */
	IPlanBlock getBlock();

	/**
	 * @param block the block to set
	 */
	void setBlock(IPlanBlock block);

	/**
	 * @return the probability
	 */
	Set<IProbability> getProbability();

	/**
	 * @param probability the probability to set
	 */
	void setProbability(Set<IProbability> probability);
	
	/**
	 * @return the condition
	 */
	Set<ICondition> getCondition();
	/**
	 * @param condition the condition to set
	 */
	void setCondition(Set<ICondition> condition);

	/**
	 * Rule synchronizes this pair on the instance, unlike its other accessors.
	 */
	Integer getStoreId();
	void setStoreId(Integer storeId);
		
	Map<String, ISupport> getSupportProvider();
	
	/**
	 * @param supportProvider the supportProvider to set
	 */
	void setSupportProvider(Map<String, ISupport> supportProvider);
	
	/**
	 * Rule keeps this as an EnumSet, and its copy constructor relies on that when the set is
	 * empty.
	 */
	Set<SupportDirection> getSupportConsumer();
	
	/**
	 * @param supportConsumer the supportConsumer to set
	 */
	void setSupportConsumer(Set<SupportDirection> supportConsumer);

	Short getReferenceId();
	void setReferenceId(Short referenceId);

	/**
	 * catch all and process
	 * @param key
	 * @param value
	 */
	void handleUnknown(String key, Object value);
}
