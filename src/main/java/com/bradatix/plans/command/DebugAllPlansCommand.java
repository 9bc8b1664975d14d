/*
 * Handles a server command that dumps every plan row to a CSV file. When the sender's command
 * entity is a player, it gets a result set of all plans from PlansManager. It writes the column
 * names and then each row to dumps/all-plans.csv as comma-separated lines ending in CRLF, and then
 * tells the player whether it completed or failed.
 */
package com.bradatix.plans.command;

import com.bradatix.plans.Plan;
import com.bradatix.plans.PlansManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class DebugAllPlansCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		return "selectallplans";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/selectallplans : executes a select all on the plans tables and outputs them to a file";
	}

	/**
	 * Executes the command and outputs the results to a file.
	 */
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender commandSender, String[] args) throws CommandException {
		EntityPlayer player = (EntityPlayer) commandSender.func_174793_f();
		FileOutputStream fos = null;
		Writer out = null;

		try 
		{
			if (player != null) {
				commandSender.func_130014_f_();

				Plan.log.debug("Starting SELECT * PLANS ...");

				PlansManager mgr = PlansManager.getInstance();
				ResultSet rs = mgr.getAllPlansDebug();
				ResultSetMetaData rsMetaData = rs.getMetaData();
				// JDBC column indexes start at 1, so both loops below run from 1 to cols
				// inclusive.
				int cols = rsMetaData.getColumnCount();
				Plan.log.info("# of Columns in ResultSet:" + cols);

				try { 
					// The path is relative to the working directory. Passing false truncates any
					// earlier dump; a missing dumps folder is made first.
					new File("dumps").mkdirs();
					fos = new FileOutputStream(new File("dumps/all-plans.csv"), false);
					out = new OutputStreamWriter(new BufferedOutputStream(fos));

					// For columns a, b, c the header becomes "a,b,c\r\n": a comma follows each
					// name except the last, which gets CRLF.
					for(int i = 1; i <= cols; i++) {
						out.append(rsMetaData.getColumnName(i));
						if (i < cols) {
							out.append(",");
						}
						else {
							out.append("\r\n");
						}
					}

					while(rs.next()) {
						for (int i = 1; i <= cols; i++) {
							// A SQL NULL makes getString return null, and Writer.append then
							// writes the text null.
							out.append(rs.getString(i));
							if (i < cols) {
								out.append(",");
							}
							else {
								out.append("\r\n");
							}
						}
					}	

					out.flush();
				}
				catch (Exception e) {
					// Errors here are logged and rethrown, so the player is told of the error and
					// not of completion.
					Plan.log.error("Error selecting all plans: ", e);
					throw e;
				}
				finally {
					// Closing the writer also closes the streams beneath it. Closing the statement
					// releases the result set, whether or not writing succeeded.
					if (out != null) { out.close(); }
					rs.getStatement().close();
				}
				player.func_145747_a(new TextComponentString("The SELECT * PLANS has completed.  See file export."));
			}
		}
		catch(Exception e) 
		{
			// Every failure after the player check ends here, including the rethrown write error,
			// so the player sees the message and no CommandException leaves this method.
			player.func_145747_a(new TextComponentString("Error:  " + e.getMessage()));
			Plan.log.error("Error selecting all plans:", e);
			e.printStackTrace();
		}
	}
}
