/*
 * Callbacks reporting whether an info update succeeded, failed, or finished with errors.
 */
package com.zenmeren.commons;

public interface IApplicationUpdaterListener {
	public void errorUpdatingInfo();
	public void infoUpdated();
    public void infoUpdatedWithErrors(String errorMsg);
}
