/*
 * Activities extend this to have their lifecycle traced. Each override first hands its callback
 * name and arguments to MeldelioActivityHandler, then calls super. Create, start, resume and pause
 * also call Meldelio.processView after super, so that step sees the state super has set up. Every
 * touch event goes through a four-finger gesture recognizer before normal dispatch.
 */
package com.lanlevio.auchandrive.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;

import com.meldelio.Meldelio;
import com.meldelio.model.MeldelioGestureRecognizerFactory;
import com.meldelio.model.activity.MeldelioActivityHandler;

/**
 * Common parent for activities: it reports each lifecycle step to Meldelio and logs creation and
 * destruction under the "Navigation" tag.
 */
public abstract class BaseActivity extends AppCompatActivity {
	@Override
	protected void onCreate( @Nullable final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onCreate", new Object[]{savedInstanceState});
		super.onCreate( savedInstanceState );
		// hashCode tells apart two live instances of the same class, so "123: SomeActivity" can be
		// matched with its later "123 SomeActivity (DESTROYED)" line.
		Log.d( "Navigation", hashCode() + ": " + getClass().getSimpleName() );
        Meldelio.processView(this, "onCreate");
	}

	@Override
	protected void onDestroy() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onDestroy", null);
		super.onDestroy();
		Log.d( "Navigation", hashCode() + " " + getClass().getSimpleName() + " (DESTROYED)" );
	}

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The recognizer sees every event, including ones a child view later consumes. The return
        // value comes only from super, so the recognizer cannot block dispatch.
        MeldelioGestureRecognizerFactory.getFourFingerGestureRecognizer().process(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onActivityResult", new Object[]{requestCode, resultCode, data});
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onCreateDialog", new Object[]{id, args});
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPause() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onPause", null);
		super.onPause();
        Meldelio.processView(this, "onPause");
	}

	@Override
	protected void onRestart() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onRestart", null);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onResume", null);
		super.onResume();
        Meldelio.processView(this, "onResume");
	}

	@Override
	protected void onStart() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onStart", null);
		super.onStart();
        Meldelio.processView(this, "onStart");
	}

	/**
	 * Stop, like restart, is only reported to the handler; processView is not called for it.
	 */
	@Override
	protected void onStop() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onStop", null);
		super.onStop();
	}


}
