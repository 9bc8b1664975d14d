package com.bradatix.plans.json;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bradatix.plans.store.StoreItem;

/**
 * Technically not a 'mixin' but abusing the concept to get around Jackson's inability to deal with abstract types.
 *
 */
@JsonSerialize(as = StoreItem.class)
@JsonDeserialize(as = StoreItem.class)
public abstract class StoreItemMixin {

}
