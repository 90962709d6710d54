// API stand-in server (stands in for the app's back end): one routes class per area.
package com.dravevel.stub.server;

public interface Routes {
    void register(Router r);
}
