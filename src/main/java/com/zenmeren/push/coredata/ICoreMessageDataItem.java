/*
 * Base interface for message-related entities; it redeclares getOid without changing the inherited
 * contract.
 */
package com.zenmeren.push.coredata;

public interface ICoreMessageDataItem extends ICoreDataItem {

	@Override
	public Long getOid();

}
