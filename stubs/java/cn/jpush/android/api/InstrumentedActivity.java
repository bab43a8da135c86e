// Stand-in for the JPush push SDK's InstrumentedActivity: a plain Activity, as the push SDK
// only counted activity starts and stops in it and nothing is sent here.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
