package com.ralbevik.lite;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zenmeren.commons.adapter.tree.TreeNode;

import com.ralbevik.lite.activities.SplashActivity;
import com.ralbevik.lite.leyes.LegalNoteActivity;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.leyes.LeyesSelectCountryActivity;
import com.ralbevik.lite.login.LoginActivity;

import org.junit.Test;

/**
 * The app's start as a user makes it, printing each screen reached:
 * mvn -q test -Dtest=AppStartTest
 */
public class AppStartTest extends AppTestCase {

	@Test
	public void startsFromTheLauncherToTheLawsHome() {
		AppDriver driver = new AppDriver().printing();
		driver.launch();
		driver.follow(SplashActivity.class);
		LegalNoteActivity legal = driver.follow(LegalNoteActivity.class);
		legal.findViewById(R.id.legal_note_button).performClick();
		LoginActivity login = driver.follow(LoginActivity.class);
		login.findViewById(R.id.login_btn_unreg).performClick();
		LeyesMainActivity laws = driver.follow(LeyesMainActivity.class);
		// A new user has no library yet: the app asks for one first.
		LeyesSelectCountryActivity countries = driver.follow(LeyesSelectCountryActivity.class);
		ListView libraries = (ListView) countries.findViewById(R.id.leyes_select_country_listview);
		libraries.performItemClick(libraries.getAdapter().getView(0, null, libraries), 0, 0);
		driver.returnResult(countries, laws);
		ListView tree = (ListView) laws.findViewById(R.id.leyes_main_search_listview);
		assertTrue(tree.getAdapter().getCount() > 1);
		System.out.println("Library: " + ((TreeNode) tree.getAdapter().getItem(0)).getTreeObject());
	}
}
