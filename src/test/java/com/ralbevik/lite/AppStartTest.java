/*
 * Starts the app through AppDriver with printing on, reaches the laws home, checks that its tree
 * list has at least one row and prints the object behind the first row.
 */
package com.ralbevik.lite;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.zenmeren.commons.adapter.tree.TreeNode;

import org.junit.Test;

/**
 * The app's start as a user makes it, printing each screen reached:
 * mvn -q test -Dtest=AppStartTest
 */
public class AppStartTest extends AppTestCase {

	@Test
	public void startsFromTheLauncherToTheLawsHome() {
		LeyesMainActivity laws = new AppDriver().printing().startToLawsHome();
		ListView tree = (ListView) laws.findViewById(R.id.leyes_main_search_listview);
		assertTrue(tree.getAdapter().getCount() > 0);
		System.out.println("Library: " + ((TreeNode) tree.getAdapter().getItem(0)).getTreeObject());
	}
}
