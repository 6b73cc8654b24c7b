/*
 * Exercises PaymentManager's purchase and restore paths as the screens call them, checking the
 * listener callbacks and the rows left in the local purchase tables. Each test starts the app at
 * the laws home and picks the monthly subscription and one law by SKU. Every callback appends to
 * told, so one string comparison checks which callbacks fired and in what order. purchaseTables
 * renders both tables as text so that before and after snapshots can be compared whole.
 * IabHelper's test switch decides whether the next purchase succeeds; when it is not set, the
 * purchase reports an error.
 */
package com.ralbevik.lite.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbevik.lite.AppDriver;
import com.ralbevik.lite.AppTestCase;
import com.ralbevik.lite.RalbeVikApplication;
import com.ralbevik.lite.leyes.LeyesMainActivity;
import com.ralbevik.lite.model.Law;
import com.ralbevik.lite.model.LawTable;
import com.ralbevik.lite.model.Suscription;
import com.ralbevik.lite.model.SuscriptionTable;
import com.ralbevik.lite.model.UserLawPurchase;
import com.ralbevik.lite.model.UserLawPurchaseTable;
import com.ralbevik.lite.model.UserSuscription;
import com.ralbevik.lite.model.UserSuscriptionTable;
import com.ralbevik.lite.util.SuscripcionesControlManager;
import com.zenmeren.vending.utils.IabHelper;
import com.zenmeren.vending.utils.Inventory;
import com.zenmeren.vending.utils.Purchase;
import com.zenmeren.vending.utils.PurchaseWithServerInfo;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * PaymentManager over the billing stand-in, as the payment screens and the restore use it, once
 * the app has started with a new user on the free plan.
 */
public class PaymentManagerTest extends AppTestCase {

	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms; the L keeps products such as 30 * DAY in long
	 * arithmetic.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private LeyesMainActivity activity;
	private PaymentManager payments;
	private Suscription monthly;
	private Law law;

	/** What the listeners were told, in order. */
	private final StringBuilder told = new StringBuilder();

	@Before
	public void startTheApp() {
		activity = new AppDriver().startToLawsHome();
		payments = RalbeVikApplication.getInstance().getPaymentManager();
		monthly = SuscriptionTable.getCurrent().getSuscriptionFromSKU("ralbevik_monthly");
		law = LawTable.getCurrent().getLawFromSKU("law_consumer_rights_act");
	}

	/** The subscription and law purchase rows, as the app keeps them. */
	private static String purchaseTables() {
		StringBuilder rows = new StringBuilder();
		// Subscription rows first, then law rows, one line each; snapshots match only if no row
		// was added or changed.
		for (UserSuscription row : UserSuscriptionTable.getCurrent().findAll()) {
			rows.append(row.getSuscriptionId()).append(' ').append(row.getPurchaseDate()).append(' ')
					.append(row.getExpireDate()).append(' ').append(row.getAndroidOrderId()).append('\n');
		}
		for (UserLawPurchase row : UserLawPurchaseTable.getCurrent().findAll()) {
			rows.append(row.getLawId()).append(' ').append(row.getAndroidOrderId()).append('\n');
		}
		return rows.toString();
	}

	/** Refreshes the store's inventory and processes it, as the restore does. */
	private void restore() {
		// The asserts right after restore rely on this listener having run before refreshInventory
		// returns; subscriptions are processed before in-app purchases.
		payments.refreshInventory(new IInventoryListener() {
			@Override
			public void successRefreshingInventory(Inventory inventoryInApps, Inventory inventorySuscriptions) {
				payments.processInventorySuscriptions(activity, inventorySuscriptions);
				payments.processInventoryInApp(activity, inventoryInApps);
				told.append("restored ");
			}

			@Override
			public void errorRefreshingInventory() {
				told.append("restore failed ");
			}
		});
	}

	@Test
	public void anUnpaidStoreRestoresNothing() {
		String before = purchaseTables();
		restore();
		assertEquals("restored ", told.toString());
		// A successful refresh of a store with nothing bought adds no rows and leaves the free
		// plan in force.
		assertEquals(before, purchaseTables());
		assertTrue(SuscripcionesControlManager.getActiveUserSuscription().getSuscription().isFree());
	}

	@Test
	public void aSubscriptionBoughtBecomesARowInForce() {
		// Makes the next purchase succeed; the failure test omits this and gets error callbacks
		// instead.
		IabHelper.setTestNextPurchaseBuys(true);
		payments.purchaseSubscription(activity, monthly, new ISuscriptionPaymentListener() {
			@Override
			public void suscriptionPaymentSuccess(Suscription suscription, PurchaseWithServerInfo purchase) {
				// The row in force checked below is the one this success callback stores.
				payments.processSuscriptionPurchase(suscription, purchase);
				told.append("bought");
			}

			@Override
			public void suscriptionPaymentError(Suscription suscription) {
				told.append("error");
			}

			@Override
			public void suscriptionPaymentCanceled(Suscription suscription) {
				told.append("canceled");
			}
		});
		// The callback has already run when purchaseSubscription returns.
		assertEquals("bought", told.toString());

		UserSuscription inForce = SuscripcionesControlManager.getActiveUserSuscription();
		assertEquals(monthly, inForce.getSuscription());
		assertEquals("test-order-1", inForce.getAndroidOrderId());
		assertEquals("test-token-1", inForce.getAndroidToken());
		// Exactly 30 days: 30 * 86,400,000 = 2,592,000,000 ms, which is past the int range, hence
		// the long DAY.
		assertEquals(30 * DAY, inForce.getExpireDate().getTime() - inForce.getPurchaseDate().getTime());
		// The free plan the user had ends with the purchase.
		List<UserSuscription> rows = UserSuscriptionTable.getCurrent().findAll();
		// Two rows, the free plan from startup and the monthly one; findAll gives the free row
		// first.
		assertEquals(2, rows.size());
		// An expiry not after now shows the free row was closed by the purchase.
		assertFalse(rows.get(0).getExpireDate().after(new Date()));
	}

	@Test
	public void aLawBoughtBecomesAPurchaseRowOnce() {
		IabHelper.setTestNextPurchaseBuys(true);
		// This listener stores nothing, so the single row below can only come from the restores
		// processing the store's inventory.
		payments.purchaseLaw(activity, law, new ILawPaymentListener() {
			@Override
			public void lawPaymentSuccess(Law bought, Purchase purchase) {
				told.append(purchase.getSku()).append(' ');
			}

			@Override
			public void lawPaymentError(Law bought) {
				told.append("error ");
			}

			@Override
			public void lawPaymentCanceled(Law bought) {
				told.append("canceled ");
			}
		});
		restore();
		// A second restore of an order already recorded must not add another row.
		restore();
		// The SKU is told first because the purchase callback runs before either restore.
		assertEquals("law_consumer_rights_act restored restored ", told.toString());

		List<UserLawPurchase> rows = UserLawPurchaseTable.getCurrent().findAll();
		assertEquals(1, rows.size());
		assertEquals(law.getOid(), rows.get(0).getLawId());
		assertEquals("test-order-1", rows.get(0).getAndroidOrderId());
	}

	@Test
	public void aFailedPurchaseLeavesTheTablesAsTheyWere() {
		String before = purchaseTables();
		// No setTestNextPurchaseBuys here, so both purchases report an error rather than a success
		// or a cancel.
		payments.purchaseSubscription(activity, monthly, new ISuscriptionPaymentListener() {
			@Override
			public void suscriptionPaymentSuccess(Suscription suscription, PurchaseWithServerInfo purchase) {
				payments.processSuscriptionPurchase(suscription, purchase);
				told.append("bought ");
			}

			@Override
			public void suscriptionPaymentError(Suscription suscription) {
				told.append("error ");
			}

			@Override
			public void suscriptionPaymentCanceled(Suscription suscription) {
				told.append("canceled ");
			}
		});
		payments.purchaseLaw(activity, law, new ILawPaymentListener() {
			@Override
			public void lawPaymentSuccess(Law bought, Purchase purchase) {
				// This only runs on success; the unchanged snapshot shows it was never reached.
				UserLawPurchaseTable.getCurrent().addVersionLaw(activity, bought, purchase);
				told.append("bought ");
			}

			@Override
			public void lawPaymentError(Law bought) {
				told.append("error ");
			}

			@Override
			public void lawPaymentCanceled(Law bought) {
				told.append("canceled ");
			}
		});
		restore();
		// Two errors, then a restore that also adds nothing.
		assertEquals("error error restored ", told.toString());
		assertEquals(before, purchaseTables());
	}
}
