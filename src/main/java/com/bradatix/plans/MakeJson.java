/*
 * Builds one sample plan in memory and writes it as JSON to plan.json. The plan gets metadata, a
 * stone block rule with a probability, one connector, a container tied to a store, a 2x2x2 layout
 * and one post-process block name. Jackson's ObjectMapper is then set up with mix-ins for the
 * coordinate, connector and plan-block interfaces, a pretty printer and empty-value exclusion
 * before it writes. Any failure is printed as a stack trace and not rethrown.
 */
package com.bradatix.plans;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.connector.Connector;
import com.bradatix.plans.connector.ConnectorType;
import com.bradatix.plans.connector.Face;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.enums.Category;
import com.bradatix.plans.enums.Size;
import com.bradatix.plans.enums.SupportDirection;
import com.bradatix.plans.enums.Type;
import com.bradatix.plans.json.ConnectorMixin;
import com.bradatix.plans.json.CoordsMixin;
import com.bradatix.plans.json.PlanBlockMixin;
import com.bradatix.plans.json.PlanLayoutSerializer;
import com.bradatix.plans.rule.IProbability;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.rule.ISupport;
import com.bradatix.plans.rule.Probability;
import com.bradatix.plans.rule.Rule;
import com.bradatix.plans.rule.Support;
import com.bradatix.plans.store.IStore;
import com.bradatix.plans.store.IStoreItem;
import com.bradatix.plans.store.Store;
import com.bradatix.plans.store.StoreItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class MakeJson {
	
	/**
	 * Inner class, not static, so an instance can only be made through an enclosing MakeJson
	 * instance.
	 */
	public class MyBlock extends Block {
		public MyBlock() {
			super(Material.field_151576_e);
		}
	}

	/**
	 * Holds the same 2x2x2 layout that main builds, with the field annotation routing it through
	 * PlanLayoutSerializer.
	 */
	public class A {		
		@JsonSerialize(using = PlanLayoutSerializer.class)
		private short[][][] layout;
		
		public A() {
			layout = new short[2][2][2];
			layout[0][0][0] = 8;
			layout[0][0][1] = 8;
			layout[0][1][0] = 9;
			layout[0][1][1] = 9;
			layout[1][0][0] = 7;
			layout[1][0][1] = 7;
			layout[1][1][0] = 6;
			layout[1][1][1] = 6;
		}
	}
	
	/**
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		new MakeJson();
		
		IPlan plan = new Plan();
		plan.setName("Test Plan");
		plan.setDescription("This is a test plan.");
		plan.setCreator("Alex Example");
		// Adds straight into the returned set, so Plan must already supply non-null group names,
		// set names, rules, connectors and post-process names; only containers and stores are
		// null-checked below.
		plan.getGroupName().add("Group1");
		
		plan.getSetName().add("Set1");
		plan.getSetName().add("Set2");
		plan.setSetMaster(true);
		
		// The IPlan setters take strings, so each enum constant is stored by its name(), for
		// example "ABYSS".
		plan.setCategory(Category.ABYSS.name());
		plan.setType(Type.ROOM.name());
		plan.setFunction(Type.CHAMBER.name());
		plan.setSize(Size.LARGE.name());
		
		plan.setHeight(3);
		plan.setDepth(3);
		plan.setWidth(3);
		
		IPlanBlock block = new PlanBlock();
		block.setName("stone");
		
		IProbability prob = new Probability();
		prob.setSuccessBlock(block);
		
		// LinkedHashSet keeps probabilities in insertion order, which carries through to the
		// serialized output.
		Set<IProbability> probs = new LinkedHashSet<IProbability>();
		probs.add(prob);
		
		IRule rule = new Rule();
		rule.setBlock(block);
		rule.setProbability(probs);
		
		// set consume support
		if (rule.getSupportConsumer() == null || rule.getSupportConsumer().size() == 0) rule.setSupportConsumer(EnumSet.of(SupportDirection.HORIZONTAL, SupportDirection.UP));
		// set provide status
		if (rule.getSupportProvider() == null) rule.setSupportProvider(new HashMap<String, ISupport>());
		
		ISupport support = new Support();
		// set directions on various support rules
		Set<SupportDirection> dirs = new TreeSet<SupportDirection>();
		dirs.add(SupportDirection.UP);
		
		
		support.setDirection(SupportDirection.UP);
		support.setFactor(100);
		
		// The cast is required because the rules map is keyed by Short and an int literal will not
		// autobox to Short.
		plan.getRules().put((short) 0, rule);
		
		Connector con = new Connector();
		con.setName("MyConnector");
		// Insertion order is kept, so the target names serialize as "MyTargetName" then "target".
		Set<String> conSet = new LinkedHashSet<String>();
		conSet.add("MyTargetName");
		conSet.add("target");
		con.setTargetName(conSet);
		con.setCoords(new Coords(1,1,1));
		con.setDirection(Direction.SOUTH);
		con.setEnabled(true);
		con.setFace(Face.EXTERIOR);
		con.setType(ConnectorType.PLUG_SOCKET);
		
		plan.getConnectors().add(con);
		
		if (plan.getContainers() == null) plan.setContainers(new ArrayList<IContainer>());
		
		plan.getContainers().add(new Container());
		
		if (plan.getStores() == null) plan.setStores(new HashMap<Integer, IStore>());
		IStore store = new Store();
		store.setName("myStore");
		store.setCoords(new Coords(1,1,1));
		IStoreItem item = new StoreItem();
		item.setName("myStoreItem");
		item.setDamage(5);
		store.getItems().add(item);
		// The store is registered under key 0, and the next line sets the container's storeId to
		// 0, linking the container to this store by that key.
		plan.getStores().put(0, store);
		plan.getContainers().get(0).setStoreId(0);
		
		// First index 0 holds the values 8 and 9, first index 1 holds 7 and 6, with each value
		// repeated along the last index.
		short[][][] layout = new short[2][2][2];
		layout[0][0][0] = 8;
		layout[0][0][1] = 8;
		layout[0][1][0] = 9;
		layout[0][1][1] = 9;
		layout[1][0][0] = 7;
		layout[1][0][1] = 7;
		layout[1][1][0] = 6;
		layout[1][1][1] = 6;
		plan.setLayout(layout);
		
		List<String> post = new ArrayList<String>();
		post.add("minecraft:torch");
		plan.getPostProcessBlockNames().addAll(post);
		
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Mix-ins attach Jackson annotations to these interfaces without changing them, and
			// they must be registered before any write.
			mapper.addMixInAnnotations(ICoords.class, CoordsMixin.class);	
			mapper.addMixInAnnotations(IConnector.class, ConnectorMixin.class);
			mapper.addMixInAnnotations(IPlanBlock.class, PlanBlockMixin.class);
			
			
			DefaultPrettyPrinter prettyPrinter = new DefaultPrettyPrinter();
			// The fixed-space indenter puts array elements on one line separated by spaces, while
			// objects are still indented over several lines.
			prettyPrinter.indentArraysWith(new DefaultPrettyPrinter.FixedSpaceIndenter());
			mapper.enable(SerializationFeature.INDENT_OUTPUT);
			// NON_EMPTY leaves out nulls, empty strings and empty collections, so the unset fields
			// of the default Container are omitted.
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
			// Writes relative to the working directory and replaces any existing plan.json.
			mapper.writer(prettyPrinter).writeValue(new File("plan.json"), plan);
			
			
			return;
		} catch (JsonParseException e) {
			// Every catch branch only prints the trace, so main ends normally whether or not the
			// write succeeded.
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
