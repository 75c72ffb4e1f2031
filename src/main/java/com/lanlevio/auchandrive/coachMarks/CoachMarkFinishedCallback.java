/*
 * Single-method hook that CoachMarkView invokes after its third step is dismissed.
 */
package com.lanlevio.auchandrive.coachMarks;

public interface CoachMarkFinishedCallback
{
	void onFinished ();
}
