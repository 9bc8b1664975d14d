// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, true); // air
	public static final Material field_151577_b = new Material(true, false, false); // grass
	public static final Material field_151578_c = new Material(true, false, false); // ground
	public static final Material field_151575_d = new Material(true, false, false); // wood
	public static final Material field_151576_e = new Material(true, false, false); // rock
	public static final Material field_151586_h = new Material(false, true, true); // water
	public static final Material field_151587_i = new Material(false, true, true); // lava
	public static final Material field_151584_j = new Material(true, false, false); // leaves
	public static final Material field_151585_k = new Material(false, false, false); // plants
	public static final Material field_151582_l = new Material(false, false, true); // vine
	public static final Material field_151595_p = new Material(true, false, false); // sand
	public static final Material field_151594_q = new Material(false, false, false); // circuits
	public static final Material field_151592_s = new Material(true, false, false); // glass

	private final boolean solid, liquid, replaceable;

	public Material(boolean solid, boolean liquid, boolean replaceable) {
		this.solid = solid;
		this.liquid = liquid;
		this.replaceable = replaceable;
	}

	/** isSolid */
	public boolean func_76220_a() { return solid; }
	/** isLiquid */
	public boolean func_76224_d() { return liquid; }
	/** isReplaceable */
	public boolean func_76222_j() { return replaceable; }
}
