/*
 * Makes one blocking HTTP GET to the login address for the current run mode, with the app and
 * platform ids as query parameters. It reads the whole body as a single JSON object. The object's
 * two integer fields overwrite the shared Common.AD_FLAG and Common.MODULE_FLAG, which the flag
 * getters then read. Network and parse errors propagate to the caller unchanged.
 */
package com.jalnedex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Platform login: asks the game server for this game's settings and takes the ad and module flags
 * from its answer. Failures are thrown to the caller.
 */
public class PlatformLoginUtil {

	private static PlatformLoginUtil instance;

	public static PlatformLoginUtil getInstance() {
		if (instance == null)
			instance = new PlatformLoginUtil();
		return instance;
	}

	public void login() throws Exception {
		URL url = new URL(Common.getLoginAddr() + "?app_id=" + Common.APP_ID + "&platform_id="
				+ Common.PLAFORM_ID);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Read line by line: InputStream.readAllBytes needs API 33, above this app's minSdk 21.
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
			StringBuilder body = new StringBuilder();
			// Line breaks are dropped while joining, which JSON tolerates because they can only be
			// whitespace between tokens.
			for (String line; (line = in.readLine()) != null;)
				body.append(line);
			JSONObject json = new JSONObject(body.toString());
			// AD_FLAG is written before module_flag is read, so a body lacking module_flag throws
			// after AD_FLAG has already changed.
			Common.AD_FLAG = json.getInt("ad_flag");
			Common.MODULE_FLAG = json.getInt("module_flag");
		} finally {
			// Runs whether reading or parsing failed or not, and any exception still propagates
			// after it.
			conn.disconnect();
		}
	}
}
