/*
 * Contract for loading plans from JSON files into a caller-chosen class and saving them back. A
 * save either takes an explicit directory and file name, or picks the location and name itself.
 * getFilenameGenerator turns a class name into a generator instance.
 */
package com.bradatix.plans.io;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.exception.InvalidFilenameGeneratorException;

import java.io.File;
import java.io.IOException;

public interface IPlansFileHandler {

	public IPlan load(String fileName, Class<?> planClass);

	public IPlan load(File file, Class<?> planClass);

	public void save(IPlan plan, String filePath, String fileName, boolean includeEmpty) throws IOException, JsonGenerationException, JsonMappingException;

	public void save(IPlan plan);

	public IFilenameGenerator getFilenameGenerator(String clazz) throws InvalidFilenameGeneratorException;
}
