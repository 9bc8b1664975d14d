/*
 * Writes a short[][][] layout as three nested JSON arrays, indexed by layer y, then row z, then x.
 * Raw newlines and spaces are added so that each x row sits on its own line. The value is cast
 * directly, so any other type throws ClassCastException.
 */
package com.bradatix.plans.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlanLayoutSerializer extends JsonSerializer<Object> {

		@Override 
		public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
			short[][][] layout = (short[][][])value;

			jgen.writeStartArray();;
			for (int y = 0; y < layout.length; y++) {
				// Formatting an empty string with %4s gives a newline plus four spaces, which
				// indents each y layer.
				jgen.writeRaw(String.format("\n%4s",""));
				jgen.writeStartArray();
				for (int z = 0; z < layout[y].length; z++) {
					jgen.writeRaw(String.format("\n%6s",""));
					jgen.writeStartArray();
					for (int x = 0; x < layout[y][z].length; x++) {
						jgen.writeNumber(layout[y][z][x]);
					}
					jgen.writeEndArray();
				}
				jgen.writeRaw(String.format("\n%4s",""));
				jgen.writeEndArray();
			}
			jgen.writeRaw(String.format("\n%2s",""));
			jgen.writeEndArray();
		}
	
}
