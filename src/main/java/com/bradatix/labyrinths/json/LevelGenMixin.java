/*
 * Jackson mix-in whose annotations make the mapped type serialize and deserialize as the concrete
 * LevelGen class.
 */
package com.bradatix.labyrinths.json;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.labyrinths.LevelGen;

@JsonSerialize(as=LevelGen.class)
@JsonDeserialize(as=LevelGen.class)
public abstract class LevelGenMixin {

}
