// Stand-in for the channel SDK's application class (a sign-in and billing service that no
// registry serves): nothing to set up here.
package com.zongwan.game.sdk;

import android.app.Application;

public class ZwApplication extends Application {
}
