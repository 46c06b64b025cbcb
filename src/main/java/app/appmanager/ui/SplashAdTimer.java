/*
 * Counts down on the start screen and, when time runs out, hands over to the app-open ad. It ticks
 * each second but does nothing per tick. onFinish opens MainActivity directly when the application
 * is not a MyApplication. Otherwise it asks the application's AppOpenAdManager to show an ad,
 * passing a MultiCallback built from this timer.
 */
package app.appmanager.ui;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.brivifen.appmanager.MainActivity;
import com.brivifen.appmanager.MyApplication;
import com.brivifen.appmanager.StartScreen;

public final class SplashAdTimer extends CountDownTimer {
   public final StartScreen screen;

   public SplashAdTimer(StartScreen screen, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.screen = screen;
   }

   @Override
   public final void onFinish() {
      StartScreen screen = this.screen;
      Application application = screen.application;
      if (!(application instanceof MyApplication)) {
         Log.e("Open Ad", "Failed to cast application to MyApplication.");
         screen.startActivity(new Intent(screen, MainActivity.class));
      } else {
         MultiCallback listener = new MultiCallback(25, this);
         AppOpenAdManager.showAd(((MyApplication)application).appOpenAdManager, screen, listener);
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
