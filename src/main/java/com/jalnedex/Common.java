/*
 * Holds the game's static configuration: numeric IDs, ad position IDs, server endpoints and
 * runtime flags that the ad and login code read. RUN_MODE picks between test and release endpoints
 * by indexing two-element arrays. The flag getters fall back to defaults while the stored flags
 * are not positive.
 */
package com.jalnedex;

public class Common {
	public static int APP_ID = 117;//game id
	public static int PLAFORM_ID = 10;
	public static int STORE_TYPE = 2;
	public static int EXIT_TYPE = 1;
	public static int DEFAULT_AD_FLAG = 1; // 1 显示广告 其他隐藏广告
	public static int DEFAULT_MODULE_FLAG = 1;
	/**
	 * -1 means not set, so getAdFlag then returns DEFAULT_AD_FLAG.
	 */
	public static int AD_FLAG = -1;
	public static int MODULE_FLAG = -1;
	public static String textException = "";
	public static final String PLATFORM_AD_ID = "YOUR_AD_APP_ID";
	public static String BANNER_ID = "YOUR_BANNER_POS_ID";
	public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";
	public static String SPLASH_ID = "YOUR_SPLASH_POS_ID";
	public static final String SPLASH_AD_DESC = "休闲游戏首选";
	
	private static final String LOGIN_ADDRESS_TEST = "http://test.game-server.example/api/get_tp_user_info";
	
	private static final String LOGIN_ADDRESS_RELEASE = "http://game.game-server.example/api/get_tp_user_info";
	
	private static final String NOTICE_ADDRESS_TEST = "http://test.game-server.example/api/get_notice";
	private static final String NOTICE_ADDRESS_RELEASE = "http://game.game-server.example/api/get_notice";
	
	private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.game-server.example/api/event";
	private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "http://game.game-server.example/api/event";
	
	private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.game-server.example/api/pay_tp_cb";
	private static final String PAY_CALLBACK_ADDRESS_RELEASE = "http://game.game-server.example/api/pay_tp_cb";
	
	/**
	 * Used directly as an index into the address arrays, so only 0 and 1 are valid; any other
	 * value makes every address getter throw ArrayIndexOutOfBoundsException.
	 */
	public static int RUN_MODE = 1; //1 master,0 test
	public static int DEBUG_MODE = 0;

	
	/**
	 * Element order matters: index 0 is the test endpoint and index 1 the release endpoint,
	 * matching RUN_MODE.
	 */
	private static final String[] LOGIN_ADDR = {LOGIN_ADDRESS_TEST, LOGIN_ADDRESS_RELEASE};
	private static final String[] NOTICE_ADDR = {NOTICE_ADDRESS_TEST, NOTICE_ADDRESS_RELEASE};
	private static final String[] EXCEPTION_ADDR = {EXCEPTION_HANDLE_ADDRESS_TEST, EXCEPTION_HANDLE_ADDRESS_RELEASE};
	private static final String[] CALLBACK_ADDR = {PAY_CALLBACK_ADDRESS_TEST, PAY_CALLBACK_ADDRESS_RELEASE};
	
	public static int getCodeMode(){
		return RUN_MODE;
	}
	
	public static int getDebugMode(){
		return DEBUG_MODE;
	}
	
	public static String getLoginAddr(){
		return LOGIN_ADDR[getCodeMode()];
	}

	public static String getNoticeAddr(){
		return NOTICE_ADDR[getCodeMode()];
	}
	
	public static String getExceptionAddr(){
		return EXCEPTION_ADDR[getCodeMode()];
	}
	
	public static void setTextException(String text){
		textException = text;
	}
	
	public static String getTextException(){
		return textException;
	}
	
	public static String getCallBackUrl(){
		return CALLBACK_ADDR[getCodeMode()];
	}
	
	/**
	 * Any positive AD_FLAG wins, and otherwise the default is used. For example, AD_FLAG -1 or 0
	 * gives 1, so ads show, while AD_FLAG 2 gives 2, which AdManager's static methods treat as ads
	 * off. Zero therefore cannot switch ads off.
	 */
	public static int getAdFlag(){
		return AD_FLAG > 0 ? AD_FLAG : DEFAULT_AD_FLAG;
	}
	
	/**
	 * Applies the same fallback rule as getAdFlag, using MODULE_FLAG.
	 */
	public static int getModuleFlag(){
		return MODULE_FLAG > 0 ? MODULE_FLAG : DEFAULT_MODULE_FLAG;
	}
}
