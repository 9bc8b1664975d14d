package com.bradatix.dungeons;

import com.bradatix.dungeons.db.DungeonsDao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up dungeon plan groups in the plans database.
 */
public class DungeonsManager {
	private DungeonsDao dungeonsDao;

	/**
	 * @param connection the plans database's connection
	 */
	public DungeonsManager(Connection connection) throws ClassNotFoundException, SQLException {
		if (connection == null) {
			throw new SQLException("There is no plans database connection.");
		}
		setDungeonsDao(new DungeonsDao(connection));
	}

	/**
	 * @return the names of the groups with plans in the category, for the biome or for any biome
	 */
	public List<String> getGroupNameByCategory(String category, String biome) {
		List<String> names = new ArrayList<>();
		ResultSet rs = getDungeonsDao().findGroupNameByCategory(category, biome);
		try {
			while (rs != null && rs.next()) {
				names.add(rs.getString(1));
			}
			if (rs != null) rs.getStatement().close();
		} catch (SQLException e) {
			Dungeons.log.error("Error reading group names:", e);
		}
		return names;
	}

	public DungeonsDao getDungeonsDao() {
		return dungeonsDao;
	}

	public void setDungeonsDao(DungeonsDao dungeonsDao) {
		this.dungeonsDao = dungeonsDao;
	}
}
