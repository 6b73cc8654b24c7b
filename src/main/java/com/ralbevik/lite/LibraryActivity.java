/*
 * Entry activity that starts the splash intent and finishes itself at once, showing no UI of its
 * own.
 */
package com.ralbevik.lite;

import android.os.Bundle;

import com.zenmeren.commons.BaseActivity;

public class LibraryActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		startActivity(RalbeVikIntentHelper.getSplashIntent(this));		
		finish();
		
	}
	
}
