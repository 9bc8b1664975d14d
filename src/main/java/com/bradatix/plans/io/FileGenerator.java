package com.bradatix.plans.io;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileGenerator implements IFilenameGenerator {
	public static final String PLAN_FILE_EXTENSION = ".plan.json";

	private String planName;
	
	public FileGenerator() {}
	
	/**
	 * Uses the plan name if set, otherwise the current date and time, plus the plan file extension.
	 */
	@Override
	public String generate() {
		String filename = "";
		Date date = new Date();
		// A new formatter on each call, because SimpleDateFormat is not thread-safe.
		SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
		
		// An empty plan name counts as unset. For example, "castle" gives "castle.plan.json".
		if (getPlanName() != null && !getPlanName().isEmpty()) {
			filename = getPlanName();
		}
		else {
			// Two calls in the same second without a plan name give the same filename.
			filename = DATE_FORMAT.format(date);
		}
		filename = filename + PLAN_FILE_EXTENSION;
		return filename;
	}

	@Override
	public String getPlanName() {
		return planName;
	}

	@Override
	public void setPlanName(String planName) {
		this.planName = planName;
		
	}
	
}
