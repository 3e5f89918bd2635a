// Stand-in for the game server (a game's server, not rebuilt here): on a loopback port it answers
// the login endpoint with the ad and module flags it was given.
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class GameServer {
	public static HttpServer start(int port, int adFlag, int moduleFlag) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/get_tp_user_info", exchange -> {
			byte[] body = ("{\"ad_flag\":" + adFlag + ",\"module_flag\":" + moduleFlag + "}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
