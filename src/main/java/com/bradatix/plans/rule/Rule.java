package com.bradatix.plans.rule;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.annotation.Required;
import com.bradatix.plans.enums.SupportDirection;
import com.bradatix.plans.rule.compare.ConditionWeightComparator;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sets the order of properties on write; unknown properties on read go to handleUnknown.
 */
@JsonPropertyOrder({"ruleId", "ruleName", "referenceId", "block", "probability", "condition", "supportProvider", "supportConsumer", "spawns", "storeId"})
public class Rule implements IRule {
	// Logger
	public static Logger log = LogManager.getLogger("Plans");

	@Required
	private short ruleId;
	private String ruleName;
	private IPlanBlock block;
	private Set<IProbability> probability;
	private Set<ICondition> condition;
	private Map<String, ISupport> supportProvider;
	private Set<SupportDirection> supportConsumer;
	private List<ISpawn> spawns;
	private Integer storeId;
	private Short referenceId;
	
	// Every collection starts empty and non-null, while block, ruleName and the ids stay null.
	// Probabilities iterate by descending weight and conditions by ConditionWeightComparator.
	public Rule() {
		setProbability(new TreeSet<>(Probability.weightComparator));
		setCondition(new TreeSet<>(new ConditionWeightComparator()));
		setSupportProvider(new HashMap<>());
		setSupportConsumer(EnumSet.noneOf(SupportDirection.class));
		setSpawns(new ArrayList<>());
	}
	
	/**
	 * Copy constructor; nested objects are copied.
	 * @param rule
	 */
	public Rule(IRule rule) {
		// The no-arg constructor is not run, so any collection that is null on the source stays
		// null here, except spawns.
		setRuleId(rule.getRuleId());
		setRuleName(rule.getRuleName());
		setReferenceId(rule.getReferenceId());
		
		if (rule.getBlock() != null) {
			setBlock(new PlanBlock(rule.getBlock()));
		}		
		if (rule.getProbability() != null) {
			// The copy's probabilities are ordered by the Probability.weightComparator the no-arg
			// constructor uses.
			setProbability(new TreeSet<>(Probability.weightComparator));
			for(IProbability p : rule.getProbability()) {
				getProbability().add(new Probability(p));
			}
		}
		if (rule.getCondition() != null) {
			setCondition(new TreeSet<>(new ConditionWeightComparator()));
			for (ICondition c : rule.getCondition()) {
				getCondition().add(new Condition(c));
			}
		}
		if (rule.getSupportConsumer() != null) {
			// EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not
			// an EnumSet, so the copy starts from an empty EnumSet.
			setSupportConsumer(EnumSet.noneOf(SupportDirection.class));
			getSupportConsumer().addAll(rule.getSupportConsumer());
		}
		if(rule.getSupportProvider() != null) {
			setSupportProvider(new HashMap<>());
			for(Map.Entry<String, ISupport > s : rule.getSupportProvider().entrySet()) {
				// Keys are shared, and each value is copied into a new Support.
				getSupportProvider().put(s.getKey(), new Support(s.getValue()));
			}
		}
		// NOTE always create a valid List so that spawns can be added
		setSpawns(new ArrayList<>());
		if (rule.getSpawns() != null) {
			for (ISpawn s : rule.getSpawns()) {
				getSpawns().add(new Spawn(s));
			}				
		}
		// storeId is read through the synchronized getter and shared as the same Integer.
		setStoreId(rule.getStoreId());
	}
	
	@Override
	public IRule copy() {
		return new Rule(this);
	}
	
	@JsonAnySetter
	@Override
	public void handleUnknown(String key, Object value) {
		// Unknown JSON properties are logged at debug and dropped, so reading does not fail on
		// them.
		log.debug("Unknown Rule property " + key + ", processing will be ignored.");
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
	public IRule setRuleId(short ruleId) {
		this.ruleId = ruleId;
		// Returns this so calls can be chained.
		return this;
	}
	
	/**
	 * @return the spawns
	 */
	@Override
	public List<ISpawn> getSpawns() {
		return spawns;
	}

	/**
	 * @param spawns the spawns to set
	 */
	@Override
	public void setSpawns(List<ISpawn> spawns) {
		this.spawns = spawns;
	}
	
	/**
	 * @return the ruleName
	 */
	@Override
	public String getRuleName() {
		return ruleName;
	}
	
	/**
	 * @param ruleName the ruleName to set
	 */
	@Override
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	/**
	 * @return the block
	 */
	@Override
	public IPlanBlock getBlock() {
		return block;
	}

	/**
	 * @param block the block to set
	 */
	@Override
	public void setBlock(IPlanBlock block) {
		this.block = block;
	}

	/**
	 * @return the probability
	 */
	@Override
	public Set<IProbability> getProbability() {
		return probability;
	}

	/**
	 * @param probability the probability to set
	 */
	@Override
	public void setProbability(Set<IProbability> probability) {
		this.probability = probability;
	}

	/**
	 * @return the condition
	 */
	@Override
	public Set<ICondition> getCondition() {
		return condition;
	}
	
	/**
	 * @param condition the condition to set
	 */
	@Override
	public void setCondition(Set<ICondition> condition) {
		this.condition = condition;
	}

	/**
	 * @return the storeId
	 */
	@Override
	public synchronized Integer getStoreId() {
		return storeId;
	}
	
	/**
	 * @param storeId the storeId to set
	 */
	@Override
	public synchronized void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}
	
	/**
	 * @return the supportProvider
	 */
	@Override
	public Map<String, ISupport> getSupportProvider() {
		return supportProvider;
	}

	/**
	 * @param supportProvider the supportProvider to set
	 */
	@Override
	public void setSupportProvider(Map<String, ISupport> supportProvider) {
		this.supportProvider = supportProvider;
	}

	/**
	 * @return the supportConsumer
	 */
	@Override
	public Set<SupportDirection> getSupportConsumer() {
		return supportConsumer;
	}

	/**
	 * @param supportConsumer the supportConsumer to set
	 */
	@Override
	public void setSupportConsumer(Set<SupportDirection> supportConsumer) {
		this.supportConsumer = supportConsumer;
	}

	@Override
	public String toString() {
		return "Rule [ruleId=" + ruleId + ", ruleName=" + ruleName + ", block=" + block + ", probability=" + probability
				+ ", condition=" + condition + ", supportProvider=" + supportProvider + ", supportConsumer="
				+ supportConsumer + ", spawns=" + spawns + ", storeId=" + storeId + ", referenceId="
				+ referenceId + "]";
	}
	/**
	 * @return the referenceId
	 */
	@Override
	public Short getReferenceId() {
		return referenceId;
	}

	/**
	 * @param referenceId the referenceId to set
	 */
	@Override
	public void setReferenceId(Short referenceId) {
		this.referenceId = referenceId;
	}

}
