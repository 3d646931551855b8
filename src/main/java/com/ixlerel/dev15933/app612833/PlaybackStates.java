/*
 * Declares the four playback states as a package-private enum inside a holder class.
 */
package com.ixlerel.dev15933.app612833;

public final class PlaybackStates {

	enum PlaybackState {
		Stopped,
		Preparing,
		Playing,
		Paused
	}
}
