/*
 * Callbacks for loading and saving the application context, one for success and one for failure of
 * each step.
 */
package com.zenmeren.commons;

/**
 * Told when the application's context has been loaded or saved, or has failed to.
 */
public interface IApplicationContextListener {

	public void onApplicationContextLoadError();

	public void onApplicationContextLoadFinished();

	public void onApplicationContextSaveError();

	public void onApplicationContextSaveFinished();
}
