package com.bradatix.plans;

import com.bradatix.plans.db.PlanDao;
import com.bradatix.plans.registry.PlansRegistry;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.h2.tools.DeleteDbFiles;

/**
 * Singleton that keeps plans in the registry and in an in-memory h2 database.
 *
 */
public class PlansManager {
	// reference to logger
	public static Logger log = LogManager.getLogger("Plans");
	
	// singleton instance
	private static PlansManager instance;
	// static registry
	private static PlansRegistry registry;
	static {
		// initialize the registry
		PlansManager.getInstance();
		// Runs after getInstance above; the constructor never reads the registry, so this order is
		// safe either way.
		registry = PlansRegistry.getInstance();
	}
	
	// db connection
	private Connection connection;

	// dao layer
	private PlanDao planDao;
	
	/**
	 * private constructor.
	 * @throws ClassNotFoundException 
	 * @throws SQLException 
	 */
	private PlansManager() throws ClassNotFoundException, SQLException {
		log.info("Initializing PlansManager...");
		
		// instantiate connection
		Connection conn = null;
		
		// Deletes any h2 database files named "test" in the user's home directory, quietly; the
		// plans database opened below lives only in memory.
		DeleteDbFiles.execute("~", "test", true);

		// register JDBC driver
		Class.forName("org.h2.Driver");

		// open a connection (DB_CLOSE_DELAY=-1 prevents the db from closing)
		conn = DriverManager.getConnection("jdbc:h2:mem:plans;DB_CLOSE_DELAY=-1");
		if (conn == null) {
			log.warn("Unable to connect to h2 plans database.");
			return;
		}
		
		setConnection(conn);
		
		log.info("Creating tables...");
		Statement stat = conn.createStatement();
        // The tables must exist before PlanDao is built, since the dao is handed this live
        // connection.
        stat.execute("runscript from 'classpath:/plans.sql'");  
        stat.close();
        
        setPlanDao(new PlanDao(conn));
        
        log.info("...Complete.");
	}

	/**
	 * @return the singleton instance, or null if it could not be created
	 */
	public static synchronized PlansManager getInstance() {
		// Lazy creation under the class lock. If construction throws, instance stays null, this
		// returns null, and the next call tries again.
		if (instance == null) {
			log.debug("Creating new instance of PlansManager");
			try {
				instance = new PlansManager();
			} 
			catch (ClassNotFoundException | SQLException e) {
				log.error("Unable to create an instance of PlansManager.");
				e.printStackTrace();
			}
		}
		return instance;
	}
	
	/**
	 * A key that is already registered is ignored: neither the registry nor the database changes.
	 * Use update to replace it.
	 */
	public void add(String key, IPlan plan) {
		// check if the key is registered
		if (!registry.isRegistered(key)) {
			// register the plan
			log.debug("Registering key "+key+" to plan name: " + plan.getName());
			registry.register(key, plan);
			
			// create the plan in the database
			getPlanDao().createPlan(key, plan);
		}
	}
	
	/**
	 * Remove a plan via the registering key.
	 * @param key
	 */
	public void remove(String key) {
		// check if the key is registered
		if (registry.isRegistered(key)) {
			// unregister the plan
			log.debug("Unregistering plan by key:" + key);
			registry.unregister(key);			
		}
		// delete plan from db
		getPlanDao().deletePlanByKey(key);

	}
	
	/**
	 * Unknown keys go through add. Known keys have their rows deleted before being recreated, so
	 * the database keeps one entry per key, and the registry entry is replaced.
	 */
	public void update(String key, IPlan plan) {		
		// check if the key is registered
		if (!registry.isRegistered(key)) {
			add(key, plan);
		}
		// if already exists
		else {
			// delete plan from db
			getPlanDao().deletePlanByKey(key);
			// create plan in db
			getPlanDao().createPlan(key, plan);
			// unregister plan
			registry.unregister(key);
			// register the updated plan
			registry.register(key, plan);
		}
	}
	
	/**
	 * Returns null, not an empty list, for an unregistered key.
	 */
	public List<IPlan> getByKey(String key) {
		List<IPlan> plans = null;
		
		// check for key in the registry
		if (registry.isRegistered(key)) {
			log.debug("Key "+key+" is registered... fetching plan.");
			plans = registry.get(key);
		}
		else {
			log.debug("Key "+key+" is not registered.  Returning null.");
		}
		
		return plans;
	}

	public List<IPlan> getByName(String name) {
		// try the registry first
		if (registry.isRegistered(name)) {
			return registry.get(name);
		}
		
		// if not found, try persistence
		return resultSetToList(getPlanDao().findByName(name));
	}
	
	public List<IPlan> getByBiome(String biome) {
		return resultSetToList(getPlanDao().findByBiome(biome));
	}

	public List<IPlan> getByCategory(String category) {
		return resultSetToList(getPlanDao().findByCategory(category));
	}

	public List<IPlan> getByType(String type) {
		return resultSetToList(getPlanDao().findByType(type));
	}

	public List<IPlan> getByFunction(String function) {
		return resultSetToList(getPlanDao().findByFunction(function));
	}

	public List<IPlan> getByGroup(String groupName) {
		return resultSetToList(getPlanDao().findByGroup(groupName));
	}
	
	public List<IPlan> getByGroupAndSet(String groupName, String setName) {
		return resultSetToList(getPlanDao().findByGroupSet(groupName, setName));
	}
	
	/**
	 * Returns the raw result set; closing it is the caller's job.
	 */
	public ResultSet getAllPlansDebug() {
		return getPlanDao().findAllPlans();
	}
	
	/**
	 * Collects the registered plans for every key (first column) in the result set.
	 * @param rs
	 * @return
	 */
	private List<IPlan> resultSetToList(ResultSet rs) {
		List<IPlan> plans = new ArrayList<>();
		try {
			while (rs.next()) {
				String key = rs.getString(1);
				List<IPlan> plan = registry.get(key);
				plans.addAll(plan);
			}
			rs.getStatement().close();
		} catch (SQLException e) {
			log.error("Error traversing result set:", e);
			e.printStackTrace();
		}
		return plans;
	}
	
	// getters/setters
	
	/**
	 * @return the planDao
	 */
	public PlanDao getPlanDao() {
		return planDao;
	}

	/**
	 * @param planDao the planDao to set
	 */
	public void setPlanDao(PlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * @return the connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * @param connection the connection to set
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
}
