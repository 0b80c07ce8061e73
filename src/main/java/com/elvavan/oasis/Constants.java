package com.elvavan.oasis;

public class Constants {
	/** Site of the web pages and images; the system property oasis.domain points it at another server. */
	public static final String WebDomain = System.getProperty("oasis.domain", "http://www.travel-agency.example");
	public static final String ApiDomain = WebDomain + "/api";
	/** Page size of paged lists; the server pages by the same number. */
	public static final int PerPage = 10;
}
