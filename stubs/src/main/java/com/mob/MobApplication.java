// Stand-in for the MobTech push SDK: the Application base class the SDK asks for.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
