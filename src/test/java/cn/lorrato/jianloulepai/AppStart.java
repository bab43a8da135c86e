package cn.lorrato.jianloulepai;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.lorrato.jianloulepai.login.SplashActivity;

/**
 * The app's start here: runs the app from SplashActivity in Robolectric against the API server
 * stand-in, and prints each screen that it reaches and what that screen shows, tab by tab.
 * Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppHost {

    @Test
    public void run() throws Exception {
        System.out.println("API server stand-in at " + server.baseUrl());
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println(shows(splash));
        idleFor(1500);
        waitFor(() -> server.log.size() > 0);
        idleFor(1000);
        Activity main = follow(splash);
        int[] tabs = {R.id.rb_main_home, R.id.rb_main_current, R.id.rb_main_history, R.id.rb_main_user};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            idleFor(1500);
            waitFor(() -> true);
            System.out.println(shows(main));
        }
        for (String line : server.log) {
            System.out.println("server: " + line);
        }
    }
}
