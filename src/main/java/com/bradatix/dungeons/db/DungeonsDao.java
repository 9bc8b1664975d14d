/*
 * Looks up distinct group-set names for plans of a given category, with an optional biome filter.
 * Each query joins group_sets to plans through group_sets_plans and matches category and biome
 * names case-insensitively with upper(). The biome variants combine two sets of plans: those with
 * no biome rows at all and those linked to the named biome. Every method returns the open
 * ResultSet of a still-open PreparedStatement, or null when the query fails.
 */
package com.bradatix.dungeons.db;

import com.bradatix.dungeons.Dungeons;
import com.bradatix.plans.Plan;
import com.bradatix.plans.db.PlanDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

@SuppressWarnings("unused")
public class DungeonsDao extends PlanDao {
	
	/**
	 * 
	 * @param connection
	 */
	public DungeonsDao(Connection connection) {
		super(connection);
	}

	/**
	 * 
	 * @param category
	 * @return
	 */
	public ResultSet findGroupNameByCategory(String category) {
		// distinct collapses a group name that several matching plans share into one row.
		String sql = "select distinct(group_name) "
				+ "from group_sets gs "
				+ "inner join group_sets_plans gsp on gs.id = gsp.group_sets_id "
				+ "inner join plans p on p.id = gsp.plan_id "
				+ "where upper(p.category)=upper(?)";
				
		
		// rs stays null if preparing or executing throws, so callers must check for null before
		// reading.
		ResultSet rs = null;
		
		try {
			// The statement stays open because closing it would also close the returned ResultSet;
			// the caller closes it through rs.getStatement().
			PreparedStatement stat = getConnection().prepareStatement(sql);
			stat.setString(1,  category);
			rs = stat.executeQuery();
		} catch (SQLException e) {
			Dungeons.log.error("Error retrieving group names by category:", e);
			e.printStackTrace();
		} catch (Exception e) {
			Dungeons.log.error("Unknown error occurred:", e);
			e.printStackTrace();
		}
		
		return rs;
	}
	
	/**
	 * 
	 * @param category
	 * @param biome
	 * @return
	 */
	public ResultSet findGroupNameByCategory(String category, String biome) {
		// A null or empty biome falls back to the category-only query, so the result then has no
		// biome filtering at all.
		if (biome == null || biome.isEmpty()) {
			return findGroupNameByCategory(category);
		}
		
		// The first branch keeps plans with no biome rows, and the second keeps plans linked to
		// the named biome; union also drops duplicate names. Example: plan A has no biomes, B is
		// linked to "desert" and C to "forest"; biome "DESERT" yields the groups of A and B only.
		String sql = "select distinct(gs.group_name) "
				+ "from group_sets gs "
				+ "inner join group_sets_plans gsp on gs.id = gsp.group_sets_id "
				+ "inner join plans p on p.id = gsp.plan_id "
				+ "where upper(p.category)=upper(?) "
				+ "and p.id not in ("
				+ "\tselect bp.plan_id "
				+ "\tfrom biomes_plans bp"
				+ ") "
				+ "union "
				+ "select distinct(gs.group_name) "
				+ "from group_sets gs "
				+ "inner join group_sets_plans gsp on gs.id = gsp.group_sets_id "
				+ "inner join plans p on p.id = gsp.plan_id "
				+ "where upper(p.category)=upper(?) "
				+ "and p.id in ( "
				+ "\tselect bp.plan_id "
				+ "\tfrom biomes b "
				+ "inner join biomes_plans bp on b.id = bp.biome_id "
				+ "\twhere upper(b.biome_name)=upper(?)"
				+ ")";
				
		ResultSet rs = null;
		
		try {
			PreparedStatement stat = getConnection().prepareStatement(sql);
			// Parameters are bound in placeholder order: category for each union branch, then the
			// biome name in the last subquery.
			stat.setString(1, category);
			stat.setString(2, category);
			stat.setString(3, biome);
			rs = stat.executeQuery();
		} catch (SQLException e) {
			// Only SQLException is caught here, so other exceptions reach the caller instead of
			// being logged.
			Plan.log.error("Error retrieving group names by biome and category:", e);
			e.printStackTrace();
		}
		return rs;
	}
	
	/**
	 * 
	 * @param biome
	 * @param category
	 * @return
	 */
	public ResultSet findGroupByBiomeCategory(String biome, String category) {
		// Takes biome first but runs the same query and null or empty fallback as
		// findGroupNameByCategory(category, biome).
		if (biome == null || biome.isEmpty()) {
			return findGroupNameByCategory(category);
		}
		
		String sql = "select distinct(gs.group_name) "
				+ "from group_sets gs "
				+ "inner join group_sets_plans gsp on gs.id = gsp.group_sets_id "
				+ "inner join plans p on p.id = gsp.plan_id "
				+ "where upper(p.category)=upper(?) "
				+ "and p.id not in ("
				+ "\tselect bp.plan_id "
				+ "\tfrom biomes_plans bp"
				+ ") "
				+ "union "
				+ "select distinct(gs.group_name) "
				+ "from group_sets gs "
				+ "inner join group_sets_plans gsp on gs.id = gsp.group_sets_id "
				+ "inner join plans p on p.id = gsp.plan_id "
				+ "where upper(p.category)=upper(?) "
				+ "and p.id in ( "
				+ "\tselect bp.plan_id "
				+ "\tfrom biomes b "
				+ "inner join biomes_plans bp on b.id = bp.biome_id "
				+ "\twhere upper(b.biome_name)=upper(?)"
				+ ")";
				
		ResultSet rs = null;
		
		try {
			PreparedStatement stat = getConnection().prepareStatement(sql);
			stat.setString(1, category);
			stat.setString(2, category);
			stat.setString(3, biome);
			rs = stat.executeQuery();
		} catch (SQLException e) {
			Plan.log.error("Error retrieving group names by biome and category:", e);
			e.printStackTrace();
		}
		return rs;
	}

}
