/*
 * Stores plans and their group-set and biome links in SQL tables through one JDBC connection, and
 * reads and deletes them again. createPlan writes the plan row first and keeps its generated id.
 * For each group/set pair or biome it reuses an existing row if one is found, inserts one if not,
 * and then writes a join row that pairs that id with the plan id. The find methods return live
 * result sets whose statements stay open for the caller to close. Deletes remove join rows before
 * the rows their ids point to.
 */
package com.bradatix.plans.db;

import com.bradatix.plans.IPlan;
import com.bradatix.plans.Plan;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Every statement is prepared on the connection returned by getConnection(), so replacing the
 * connection with setConnection redirects all later calls.
 */
public class PlanDao {

    /**
     * Shared by every method; the class neither opens nor closes it.
     */
    private Connection connection;
    
    /**
     * 
     * @param connection
     */
    public PlanDao(Connection connection) {
        // Goes through the setter, so the field is set the same way as a later setConnection call.
        setConnection(connection);
    }
    
    /**
     * 
     * @param key
     * @param plan
     */
    public void createPlan(String key, IPlan plan) {

        // rs is reused for each lookup, and its statement is closed after each one so that only
        // one lookup is open at a time.
        ResultSet rs = null;
        // These ids carry over between loop passes but are assigned on every pass before use, so
        // no pass reuses a stale id.
        int groupId = 0;
        int planId = 0;
        int biomeId = 0;
        
        // One catch covers the whole method, so an exception from the plan insert or from any join
        // insert stops all later work, and rows already written stay as they are.
        try {

            /*
             *  insert the plan
             */
            planId = insertPlan(key, plan);
            Plan.log.debug(String.format("Added Plan to plans table by id %d", planId));

        	// add group_sets
        	if (plan.getGroupName() != null && !plan.getGroupName().isEmpty()) {
        		
                // With both lists present, each group is paired with each set: groups [A, B] and
                // sets [x, y] give the four pairs (A,x), (A,y), (B,x) and (B,y), and the plan is
                // linked to each of them.
                if (plan.getSetName() != null && !plan.getSetName().isEmpty()) {

                	// iterate over group names
                	for (String group : plan.getGroupName()) {
                		// iterate over set names
                		for (String set : plan.getSetName()) {

                			Plan.log.debug(String.format("Inserting Plan into group_sets by group %s, set %s", group, set));
                			// check if group set by group & set name exists
                			rs = findGroupSet(group, set);
                			// The first column of the matching row is taken as its id, and a value
                			// of 0 is treated as not found, which leads to an insert.
                			if (rs.next() && rs.getInt(1) != 0) {
                				groupId = rs.getInt(1);
                			}
                			else {
                				// insert into group_sets
                				groupId = insertGroupSet(group, set);
                			}                
                			// Closing the statement that produced rs also closes rs, before the
                			// next lookup replaces it.
                			rs.getStatement().close();
                			// insert group_sets_plans
                			if (planId != 0 && groupId > 0) {
                				// Reached only when both ids are usable: planId is 0 when no
                				// generated key came back, and groupId is -1 when the insert
                				// failed or 0 when it returned no key.
                				insertGroupSetsPlan(groupId, planId);
                			}
                			else {
                				Plan.log.warn("Unable to insert GroupSets and Plan into the join table.");
                			}
                		}
                	}
                }
                
                else {

                	// iterate over group names
                	for (String group : plan.getGroupName()) {

                		// Without sets, each group is linked through a row whose set_name is
                		// empty.
                		Plan.log.debug(String.format("Inserting Plan into group_sets %s", group));
                		// check if group set by group name exists
                		rs = findGroup(group);
                		// findGroup matches on group_name alone, so rows that have a set_name are
                		// skipped: only the group-only row is reused as this plan's group.
                		boolean found = rs.next();
                		while (found && rs.getString("set_name") != null) found = rs.next();
                		// If every row for this group has a set name, found ends false and a new
                		// group-only row is inserted.
                		if (found && rs.getInt(1) != 0) {
                			groupId = rs.getInt(1);
                		}
                		else {
                			// insert into group sets
                			groupId = insertGroup(group);
                		}
                		// Releases this lookup before the join insert and the next group.
                		rs.getStatement().close();
                		// insert group_sets_plans
                		if (planId != 0 && groupId > 0) {
                			insertGroupSetsPlan(groupId, planId);
                		}
                		else {
                			Plan.log.warn("Unable to insert GroupSets and Plan into the join table.");
                		}
                	}
                } 
        	}
        	
            // insert biomes, to plan if matching not found
            if (plan.getBiome() != null && !plan.getBiome().isEmpty()) {
            	// iterate over biome names
                for (String biome : plan.getBiome()) {
                	Plan.log.debug(String.format("Inserting Plan into biomes %s", biome));
                	// check if biome exists
                	rs = findBiome(biome);
                    // findBiome selects only the id column, so column 1 is the biome id.
                    if (rs.next() && rs.getInt(1) != 0) {
                    	biomeId = rs.getInt(1);
                    }
                    else {
                        // insertBiome returns -1 if its insert fails, and the check below then
                        // skips the join row.
                        biomeId = insertBiome(biome);
                    }
                    rs.getStatement().close();
                    
                    // A join row is written only when both ids are found. Otherwise the pair is
                    // skipped with a warning, and the loop goes on to the next biome.
                    if (planId != 0 && biomeId > 0) {
                        insertBiomePlan(biomeId, planId);
                    }
                    else {
                        Plan.log.warn("Unable to insert Biome and Plan into the join table.");
                    }	
                }

            }
        }
        catch(SQLException e) {
            // The exception is logged and printed, and the caller gets no signal of the failure.
            Plan.log.error("Error adding plan:", e);
            e.printStackTrace();
        }
    }
        
    /**
     * Inserts new plan, by key, into plans table.
     * @param key
     * @param plan
     * @return
     */
    private int insertPlan(String key, IPlan plan) throws SQLException {
        
    	// The six placeholders are bound in the same order as the column list.
    	String sql  = "insert into plans(plan_key, name, category, plan_type, function, size) values(?, ?, ?, ?, ?, ?)";

        // RETURN_GENERATED_KEYS must be requested here, or getInsertId has no generated keys to
        // read.
        PreparedStatement stat = getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        stat.setString(1, key);
        stat.setString(2, plan.getName());
        stat.setString(3, plan.getCategory());
        stat.setString(4, plan.getType());
        stat.setString(5, plan.getFunction());
        stat.setString(6, plan.getSize());
        
        stat.executeUpdate();
        
        // get plan id (pk)
        int planId = getInsertId(stat);
        // The statement is closed only after the key has been read, because the generated keys
        // come from this statement.
        stat.close();
        return planId;
        
    }
    
    /**
     * Inserts a group set record into the group_sets table.
     * @param group
     * @return
     */
    private int insertGroup(String group) {
    	String sql = "insert into group_sets (group_name) values(?)";
    	// -1 stays the result when the insert throws, and 0 is returned when the insert gives no
    	// key, so callers test for a value above 0.
    	int groupId = -1;
    	
    	try {
    		PreparedStatement stat = getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    		stat.setString(1, group);
    		stat.executeUpdate();
    		groupId = getInsertId(stat);
    		stat.close();
    	} catch (SQLException e) {
    		// Errors are swallowed here and reported to the caller only through the -1 result.
    		Plan.log.error("Error adding group to H2:", e);
    		e.printStackTrace();
    	}		
		return groupId;
    }
    
    /**
     * Inserts a group set record into the group_sets table.
     * @param group
     * @param set
     * @return
     */
    private int insertGroupSet(String group, String set) {
    	// Writes one row that holds both names; createPlan calls this only after findGroupSet
    	// finds no match for the pair.
    	String sql = "insert into group_sets (group_name, set_name) values(?, ?)";
    	int groupId = -1;
    	
    	try {
    		PreparedStatement stat = getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    		stat.setString(1, group);
    		stat.setString(2, set);
    		stat.executeUpdate();
    		groupId = getInsertId(stat);
    		stat.close();
    	} catch (SQLException e) {
    		Plan.log.error("Error adding group-set to H2:", e);
    		e.printStackTrace();
    	}		
		return groupId;
    }
   

    /**
     * Inserts a record into the join table "group_sets_plans" using the passed in group set and plan ids.
     * @param groupId
     * @param planId
     * @return
     */
    private boolean insertGroupSetsPlan(int groupId, int planId) throws SQLException {
    	PreparedStatement stat;
    	String sql = "";
        
   		stat = getConnection().prepareStatement(sql);
   		stat.close();
    
        // insert new record to join table
        stat = getConnection().prepareStatement("insert into group_sets_plans values(?, ?)");
        // The insert names no columns, so the values go in by table column order: the group-set id
        // first, then the plan id.
        stat.setInt(1, groupId);
        stat.setInt(2, planId);
        // execute returns false for an insert, since the insert produces no result set, so this
        // returns false even when it succeeds; the finally block closes the statement on both
        // paths.
        try { return stat.execute(); } finally { stat.close(); }
	}
	
        
    /**
     * 
     * @param biome
     * @return
     */
    private int insertBiome(String biome) {
        String sql = "insert into biomes(biome_name) values(?)";
        int biomeId = -1;
        
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stat.setString(1, biome);          
            stat.executeUpdate();
            biomeId = getInsertId(stat);
            stat.close();
        } catch (SQLException e) {
            Plan.log.error(String.format("Error adding biome [%s]: ", biome), e);
            e.printStackTrace();
        }       
        return biomeId;
    }
    
    /**
     * 
     * @param biomeId
     * @param planId
     * @return
     * @throws SQLException
     */
    private boolean insertBiomePlan(int biomeId, int planId) throws SQLException {
        PreparedStatement stat;
        String sql = "";
        
        stat = getConnection().prepareStatement(sql);
        stat.close();
        
        // insert new record to join table
        stat = getConnection().prepareStatement("insert into biomes_plans values(?, ?)");
        // As with the group-set join, the biome id is bound before the plan id to match the
        // table's column order.
        stat.setInt(1, biomeId);
        stat.setInt(2, planId);
        // The returned boolean is false for a successful insert, and createPlan ignores it.
        try { return stat.execute(); } finally { stat.close(); }
    }
    
    /**
     * 
     * @param stat
     * @return
     * @throws SQLException
     */
    private int getInsertId(Statement stat) throws SQLException {
        // Stays 0 when the driver returns no generated key row, and 0 is the value createPlan
        // checks for on planId.
        int id = 0;
        ResultSet generatedKeys = stat.getGeneratedKeys();
        // Only the first generated key is read, which is enough for a single-row insert.
        if (generatedKeys.next()) {
            id = generatedKeys.getInt(1);
        }
        return id;
    }
    
    /**
     * 
     * @return
     */
    public ResultSet findAllPlans() {
        // Returns an open result set, or null when preparing or running the query fails; the
        // caller must close it through getStatement().close().
        String sql = "select * from plans";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving all plans:", e);
            e.printStackTrace();
        }       
        return rs;
    }
    
    /**
     * 
     * @param key
     * @return
     */
    public ResultSet findByKey(String key) {
        // Gives at most one row, holding the key itself, so a row's presence shows whether the key
        // exists.
        String sql  = "select distinct(plan_key) from plans where plan_key=?";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, key);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by key:", e);
            e.printStackTrace();
        }       
        return rs;
    }

    /**
     * 
     * @param name
     * @return
     */
    public ResultSet findByName(String name) {
        // Matches on the exact name and can return several keys when plans share a name.
        String sql = "select distinct(plan_key) from plans where name=?";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, name);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by name:", e);
            e.printStackTrace();
        }       
        return rs;
    }

    /**
     * 
     * @param category
     * @return
     */
    public ResultSet findByCategory(String category) {
        // The same one-column pattern as findByName, keyed on the category column.
        String sql = "select distinct(plan_key) from plans where category=?";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, category);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by category:", e);
            e.printStackTrace();
        }       
        return rs;
    }
    
    /**
     * 
     * @param type
     * @return
     */
    public ResultSet findByType(String type) {
        // Matches the plan_type column, which insertPlan fills from getType().
        String sql = "select distinct(plan_key) from plans where plan_type=?";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, type);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by type:", e);
            e.printStackTrace();
        }       
        return rs;
    }
        
    /**
     * 
     * @param function
     * @return
     */
    public ResultSet findByFunction(String function) {
        // Like the other finders, returns null on error and leaves the statement open for the
        // caller.
        String sql = "select distinct(plan_key) from plans where function=?";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, function);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by function:", e);
            e.printStackTrace();
        }       
        return rs;
    }
    
    /**
     * 
     * @param group
     * @return
     */
    public ResultSet findByGroup(String group) {
    	// Follows plans to group_sets_plans to group_sets, filtering on group name only, so plans
    	// linked through any set of that group are included.
    	String sql = "select distinct(plan_key)"
    			+ " from plans p"
    			+ " inner join group_sets_plans gsp on p.id = gsp.plan_id"
    			+ " inner join group_sets gs on gs.id = gsp.group_sets_id"
    			+ " where group_name=?";

        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, group);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by group:", e);
            e.printStackTrace();
        }       
        return rs;
    }
    
    /**
     * 
     * @param group
     * @param set
     * @return
     */
    public ResultSet findByGroupSet(String group, String set) {
    	// Both names must match, so group-only rows, whose set_name is empty, never satisfy
    	// set_name=?.
    	String sql = "select distinct(plan_key)"
    			+ " from plans p"
    			+ " inner join group_sets_plans gsp on p.id = gsp.plan_id"
    			+ " inner join group_sets gs on gs.id = gsp.group_sets_id"
    			+ " where group_name=? and set_name=?";

    	ResultSet rs = null;
    	try {
    		PreparedStatement stat = getConnection().prepareStatement(sql);
    		stat.setString(1, group);          
    		stat.setString(2, set);          
    		rs = stat.executeQuery();
    	} catch (SQLException e) {
    		Plan.log.error("Error retrieving by group and set:", e);
    		e.printStackTrace();
    	}       
    	return rs;
    }
    
    /**
     * 
     * @param biome
     * @return
     */
    public ResultSet findByBiome(String biome) {
        // Follows the same join shape as the group finders, through biomes_plans to biomes.
        String sql = "select distinct(plan_key)"
                + " from plans p" 
                + " inner join biomes_plans bp on p.id = bp.plan_id"
                + " inner join biomes b on b.id = bp.biome_id"
                + " where biome_name=?";
        ResultSet rs = null;
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, biome);          
            rs = stat.executeQuery();
        } catch (SQLException e) {
            Plan.log.error("Error retrieving by biome:", e);
            e.printStackTrace();
        }       
        return rs;
    }
    
    /**
     * 
     * @param group
     * @return
     */
    public ResultSet findGroup(String group) {
    	// Returns every row for the group, with or without a set name, which is why createPlan
    	// skips rows that have a set_name.
    	String sql = "select * from group_sets where group_name=?";
    	ResultSet rs = null;
    	try {
    		PreparedStatement stat = getConnection().prepareStatement(sql);
    		stat.setString(1, group);          
    		rs = stat.executeQuery();
    	} catch (SQLException e) {
    		Plan.log.error("Error retrieving group-set by group:", e);
    		e.printStackTrace();
    	}       
    	return rs;
    }
    
    /**
     * 
     * @param group
     * @param set
     * @return
     */
    public ResultSet findGroupSet(String group, String set) {
    	// Equality on set_name never matches a row whose set_name is null, so this finds only rows
    	// written with a set.
    	String sql = "select * from group_sets where group_name=? and set_name=?";
    	ResultSet rs = null;
    	try {
    		PreparedStatement stat = getConnection().prepareStatement(sql);
    		stat.setString(1, group);          
    		stat.setString(2, set);          
    		rs = stat.executeQuery();
    	} catch (SQLException e) {
    		Plan.log.error(String.format("Error retrieving group-set [%s, %s]:", group, set), e);
    		e.printStackTrace();
    	}       
    	return rs;
    }
    
    /**
     * 
     * @param biome
     * @return
     */
    public ResultSet findBiome(String biome) {
    	// Unlike the other finders, this one only logs on error and returns null.
    	String sql = "select id from biomes where biome_name=?";
    	ResultSet rs = null;
    	try {
    		PreparedStatement stat = getConnection().prepareStatement(sql);
    		stat.setString(1, biome);          
    		rs = stat.executeQuery();
    	} catch (SQLException e) {
    		Plan.log.error(String.format("Error retrieving biome [%s]:", biome), e);
    	}       
    	return rs;
    }
    
    /**
     * 
     * @param id
     */
    public void deletePlan(int id) {
        
        // get group_id to delete
        try {
            // The where clause on p.id keeps only group sets linked to this plan, and only the
            // first row's id is read, just to test whether any link exists.
            String sql = "select gs.id from group_sets gs left join group_sets_plans gsp on gs.id = gsp.group_sets_id left join plans p on p.id = gsp.plan_id where p.id=?";
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setInt(1, id);
            ResultSet rs = stat.executeQuery();
            int groupId = 0;
            // If no row matches, groupId stays 0: the plan has no group set links and only the
            // plan row is deleted.
            if (rs.next()) {
                groupId = rs.getInt(1);
            }
            // Closes the statement, which also releases rs.
            stat.close();
            // check if group_id is found
            if (groupId > 0) {
                // delete this plan's references in the join table; the group sets stay for their other plans
                deleteGroupSetsPlansByPlanId(id);
            }
            // delete this plan's references in the biomes join table
            stat = getConnection().prepareStatement("delete from biomes_plans where plan_id=?");
            stat.setInt(1, id);
            stat.execute();
            stat.close();
            // delete plan
            sql = "delete from plans where id=?";
            // The plan row is deleted last, after both of its join tables have been cleared.
            stat = getConnection().prepareStatement(sql);
            stat.setInt(1, id);
            stat.execute();
            stat.close();
        } catch (SQLException e) {
            Plan.log.error("Error deleting by id:", e);
            e.printStackTrace();
        }     
    }

    /**
     * 
     * @param key
     */
    public void deletePlanByKey(String key) {
        // Reads only the first matching id, so if several plans share the key, only one of them is
        // deleted per call.
        String sql = "select id from plans where plan_key=?";
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setString(1, key);          
            ResultSet rs = stat.executeQuery();
            int id = 0;
            if (rs.next()) {
                id = rs.getInt(1);
            }
            stat.close();
            // An unknown key leaves id at 0 and deletes nothing.
            if (id > 0) {
                deletePlan(id);
            }
        } catch (SQLException e) {
            Plan.log.error("Error deleting by key:", e);
            e.printStackTrace();
        }       
    }

    /**
     * Clears each join table before the table its ids point to, then clears plans in a separate
     * try, so plans are still cleared when a dependent delete fails.
     */
    public void deleteAll() {
        // clear dependent tables
        try {
            Statement stat = getConnection().createStatement();
            stat.execute("delete from group_sets_plans");
            stat.close();
            stat = getConnection().createStatement();
            stat.execute("delete from group_sets");
            stat.close();
            stat = getConnection().createStatement();
            stat.execute("delete from biomes_plans");
            stat.close();
            stat = getConnection().createStatement();
            stat.execute("delete from biomes");
            stat.close();
        }
        catch(SQLException e) {
            // This message leaves out the exception, which is only printed below.
            Plan.log.error("Error deleting all supporting records.");
            e.printStackTrace();
        }
        
        // clear plans data
        String sql = "delete from plans";
        // Runs even when the block above failed part way.
        try {
            Statement stat = getConnection().createStatement();
            stat.execute(sql);
            stat.close();
        }
        catch(SQLException e) {
            Plan.log.error("Error deleting all records.");
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * @param id
     */
    public void deleteGroupSets(int id) {
        // Join rows that reference this group set are removed first, and then the group set
        // itself.
        String sql = "delete from group_sets where id=?";
        try {
            // delete dependencies
            deleteGroupSetsPlansByGroupId(id);
            // delete group
            PreparedStatement stat = getConnection().prepareStatement(sql);
            // The helper above catches its own exceptions, so this delete still runs if clearing
            // the join rows failed.
            stat.setInt(1, id);          
            stat.execute();
            stat.close();
        } catch (SQLException e) {
            Plan.log.error("Error deleting by key:", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * @param groupId
     */
    public void deleteGroupSetsPlansByGroupId(int groupId) {
        // Unlinks every plan from the group set but leaves the group_sets row in place.
        String sql = "delete from group_sets_plans where group_sets_id=?";
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setInt(1, groupId);          
            stat.execute();
            stat.close();
        } catch (SQLException e) {
            Plan.log.error("Error deleting by group id:", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * @param planId
     */
    public void deleteGroupSetsPlansByPlanId(int planId) {
        // Used by deletePlan; removes all group-set links of one plan and no group_sets rows.
        String sql = "delete from group_sets_plans where plan_id=?";
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setInt(1, planId);          
            stat.execute();
            stat.close();
        } catch (SQLException e) {
            Plan.log.error("Error deleting by plan id:", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * @param id
     */
    public void deleteBiomes(int id) {
        // Follows the same order as deleteGroupSets: the biomes_plans rows go first, then the
        // biome.
        String sql = "delete from biomes where id=?";
        try {
            // delete dependencies
            deleteBiomesPlansByBiomeId(id);
            // delete biome
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setInt(1, id);          
            stat.execute();
            stat.close();
        } catch (SQLException e) {
            Plan.log.error("Error deleting by key:", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 
     * @param biomeId
     */
    public void deleteBiomesPlansByBiomeId(int biomeId) {
        // Unlinks every plan from the biome and leaves the plans themselves untouched.
        String sql = "delete from biomes_plans where biome_id=?";
        try {
            PreparedStatement stat = getConnection().prepareStatement(sql);
            stat.setInt(1, biomeId);          
            stat.execute();
            stat.close();
        } catch (SQLException e) {
            Plan.log.error("Error deleting by group id:", e);
            e.printStackTrace();
        }
    }
    
    /**
     * @return the connection
     */
    public Connection getConnection() {
        // Every query and update in this class obtains its statements from the value returned
        // here.
        return connection;
    }

    /**
     * @param connection the connection to set
     */
    public void setConnection(Connection connection) {
        // Takes effect for the next statement prepared; result sets already returned keep their
        // old statements.
        this.connection = connection;
    }
}
