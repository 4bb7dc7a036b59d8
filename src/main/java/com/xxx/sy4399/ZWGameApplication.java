/*
 * Application class that adds no setup of its own to ZwApplication.
 */
package com.xxx.sy4399;

import com.zongwan.game.sdk.ZwApplication;

public class ZWGameApplication extends ZwApplication  {
   @Override
   public void onCreate() {
      super.onCreate();
   }
}
