/*
 * Callback receiving a law together with one of its versions to sync.
 */
package com.ralbevik.lite.leyes;

import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawVersion;

public interface ISyncroLaw 
{
	public void OnSyncroCalled(LawVersion vl, Law law);
}
