/*
 * Checks Common's static helpers by writing its public static fields directly. RUN_MODE 0 picks
 * the test host and 1 the release host for all four endpoints. Flag values of 0 and -1 give the
 * DEFAULT_ constants, while 2 is returned as is.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest {

	/**
	 * These fields are static and shared by every test in the JVM, so each test resets them
	 * afterwards to RUN_MODE 1 and flags of -1.
	 */
	@After
	public void restore() {
		Common.RUN_MODE = 1;
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
	}

	@Test
	public void runModePicksTheTestOrReleaseServer() {
		Common.RUN_MODE = 0;
		assertEquals("http://test.game-server.example/api/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://test.game-server.example/api/get_notice", Common.getNoticeAddr());
		assertEquals("http://test.game-server.example/api/event", Common.getExceptionAddr());
		assertEquals("http://test.game-server.example/api/pay_tp_cb", Common.getCallBackUrl());
		Common.RUN_MODE = 1;
		assertEquals("http://game.game-server.example/api/get_tp_user_info", Common.getLoginAddr());
		assertEquals("http://game.game-server.example/api/get_notice", Common.getNoticeAddr());
		assertEquals("http://game.game-server.example/api/event", Common.getExceptionAddr());
		assertEquals("http://game.game-server.example/api/pay_tp_cb", Common.getCallBackUrl());
	}

	@Test
	public void flagsOfZeroOrLessFallBackToTheirDefaults() {
		Common.AD_FLAG = 0;
		assertEquals(Common.DEFAULT_AD_FLAG, Common.getAdFlag());
		// MODULE_FLAG is not set in this test, so this relies on it holding -1, the value any
		// earlier test's reset leaves.
		assertEquals(Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
		Common.AD_FLAG = 2;
		Common.MODULE_FLAG = 2;
		assertEquals(2, Common.getAdFlag());
		assertEquals(2, Common.getModuleFlag());
	}
}
