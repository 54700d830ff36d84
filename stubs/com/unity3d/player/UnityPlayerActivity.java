// Stand-in for the Unity engine's activity: not the engine, only what MainActivity uses of it.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The engine's activity shows its game in the player view.
		setContentView(new UnityPlayer(this));
	}

}
