/*
 * Starts the local game server on a free port (0), answering with flags 2 and 3. It points the
 * HTTP proxy system properties at that server, so the login request for the real host name arrives
 * there. The flags must then show in Common. Once the server stops, the next login must throw an
 * IOException from the refused connection.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;

/** The login at launch, against the game server stand-in that the proxy settings point at. */
public class PlatformLoginUtilTest {

	@After
	public void restore() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
	}

	@Test
	public void loginTakesTheFlagsFromTheGameServerAndThrowsWhenItIsGone() throws Exception {
		HttpServer server = GameServer.start(0, 2, 3);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

		PlatformLoginUtil.getInstance().login();
		assertEquals(2, Common.getAdFlag());
		assertEquals(3, Common.getModuleFlag());

		server.stop(0);
		assertThrows(IOException.class, () -> PlatformLoginUtil.getInstance().login());
	}
}
