package com.bradatix.plans.json;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.plans.Resource;

/**
 * Technically not a 'mixin' but abusing the concept to get around Jackson's inability to deal with abstract types.
 *
 */
@JsonSerialize(as = Resource.class)
@JsonDeserialize(as = Resource.class)
public abstract class ResourceMixin {

}
