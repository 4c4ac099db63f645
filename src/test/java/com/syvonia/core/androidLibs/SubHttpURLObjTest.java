/*
 * Before each test a JDK HttpServer starts on a free loopback port with four handlers. /ok records
 * the User-Agent and echoes the request body after two fixed lines, /missing answers 404 with no
 * body, /image.png serves a 3 by 2 PNG, and /slow holds its thread until the release latch opens.
 * Each test calls one SubHttpURLObj helper against base and checks what it returns and what the
 * handler recorded. The @After method opens the latch before stopping the server, so a held /slow
 * handler can finish.
 */
package com.syvonia.core.androidLibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each blocking helper against a loopback server that the test starts itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SubHttpURLObjTest {

	private static final int TIMEOUT = 5000;

	private HttpServer server;
	private String base;
	private String userAgent;
	private String requestBody;
	private final SubHttpURLObj http = new SubHttpURLObj();
	/**
	 * JUnit builds a new instance for each test, so each test gets its own closed latch.
	 */
	private final CountDownLatch release = new CountDownLatch(1);

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and base reads the real one after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ok", exchange -> {
			userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
			requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// A GET with an empty body gets "line1", a newline, then "line2" after trim. read must
			// return line1line2, so the helper joins lines with no separator.
			byte[] reply = ("line1\nline2 " + requestBody).trim().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(reply);
			}
		});
		server.createContext("/missing", exchange -> exchange.sendResponseHeaders(404, -1));
		server.createContext("/image.png", exchange -> {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
			exchange.sendResponseHeaders(200, png.size());
			try (OutputStream os = exchange.getResponseBody()) {
				png.writeTo(os);
			}
		});
		server.createContext("/slow", exchange -> {
			try {
				release.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			exchange.sendResponseHeaders(404, -1);
		});
		// Handlers run on pooled threads, so a held /slow handler does not stop /ok from being
		// served in the same test.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		release.countDown();
		server.stop(0);
	}

	@Test
	public void isConnectedOnlyForOk() {
		assertTrue(http.isConnected(base + "/ok", TIMEOUT));
		assertFalse(http.isConnected(base + "/missing", TIMEOUT));
	}

	@Test
	public void readReturnsJoinedBodyAndSendsUserAgent() {
		assertEquals("line1line2", http.read(" " + base + "/ok ", TIMEOUT, "SecurityTest/1.0"));
		assertEquals("SecurityTest/1.0", userAgent);
		assertEquals("", http.read(base + "/missing", TIMEOUT, "SecurityTest/1.0"));
		assertNull(http.read("", TIMEOUT, "SecurityTest/1.0"));
	}

	@Test
	public void silentServerDoesNotStallLaterRequests() {
		// With a 500 ms timeout the call must give up on /slow and return the empty string, just
		// as it does for a 404.
		assertEquals("", http.read(base + "/slow", 500, "SecurityTest/1.0"));
		assertTrue(http.isConnected(base + "/ok", TIMEOUT));
	}

	@Test
	public void sendPostBodySendsJsonAndReturnsReply() {
		String json = "{\"name\":\"value\"}";
		assertEquals("line1line2 " + json, http.sendPostBody(base + "/ok", TIMEOUT, "SecurityTest/1.0", json));
		assertEquals(json, requestBody);
		// A 404 reply makes sendPostBody return the string -3 in place of a body.
		assertEquals("-3", http.sendPostBody(base + "/missing", TIMEOUT, "SecurityTest/1.0", json));
	}

	@Test
	public void getBitmapDecodesServedImage() {
		Bitmap bitmap = http.getBitmap(base + "/image.png", TIMEOUT);
		assertEquals(3, bitmap.getWidth());
		assertEquals(2, bitmap.getHeight());
	}
}
