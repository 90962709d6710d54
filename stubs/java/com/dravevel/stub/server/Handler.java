// API stand-in server (stands in for the app's back end): one request handler.
package com.dravevel.stub.server;

public interface Handler {
    /** Returns a JSONObject/Map/List (sent as JSON) or a String (sent as is). */
    Object handle(Req q) throws Exception;
}
