package com.bradatix.plans.json;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.plans.rule.Rule;

/**
 * Technically not a 'mixin' but abusing the concept to get around Jackson's inability to deal with abstract types.
 *
 */
@JsonSerialize(as = Rule.class)
@JsonDeserialize(as = Rule.class)
public abstract class RulesMixin {

}
