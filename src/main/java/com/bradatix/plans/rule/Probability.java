/*
 * Holds one probability entry: an integer value, a weight, and optional success and fail blocks,
 * plus copying, value equality and a weight ordering. The copy constructor builds a new PlanBlock
 * from each non-null block, and equals and hashCode both read all four fields, so entries with the
 * same content match in hashed collections.
 */
package com.bradatix.plans.rule;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.PlanBlock;

import java.util.Comparator;

@JsonPropertyOrder({"value", "weight", "successBlock", "failBlock"})
public class Probability implements IProbability {
	private int value;
	private IPlanBlock successBlock;
	private IPlanBlock failBlock;
	private int weight;
	
	// orders by descending weight; never reports two probabilities as equal
	public static Comparator<IProbability> weightComparator = new Comparator<IProbability>() {

		// Example: weights 5 and 3 give -1, so 5 sorts first; equal weights also give -1, so a
		// TreeSet on this comparator keeps both entries.
		@Override
		public int compare(IProbability first, IProbability second) {
			if (first.getWeight() < second.getWeight()) {
				return 1;
			}
			else {
				return -1;
			}
		}
		
	};
	
	// Leaves value and weight at 0 and both blocks null until the setters run.
	public Probability() {
	}
	
	/**
	 * Copy constructor; the blocks are copied.
	 * @param probability
	 */
	public Probability(IProbability probability) {
		setValue(probability.getValue());
		// A null block stays null; otherwise the copy gets its own PlanBlock built from the source
		// block.
		if (probability.getSuccessBlock() != null) {
			setSuccessBlock(new PlanBlock(probability.getSuccessBlock()));
		}
		if (probability.getFailBlock() != null) {
			setFailBlock(new PlanBlock(probability.getFailBlock()));
		}
		
		setWeight(probability.getWeight());
	}

	/**
	 * @return the value
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	@Override
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * @return the successBlock
	 */
	@Override
	public IPlanBlock getSuccessBlock() {
		return successBlock;
	}

	/**
	 * @param successBlock the successBlock to set
	 */
	@Override
	public void setSuccessBlock(IPlanBlock successBlock) {
		this.successBlock = successBlock;
	}

	/**
	 * @return the failBlock
	 */
	@Override
	public IPlanBlock getFailBlock() {
		return failBlock;
	}

	/**
	 * @param failBlock the failBlock to set
	 */
	@Override
	public void setFailBlock(IPlanBlock failBlock) {
		this.failBlock = failBlock;
	}
	
	/**
	 * @return the weight
	 */
	@Override
	public int getWeight() {
		return weight;
	}

	/**
	 * @param weight the weight to set
	 */
	@Override
	public void setWeight(int weight) {
		this.weight = weight;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((failBlock == null) ? 0 : failBlock.hashCode());
		result = prime * result + ((successBlock == null) ? 0 : successBlock.hashCode());
		// value is widened to float and hashed by its bit pattern, the same test equals uses, so
		// equal objects hash alike.
		result = prime * result + Float.floatToIntBits(value);
		result = prime * result + weight;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass or another IProbability implementation is never equal
		// to this one.
		if (getClass() != obj.getClass())
			return false;
		Probability other = (Probability) obj;
		// A null block only matches a null block; otherwise the block's own equals decides.
		if (failBlock == null) {
			if (other.failBlock != null)
				return false;
		} else if (!failBlock.equals(other.failBlock))
			return false;
		if (successBlock == null) {
			if (other.successBlock != null)
				return false;
		} else if (!successBlock.equals(other.successBlock))
			return false;
		if (Float.floatToIntBits(value) != Float.floatToIntBits(other.value))
			return false;
		if (weight != other.weight)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Probability [value=" + value + ", successBlock=" + successBlock + ", failBlock=" + failBlock
				+ ", weight=" + weight + "]";
	}
	
	
}
