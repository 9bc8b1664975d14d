package com.bradatix.plans.json;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.plans.Container;

/**
 * Technically not a 'mixin' but abusing the concept to get around Jackson's inability to deal with abstract types.
 *
 */
@JsonSerialize(as = Container.class)
@JsonDeserialize(as = Container.class)
public abstract class ContainerMixin {

}
