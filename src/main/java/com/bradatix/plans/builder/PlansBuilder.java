package com.bradatix.plans.builder;

import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.RandomProbabilityCollection;
import com.bradatix.mod.enums.Alignment;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;
import com.bradatix.mod.util.WorldUtil;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.ISpawner;
import com.bradatix.plans.ISupportedPlanBlock;
import com.bradatix.plans.Plan;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.RealizedPlan;
import com.bradatix.plans.block.BLOCKS;
import com.bradatix.plans.builder.config.BuilderConfig;
import com.bradatix.plans.builder.config.IBuilderConfig;
import com.bradatix.plans.connector.DoorType;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.enums.ClearMethod;
import com.bradatix.plans.enums.FillMethod;
import com.bradatix.plans.enums.SupportDirection;
import com.bradatix.plans.exception.ConstructionFailedException;
import com.bradatix.plans.rotate.DirectionalRotator;
import com.bradatix.plans.rotate.IRotator;
import com.bradatix.plans.rotate.LeverRotator;
import com.bradatix.plans.rotate.LogRotator;
import com.bradatix.plans.rule.DraftRuleProcessor;
import com.bradatix.plans.rule.ICondition;
import com.bradatix.plans.rule.IProbability;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.rule.ISpawn;
import com.bradatix.plans.rule.ISupport;
import com.bradatix.plans.store.IStore;
import com.bradatix.plans.store.IStoreItem;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Puts plans into a world. A plan's local (0,0,0) is built at the given coords plus its vertical
 * offset; its layout is [y][z][x], each value a key into its rules. Plans are authored facing the
 * config's direction, and rotate clockwise, seen from above, within their own box.
 */
public class PlansBuilder implements IPlansBuilder {
	private IBuilderConfig config;
	/*
	 * the state of the plan being built: its supported blocks, by [y][z][x], and its world origin
	 */
	private ISupportedPlanBlock[][][] supportedBlocks;
	private ICoords buildCoords;

	public PlansBuilder() {
		loadConfig();
	}

	/**
	 * @param configPath a JSON builder config; throws when it cannot be read
	 */
	public PlansBuilder(String configPath) {
		loadConfig(configPath);
	}

	/**
	 * Loads the default config.
	 */
	@Override
	public IPlansBuilder loadConfig() {
		setConfig(new BuilderConfig());
		return this;
	}

	@Override
	public IPlansBuilder loadConfig(String configFileName) {
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		try {
			setConfig(mapper.readValue(new File(configFileName), BuilderConfig.class));
		} catch (Exception e) {
			throw new RuntimeException("Unable to read PlansBuilder config " + configFileName, e);
		}
		return this;
	}

	@Override
	public IRealizedPlan build(World world, Random realRandom, ICoords coords, IPlan plan) throws ConstructionFailedException {
		return construct(world, realRandom, coords, plan, null, getConfig().getDirection());
	}

	/**
	 * Builds the plan turned from the config's direction to the door direction.
	 */
	@Override
	public IRealizedPlan build(World world, Random realRandom, ICoords coords, IPlan plan, Direction doorDirection) throws ConstructionFailedException {
		if (doorDirection == null) return build(world, realRandom, coords, plan);
		IPlan rotated = rotateMap(plan, WorldUtil.getRotation(doorDirection, getConfig().getDirection()));
		return construct(world, realRandom, coords, rotated, null, doorDirection);
	}

	@Override
	public IRealizedPlan buildSet(World world, Random realRandom, ICoords coords, IPlan plan, List<IPlan> plans) throws ConstructionFailedException {
		return buildSet(world, realRandom, coords, plan, plans, getConfig().getDirection());
	}

	@Override
	public IRealizedPlan buildSet(World world, Random realRandom, ICoords coords, IPlan plan, List<IPlan> plans, Direction doorDirection) throws ConstructionFailedException {
		return buildSet(world, realRandom, coords, plan, plans, doorDirection, new ArrayList<>());
	}

	/**
	 * Builds the entrance plan, then joins the other plans to its open connectors, and to theirs,
	 * where a connector's target names take the member's connector name and the member fits
	 * without colliding. Each plan is built once. Every plan built is added to realOutputPlans; a
	 * null list is taken as no list.
	 */
	@Override
	public IRealizedPlan buildSet(World world, Random realRandom, ICoords coords, IPlan entrancePlan, List<IPlan> plans, Direction doorDirection, List<IRealizedPlan> realOutputPlans) throws ConstructionFailedException {
		if (realOutputPlans == null) realOutputPlans = new ArrayList<>();
		IRealizedPlan last = build(world, realRandom, coords, entrancePlan, doorDirection);
		realOutputPlans.add(last);
		List<IRealizedPlan> set = new ArrayList<>();
		set.add(last);
		AxisAlignedBB masterBB = last.getBoundingBox();
		List<IConnector> open = new ArrayList<>(last.getConnectors());
		List<IPlan> members = new ArrayList<>(plans);
		members.remove(entrancePlan);
		for (int i = 0; i < open.size() && !members.isEmpty(); i++) {
			IConnector target = open.get(i);
			IRealizedPlan built = null;
			for (IPlan member : members) {
				for (IConnector connector : member.getConnectors()) {
					if (!isTarget(target, connector)) continue;
					Rotate rotate = connector.rotationToConnect(target);
					IPlan rotated = rotateMap(member, rotate);
					IConnector source = rotated.findConnectorById(connector.getId());
					ICoords memberCoords = target.getCoords().delta(source.getCoords());
					if (!target.isAllowOverlap()) {
						memberCoords = target.getDirection().isSamePlane(Alignment.HORIZONTAL)
								? suppressXZOverlap(memberCoords, target.getDirection()) : suppressYOverlap(memberCoords, target.getDirection());
					}
					BlockPos pos = memberCoords.toBlockPos();
					if (collisionCheck(new AxisAlignedBB(pos, pos.func_177971_a(rotated.getVec3i())), realOutputPlans, null)) continue;
					built = construct(world, realRandom, memberCoords, rotated, masterBB, getConfig().getDirection().rotate(rotate));
					IConnector sourceWorld = built.findConnectorById(source.getId());
					doorSpace(world, realRandom, target.getCoords(), target);
					doorSpace(world, realRandom, sourceWorld.getCoords(), sourceWorld);
					built.getConnectors().remove(sourceWorld);
					for (IRealizedPlan p : set) p.getConnectors().remove(target);
					members.remove(member);
					break;
				}
				if (built != null) break;
			}
			if (built != null) {
				set.add(built);
				realOutputPlans.add(built);
				open.addAll(built.getConnectors());
				last = built;
			}
		}
		return last;
	}

	/**
	 * A connector takes another when their types match, they lie in the same plane and its target
	 * names are empty or one of them starts the other's name.
	 */
	private boolean isTarget(IConnector target, IConnector connector) {
		if (!target.getType().isMatch(connector.getType()) || !target.getDirection().isSamePlane(connector.getDirection().getAlignment())) return false;
		if (target.getTargetName() == null || target.getTargetName().isEmpty()) return true;
		for (String name : target.getTargetName()) {
			if (connector.getName() != null && connector.getName().startsWith(name)) return true;
		}
		return false;
	}

	/**
	 * Builds the plan as it is at coords: clear, update (and the deferred post-process blocks),
	 * then fill.
	 */
	private IRealizedPlan construct(World world, Random random, ICoords coords, IPlan plan, AxisAlignedBB masterBB, Direction direction) throws ConstructionFailedException {
		validate(plan);
		ICoords origin = coords.add(0, plan.getVerticalOffset(), 0);
		IClearStrategy clear = getClearStrategy(plan, masterBB);
		if (clear != null) clear.clear(world, origin, plan);
		supportedBlocks = new ISupportedPlanBlock[plan.getHeight()][plan.getDepth()][plan.getWidth()];
		buildCoords = origin;
		Map<ICoords, IRule> postProcess = new UpdateBottomUpStrategy(this).update(world, random, coords, plan);
		for (Map.Entry<ICoords, IRule> entry : postProcess.entrySet()) {
			IPlanBlock block = applyBaseRules(world, random, entry.getKey(), entry.getValue(), plan);
			if (block != null) {
				updateWorldBlock(world, entry.getKey(), block);
				updateSpecials(world, random, entry.getKey().toBlockPos(), block, entry.getValue(), plan);
			}
		}
		IFillStrategy fill = getFillStrategy(plan, masterBB);
		if (fill != null) fill.fill(world, origin, plan);
		RealizedPlan realizedPlan = new RealizedPlan();
		realizedPlan.realize(plan, origin, direction);
		return realizedPlan;
	}

	private void validate(IPlan plan) throws ConstructionFailedException {
		if (plan == null || plan.getLayout() == null || plan.getRules() == null) {
			throw new ConstructionFailedException("The plan has no layout or rules.");
		}
		short[][][] layout = plan.getLayout();
		if (layout.length != plan.getHeight()) {
			throw new ConstructionFailedException(String.format("The layout of plan [%s] is not %d high.", plan.getName(), plan.getHeight()));
		}
		for (short[][] layer : layout) {
			if (layer.length != plan.getDepth()) {
				throw new ConstructionFailedException(String.format("The layout of plan [%s] is not %d deep.", plan.getName(), plan.getDepth()));
			}
			for (short[] row : layer) {
				if (row.length != plan.getWidth()) {
					throw new ConstructionFailedException(String.format("The layout of plan [%s] is not %d wide.", plan.getName(), plan.getWidth()));
				}
				for (short ruleId : row) {
					IRule rule = plan.getRules().get(ruleId);
					if (rule == null || rule.getBlock() == null) {
						throw new ConstructionFailedException(String.format("The layout of plan [%s] names rule %d, which it does not hold.", plan.getName(), ruleId));
					}
				}
			}
		}
	}

	private IClearStrategy getClearStrategy(IPlan plan, AxisAlignedBB masterBB) {
		ClearMethod method = plan.getClearMethod() != null && !plan.getClearMethod().isEmpty()
				? ClearMethod.valueOf(plan.getClearMethod().trim().toUpperCase()) : getConfig().getClearMethod();
		if (method == null) return null;
		switch (method) {
		case CLEAR_TREES:
			return new ClearTreesStrategy();
		case FLATTEN:
			return new ClearFlattenStrategy();
		case COMPONENT_CLEAR_TREES:
			if (masterBB == null) return new ClearTreesStrategy();
			ClearComponentTreesStrategy trees = new ClearComponentTreesStrategy();
			trees.setMasterBB(masterBB);
			return trees;
		case COMPONENT_FLATTEN:
			if (masterBB == null) return new ClearFlattenStrategy();
			ClearComponentFlattenStrategy flatten = new ClearComponentFlattenStrategy();
			flatten.setMasterBB(masterBB);
			return flatten;
		default:
			return null;
		}
	}

	private IFillStrategy getFillStrategy(IPlan plan, AxisAlignedBB masterBB) {
		FillMethod method = plan.getFillMethod() != null && !plan.getFillMethod().isEmpty()
				? FillMethod.valueOf(plan.getFillMethod().trim().toUpperCase()) : getConfig().getFillMethod();
		if (method == FillMethod.FILL_HOLES || (method == FillMethod.COMPONENT_FILL_HOLES && masterBB == null)) {
			return new FillHolesStrategy();
		}
		if (method == FillMethod.COMPONENT_FILL_HOLES) {
			FillComponentHolesStrategy fill = new FillComponentHolesStrategy();
			fill.setMasterBB(masterBB);
			return fill;
		}
		return null;
	}

	/**
	 * The block a rule puts at the coords: the success block of the first condition whose world
	 * block stands there, else the rule's probabilities, else its block. Null where nothing is to
	 * be placed: the null block, or air where the plan preserves air or the world's water, lava or
	 * plants.
	 */
	public IPlanBlock applyBaseRules(World world, Random random, ICoords coords, IRule rule, IPlan plan) {
		IBlockState worldState = world.func_180495_p(coords.toBlockPos());
		IPlanBlock block = null;
		if (rule.getCondition() != null) {
			for (ICondition condition : rule.getCondition()) {
				if (condition.getWorldBlock() != null && condition.getWorldBlock().getBlock() == worldState.func_177230_c()) {
					block = condition.getSuccessBlock();
					break;
				}
				if (condition.getFailBlock() != null) block = condition.getFailBlock();
			}
		}
		if (block == null) {
			block = new DraftRuleProcessor().processRule(random, rule);
		}
		if (block == null || BLOCKS.NULL_BLOCK_NAME.equals(block.getName())) return null;
		if (plan.getReplaceWithAir() != null && plan.getReplaceWithAir().contains(block)) {
			block = new PlanBlock(BLOCKS.AIR_BLOCK_NAME, 0);
		}
		if (BLOCKS.AIR_BLOCK_NAME.equals(block.getName())) {
			Material material = worldState.func_185904_a();
			if (plan.isPreserveAir()
					|| (plan.isPreserveWorldWater() && material == Material.field_151586_h)
					|| (plan.isPreserveWorldLava() && material == Material.field_151587_i)
					|| (plan.isPreserveWorldPlants() && (material == Material.field_151585_k || material == Material.field_151582_l || material == Material.field_151584_j))) {
				return null;
			}
		}
		return block;
	}

	/**
	 * Sets the block, with its meta, at the coords.
	 */
	public void updateWorldBlock(World world, ICoords coords, IPlanBlock planBlock) {
		Block block = planBlock.getBlock();
		if (block == null) {
			Plan.log.warn("Unable to place unknown block " + planBlock.getName() + " @ " + coords);
			return;
		}
		world.func_180501_a(coords.toBlockPos(), block.func_176203_a(planBlock.getMeta()), 3);
	}

	/**
	 * Fills a container at the position from the plan's store, and sets a mob spawner's mob from
	 * the plan's spawns, as the config enables them.
	 */
	public void updateSpecials(World world, Random random, BlockPos pos, IPlanBlock planBlock, IRule rule, IPlan plan) {
		TileEntity te = world.func_175625_s(pos);
		if (te == null) return;
		ICoords local = new Coords(pos).delta(buildCoords);
		if (te instanceof IInventory && getConfig().isEnableContainers() && getConfig().isEnableStores()) {
			Integer storeId = rule.getStoreId();
			for (IContainer container : plan.getContainers()) {
				if (storeId == null && local.equals(container.getCoords())) storeId = container.getStoreId();
			}
			IStore store = storeId == null ? null : plan.getStores().get(storeId);
			if (store != null) fill((IInventory) te, random, store);
		}
		if (te instanceof TileEntityMobSpawner && getConfig().isEnableSpawners()) {
			List<ISpawn> spawns = new ArrayList<>(rule.getSpawns() != null ? rule.getSpawns() : new ArrayList<>());
			for (ISpawner spawner : plan.getSpawners()) {
				if (spawns.isEmpty() && local.equals(spawner.getCoords())) spawns.addAll(spawner.getSpawns());
			}
			ISpawn spawn = new RandomProbabilityCollection<>(random, spawns).next();
			if (spawn != null) ((TileEntityMobSpawner) te).func_145881_a().func_98272_a(spawn.getName());
		}
	}

	private void fill(IInventory inventory, Random random, IStore store) {
		for (IStoreItem item : store.getItems()) {
			ItemStack stack = item.toItemStack(random);
			if (stack == null) continue;
			// the item's own slot, else the first empty one
			int slot = item.getSlot();
			if (slot < 0 || slot >= inventory.func_70302_i_() || inventory.func_70301_a(slot) != null) {
				slot = 0;
				while (slot < inventory.func_70302_i_() && inventory.func_70301_a(slot) != null) slot++;
				if (slot == inventory.func_70302_i_()) return;
			}
			inventory.func_70299_a(slot, stack);
		}
	}

	public int getYNegSupportAmount(World world, ICoords indexCoords, ICoords currentCoords, IPlan plan, SupportDirection s) {
		return getSupportAmount(world, indexCoords, currentCoords, plan, 0, -1, 0, s);
	}

	public int getXNegSupportAmount(World world, ICoords indexCoords, ICoords currentCoords, IPlan plan, SupportDirection s) {
		return getSupportAmount(world, indexCoords, currentCoords, plan, -1, 0, 0, s);
	}

	public int getZNegSupportAmount(World world, ICoords indexCoords, ICoords currentCoords, IPlan plan, SupportDirection s) {
		return getSupportAmount(world, indexCoords, currentCoords, plan, 0, 0, -1, s);
	}

	public int getXPosSupportAmount(World world, ICoords indexCoords, ICoords currentCoords, IPlan plan, SupportDirection s) {
		return getSupportAmount(world, indexCoords, currentCoords, plan, 1, 0, 0, s);
	}

	public int getZPosSupportAmount(World world, ICoords indexCoords, ICoords currentCoords, IPlan plan, SupportDirection s) {
		return getSupportAmount(world, indexCoords, currentCoords, plan, 0, 0, 1, s);
	}

	/**
	 * The support a neighbour gives: within the plan, a placed block that is not air gives its
	 * rule's support factor for the direction (100 by default); outside it, a solid world block
	 * gives 100.
	 */
	private int getSupportAmount(World world, ICoords indexCoords, ICoords currentCoords, IPlan plan, int dx, int dy, int dz, SupportDirection s) {
		int x = indexCoords.getX() + dx, y = indexCoords.getY() + dy, z = indexCoords.getZ() + dz;
		if (y >= 0 && y < plan.getHeight() && z >= 0 && z < plan.getDepth() && x >= 0 && x < plan.getWidth()) {
			ISupportedPlanBlock neighbour = getSupportedBlocks()[y][z][x];
			if (neighbour == null || neighbour.getAmount() < 100 || neighbour.getBlock() == null
					|| BLOCKS.AIR_BLOCK_NAME.equals(neighbour.getBlock().getName())) {
				return 0;
			}
			IRule rule = plan.getRules().get(plan.getLayout()[y][z][x]);
			ISupport support = rule.getSupportProvider() == null ? null : rule.getSupportProvider().get(s.name());
			return support == null ? 100 : support.getFactor();
		}
		IBlockState state = world.func_180495_p(currentCoords.add(dx, dy, dz).toBlockPos());
		return state.func_185904_a().func_76220_a() ? 100 : 0;
	}

	@Override
	public IBuilderConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(IBuilderConfig config) {
		this.config = config;
	}

	/**
	 * @return a new plan turned clockwise by the rotation, with its layout, connectors (same
	 *         ids), spawners, containers, stores and block metas turned within its box
	 */
	@Override
	public IPlan rotateMap(IPlan plan, Rotate rotate) {
		IPlan rotated = plan.copy();
		if (rotate == null || rotate == Rotate.NO_ROTATE) return rotated;
		int width = plan.getWidth(), depth = plan.getDepth();
		boolean quarter = rotate == Rotate.ROTATE_90 || rotate == Rotate.ROTATE_270;
		rotated.setWidth(quarter ? depth : width);
		rotated.setDepth(quarter ? width : depth);
		short[][][] layout = new short[plan.getHeight()][rotated.getDepth()][rotated.getWidth()];
		for (int y = 0; y < plan.getHeight(); y++) {
			for (int z = 0; z < depth; z++) {
				for (int x = 0; x < width; x++) {
					ICoords c = rotateCoords(new Coords(x, y, z), rotate, width, depth);
					layout[y][c.getZ()][c.getX()] = plan.getLayout()[y][z][x];
				}
			}
		}
		rotated.setLayout(layout);
		rotated.setConnectors(rotateConnectors(plan, rotate));
		for (IContainer c : rotated.getContainers()) c.setCoords(rotateCoords(c.getCoords(), rotate, width, depth));
		for (ISpawner s : rotated.getSpawners()) s.setCoords(rotateCoords(s.getCoords(), rotate, width, depth));
		for (IStore s : rotated.getStores().values()) {
			if (s.getCoords() != null) s.setCoords(rotateCoords(s.getCoords(), rotate, width, depth));
		}
		for (IRule rule : rotated.getRules().values()) {
			rule.setBlock(rotateBlock(rule.getBlock(), rotate));
			if (rule.getProbability() == null) continue;
			for (IProbability p : rule.getProbability()) {
				p.setSuccessBlock(rotateBlock(p.getSuccessBlock(), rotate));
				p.setFailBlock(rotateBlock(p.getFailBlock(), rotate));
			}
		}
		return rotated;
	}

	/**
	 * Turns plan coords clockwise within a box of the given width and depth, then shifts them back
	 * into the turned box.
	 */
	private static ICoords rotateCoords(ICoords c, Rotate rotate, int width, int depth) {
		switch (rotate) {
		case ROTATE_90:
			return new Coords(depth - 1 - c.getZ(), c.getY(), c.getX());
		case ROTATE_180:
			return new Coords(width - 1 - c.getX(), c.getY(), depth - 1 - c.getZ());
		case ROTATE_270:
			return new Coords(c.getZ(), c.getY(), width - 1 - c.getX());
		default:
			return c.copy();
		}
	}

	/**
	 * Turns the block's meta through the rotator for its kind: levers, logs, or blocks with a
	 * horizontal facing. Other blocks keep their meta.
	 */
	@Override
	public IPlanBlock rotateBlock(IPlanBlock planBlock, Rotate rotate) {
		if (planBlock == null) return null;
		Block block = planBlock.getBlock();
		if (block == null || rotate == Rotate.NO_ROTATE) return new PlanBlock(planBlock);
		IRotator rotator = block instanceof BlockLever ? new LeverRotator() : block instanceof BlockLog ? new LogRotator() : new DirectionalRotator();
		try {
			return new PlanBlock(planBlock.getName(), rotator.rotate(planBlock, rotate));
		} catch (IllegalArgumentException e) {
			return new PlanBlock(planBlock);
		}
	}

	@Override
	public List<IConnector> rotateConnectors(IPlan plan, Rotate rotate) {
		List<IConnector> connectors = new ArrayList<>();
		for (IConnector c : plan.getConnectors()) {
			IConnector rotated = c.copy();
			rotated.setCoords(rotateCoords(c.getCoords(), rotate, plan.getWidth(), plan.getDepth()));
			rotated.setDirection(c.getDirection().rotate(rotate));
			connectors.add(rotated);
		}
		return connectors;
	}

	/**
	 * Moves the coords one block in the door's horizontal direction, so two plans that share a
	 * connector stand side by side.
	 */
	@Override
	public ICoords suppressXZOverlap(ICoords newCoords, Direction doorDirection) {
		switch (doorDirection) {
		case NORTH:
			return newCoords.add(0, 0, -1);
		case SOUTH:
			return newCoords.add(0, 0, 1);
		case EAST:
			return newCoords.add(1, 0, 0);
		case WEST:
			return newCoords.add(-1, 0, 0);
		default:
			return newCoords;
		}
	}

	/**
	 * Moves the coords one block up or down, as the door's direction is.
	 */
	@Override
	public ICoords suppressYOverlap(ICoords newCoords, Direction doorDirection) {
		if (doorDirection == Direction.UP) return newCoords.add(0, 1, 0);
		if (doorDirection == Direction.DOWN) return newCoords.add(0, -1, 0);
		return newCoords;
	}

	/**
	 * @return true when the box overlaps any of the realized plans other than checkRealPlan
	 */
	@Override
	public boolean collisionCheck(AxisAlignedBB buildBB, List<IRealizedPlan> realPlans, IRealizedPlan checkRealPlan) {
		if (realPlans == null) return false;
		for (IRealizedPlan p : realPlans) {
			if (p != null && p != checkRealPlan && p.getBoundingBox() != null && buildBB.func_72326_a(p.getBoundingBox())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the 1 x 2 x 1 door space at the connector
	 */
	@Override
	public AxisAlignedBB getConnectorBoundingBox(IConnector availableConnector) {
		BlockPos pos = availableConnector.getCoords().toBlockPos();
		return new AxisAlignedBB(pos, pos.func_177982_a(1, 2, 1));
	}

	@Override
	public void doorSpace(World world, Random random, ICoords coords, IConnector connector) {
		if (connector.getDoorType() == DoorType.SIMPLE_2) {
			new Simple2BlockDoorStrategy().door(world, coords, null);
		}
	}

	public ISupportedPlanBlock[][][] getSupportedBlocks() {
		return supportedBlocks;
	}
}
