// Stand-in for the VPN library's application class: the library is not served and drives a VPN
// device. It only lets App_MainActivity start as the app's Application.
package de.blinkt.openvpn.core;

import android.app.Application;

public class k extends Application {
}
