package fr.zenberel.app;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Sets the app going: the modules' preferences live in Hawk.
 */
public class ZenberelApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before any preferences manager touches Hawk; Application.onCreate runs before any
    // activity is created.
    Hawk.init(this).build();
  }
}
