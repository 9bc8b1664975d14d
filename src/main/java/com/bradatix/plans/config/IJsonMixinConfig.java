/*
 * Declares paired getters and setters for a String called mixinClass for each of thirteen kinds of
 * element, among them rule, plan block, connector, spawner and store item. It holds no logic, and
 * each setter pairs with the getter above it of the same stem.
 */
package com.bradatix.plans.config;

public interface IJsonMixinConfig {

	String getRuleMixinClass();
	
	 void setRuleMixinClass(String mixinClass);
	
	 String getPlanBlockMixinClass();
	 
	 void setPlanBlockMixinClass(String mixinClass);
	
	 String getConnectorMixinClass();
	 
	 void setConnectorMixinClass(String mixinClass);
	 
	 String getContainerMixinClass();
	 
	 void setContainerMixinClass(String mixinClass);
	 
	 String getSpawnerMixinClass();
	 
	 void setSpawnerMixinClass(String mixinClass);
	 
	 String getProbabilityMixinClass();
	 
	 void setProbabilityMixinClass(String mixinClass);
	 
	 String getConditionMixinClass();
	 
	 void setConditionMixinClass(String mixinClass);
	
	 String getSupportMixinClass();
	 
	 void setSupportMixinClass(String mixinClass);
	 
	 String getSpawnMixinClass();
	 
	 void setSpawnMixinClass(String mixinClass);
	 
	 String getResourceMixinClass();
	 
	 void setResourceMixinClass(String mixinClass);
	 
	 String getCoordsMixinClass();
	 
	 void setCoordsMixinClass(String mixinClass);
	 
	 String getStoreMixinClass();
	 
	 void setStoreMixinClass(String mixinClass);
	 
	 String getStoreItemMixinClass();
	 
	 void setStoreItemMixinClass(String mixinClass);
	 
}
