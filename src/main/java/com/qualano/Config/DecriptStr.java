/*
 * Holds the backend addresses as mutable statics, so a change applies to every later request in
 * the process; AppHost reassigns the first three before each test.
 */
package com.qualano.Config;

/**
 * Addresses of the backend. They point at the backend stand-in on this machine (stubs/backend,
 * default port 8080); a run or a test may point them elsewhere before Splash_Screen starts.
 */
public class DecriptStr {
    public static String url = "http://localhost:8080/settings";
    public static String url_more = "http://localhost:8080/moreapps";
    public static String payrequest = "http://localhost:8080/payrequest";
    public static String app_id = "11";
}
