package com.bradatix.plans.rule;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Comparator;

@JsonPropertyOrder({"name", "weight", "probability"})
public class Spawn implements ISpawn {
	private String name;
	private int weight;
	private int probability;
	
	// orders by ascending weight; never reports two spawns as equal
	public static Comparator<ISpawn> weightComparator = new Comparator<ISpawn>() {
		// With equal weights the first argument always ranks lower, so in a TreeSet a spawn added
		// later comes before earlier ones of the same weight.
		@Override
		public int compare(ISpawn first, ISpawn second) {
			if (first.getWeight() > second.getWeight()) {
				return 1;
			}
			else {
				return -1;
			}
		}		
	};

	public Spawn() {}
	
	/**
	 * @param name
	 * @param weight
	 * @param probability
	 */
	public Spawn(String name, int weight, int probability) {
		// Values are stored as given, with no range check on weight or probability.
		setName(name);
		setWeight(weight);
		setProbability(probability);
	}
	
	/**
	 * Copy constructor.
	 * @param spawn
	 */
	public Spawn(ISpawn spawn) {
		// Every field is a String or an int, so the copy shares nothing mutable with the source.
		setName(spawn.getName());
		setWeight(spawn.getWeight());
		setProbability(spawn.getProbability());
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
	/**
	 * @return the probability
	 */
	@Override
	public int getProbability() {
		return probability;
	}
	/**
	 * @param probability the probability to set
	 */
	@Override
	public void setProbability(int probability) {
		this.probability = probability;
	}

	@Override
	public String toString() {
		return "Spawn [name=" + name + ", weight=" + weight + ", probability=" + probability + "]";
	}

	
}
