/*
 * Lazily builds one Retrofit client for LZApi against Constants.ApiDomain and hands the same
 * instance to every caller.
 */
package com.elvavan.oasis.api;

import com.elvavan.oasis.Constants;

import retrofit.RestAdapter;

public class LZApiUtil {
	private static LZApiUtil instance;
	private final LZApi api;

	private LZApiUtil() {
		api = new RestAdapter.Builder().setEndpoint(Constants.ApiDomain).build().create(LZApi.class);
	}

	/**
	 * Synchronized so that concurrent first calls still build only one client.
	 */
	public static synchronized LZApiUtil getInstance() {
		if (instance == null) {
			instance = new LZApiUtil();
		}
		return instance;
	}

	public LZApi getApi() {
		return api;
	}
}
