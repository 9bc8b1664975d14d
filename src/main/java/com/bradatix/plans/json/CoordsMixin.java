package com.bradatix.plans.json;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.mod.Coords;

/**
 * Technically not a 'mixin' but abusing the concept to get around Jackson's inability to deal with abstract types.
 *
 */
@JsonSerialize(as = Coords.class)
@JsonDeserialize(as = Coords.class)
public abstract class CoordsMixin {

}
