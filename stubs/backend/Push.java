package backend;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Back-end replacement of the app's server: the push server's calls that the app's push classes
 * make, register-android (a device's GCM token with its user) and ws-subscribe (a device joins a
 * subscription). Form fields token, app_user_id, app_user_password (MD5), device_model,
 * device_name, device_version, app_version, app_code, subscription_id. Answers
 * {@code <result><type>SUCCESS|ERROR</type><errorMessage>..</errorMessage></result>}. Messages
 * themselves go through GCM, which is a stand-in.
 */
class Push {

	private final Accounts accounts;
	/** registered devices by token: the form as sent */
	final Map<String, Map<String, String>> devices = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
	/** subscriptions by token */
	final Map<String, List<String>> subscriptions = new LinkedHashMap<String, List<String>>();

	Push(Accounts accounts) {
		this.accounts = accounts;
	}

	void handle(HttpExchange exchange, String name) throws Exception {
		Map<String, String> form = BackendServer.form(exchange);
		String token = form.get("token");
		String userId = form.get("app_user_id");
		String error = null;
		if (token == null || token.length() == 0) {
			error = "No device token";
		} else if (userId != null && userId.length() > 0 && accounts.check(userId, form.get("app_user_password")) == null) {
			error = "Unknown user or wrong password";
		} else if (name.equals("register-android")) {
			devices.put(token, form);
		} else if (!devices.containsKey(token)) {
			error = "Device not registered";
		} else {
			if (!subscriptions.containsKey(token)) {
				subscriptions.put(token, new ArrayList<String>());
			}
			subscriptions.get(token).add(form.get("subscription_id"));
		}
		BackendServer.sendXml(exchange, "<result><type>" + (error == null ? "SUCCESS" : "ERROR") + "</type><errorMessage>"
				+ BackendServer.esc(error) + "</errorMessage></result>");
	}
}
