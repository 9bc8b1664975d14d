/*
 * Extends a rule with a connector that can be read and replaced.
 */
package com.bradatix.plans.rule;

import com.bradatix.plans.connector.IConnector;

public interface IDraftRule extends IRule {

	IConnector getConnector();
	void setConnector(IConnector connector);
}
