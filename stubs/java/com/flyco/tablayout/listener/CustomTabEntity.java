// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity): what one tab shows,
// its title and its icons (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
